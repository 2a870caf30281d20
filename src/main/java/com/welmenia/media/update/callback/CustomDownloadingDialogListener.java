package com.welmenia.media.update.callback;

import android.app.Dialog;
import android.content.Context;

import com.welmenia.media.update.builder.UIData;

/**
 * 项目：update
 * 描述：自定义进度条 Dialog UI
 */
public interface CustomDownloadingDialogListener {
     /**
      * 获取下载 Dialog
      * @param context  上下文
      * @param progress 下载进度
      * @param uiData UI 数据对象
      * @return 自定义的 dialog
      */
     Dialog getCustomDownloadingDialog(Context context, int progress, UIData uiData);

     /**
      * 进度更新时回调
      * @param dialog 进度条 Dialog
      * @param progress 当前进度
      * @param versionBundle UI 数据对象
      */
     void updateUI(Dialog dialog, int progress, UIData versionBundle);
}
