/*
 * Holds the logged-in UserInfo in two static fields that point to the same object. The user is
 * loaded once from JSON in the private user_session preferences when the class initialises.
 * saveUserInfo and clearSession update both fields and the stored JSON together, and the name and
 * mobile setters change the current user and then save it again. Being logged in needs a user with
 * a non-empty op_auth, and many getters return that same op_auth.
 */
package com.belvebex.zbmy.main.util.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.belvebex.zbmy.main.model.UserInfo;
import com.evnoto.app.BaseApplication;
import com.evnoto.util.ObjTool;

/**
 * 登录会话：当前用户及其登录凭证，保存在 SharedPreferences 里
 */
public class UserSession {
	private static final String PREFS = "user_session";
	private static final String KEY_USER = "user";

	/** 当前用户，未登录时为 null */
	public static UserInfo user = load();
	/**
	 * Initialised after user in text order, so it gets the loaded value; only the methods in this
	 * class keep the two fields in step.
	 */
	public static UserInfo currentUser = user;

	private static SharedPreferences prefs() {
		return BaseApplication.mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	private static UserInfo load() {
		// Skips reading preferences when the application context is not yet set.
		String json = BaseApplication.mContext == null ? null : prefs().getString(KEY_USER, null);
		return ObjTool.isNotNull(json) ? JSON.parseObject(json, UserInfo.class) : null;
	}

	/** 登录成功后保存用户 */
	public static void saveUserInfo(UserInfo info) {
		user = info;
		currentUser = info;
		// Memory is updated before the write, so readers see the new user even while the commit is
		// in progress.
		prefs().edit().putString(KEY_USER, JSON.toJSONString(info)).commit();
	}

	public static void clearSession() {
		user = null;
		currentUser = null;
		prefs().edit().remove(KEY_USER).commit();
	}

	public static boolean isLoggedIn() {
		// A user object without op_auth counts as logged out.
		return user != null && ObjTool.isNotNull(user.op_auth);
	}

	public static boolean isLogin() {
		return isLoggedIn();
	}

	public static UserInfo getUser() {
		return user;
	}

	public static UserInfo getUserInfo() {
		return user;
	}

	public static String getUserId() {
		return user == null ? null : user.userId;
	}

	/** 登录凭证 */
	public static String getAuthCode() {
		return user == null ? null : user.op_auth;
	}

	public static String getAuth() {
		return getAuthCode();
	}

	public static String getOpAuth() {
		return getAuthCode();
	}

	public static String getUserAuth() {
		return getAuthCode();
	}

	public static String getToken() {
		return getAuthCode();
	}

	public static String getUserToken() {
		return getAuthCode();
	}

	public static String getSessionKey() {
		return getAuthCode();
	}

	public static void saveUserName(String name) {
		// Does nothing when no user is set. Otherwise it changes the shared object in place, so
		// anyone holding it sees the new value, and then saves it.
		if (user != null) {
			user.userName = name;
			saveUserInfo(user);
		}
	}

	public static void saveMobile(String mobile) {
		if (user != null) {
			user.mobile = mobile;
			saveUserInfo(user);
		}
	}

	public static void setMobile(String mobile) {
		saveMobile(mobile);
	}

	public static void updateMobile(String mobile) {
		saveMobile(mobile);
	}
}
