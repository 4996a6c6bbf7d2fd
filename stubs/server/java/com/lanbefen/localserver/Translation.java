// Part of the local stand-in (stubs/server), for local runs and tests: it stands in for the translation
// service the app calls at RetrofitLanguageApiClient.baseUrl (base + "/translate/").
// NO TRANSLATION ENGINE CAN BE HAD HERE: "translate" returns the text it was given, unchanged.
// GET getLangs -> {"langs":{code: English name}} for the 23 codes the language screen lists;
// GET translate?text=…&lang=… -> {"code":200,"lang":…,"text":[<the given text>]}.
package com.lanbefen.localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Translation {
    private static final String[] LANGS = {
            "af", "Afrikaans", "am", "Amharic", "ar", "Arabic", "az", "Azerbaijani", "ba", "Bashkir",
            "be", "Belarusian", "bn", "Bengali", "de", "German", "el", "Greek", "en", "English",
            "eo", "Esperanto", "fa", "Persian", "fr", "French", "gu", "Gujarati", "id", "Indonesian",
            "ja", "Japanese", "la", "Latin", "ne", "Nepali", "pa", "Punjabi", "ta", "Tamil",
            "te", "Telugu", "ur", "Urdu", "hi", "Hindi"};

    private Translation() {
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/translate/".length());
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        JsonObject reply = new JsonObject();
        if (path.equals("getLangs")) {
            JsonObject langs = new JsonObject();
            for (int i = 0; i < LANGS.length; i += 2) {
                langs.addProperty(LANGS[i], LANGS[i + 1]);
            }
            reply.add("langs", langs);
        } else if (path.equals("translate") && query.containsKey("text")) {
            JsonArray text = new JsonArray();
            text.add(query.get("text"));
            reply.addProperty("code", 200);
            reply.addProperty("lang", query.getOrDefault("lang", ""));
            reply.add("text", text);
        } else {
            reply.addProperty("code", 400);
            reply.addProperty("message", "Unknown method or missing text: " + path);
            LocalServer.send(ex, 400, "application/json", reply.toString());
            return;
        }
        LocalServer.send(ex, 200, "application/json", reply.toString());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }
}
