/*
 * Builds the app-wide request header values once at start and keeps a global context.
 */
package com.evnoto.app;

import android.app.Application;
import android.content.Context;

import com.evnoto.util.PhoneUtil;

/**
 * 应用基类：保存全局上下文、请求头里的 User-Agent、定位和点击位置
 */
public class BaseApplication extends Application {
	public static Context mContext;
	/** 请求头 User-Agent */
	public static String USER_AGENT = "";
	/** 地理信息（请求头 tvgps） */
	public static String location = "";
	/** 点击位置（请求头 tvquest） */
	public static String clickLocation = "";

	@Override
	public void onCreate() {
		super.onCreate();
		// The application context lives as long as the process, so keeping it in a static field
		// does not outlive it.
		mContext = this;
		// Produces a value of the form "package/version (Android release; model)" from PhoneUtil.
		USER_AGENT = getPackageName() + "/" + PhoneUtil.getApplicationVersion(this)
				+ " (Android " + PhoneUtil.getPhoneVersion() + "; " + PhoneUtil.getPhoneModel() + ")";
	}
}
