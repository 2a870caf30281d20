package com.welmenia.media.update.callback;

import android.app.Dialog;
import android.content.Context;

import com.welmenia.media.update.builder.UIData;

/**
 * 项目：update
 * 描述：自定义更新内容界面
 */
public interface CustomVersionDialogListener {
    /**
     * 获取用户自定义的最新版本 UI
     * @param context 上下文
     * @param versionBundle UI 集合类
     * @return 自定义的 dialog
     */
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
