/*
 * Bundles a request's url, params and parser. NetHttpUtil reads all three on the request thread,
 * where the params become the query and the parser turns the answer into JSON.
 */
package com.android.splus.sdk.apiinterface;

import java.util.HashMap;

/**
 * One request: where it goes, what it sends, and how its answer is read.
 */
public class RequestModel {

    public String requestUrl;
    public HashMap<String, Object> requestDataMap;
    public LoginParser jsonParser;

    public RequestModel(String requestUrl, HashMap<String, Object> requestDataMap,
                        LoginParser jsonParser) {
        this.requestUrl = requestUrl;
        this.requestDataMap = requestDataMap;
        this.jsonParser = jsonParser;
    }
}
