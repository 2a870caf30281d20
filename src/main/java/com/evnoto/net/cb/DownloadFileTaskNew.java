/*
 * Same download-and-report flow as DownloadFileTask, except the file is written to path +
 * FileTool.getFileName(url) with no SD root prepended, so path must be a full directory ending in
 * a separator.
 */
package com.evnoto.net.cb;

import com.evnoto.net.Task;
import com.evnoto.util.FileTool;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadFileTaskNew extends Task {
    private String url = null;
    private String path = null;

    public DownloadFileTaskNew(String url, String path) {
        this.url = url;
        this.path = path;

    }

    @Override
    public int excute() {
        boolean isSuccessed = false;
        try {
            URL tempUrl = new URL(url);
            InputStream input = tempUrl.openStream();
            isSuccessed = FileTool.FileOutputStream(path
                    + FileTool.getFileName(url), input);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Exceptions from URL parsing or opening the stream are only printed; they leave
        // isSuccessed false and yield state 3 with the data "失败".
        int result = 3;

        if (isSuccessed) {
            result = 2;
            onSuccess("成功");
        } else {
            result = 3;
            onError("失败");
        }
        return result;
    }
}
