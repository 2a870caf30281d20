package com.example.sdk.statisticssdk;

import android.util.Log;

/**
 * Plain stand-in for the statistics SDK (an analytics service that cannot be had here): SDKInit keeps the app's
 * identity, and each report is written to the log instead of being sent.
 */
public class StatisticsMainInit {
    private static final String TAG = "StatisticsMainInit";
    private static String appId;

    public static void SDKInit(String appKey, String deviceId, String appVersion, String ip, String netType) {
        appId = appKey;
    }

    public static void appStart(String channel, String address) {
        report("appStart", channel, address);
    }

    public static void newsInfoVisit(String userId, String newsId, String title, String url, String state) {
        report("newsInfoVisit", userId, newsId, title, state);
    }

    public static void tvPlay(String userId, String channelId, String title, int seconds) {
        report("tvPlay", userId, channelId, title, String.valueOf(seconds));
    }

    public static void livePlay(String userId, String liveId, String title, int seconds) {
        report("livePlay", userId, liveId, title, String.valueOf(seconds));
    }

    /**
     * state 0 when the video starts, 1 when it ends.
     */
    public static void newsVideoPlay(String userId, String newsId, String title, int seconds, int state) {
        report("newsVideoPlay", userId, newsId, title, String.valueOf(seconds), String.valueOf(state));
    }

    /**
     * state 1 a like, 2 a like taken back.
     */
    public static void thumbsUpLog(String userId, String id, String title, int state) {
        report("thumbsUpLog", userId, id, title, String.valueOf(state));
    }

    public static void appLogin(String phone) {
        report("appLogin", phone);
    }

    private static void report(String event, String... values) {
        Log.i(TAG, event + " " + String.join("|", values) + (appId == null ? " (before SDKInit)" : ""));
    }
}
