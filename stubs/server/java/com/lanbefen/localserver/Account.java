// Part of the local stand-in for the app's REST server (stubs/server), for local runs and tests:
// one account of its in-memory state. Field names are the JSON keys of the app's UserDetails model.
package com.lanbefen.localserver;

import com.google.gson.JsonObject;

public class Account {
    public String userId, userName, password, uplineId, wlId, name, firmName, address, city, pinCode, state,
            country, mobile, email, createdDate, createdTime;
    public int roleId;
    public double balance;
    public int lockedAmount;

    /** The account as the app's UserDetails JSON; the password stays on the server. */
    public JsonObject profile() {
        JsonObject o = Store.GSON.toJsonTree(this).getAsJsonObject();
        o.remove("password");
        o.addProperty("delFlag", "0");
        return o;
    }
}
