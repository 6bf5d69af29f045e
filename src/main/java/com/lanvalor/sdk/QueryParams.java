/*
 * Splits a query string on '&' into key-value pairs, stores them URL-decoded in a map, and get()
 * reads from that map.
 */
package com.lanvalor.sdk;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of a query string, URL-decoded as UTF-8.
 */
public class QueryParams {
    private final Map<String, String> values = new HashMap<>();

    public static QueryParams parse(String query) throws UnsupportedEncodingException {
        QueryParams params = new QueryParams();
        // A null query yields an empty QueryParams, whose get() returns null for every key.
        if (query == null) {
            return params;
        }
        for (String pair : query.split("&")) {
            // Only the first '=' splits a pair, so "k=a=b" gives the value "a=b". A pair without
            // '=' maps its whole text to an empty value.
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // A repeated key keeps its last value, so "a=1&a=2" makes get("a") return "2".
            params.values.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    public String get(String key) {
        return values.get(key);
    }
}
