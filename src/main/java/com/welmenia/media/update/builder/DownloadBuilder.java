/*
 * Runs one app-update flow configured through chained setters. executeMission either downloads at
 * once when silent, or shows a version dialog whose confirm button starts the download. The
 * download runs on its own thread with OkHttp, writes update.apk into downloadAPKPath, sends
 * progress to an optional custom dialog through the main-thread handler, and installs the package
 * on success or optionally shows a failure dialog. The current Call is kept so cancel can abort
 * it. Setters take effect only if called before executeMission, because the dialog and the
 * download read the fields when they run.
 */
package com.welmenia.media.update.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.welmenia.media.update.callback.CustomDownloadingDialogListener;
import com.welmenia.media.update.callback.CustomVersionDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 一次版本更新：先显示版本弹窗（静默下载时不显示），确认后下载安装包（可显示下载进度），下载完成后安装
 */
public class DownloadBuilder {
    /** 自定义版本弹窗中的确认与取消按钮 */
    public static final String COMMIT_ID = "versionchecklib_version_dialog_commit";
    /**
     * Both ids are resolved by name from the app's resources, so a custom dialog layout must use
     * exactly these ids for its buttons to be wired.
     */
    public static final String CANCEL_ID = "versionchecklib_version_dialog_cancel";

    private final UIData uiData;
    /**
     * Carries progress updates and the final install or failure dialog from the download thread
     * onto the UI thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private CustomVersionDialogListener versionDialogListener;
    private CustomDownloadingDialogListener downloadingDialogListener;
    /**
     * Also controls cancelability: when it is set, the version dialog cannot be dismissed by back
     * or an outside touch.
     */
    private Runnable forceUpdateListener;
    private Runnable readyDownloadCommitClickListener;
    private boolean showDownloadFailDialog;
    /**
     * Takes effect only together with a custom downloading dialog listener; there is no default
     * progress dialog.
     */
    private boolean showDownloadingDialog = true;
    private boolean silentDownload;
    private boolean showNotification = true;
    /**
     * Parent folder of update.apk, read when the download starts.
     */
    private String downloadAPKPath;
    /**
     * Replaced on every download start; cancel acts on the latest one.
     */
    private Call call;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        versionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        downloadingDialogListener = listener;
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean show) {
        showDownloadFailDialog = show;
        return this;
    }

    public DownloadBuilder setDownloadAPKPath(String path) {
        downloadAPKPath = path;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        showDownloadingDialog = show;
        return this;
    }

    /** 强制更新：版本弹窗不能取消，取消时执行 listener */
    public DownloadBuilder setForceUpdateListener(Runnable listener) {
        forceUpdateListener = listener;
        return this;
    }

    public DownloadBuilder setSilentDownload(boolean silent) {
        silentDownload = silent;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean show) {
        showNotification = show;
        return this;
    }

    public DownloadBuilder setReadyDownloadCommitClickListener(Runnable listener) {
        readyDownloadCommitClickListener = listener;
        return this;
    }

    public void executeMission(Context context) {
        if (silentDownload) {
            download(context);
            return;
        }
        Dialog dialog = versionDialogListener != null
                ? versionDialogListener.getCustomVersionDialog(context, uiData)
                : new AlertDialog.Builder(context).setTitle(uiData.getTitle()).setMessage(uiData.getContent())
                        .setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null).create();
        dialog.setCancelable(forceUpdateListener == null);
        // Shown before the lookups, because the window's views and an AlertDialog's buttons exist
        // only after show.
        dialog.show();
        View commit = findById(dialog, COMMIT_ID);
        View cancel = findById(dialog, CANCEL_ID);
        // When no view carries COMMIT_ID, the default AlertDialog's own positive and negative
        // buttons are used; a custom non-AlertDialog without these ids gets no handlers.
        if (dialog instanceof AlertDialog && commit == null) {
            commit = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
            cancel = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
        }
        if (commit != null) {
            // Replacing the button's click listener removes AlertDialog's automatic dismiss, so it
            // is called explicitly; the ready listener runs before the download starts.
            commit.setOnClickListener(v -> {
                dialog.dismiss();
                if (readyDownloadCommitClickListener != null) readyDownloadCommitClickListener.run();
                download(context);
            });
        }
        if (cancel != null) {
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
                // With forceUpdateListener set, this button is the only way out of the dialog.
                if (forceUpdateListener != null) forceUpdateListener.run();
            });
        }
    }

    private static View findById(Dialog dialog, String name) {
        // getIdentifier returns 0 when the app package has no id of that name, and that case
        // becomes null below.
        int id = dialog.getContext().getResources().getIdentifier(name, "id", dialog.getContext().getPackageName());
        return id == 0 || dialog.getWindow() == null ? null : dialog.getWindow().getDecorView().findViewById(id);
    }

    private void download(Context context) {
        // A progress dialog appears only when showDownloadingDialog is true and a custom listener
        // supplies one; it starts at 0.
        Dialog progressDialog = showDownloadingDialog && downloadingDialogListener != null
                ? downloadingDialogListener.getCustomDownloadingDialog(context, 0, uiData) : null;
        if (progressDialog != null) {
            // Non-cancelable, so it stays up until the download thread dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        // The file name is fixed, so each new download overwrites the earlier package in that
        // folder.
        File apk = new File(downloadAPKPath, "update.apk");
        call = new OkHttpClient().newCall(new Request.Builder().url(uiData.getDownloadUrl()).build());
        // The blocking execute and the file writes run on this thread, off the UI thread.
        new Thread(() -> {
            boolean ok = false;
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    // contentLength is -1 when the size is unknown, and then progress stays 0
                    // throughout.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // The multiply runs on long values: 2,500,000 of 10,000,000 bytes
                            // gives 250,000,000 / 10,000,000 = 25.
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progressDialog != null) {
                                // One post per chunk read, each capturing that chunk's progress
                                // value.
                                main.post(() -> downloadingDialogListener.updateUI(progressDialog, progress, uiData));
                            }
                        }
                    }
                    // Reached only after the whole body is copied and both streams are closed; any
                    // exception, including one caused by cancel, leaves ok false.
                    ok = true;
                }
            } catch (Exception ignored) {
            }
            // Copied into an effectively final local so the posted lambda can capture it.
            boolean success = ok;
            main.post(() -> {
                if (progressDialog != null) progressDialog.dismiss();
                if (success) {
                    AppUtils.installApp(apk);
                } else if (showDownloadFailDialog) {
                    // Shown only when enabled; it uses the update title as its message.
                    new AlertDialog.Builder(context).setMessage(uiData.getTitle())
                            .setPositiveButton(android.R.string.ok, null).show();
                }
            });
        }).start();
    }

    public void cancel() {
        // Aborting the call makes execute or the body read throw, so the thread takes the failure
        // branch; before any download starts, call is null and nothing happens.
        if (call != null) call.cancel();
    }
}
