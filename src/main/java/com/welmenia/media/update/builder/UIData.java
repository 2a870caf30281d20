/*
 * Holds the version dialog's title, content and download address in a Bundle under fixed keys,
 * filled through chained setters and read by DownloadBuilder.
 */
package com.welmenia.media.update.builder;

import android.os.Bundle;

/**
 * 版本更新弹窗内容：标题、说明、下载地址
 */
public class UIData {
    /**
     * A getter returns null for a field never set; getVersionBundle exposes this same Bundle, so
     * writes through it show up in the getters.
     */
    private final Bundle versionBundle = new Bundle();

    public static UIData create() {
        return new UIData();
    }

    public UIData setTitle(String title) {
        versionBundle.putString("title", title);
        return this;
    }

    public String getTitle() {
        return versionBundle.getString("title");
    }

    public UIData setContent(String content) {
        versionBundle.putString("content", content);
        return this;
    }

    public String getContent() {
        return versionBundle.getString("content");
    }

    public UIData setDownloadUrl(String url) {
        versionBundle.putString("download_url", url);
        return this;
    }

    public String getDownloadUrl() {
        return versionBundle.getString("download_url");
    }

    public Bundle getVersionBundle() {
        return versionBundle;
    }
}
