/*
 * Builds a call's parameter map in insertion order and hands out a copy with the token added.
 */
package com.tornerex.yanting.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of a call made for the logged-in user, put one by one; getEncryptedParams hands them on with the
 * user's token, as the backend reads them.
 */
public class ParamsEditor {
    private final Map<String, Object> params = new LinkedHashMap<>();

    /**
     * Returns this for chaining; putting a key again replaces its value.
     */
    public ParamsEditor put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Map<String, Object> getEncryptedParams(String token) {
        // Copies the map, so the editor can be reused; a "token" put earlier is overwritten but
        // keeps its earlier place in the order.
        Map<String, Object> sent = new LinkedHashMap<>(params);
        sent.put("token", token);
        return sent;
    }
}
