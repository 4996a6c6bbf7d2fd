/*
 * Holds one public, non-final static key string, which any code can reassign.
 */
package com.beltabex.bean;

public class Constants {
    public static String key = "YOUR_TRANSLATE_API_KEY";
}
