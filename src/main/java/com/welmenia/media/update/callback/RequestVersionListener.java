package com.welmenia.media.update.callback;

import com.welmenia.media.update.builder.DownloadBuilder;
import com.welmenia.media.update.builder.UIData;

/**
 * Success maps the backend's raw JSON string to UIData; failure gets only a message.
 */
public interface RequestVersionListener {

    /**
     * @param builder   请求版本更新的参数
     * @param jsonData 后台返回的数据
     * @return UIData实体类
     */
    UIData onRequestVersionSuccess(DownloadBuilder builder, String jsonData);

    /**
     * 后台请求失败
     */
    void onRequestVersionFailure(String message);
}
