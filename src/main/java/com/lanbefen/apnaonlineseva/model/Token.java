/*
 * Wraps a single token id string, serialized under the tokenId key and fixed at construction.
 */
package com.lanbefen.apnaonlineseva.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Token {
    @SerializedName("tokenId")
    @Expose
    private String tokenId;

    public Token(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getTokenId() {
        return tokenId;
    }
}
