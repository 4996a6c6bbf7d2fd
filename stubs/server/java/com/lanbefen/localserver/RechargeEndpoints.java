// Part of the local stand-in for the app's REST server (stubs/server), for local runs and tests:
// the operator list, recharges (mobile, DTH, data card) and bill payments, which debit the caller's
// balance and record the rows that the recharge, utility and transaction reports read back.
package com.lanbefen.localserver;

import static com.lanbefen.localserver.Request.reply;
import static com.lanbefen.localserver.Request.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

class RechargeEndpoints implements LocalServer.Endpoints {
    @Override
    public void register(LocalServer server) {
        server.post("Getoperator", this::operators);
        server.post("sendRechargeRequst", this::recharge);
        server.post("sendUtilityPayRequst", this::payBill);
    }

    /** "Getoperator": category -> {"status","message","operator":[{serviceProvider,inCode,serviceType}]}. */
    private JsonObject operators(Request r) {
        String category = str(r.payload("Getoperator"), "category");
        List<JsonObject> list = r.store.operators.get(category);
        if (list == null) {
            return reply("0", "No operators in category " + category);
        }
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        JsonObject o = reply("1", list.size() + " operators");
        o.add("operator", array);
        return o;
    }

    /** "Recharge": amount, mobile, operator (an inCode of categories 1-4), serviceType. */
    private JsonObject recharge(Request r) {
        JsonObject p = r.payload("Recharge");
        JsonObject op = r.store.operator(str(p, "operator"), "1", "4", "2", "3");
        String mobile = str(p, "mobile");
        JsonObject refused = refuse(r, op, p, mobile);
        if (refused != null) {
            return refused;
        }
        double amount = Request.amount(p, "amount");
        String tid = "RC" + r.store.nextId();
        double open = r.user.balance;
        r.store.post(r.user, amount, 0, tid, "Recharge - " + mobile);
        JsonObject row = new JsonObject();
        row.addProperty("tid", tid);
        row.addProperty("oid", "OP" + tid.substring(2));
        row.addProperty("mobile", mobile);
        row.addProperty("amount", str(p, "amount"));
        row.addProperty("openBal", String.valueOf(open));
        row.addProperty("closeBal", String.valueOf(r.user.balance));
        row.addProperty("comm", "0.0");
        row.addProperty("serviceProvider", op.get("serviceProvider").getAsString());
        Store.stamp(row, "date", "time");
        row.addProperty("validation", "SUCCESS");
        r.store.record("recharges", r.user, row);
        return done(r, "Recharge of Rs " + str(p, "amount") + " to " + mobile + " is successful");
    }

    /** "UtilityPayment": consumerMobile, consumerName, consumerNumber, dueDate, amount, operator (categories 5-7). */
    private JsonObject payBill(Request r) {
        JsonObject p = r.payload("UtilityPayment");
        JsonObject op = r.store.operator(str(p, "operator"), "5", "6", "7");
        String consumer = str(p, "consumerNumber");
        JsonObject refused = str(p, "consumerMobile").length() != 10
                ? reply("0", "Enter the consumer's 10 digit mobile number") : refuse(r, op, p, consumer);
        if (refused != null) {
            return refused;
        }
        String tid = "UT" + r.store.nextId();
        r.store.post(r.user, Request.amount(p, "amount"), 0, tid, "Bill Payment - " + consumer);
        JsonObject row = new JsonObject();
        row.addProperty("transactionId", tid);
        row.addProperty("operatorId", "OP" + tid.substring(2));
        row.addProperty("serviceName", op.get("serviceProvider").getAsString());
        row.addProperty("mobile", str(p, "consumerMobile"));
        row.addProperty("customerMobile", str(p, "consumerMobile"));
        row.addProperty("customerName", str(p, "consumerName"));
        row.addProperty("accountNo", consumer);
        row.addProperty("amount", str(p, "amount"));
        row.addProperty("billDueDate", str(p, "dueDate"));
        Store.stamp(row, "submitDate", "submitTime");
        row.addProperty("status", "SUCCESS");
        row.addProperty("narration", "Bill payment - " + consumer);
        r.store.record("utilities", r.user, row);
        return done(r, "Bill of Rs " + str(p, "amount") + " for " + consumer + " is paid");
    }

    /** The reason to refuse a payment (unknown operator, no number, bad amount, too little balance), or null. */
    private static JsonObject refuse(Request r, JsonObject operator, JsonObject p, String number) {
        double amount = Request.amount(p, "amount");
        if (operator == null) {
            return reply("0", "Invalid operator");
        }
        if (number.isEmpty()) {
            return reply("0", "Enter the number");
        }
        if (!(amount > 0)) {
            return reply("0", "Enter a valid amount");
        }
        return amount > r.user.balance ? reply("0", "Insufficient balance") : null;
    }

    /** RechargeResponce: status "1", message, closingBalance. */
    private static JsonObject done(Request r, String message) {
        JsonObject o = reply("1", message);
        o.addProperty("closingBalance", r.user.balance);
        return o;
    }
}
