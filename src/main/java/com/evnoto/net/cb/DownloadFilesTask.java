package com.evnoto.net.cb;

import com.evnoto.net.Task;
import com.evnoto.util.FileTool;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * 通过URL实现下载文件的任务
 * 
 */

public class DownloadFilesTask extends Task {
    private List<String> listUrl = null;
    private String path = null;

    public DownloadFilesTask(List<String> listUrl, String path) {
        this.listUrl = listUrl;
        this.path = path;

    }

    @Override
    public int excute() {
        boolean isSuccessed = false;
        // An exception stops the loop, so the URLs after it are never tried.
        try {

            // isSuccessed holds only the last URL's result, so an earlier failed download is
            // hidden when a later one succeeds.
            for (String url : listUrl) {
                if (!FileTool.isFileExist(FileTool.getAbsoluteFilePath(url,
                        path))) {

                    URL tempUrl = new URL(url);
                    InputStream input = tempUrl.openStream();
                    isSuccessed = FileTool.FileOutputStream(
                            FileTool.getSDpath() + path
                                    + FileTool.getFileName(url), input);
                } else {
                    // A file that already exists counts as downloaded and is not fetched again.
                    isSuccessed = true;
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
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
