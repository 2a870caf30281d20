/*
 * A singleton that caches one user in memory and mirrors it as Gson JSON in a private preferences
 * file. init must run before the first login check, because the instance starts with no user until
 * init reads the stored JSON. setUser and delUserCache change memory at once and write to disk in
 * the background through apply.
 */
package com.tornerex.yanting.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tornerex.yanting.beans.FUsers;

/**
 * The logged-in user: loaded from the preferences by init, saved by setUser, removed by delUserCache. A user counts
 * as logged in while it has a token; isLoginS, isLogin and getUser() != null give that one answer.
 */
public class UserManager {
    private static final String PREFS = "user_manager";
    private static final String KEY_USER = "user";
    private static UserManager instance;
    private FUsers user;

    public static synchronized UserManager getInstance() {
        if (instance == null) instance = new UserManager();
        return instance;
    }

    public static void init(Context context) {
        String json = prefs(context).getString(KEY_USER, "");
        getInstance().user = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, FUsers.class);
    }

    public static boolean isLoginS() {
        return getInstance().isLogin();
    }

    public boolean isLogin() {
        return getUser() != null;
    }

    /**
     * The logged-in user, or null.
     */
    public FUsers getUser() {
        // A stored user with a null or empty token counts as logged out, though it stays in memory
        // and in the preferences.
        return user != null && !TextUtils.isEmpty(user.getToken()) ? user : null;
    }

    public String getToken() {
        return isLogin() ? user.getToken() : "";
    }

    public void setUser(Context context, FUsers user) {
        this.user = user;
        // Passing null stores "", which init later reads as no user.
        prefs(context).edit().putString(KEY_USER, user == null ? "" : new Gson().toJson(user)).apply();
    }

    public void delUserCache(Context context) {
        user = null;
        prefs(context).edit().remove(KEY_USER).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
