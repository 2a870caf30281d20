package com.welmenia.media.update.callback;

import android.content.Context;
import android.net.Uri;

/**
 * 项目：update
 * 描述：自定义安装
 */
public interface CustomInstallListener {
    /**
     * 开始安装自定义
     * @param context 上下文
     * @param apkUri 文件地址
     */
    void install(Context context, Uri apkUri);
}
