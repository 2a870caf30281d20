/*
 * Downloads the resource at url into a file and reports the outcome through Task's state codes: 2
 * with the data "成功" on success, 3 with "失败" otherwise. The file lives under FileTool.getSDpath()
 * plus path, named by FileTool.getFileName(url).
 */
package com.evnoto.net.cb;

import com.evnoto.net.Task;
import com.evnoto.util.FileTool;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 通过URL实现下载文件的任务
 * 
 */

public class DownloadFileTask extends Task {
    private String url = null;
    private String path = null;

    public DownloadFileTask(String url, String path) {
        this.url = url;
        this.path = path;

    }

    @Override
    public int excute() {
        boolean isSuccessed = false;

        try {
            URL tempUrl = new URL(url);
            InputStream input = tempUrl.openStream();
            // The target is the plain concatenation sdPath + path + fileName, so path must carry
            // its own separators, e.g. "/img/" between the root and the name.
            isSuccessed = FileTool.FileOutputStream(FileTool.getSDpath()
                    + path + FileTool.getFileName(url), input);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        int result = 3;

        // Any exception above leaves isSuccessed false, so a malformed URL or an I/O error ends as
        // failure (3) instead of propagating out of run().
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
