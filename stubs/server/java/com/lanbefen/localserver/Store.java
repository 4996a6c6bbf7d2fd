// Part of the local stand-in for the app's REST server (stubs/server), for local runs and tests:
// its in-memory state, seeded from seed.json (a test resource). Accounts are Account objects; every
// recorded row is a JsonObject with the keys the app's model for it reads, kept in a named table
// together with its owner and day, so any endpoint class can add its own tables.
package com.lanbefen.localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    static final Gson GSON = new Gson();

    /** One recorded row: whose it is, the day it was recorded, and its JSON. */
    public record Row(String owner, LocalDate day, JsonObject json) {}

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, String> categories = new LinkedHashMap<>();
    public final Map<String, List<JsonObject>> operators = new LinkedHashMap<>();
    public final List<JsonObject> banks = new ArrayList<>();
    public final Map<String, String> news = new HashMap<>();
    private final Map<String, List<Row>> tables = new HashMap<>();
    private int lastId;

    /** Drops everything and loads seed.json again. */
    public synchronized void seed() {
        accounts.clear();
        categories.clear();
        operators.clear();
        banks.clear();
        news.clear();
        tables.clear();
        lastId = 5000;
        JsonObject seed;
        try (Reader in = new InputStreamReader(Store.class.getClassLoader().getResourceAsStream("seed.json"),
                StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(in, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            Account a = GSON.fromJson(e, Account.class);
            accounts.put(a.userId, a);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("categories").entrySet()) {
            categories.put(e.getKey(), e.getValue().getAsString());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("operators").entrySet()) {
            operators.put(e.getKey(), objects(e.getValue().getAsJsonArray()));
        }
        banks.addAll(objects(seed.getAsJsonArray("banks")));
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("news").entrySet()) {
            news.put(e.getKey(), e.getValue().getAsString());
        }
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The account these Authentication credentials ({"username": user id, "password"}) belong to, or null. */
    public Account login(JsonObject auth) {
        Account a = auth == null ? null : accounts.get(Request.str(auth, "username"));
        return a != null && a.password.equals(Request.str(auth, "password")) ? a : null;
    }

    public Account byMobile(String mobile) {
        for (Account a : accounts.values()) {
            if (a.mobile.equals(mobile)) {
                return a;
            }
        }
        return null;
    }

    /** Every account below this one, at any depth. */
    public List<Account> downline(Account top) {
        List<Account> below = new ArrayList<>();
        for (Account a : accounts.values()) {
            for (Account up = accounts.get(a.uplineId); up != null; up = accounts.get(up.uplineId)) {
                if (up == top) {
                    below.add(a);
                    break;
                }
            }
        }
        return below;
    }

    /** The operator with this code in one of the given categories, or null. */
    public JsonObject operator(String inCode, String... categoryIds) {
        for (String category : categoryIds) {
            for (JsonObject op : operators.getOrDefault(category, List.of())) {
                if (op.get("inCode").getAsString().equals(inCode)) {
                    return op;
                }
            }
        }
        return null;
    }

    /** The rows of a table (created empty on first use). */
    public List<Row> rows(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    public void record(String table, Account owner, JsonObject json) {
        record(table, owner.userId, json);
    }

    public void record(String table, String owner, JsonObject json) {
        rows(table).add(new Row(owner, LocalDate.now(), json));
    }

    /** A new number, unique until the next reset (transaction, transfer, complaint and user ids). */
    public int nextId() {
        return ++lastId;
    }

    /** Debits or credits the account and records the ledger row that the transaction report reads. */
    public void post(Account a, double debit, double credit, String transId, String narration) {
        double open = a.balance;
        a.balance = credit == 0 ? open - debit : open + credit;
        JsonObject row = new JsonObject();
        row.addProperty("transId", transId);
        row.addProperty("narration", narration);
        row.addProperty("openingBal", open);
        row.addProperty("debit", debit);
        row.addProperty("credit", credit);
        row.addProperty("closingBal", a.balance);
        stamp(row, "date", "time");
        record("ledger", a, row);
    }

    /** Records a text message "sent" to a mobile: the server's outbox (table "sms", owner = the mobile). */
    public void sms(String mobile, String text) {
        JsonObject row = new JsonObject();
        row.addProperty("mobile", mobile);
        row.addProperty("text", text);
        stamp(row, "date", "time");
        record("sms", mobile, row);
    }

    /** Adds today's date (yyyy-MM-dd) and the time (HH:mm:ss) under the given keys. */
    public static void stamp(JsonObject row, String dateKey, String timeKey) {
        row.addProperty(dateKey, LocalDate.now().toString());
        row.addProperty(timeKey, time());
    }

    /** The time now as HH:mm:ss. */
    public static String time() {
        return LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"));
    }
}
