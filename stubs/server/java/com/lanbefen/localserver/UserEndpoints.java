// Part of the local stand-in for the app's REST server (stubs/server), for local runs and tests:
// users and balance. Roles: 3 above distributor, 4 distributor, 5 retailer; every account has an
// upline one role up, and a user sees and serves only the users below it (at any depth).
package com.lanbefen.localserver;

import static com.lanbefen.localserver.Request.reply;
import static com.lanbefen.localserver.Request.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.function.Predicate;

class UserEndpoints implements LocalServer.Endpoints {
    private final Random random = new Random();

    @Override
    public void register(LocalServer server) {
        server.post("viewUser", this::viewUser);
        server.post("viewOneUser", this::viewOneUser);
        server.post("addUser", this::addUser);
        server.post("addUserBalance", this::addBalance);
    }

    /** "ViewUser": roleId "0" every user below the caller, "4" its distributors, "5" its retailers. */
    private JsonObject viewUser(Request r) {
        String role = str(r.payload("ViewUser"), "roleId");
        return users(r, a -> role.equals("0") || role.equals(String.valueOf(a.roleId)));
    }

    /**
     * "advancedSearchUser": mobile = a text found in the mobile, user name (or the login id) or name of a user
     * below the caller.
     */
    private JsonObject viewOneUser(Request r) {
        String text = str(r.payload("advancedSearchUser"), "mobile").toLowerCase(Locale.ROOT);
        return users(r, a -> a.mobile.contains(text) || a.userName.toLowerCase(Locale.ROOT).contains(text)
                || a.userId.toLowerCase(Locale.ROOT).contains(text) || a.name.toLowerCase(Locale.ROOT).contains(text));
    }

    /** ViewUser: {"status","message","users":[UserDetails…]}; none: status "0". */
    private static JsonObject users(Request r, Predicate<Account> filter) {
        JsonArray users = new JsonArray();
        for (Account a : r.store.downline(r.user)) {
            if (filter.test(a)) {
                users.add(a.profile());
            }
        }
        if (users.size() == 0) {
            return reply("0", "user does not exists");
        }
        JsonObject o = reply("1", users.size() + " users");
        o.add("users", users);
        return o;
    }

    /**
     * "UserDetails": name, firmName, address, city, pinCode, state, mobile, email, roleId, uplineId.
     * The upline is the caller or a user below it, one role above the new user; the mobile must be new.
     */
    private JsonObject addUser(Request r) {
        JsonObject p = r.payload("UserDetails");
        String uplineId = str(p, "uplineId"), mobile = str(p, "mobile");
        Account upline = uplineId.equals(r.user.userId) ? r.user : below(r, uplineId);
        int role;
        try {
            role = Integer.parseInt(str(p, "roleId"));
        } catch (NumberFormatException e) {
            role = 0;
        }
        if (upline == null || role > 5 || role != upline.roleId + 1) {
            return reply("0", "You cannot add this user");
        }
        if (str(p, "name").isEmpty() || mobile.isEmpty()) {
            return reply("0", "Name and mobile are required");
        }
        if (r.store.byMobile(mobile) != null) {
            return reply("0", "Mobile number " + mobile + " is already registered");
        }
        Account a = new Account();
        a.userId = (role == 4 ? "DT" : "RT") + r.store.nextId();
        a.userName = mobile;
        a.password = String.valueOf(100000 + random.nextInt(900000));
        a.roleId = role;
        a.uplineId = upline.userId;
        a.wlId = upline.wlId;
        a.country = upline.country;
        a.name = str(p, "name");
        a.firmName = str(p, "firmName");
        a.address = str(p, "address");
        a.city = str(p, "city");
        a.pinCode = str(p, "pinCode");
        a.state = str(p, "state");
        a.mobile = mobile;
        a.email = str(p, "email");
        a.createdDate = LocalDate.now().toString();
        a.createdTime = Store.time();
        r.store.accounts.put(a.userId, a);
        return reply("1", "User added. Login id: " + a.userId + ", password: " + a.password);
    }

    /**
     * "AddBalance": amount, remark, userId (a user below the caller), roleId. Moves the amount from the
     * caller to the user and records the transfer for both reports and a ledger row for each side.
     */
    private JsonObject addBalance(Request r) {
        JsonObject p = r.payload("AddBalance");
        Account from = r.user, to = below(r, str(p, "userId"));
        double amount = Request.amount(p, "amount");
        if (to == null) {
            return reply("0", "User not found below you");
        }
        if (!(amount > 0)) {
            return reply("0", "Enter a valid amount");
        }
        if (amount > from.balance) {
            return reply("0", "Insufficient balance");
        }
        int id = r.store.nextId();
        double fromOpen = from.balance, toOpen = to.balance;
        r.store.post(from, amount, 0, "FT" + id, "Fund Transfer - " + to.mobile);
        r.store.post(to, 0, amount, "FT" + id, "Balance Received - " + from.mobile);

        JsonObject received = new JsonObject();
        received.addProperty("transferId", id);
        received.addProperty("fromId", from.userId);
        received.addProperty("fromOpenBal", fromOpen);
        received.addProperty("transferAmount", amount);
        received.addProperty("fromClosingBal", from.balance);
        received.addProperty("toId", to.userId);
        received.addProperty("toOpenBal", toOpen);
        received.addProperty("recievedAmount", amount);
        received.addProperty("toclosingBal", to.balance);
        received.addProperty("remarks", str(p, "remark"));
        received.addProperty("narration", "Balance received from " + from.name);
        Store.stamp(received, "date", "time");
        received.addProperty("wlId", from.wlId);
        received.addProperty("request_to", to.userId);
        received.addProperty("from_name", from.name);
        received.addProperty("to_name", to.name);
        received.addProperty("to_mobile", to.mobile);
        r.store.record("purchases", to, received);

        JsonObject sent = new JsonObject();
        sent.addProperty("transferId", id);
        sent.addProperty("toName", to.name);
        sent.addProperty("firmname", to.firmName);
        sent.addProperty("tomobile", to.mobile);
        sent.addProperty("transferAmount", amount);
        sent.addProperty("fromOpenBal", fromOpen);
        sent.addProperty("fromClosingBal", from.balance);
        sent.addProperty("narration", "Balance transferred to " + to.name);
        sent.add("date", received.get("date"));
        sent.add("time", received.get("time"));
        r.store.record("transfers", from, sent);
        return reply("1", "Rs " + str(p, "amount") + " sent to " + to.name);
    }

    /** The user with this id below the caller, or null. */
    private static Account below(Request r, String userId) {
        List<Account> downline = r.store.downline(r.user);
        for (Account a : downline) {
            if (a.userId.equals(userId)) {
                return a;
            }
        }
        return null;
    }
}
