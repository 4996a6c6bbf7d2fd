// Part of the local stand-in for the app's REST server (stubs/server), for local runs and tests:
// the money-transfer (IMPS) service of the com.beltabex module. Remitters are found by mobile and
// registered; each has beneficiaries, which are added unverified and verified with an OTP that the
// server "sends" to the remitter's mobile as a text message (Store.sms, table "sms"); a transfer to
// a verified beneficiary debits the caller's balance, posts the ledger row and records the row of
// the IMPS report.
package com.lanbefen.localserver;

import static com.lanbefen.localserver.Request.reply;
import static com.lanbefen.localserver.Request.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Serves the money-transfer endpoints from four store tables: "remitters", "beneficiaries" and
 * "beneficiaryOtps" rows are owned by the remitter's mobile number, while "imps" rows are owned by
 * the calling user's id. Each handler runs inside LocalServer.rest while it holds the store's
 * lock, so the lookups and writes of one call are not interleaved with another call's.
 */
class MoneyTransferEndpoints implements LocalServer.Endpoints {
    @Override
    public void register(LocalServer server) {
        // Every endpoint here is registered with post, so a call without a valid user id and
        // password gets status "0" before any of these handlers runs.
        server.post("doopmecheckRemitter", this::checkRemitter);
        server.post("doopmeRgisterRemitter", this::registerRemitter);
        server.post("doopmeViewBeneficiary", this::beneficiaries);
        server.post("fetchbank", this::banks);
        server.post("doopmeNewBeneficiary", this::addBeneficiary);
        server.post("doopmeVerifyBeneficiary", this::verifyBeneficiary);
        server.post("doopmeMoneyTransfer", this::transfer);
        server.post("getImpsReportAndroid", this::report);
    }

    /** "remitter": mobile -> status "1" with REMID, or "0" for a remitter not registered yet. */
    private JsonObject checkRemitter(Request r) {
        String mobile = str(r.payload("remitter"), "mobile");
        // Remitters are recorded with their own mobile as owner and in the "mobile" key, so the
        // same number is passed for both.
        JsonObject remitter = find(r, "remitters", mobile, "mobile", mobile);
        if (remitter == null) {
            return reply("0", "Remitter " + mobile + " is not registered");
        }
        JsonObject o = reply("1", "Welcome " + str(remitter, "name"));
        o.addProperty("REMID", str(remitter, "REMID"));
        o.addProperty("MOBILENO", mobile);
        return o;
    }

    /** "RemitterRegistration": customermobile, customername -> status "1" with MOBILENO. */
    private JsonObject registerRemitter(Request r) {
        JsonObject p = r.payload("RemitterRegistration");
        String mobile = str(p, "customermobile"), name = str(p, "customername");
        // Checks run in order and the first failure is the reply: "98765 43210" or a 9 digit
        // number fails here, before the name is looked at.
        if (!mobile.matches("\\d{10}")) {
            return reply("0", "Enter the remitter's 10 digit mobile number");
        }
        if (name.isEmpty()) {
            return reply("0", "Enter the remitter's name");
        }
        // A mobile can be registered only once; a second registration is refused rather than
        // overwriting the first.
        if (find(r, "remitters", mobile, "mobile", mobile) != null) {
            return reply("0", "Remitter " + mobile + " is already registered");
        }
        JsonObject remitter = new JsonObject();
        // The REMID comes from the store's shared nextId counter, the same counter that numbers
        // beneficiaries, requests and transfers.
        remitter.addProperty("REMID", "REM" + r.store.nextId());
        remitter.addProperty("mobile", mobile);
        remitter.addProperty("name", name);
        r.store.record("remitters", mobile, remitter);
        JsonObject o = reply("1", "Remitter " + name + " registered");
        o.addProperty("MOBILENO", mobile);
        return o;
    }

    /** "BeneficiaryView": checkRemitterMobile -> beneficiaryresponse {myArrayList:[{map:{…}}]}, verified or not. */
    private JsonObject beneficiaries(Request r) {
        String mobile = str(r.payload("BeneficiaryView"), "checkRemitterMobile");
        JsonArray list = new JsonArray();
        for (Store.Row row : r.store.rows("beneficiaries")) {
            // Unverified beneficiaries (status "0") are listed too; the app tells them apart by
            // the status in each map.
            if (row.owner().equals(mobile)) {
                JsonObject item = new JsonObject();
                item.add("map", row.json());
                list.add(item);
            }
        }
        // The status depends only on whether the remitter exists, so a registered remitter with no
        // beneficiaries gets "1" and an empty list.
        JsonObject o = reply(find(r, "remitters", mobile, "mobile", mobile) == null ? "0" : "1",
                list.size() + " beneficiaries");
        JsonObject wrapper = new JsonObject();
        wrapper.add("myArrayList", list);
        o.add("beneficiaryresponse", wrapper);
        return o;
    }

