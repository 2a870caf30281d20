/*
 * Runs the start-up version check and, if the user agrees, the download of the new package.
 * updateVersion2 asks the backend, and a newer versionCode opens a dialog whose buttons both end
 * in checked, which sends message 210. The one shared state is pendingDownload. It is set when the
 * user says now, kept while the storage permission is asked, and cleared when the download starts
 * or the permission is refused. The activity must forward onRequestPermissionsResult and
 * onActivityResult for a waiting download to start.
 */
package com.tornerex.yanting.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Message;
import android.support.v7.app.AlertDialog;

import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.utils.update.DownloadManager;
import com.tornerex.yanting.utils.VersionUtil;

/**
 * The start's version check: asks the backend for the newest version (sctv/version.json); when it is newer than
 * the installed one the user may download it (storage permission first), and the download is handed to the
 * activity when it is an OnDownloadSuccess. Whatever happens, the activity then gets onOtherCallback(210) and goes
 * on.
 */
public class CheckPermission {
    /**
     * The what of the message sent to onOtherCallback once the check is over.
     */
    public static final int WHAT_CHECKED = 210;
    /**
     * The request code of the storage permission; onRequestPermissionsResult ignores any other
     * code.
     */
    public static final int REQUEST_STORAGE = 110;
    private static final String VERSION_URL = "sctv/version.json";
    private static final String APK_NAME = "yanting.apk";
    private final Activity activity;
    /**
     * Non-null only between a tap on update now and either the start of the download or a refused
     * permission.
     */
    private VersionInfo pendingDownload;

    /**
     * The newest version as the backend gives it.
     */
    public static class VersionInfo {
        int versionCode;
        String versionName;
        String apkUrl;
        String content;
    }

    public CheckPermission(Activity activity) {
        this.activity = activity;
    }

    public void updateVersion2(Activity activity) {
        // A BaseActivity gives its owner name for the request; any other activity gives its
        // toString.
        String owner = activity instanceof BaseActivity ? ((BaseActivity) activity).getOwnerName() : activity.toString();
        NetUtils.getNetAdapter().getVersionInfo(owner, VERSION_URL, new AbsNetCallBack<VersionInfo>(VersionInfo.class) {
            @Override
            public void onSuc(VersionInfo info) {
                // Only a strictly greater code counts, so an equal code or a null answer goes
                // straight on. The installed code is read from the activity field, not from the
                // parameter.
                if (info != null && info.versionCode > VersionUtil.getVersionCode(CheckPermission.this.activity)) {
                    askUpdate(info);
                } else {
                    checked();
                }
            }

            @Override
            public void onError(Throwable ex, String msg) {
                // A failed request does not block start-up; the activity is told to go on.
                checked();
            }
        });
    }

    private void askUpdate(final VersionInfo info) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.update_title, info.versionName))
                .setMessage(info.content)
                .setCancelable(false)
                .setNegativeButton(R.string.update_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checked();
                    }
                })
                .setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pendingDownload = info;
                        downloadWhenAllowed();
                        // Sent right after the download is asked for, so start-up waits for
                        // neither the download nor the permission answer.
                        checked();
                    }
                })
                .show();
    }

    private void downloadWhenAllowed() {
        if (pendingDownload == null) return;
        // Below Android 6 the permission comes with installation. On newer systems, a missing
        // permission is requested and the pending version is kept for the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
            return;
        }
        VersionInfo info = pendingDownload;
        // Cleared before the download starts, so a later permission answer or activity result
        // cannot start it a second time.
        pendingDownload = null;
        new DownloadManager(activity, APK_NAME, info.apkUrl).downloadFile(new DownloadManager.DownloadListener() {
            @Override
            public void onDownloadFinish(String url, String fileName, String path) {
                // Only an activity that implements OnDownloadSuccess is told about the finished
                // file.
                if (activity instanceof DownloadManager.OnDownloadSuccess) {
                    ((DownloadManager.OnDownloadSuccess) activity).onDownloadSuccess(path, fileName);
                }
            }
        });
    }

    private void checked() {
        // An activity that is finishing, or that is not a BaseActivity, gets no message.
        if (activity instanceof BaseActivity && !activity.isFinishing()) {
            Message msg = Message.obtain();
            msg.what = WHAT_CHECKED;
            ((BaseActivity) activity).onOtherCallback(msg);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_STORAGE || pendingDownload == null) return;
        // Only the first result is read, since only one permission is asked for. A refusal drops
        // the pending version, so the update is offered again only on a later check.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadWhenAllowed();
        } else {
            pendingDownload = null;
        }
    }

    /**
     * Back from the settings screen (request 110): a download that waited for the permission starts if it is given.
     */
    public void onActivityResult() {
        // The permission may have been granted on the settings screen. downloadWhenAllowed is
        // called only when the permission now holds, so no new request is made.
        if (pendingDownload != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity.checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            downloadWhenAllowed();
        }
    }

    /**
     * Nothing is waiting on the screen coming back.
     */
    public void onResume() {
    }

    /**
     * Nothing to keep: the check runs again on a new start.
     */
    public void onSaveInstance() {
    }

    /**
     * Empty, since onSaveInstance stores nothing to read back.
     */
    public void onRestoreInstance() {
    }
}
