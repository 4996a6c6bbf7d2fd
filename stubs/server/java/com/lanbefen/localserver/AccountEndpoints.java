// Part of the local stand-in for the app's REST server (stubs/server), for local runs and tests:
// log in and profile, forgot password, news, change password, balance request, complaint.
package com.lanbefen.localserver;

import static com.lanbefen.localserver.Request.reply;
import static com.lanbefen.localserver.Request.str;

import com.google.gson.JsonObject;

class AccountEndpoints implements LocalServer.Endpoints {
    @Override
    public void register(LocalServer server) {
        server.post("login", this::profile);
        server.post("getUserDetail", this::profile);
        server.open("forgetPassword", this::forgetPassword);
        server.post("getNews", this::news);
        server.post("changePassword", this::changePassword);
        server.post("requestBalance", this::requestBalance);
        server.post("sendComplain", this::complain);
    }

    /** UserDetails: the caller's profile and balance, status "1". */
    private JsonObject profile(Request r) {
        JsonObject o = r.user.profile();
        o.addProperty("status", "1");
        return o;
    }

    /** {"RequestInput":{"mobile":…}} without Authentication; status is a number here (read with getInt). */
    private JsonObject forgetPassword(Request r) {
        String mobile = str(r.input, "mobile");
        Account a = r.store.byMobile(mobile);
        JsonObject o = new JsonObject();
        if (a == null) {
            o.addProperty("status", 0);
            o.addProperty("message", "Mobile number " + mobile + " is not registered");
            return o;
        }
        r.store.sms(mobile, "Your login id is " + a.userId + " and your password is " + a.password);
        o.addProperty("status", 1);
        o.addProperty("message", "Your login details have been sent to " + mobile);
        return o;
    }

    /** ResponceOutput: {"status","message","News":{"news"}} for the caller's white label. */
    private JsonObject news(Request r) {
        String text = r.store.news.get(r.user.wlId);
        if (text == null) {
            return reply("0", "No news");
        }
        JsonObject news = new JsonObject();
        news.addProperty("news", text);
        JsonObject o = reply("1", "News");
        o.add("News", news);
        return o;
    }

    /** "ChangePassword": userId, oldPassword, newPassword, confirmPassword (for the caller's own account). */
    private JsonObject changePassword(Request r) {
        JsonObject p = r.payload("ChangePassword");
        String newPassword = str(p, "newPassword");
        if (!r.user.password.equals(str(p, "oldPassword"))) {
            return reply("0", "Old password is wrong");
        }
        if (newPassword.isEmpty() || !newPassword.equals(str(p, "confirmPassword"))) {
            return reply("0", "New password and confirmation do not match");
        }
        r.user.password = newPassword;
        return reply("1", "Password changed");
    }

    /** "BalanceRequest": the bank details of a payment made to the upline; recorded as sent. */
    private JsonObject requestBalance(Request r) {
        JsonObject p = r.payload("BalanceRequest");
        double amount = Request.amount(p, "amount");
        if (!(amount > 0)) {
            return reply("0", "Enter a valid amount");
        }
        r.store.record("balanceRequests", r.user, p);
        return reply("1", "Balance request of Rs " + str(p, "amount") + " has been sent");
    }

    /** "Complain": complain, complainType, subject; recorded as a PENDING complaint of the caller. */
    private JsonObject complain(Request r) {
        JsonObject p = r.payload("Complain");
        if (str(p, "complain").isEmpty()) {
            return reply("0", "Describe your complaint");
        }
        int id = r.store.nextId();
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("complain", str(p, "complain"));
        row.addProperty("complainType", str(p, "complainType"));
        row.addProperty("subject", str(p, "subject"));
        row.addProperty("adminMessage", "Under review");
        row.addProperty("firmName", r.user.firmName);
        row.addProperty("mobile", r.user.mobile);
        Store.stamp(row, "date", "time");
        row.addProperty("status", "PENDING");
        r.store.record("complaints", r.user, row);
        return reply("1", "Complaint " + id + " registered");
    }
}
