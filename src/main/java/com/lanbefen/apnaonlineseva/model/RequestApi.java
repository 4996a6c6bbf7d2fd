/*
 * Wraps a RequestInput so that serializing it yields a top-level JSON object whose single key is
 * RequestInput.
 */
package com.lanbefen.apnaonlineseva.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestApi {
    public RequestInput getRequestInput() {
        return requestInput;
    }

    @Expose
    @SerializedName("RequestInput")
    RequestInput requestInput;

    public RequestApi(RequestInput requestInput) {
        this.requestInput = requestInput;
    }
}
