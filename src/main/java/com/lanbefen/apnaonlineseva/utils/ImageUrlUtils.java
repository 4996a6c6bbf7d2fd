package com.lanbefen.apnaonlineseva.utils;

/**
 * Where operator logos are fetched from. baseUrl is a setting (tests and the start point it at the
 * local server).
 */
public class ImageUrlUtils {

    public static String baseUrl = "https://web.remitportal.example/logo/";

    /**
     * The logo URL of an operator; key is its name lower-cased, without whitespace and '-'.
     */
    public static String getOperatorLogo(String key) {
        return baseUrl + key + ".png";
    }
}
