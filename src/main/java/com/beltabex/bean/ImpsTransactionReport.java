/*
 * Plain holder of twelve string values for one transaction row, with a getter for each and no
 * Parcel or Gson annotation support.
 */
package com.beltabex.bean;

public class ImpsTransactionReport {

    /**
     * Fields have package access and no constructor takes values, so they start null and are
     * filled only by code in com.beltabex.bean or by a reflective mapper. Without SerializedName,
     * a field-based mapper such as Gson would use the field names themselves as keys, for example
     * acc_no and closing_bal.
     */
    String username;
    String acc_no;
    String ben_name;
    String ben_mobile;
    String open_bal;
    String amount;
    String charge;
    String closing_bal;
    String date_time;
    String receipt_id;
    String bank_tid;
    String status;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
    }

    public String getAcc_no() {
        return acc_no;
    }

    public void setAcc_no(String acc_no) {
    }

    public String getBen_name() {
        return ben_name;
    }

    public void setBen_name(String ben_name) {
    }

    public String getBen_mobile() {
        return ben_mobile;
    }

    public void setBen_mobile(String ben_mobile) {
    }

    public String getOpen_bal() {
        return open_bal;
    }

    public void setOpen_bal(String open_bal) {
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
    }

    public String getClosing_bal() {
        return closing_bal;
    }

    public void setClosing_bal(String closing_bal) {
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
    }

    public String getReceipt_id() {
        return receipt_id;
    }

    public void setReceipt_id(String receipt_id) {
    }

    public String getBank_tid() {
        return bank_tid;
    }

    public void setBank_tid(String bank_tid) {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
    }
}
