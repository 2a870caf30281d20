/*
 * Initializes the third-party SDKs and the user manager once per process, before any screen is
 * created.
 */
package com.tornerex.yanting.application;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.jiongbull.jlog.JLog;
import com.mob.MobSDK;
import com.tornerex.yanting.utils.UserManager;

import org.xutils.x;

/**
 * The app: starts the libraries that the screens use without starting them (xUtils, JPush, MobSDK for ShareSDK,
 * AMap, JLog) and loads the logged-in user.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        JLog.init(this);
        JPushInterface.init(this);
        MobSDK.init(this);
        // AMap's privacy state must be reported as shown and agreed before any AMapLocationClient
        // is created, or location requests fail.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        UserManager.init(this);
    }
}
