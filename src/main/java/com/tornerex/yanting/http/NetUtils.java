package com.tornerex.yanting.http;

/**
 * Where the backend calls go: one adapter for the whole app, every path relative to one base URL. The base URL is
 * the system property "yanting.baseUrl" when it is set (runs and tests point it at the stand-in on this machine),
 * else the backend's address.
 */
public class NetUtils {
    public static final String BASE_URL_PROPERTY = "yanting.baseUrl";
    private static final String DEFAULT_BASE_URL = "http://files.example/";
    private static NetAdapter netAdapter;

    public static synchronized NetAdapter getNetAdapter() {
        if (netAdapter == null) netAdapter = new NetAdapter();
        return netAdapter;
    }

    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }
}
