package com.lanbefen.apnaonlineseva.model;

/**
 * One row of the language list: the name shown and the code sent to the translation service and
 * stored in the session.
 */
public class Language {
    private String lang_name;
    private String lang_code;

    public Language(String lang_name, String lang_code) {
        this.lang_name = lang_name;
        this.lang_code = lang_code;
    }

    public String getLang_name() {
        return lang_name;
    }

    public String getLang_code() {
        return lang_code;
    }
}
