// Part of the local stand-in for the app's REST server (stubs/server), for local runs and tests:
// the reports, which return the rows recorded for the calling user between the request's startDate
// and endDate (both included), and the recharges to one customer number.
package com.lanbefen.localserver;

import static com.lanbefen.localserver.Request.reply;
import static com.lanbefen.localserver.Request.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DateTimeException;
import java.time.LocalDate;

class ReportEndpoints implements LocalServer.Endpoints {
    @Override
    public void register(LocalServer server) {
        server.post("getRechargeReport", r -> report(r, "RechargeReport", "recharges", "RechargeReport"));
        server.post("getTransactionReport", r -> report(r, "TransactionReport", "ledger", "TransactionReport"));
        server.post("getUtilityReport", r -> report(r, "UtilityReport", "utilities", "utility"));
        server.post("getPurchaseReport", r -> report(r, "PurchaseReport", "purchases", "PurchaseReport"));
        server.post("getFundTransferReport", r -> report(r, "BalanceTransfer", "transfers", "BalanceTransfer"));
        server.post("getComplainReport", r -> report(r, "ComplainReport", "complaints", "complain"));
        server.post("getAdvancedCustomerNo", this::customerNo);
    }

    /** The caller's rows of a table in the payload's date range, under listKey; none: status "0". */
    private JsonObject report(Request r, String payloadKey, String table, String listKey) {
        JsonObject p = r.payload(payloadKey);
        LocalDate from = date(str(p, "startDate")), to = date(str(p, "endDate"));
        if (from == null || to == null) {
            return reply("0", "Invalid date range");
        }
        JsonArray list = new JsonArray();
        for (Store.Row row : r.store.rows(table)) {
            if (row.owner().equals(r.user.userId) && !row.day().isBefore(from) && !row.day().isAfter(to)) {
                list.add(row.json());
            }
        }
        if (list.size() == 0) {
            return reply("0", "No records from " + from + " to " + to);
        }
        JsonObject o = reply("1", list.size() + " records");
        o.add(listKey, list);
        return o;
    }

    /** "advancedCustomerNo": mobile -> the caller's recharges to that number under "report". */
    private JsonObject customerNo(Request r) {
        String mobile = str(r.payload("advancedCustomerNo"), "mobile");
        JsonArray list = new JsonArray();
        for (Store.Row row : r.store.rows("recharges")) {
            if (row.owner().equals(r.user.userId) && str(row.json(), "mobile").equals(mobile)) {
                list.add(row.json());
            }
        }
        if (list.size() == 0) {
            return reply("0", "No recharges to " + mobile);
        }
        JsonObject o = reply("1", list.size() + " records");
        o.add("report", list);
        return o;
    }

    /** Reads y-M-d (as the report screens and calendars write it, padded or not) or d-M-y; null if neither. */
    static LocalDate date(String text) {
        String[] f = text.split("\\D+");
        if (f.length < 3 || f[0].isEmpty()) {
            return null;
        }
        try {
            int a = Integer.parseInt(f[0]), b = Integer.parseInt(f[1]), c = Integer.parseInt(f[2]);
            return f[0].length() == 4 ? LocalDate.of(a, b, c) : LocalDate.of(c, b, a);
        } catch (NumberFormatException | DateTimeException e) {
            return null;
        }
    }
}