    /** "fetchbank" -> ifsc: the banks with their IFSC codes. */
    private JsonObject banks(Request r) {
        JsonArray list = new JsonArray();
        r.store.banks.forEach(list::add);
        JsonObject o = reply("1", list.size() + " banks");
        o.add("ifsc", list);
        return o;
    }

    /**
     * "BeneficiaryAdd": bene_name, accountNumber, IFSC_CODE, beneMobileNumber, remitterid, acc_type,
     * checkRemitterMobile. Adds the beneficiary unverified and texts an OTP to the remitter's mobile;
     * the reply's response {REMID, REQUESTNO, MOBILENO} is what the verification echoes.
     */
    private JsonObject addBeneficiary(Request r) {
        JsonObject p = r.payload("BeneficiaryAdd");
        String mobile = str(p, "checkRemitterMobile"), account = str(p, "accountNumber");
        JsonObject remitter = find(r, "remitters", mobile, "mobile", mobile);
        JsonObject bank = null;
        // This scan runs before any check, and when several banks share an IFSC code (compared
        // ignoring case) the last one wins.
        for (JsonObject b : r.store.banks) {
            if (str(b, "IFSC_CODE").equalsIgnoreCase(str(p, "IFSC_CODE"))) {
                bank = b;
            }
        }
        // The remitterid must equal the REMID stored for that mobile, so a stale or foreign REMID
        // is refused even when the mobile is registered.
        if (remitter == null || !str(remitter, "REMID").equals(str(p, "remitterid"))) {
            return reply("0", "Unknown remitter");
        }
        if (str(p, "bene_name").isEmpty()) {
            return reply("0", "Enter the beneficiary's name");
        }
        // The account number must be 6 to 18 digits: "123456" passes, while "12345" or "12-3456"
        // fails.
        if (!account.matches("\\d{6,18}")) {
            return reply("0", "Enter a valid account number");
        }
        if (bank == null) {
            return reply("0", "Invalid IFSC code");
        }
        if (!str(p, "beneMobileNumber").matches("\\d{10}")) {
            return reply("0", "Enter the beneficiary's 10 digit mobile number");
        }
        // Duplicates are checked per remitter only: the same account may be a beneficiary of two
        // different remitters.
        if (find(r, "beneficiaries", mobile, "account", account) != null) {
            return reply("0", "Account " + account + " is already a beneficiary");
        }
        JsonObject bene = new JsonObject();
        bene.addProperty("id", "BEN" + r.store.nextId());
        bene.addProperty("name", str(p, "bene_name"));
        bene.addProperty("account", account);
        bene.addProperty("ifsc", str(bank, "IFSC_CODE"));
        bene.addProperty("bank", str(bank, "Bank_Name"));
        bene.addProperty("mobile", str(p, "beneMobileNumber"));
        bene.addProperty("status", "0");
        bene.addProperty("imps", "Y");
        bene.addProperty("last_success_imps", "");
        bene.addProperty("last_success_date", "");
        bene.addProperty("last_success_name", "");
        // The beneficiary is stored at once with status "0", so it appears in the list before
        // verification, but transfer refuses it until verifyBeneficiary sets "1".
        r.store.record("beneficiaries", mobile, bene);

        int requestNo = r.store.nextId();
        // nextInt(1_000_000) gives 0 to 999999, and %06d pads it to six digits, so a draw of 4271
        // becomes "004271".
        String otp = String.format(Locale.ROOT, "%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        JsonObject pending = new JsonObject();
        pending.addProperty("REQUESTNO", requestNo);
        pending.addProperty("OTP", otp);
        pending.addProperty("REMID", str(remitter, "REMID"));
        pending.addProperty("MOBILENO", mobile);
        pending.addProperty("id", str(bene, "id"));
        // This pending row is what verifyBeneficiary finds by the remitter's mobile and REQUESTNO;
        // its id field links it back to the beneficiary.
        r.store.record("beneficiaryOtps", mobile, pending);
        r.store.sms(mobile, otp + " is the OTP to add " + str(bene, "name")
                + " as your beneficiary");

        JsonObject response = new JsonObject();
        response.addProperty("REMID", str(remitter, "REMID"));
        response.addProperty("REQUESTNO", requestNo);
        response.addProperty("MOBILENO", mobile);
        JsonObject o = reply("1", "OTP sent to " + mobile);
        o.add("response", response);
        return o;
    }

    /** "BeneficiaryVerify": MOBILENO, REQUESTNO, OTP, REMID. The right OTP verifies the beneficiary; a wrong one may be retried. */
    private JsonObject verifyBeneficiary(Request r) {
        JsonObject p = r.payload("BeneficiaryVerify");
        String mobile = str(p, "MOBILENO");
        // The request must exist under that mobile and carry the same REMID; either mismatch gives
        // the same reply.
        JsonObject pending = find(r, "beneficiaryOtps", mobile, "REQUESTNO", str(p, "REQUESTNO"));
        if (pending == null || !str(pending, "REMID").equals(str(p, "REMID"))) {
            return reply("0", "Invalid verification request");
        }
        // A wrong OTP leaves the pending row in place, so the user can retry with no limit on
        // attempts.
        if (!str(pending, "OTP").equals(str(p, "OTP"))) {
            return reply("0", "Wrong OTP, please try again");
        }
        // The row is removed by identity, so only this request goes; repeating the same REQUESTNO
        // afterwards gives "Invalid verification request".
        r.store.rows("beneficiaryOtps").removeIf(row -> row.json() == pending);
        JsonObject bene = find(r, "beneficiaries", mobile, "id", str(pending, "id"));
        bene.addProperty("status", "1");
        return reply("1", "Beneficiary " + str(bene, "name") + " verified");
    }

    /**
     * "MoneyTransfer": mobile, name, transfertype, account, accountType, ifsc, id (beneficiary), amount,
     * checkRemitterMobile -> status "1" with FUNDTRANSNO.
     */
    private JsonObject transfer(Request r) {
        JsonObject p = r.payload("MoneyTransfer");
        double amount = Request.amount(p, "amount");
        // The beneficiary is looked up under the remitter's mobile, and its stored account must
        // also equal the one sent.
        JsonObject bene = find(r, "beneficiaries", str(p, "checkRemitterMobile"), "id", str(p, "id"));
        if (bene == null || !str(bene, "account").equals(str(p, "account"))) {
            return reply("0", "Unknown beneficiary");
        }
        if (!"1".equals(str(bene, "status"))) {
            return reply("0", "Beneficiary " + str(bene, "name") + " is not verified");
        }
        // Written as a negation, this check also turns away a NaN amount, as well as zero and
        // negative amounts.
        if (!(amount > 0)) {
            return reply("0", "Enter a valid amount");
        }
        // An amount equal to the whole balance passes; only a larger one is refused.
        if (amount > r.user.balance) {
            return reply("0", "Insufficient balance");
        }
        String transNo = "IMPS" + r.store.nextId();
        r.store.post(r.user, amount, 0, transNo, "IMPS - " + str(bene, "name") + " " + str(bene, "account"));
        JsonObject row = new JsonObject();
        row.addProperty("beneName", str(bene, "name"));
        row.addProperty("accountNo", str(bene, "account"));
        row.addProperty("recieptId", transNo);
        // Read after the post call, so the report row carries the balance as it stands once the
        // transfer has been posted.
        row.addProperty("clBal", String.valueOf(r.user.balance));
        row.addProperty("amount", String.valueOf(amount));
        Store.stamp(row, "date", "time");
        row.addProperty("status", "SUCCESS");
        r.store.record("imps", r.user, row);
        // These fields are left empty when the beneficiary is added and are filled from this
        // transfer's receipt number and date.
        bene.addProperty("last_success_imps", transNo);
        bene.addProperty("last_success_date", str(row, "date"));
        bene.addProperty("last_success_name", str(bene, "name"));
        JsonObject o = reply("1", "Rs " + str(p, "amount") + " sent to " + str(bene, "name"));
        o.addProperty("FUNDTRANSNO", transNo);
        return o;
    }

    /** "ImpsReport": start_date, end_date (both included) -> list: the caller's transfers; always present. */
    private JsonObject report(Request r) {
        JsonObject p = r.payload("ImpsReport");
        // Either date that ReportEndpoints.date cannot parse comes back null, which empties the
        // list and gives the "Invalid date range" reply below.
        LocalDate from = ReportEndpoints.date(str(p, "start_date")), to = ReportEndpoints.date(str(p, "end_date"));
        JsonArray list = new JsonArray();
        for (Store.Row row : r.store.rows("imps")) {
            // Both ends are included: with from and to on the same day, that day's transfers are
            // listed.
            if (from != null && to != null && row.owner().equals(r.user.userId)
                    && !row.day().isBefore(from) && !row.day().isAfter(to)) {
                list.add(row.json());
            }
        }
        // An empty but valid range also gives status "0"; the list is added in every case, so the
        // key is never missing.
        JsonObject o = from == null || to == null ? reply("0", "Invalid date range")
                : reply(list.size() == 0 ? "0" : "1", list.size() + " transfers from " + from + " to " + to);
        o.add("list", list);
        return o;
    }

    /** The row of a table with this owner whose key holds this value, or null. */
    private static JsonObject find(Request r, String table, String owner, String key, String value) {
        // Returns the first matching row in table order; the owner must match exactly as well as
        // the key's value.
        for (Store.Row row : r.store.rows(table)) {
            if (row.owner().equals(owner) && str(row.json(), key).equals(value)) {
                return row.json();
            }
        }
        return null;
    }
}
