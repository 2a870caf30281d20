package com.welmenia.media.update.callback;

import android.app.Dialog;
import android.content.Context;

import com.welmenia.media.update.builder.UIData;

/**
 * 项目：update
 * 描述：自定义下载失败界面
 */
public interface CustomDownloadFailedListener {
    /**
     * 获取下载失败 Dialog
     * @param context  上下文
     * @param uiData UI 数据对象
     * @return 自定义的 dialog
     */
    Dialog getCustomDownloadFailed(Context context, UIData uiData);
}
