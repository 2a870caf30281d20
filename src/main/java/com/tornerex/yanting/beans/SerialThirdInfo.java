/*
 * Copies a logged-in third-party account into a Serializable object that can be passed between
 * screens; from is the only way to fill it.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;

import cn.sharesdk.framework.PlatformDb;

/**
 * A third-party account (QQ, WeChat, Weibo) handed to the phone binding screen.
 */
public class SerialThirdInfo implements Serializable {
    private String openId;
    private String openName;
    private String openAvatar;
    private int openType;

    /**
     * Reads id, name and icon from the ShareSDK PlatformDb at call time; openType is the caller's
     * code for the platform and is stored unchanged.
     */
    public static SerialThirdInfo from(PlatformDb db, int openType) {
        SerialThirdInfo info = new SerialThirdInfo();
        info.openId = db.getUserId();
        info.openName = db.getUserName();
        info.openAvatar = db.getUserIcon();
        info.openType = openType;
        return info;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOpenName() {
        return openName;
    }

    public String getOpenAvatar() {
        return openAvatar;
    }

    public int getOpenType() {
        return openType;
    }
}
