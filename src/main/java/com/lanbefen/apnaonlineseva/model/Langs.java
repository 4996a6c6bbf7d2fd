/*
 * Maps the "langs" object of the translation service reply to one String field per language code.
 * Gson fills only the codes that appear in the reply. Any code that is absent leaves its field
 * null, and so does any code not declared here, because Gson ignores unknown keys. Nothing sets
 * these fields except Gson, so the class is read-only for callers.
 */
package com.lanbefen.apnaonlineseva.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Language names of the getLangs reply, keyed by language code.
 */
public class Langs {
    /**
     * Each field's SerializedName is the exact JSON key. Add a new language by adding a field and
     * getter with the code as its key.
     */
    @SerializedName("af")
    @Expose
    private String af;
    @SerializedName("am")
    @Expose
    private String am;
    @SerializedName("ar")
    @Expose
    private String ar;
    @SerializedName("az")
    @Expose
    private String az;
    @SerializedName("ba")
    @Expose
    private String ba;
    @SerializedName("be")
    @Expose
    private String be;
    @SerializedName("bn")
    @Expose
    private String bn;
    @SerializedName("de")
    @Expose
    private String de;
    @SerializedName("el")
    @Expose
    private String el;
    @SerializedName("en")
    @Expose
    private String en;
    @SerializedName("eo")
    @Expose
    private String eo;
    @SerializedName("fa")
    @Expose
    private String fa;
    @SerializedName("fr")
    @Expose
    private String fr;
    @SerializedName("gu")
    @Expose
    private String gu;
    /**
     * The field named id holds the JSON key "id", which is a language code. It is not an
     * identifier.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("ja")
    @Expose
    private String ja;
    @SerializedName("la")
    @Expose
    private String la;
    @SerializedName("ne")
    @Expose
    private String ne;
    @SerializedName("pa")
    @Expose
    private String pa;
    @SerializedName("ta")
    @Expose
    private String ta;
    @SerializedName("te")
    @Expose
    private String te;
    @SerializedName("ur")
    @Expose
    private String ur;
    /**
     * The "hi" key comes last in declaration order. That order has no effect on parsing, because
     * Gson matches fields by name.
     */
    @SerializedName("hi")
    @Expose
    private String hi;

    public String getAf() {
        return af;
    }

    public String getAm() {
        return am;
    }

    public String getAr() {
        return ar;
    }

    public String getAz() {
        return az;
    }

    public String getBa() {
        return ba;
    }

    public String getBe() {
        return be;
    }

    public String getBn() {
        return bn;
    }

    public String getDe() {
        return de;
    }

    public String getEl() {
        return el;
    }

    public String getEn() {
        return en;
    }

    public String getEo() {
        return eo;
    }

    public String getFa() {
        return fa;
    }

    public String getFr() {
        return fr;
    }

    public String getGu() {
        return gu;
    }

    public String getId() {
        return id;
    }

    public String getJa() {
        return ja;
    }

    public String getLa() {
        return la;
    }

    public String getNe() {
        return ne;
    }

    public String getPa() {
        return pa;
    }

    public String getTa() {
        return ta;
    }

    public String getTe() {
        return te;
    }

    public String getUr() {
        return ur;
    }

    public String getHi() {
        return hi;
    }
}
