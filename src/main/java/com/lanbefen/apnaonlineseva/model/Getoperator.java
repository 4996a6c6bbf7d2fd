package com.lanbefen.apnaonlineseva.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Request payload "Getoperator" (the category: "1" prepaid, "4" postpaid, "2" DTH, "3" data card,
 * "5" insurance, "6" gas, "7" electricity) and the reply that lists that category's operators.
 */
public class Getoperator {
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("operator")
    @Expose
    private ArrayList<Operator> operator;

    public Getoperator(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Operator> getOperator() {
        return operator;
    }
}
