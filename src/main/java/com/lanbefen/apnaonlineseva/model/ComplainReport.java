/*
 * Holds both sides of the complaint-report exchange in one Gson-mapped object. The constructor
 * fills only the date range that is sent. Status, message and the complaint list are filled only
 * when Gson parses the server's reply.
 */
package com.lanbefen.apnaonlineseva.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Request payload "ComplainReport" (the date range) and the reply of getComplainReport, which
 * lists the user's complaints in that range.
 */
public class ComplainReport {
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("complain")
    @Expose
    private ArrayList<Complain> complain;

    /**
     * status, message and complain stay null here, so by default Gson leaves them out when it
     * serializes a request object.
     */
    public ComplainReport(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Complain> getComplain() {
        return complain;
    }
}
