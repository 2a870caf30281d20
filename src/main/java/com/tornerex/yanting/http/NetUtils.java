/*
 * Supplies the shared NetAdapter and the two host addresses; both addresses are read from system
 * properties on every call, so a property set later changes the requests that follow.
 */
package com.tornerex.yanting.http;

/**
 * Where the backend calls go: one adapter for the whole app, every path relative to one base URL. The base URL is
 * the system property "yanting.baseUrl" when it is set (runs and tests point it at the stand-in on this machine),
 * else the backend's address. The points mall's pages and data are on their own host: the system property
 * "yanting.mallHost" when it is set, else the mall's address.
 */
public class NetUtils {
    public static final String BASE_URL_PROPERTY = "yanting.baseUrl";
    private static final String DEFAULT_BASE_URL = "http://files.example/";
    public static final String MALL_HOST_PROPERTY = "yanting.mallHost";
    private static final String DEFAULT_MALL_HOST = "http://mall.example";
    /**
     * Created on the first getNetAdapter; the synchronized getter keeps it to one instance across
     * threads.
     */
    private static NetAdapter netAdapter;

    public static synchronized NetAdapter getNetAdapter() {
        if (netAdapter == null) netAdapter = new NetAdapter();
        return netAdapter;
    }

    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The mall's host, without a "/" at the end (the mall's paths start with one).
     */
    public static String getMallHost() {
        return System.getProperty(MALL_HOST_PROPERTY, DEFAULT_MALL_HOST).replaceAll("/+$", "");
    }
}
