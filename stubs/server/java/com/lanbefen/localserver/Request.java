// Part of the local stand-in for the app's REST server (stubs/server), for local runs and tests:
// one REST call as an endpoint sees it (the store, the caller's account, the request's RequestInput),
// with the helpers the endpoint classes share.
package com.lanbefen.localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Request {
    public final Store store;
    /** The account of the call's Authentication; null without valid credentials (only open() endpoints see that). */
    public final Account user;
    public final JsonObject input;

    Request(Store store, Account user, JsonObject input) {
        this.store = store;
        this.user = user;
        this.input = input;
    }

    /** The payload section under this RequestInput key; empty when absent. */
    public JsonObject payload(String key) {
        JsonElement e = input.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The trimmed text under this key; "" when absent or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    /** The amount under this key as a number; NaN when it is not one. */
    public static double amount(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** {"status":…,"message":…}, the reply shape every endpoint starts from. */
    public static JsonObject reply(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }
}
