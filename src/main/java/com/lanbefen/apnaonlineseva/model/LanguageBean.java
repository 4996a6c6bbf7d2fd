package com.lanbefen.apnaonlineseva.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the translation service: "langs" for getLangs, "text" (the translated strings) for
 * translate.
 */
public class LanguageBean {
    @SerializedName("langs")
    @Expose
    private Langs langs;
    @SerializedName("text")
    @Expose
    private List<String> text;

    public Langs getLangs() {
        return langs;
    }

    public List<String> getText() {
        return text;
    }
}
