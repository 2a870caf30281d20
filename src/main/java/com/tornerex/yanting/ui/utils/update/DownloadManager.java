/*
 * Builds one xUtils GET request per downloadFile call and saves the body under a fixed file name
 * in the app-specific external files folder, or in internal storage when that folder is
 * unavailable. The listener is called only on success and gets back the url, the file name and the
 * folder, so the caller joins folder and name to get the full path. The constructor keeps only the
 * application context, so a pending download holds no activity.
 */
package com.tornerex.yanting.ui.utils.update;

import android.content.Context;
import android.text.TextUtils;

import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.yanting.http.NetUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * Downloads one file (a new version of the app, a start image) into the app's download folder and says where it
 * went. A url that is not a full URL is relative to the backend's base URL.
 */
public class DownloadManager {
    private final Context context;
    private final String fileName;
    private final String url;

    /**
     * Told when a download of the app's new version has finished, with its folder and file name.
     */
    public interface OnDownloadSuccess {
        void onDownloadSuccess(String path, String fileName);
    }

    public interface DownloadListener {
        /**
         * path is the folder, ending with a separator.
         */
        void onDownloadFinish(String url, String fileName, String path);
    }

    public DownloadManager(Context context, String fileName, String url) {
        this.context = context.getApplicationContext();
        this.fileName = fileName;
        this.url = url;
    }

    /**
     * Does nothing without a url or a file name.
     */
    public void downloadFile(final DownloadListener listener) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) return;
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available, so the internal
        // files folder takes its place.
        if (dir == null) dir = context.getFilesDir();
        final String path = dir.getAbsolutePath() + File.separator;
        RequestParams params = new RequestParams(UrlUtils.linkUrls(NetUtils.getBaseUrl(), url));
        params.setSaveFilePath(path + fileName);
        params.setAutoRename(false);
        x.http().get(params, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File result) {
                // url and fileName are this manager's own values, so one listener can tell several
                // downloads apart.
                if (listener != null) listener.onDownloadFinish(url, fileName, path);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
