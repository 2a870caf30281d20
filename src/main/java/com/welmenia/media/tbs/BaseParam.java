/*
 * Base for parameters parsed from bridge JSON, carrying the callback used to answer the page.
 * fromJson logs and returns null when the class is null, when the string is null or empty, or when
 * parsing throws.
 */
package com.welmenia.media.tbs;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.welmenia.media.tbs.utils.Utils;

public class BaseParam {

    public CallbackH5 mCallback;

    @Nullable
    public static <T> T fromJson(String jsonStr, Class<T> clazz) {
        if (clazz == null || TextUtils.isEmpty(jsonStr)) {
            Log.w(Config.TAG, "【JsCallNative】无法解析Json：" + jsonStr);
            return null;
        }
        T param = null;
        try {
            param = Utils.fromJson(jsonStr, clazz);
        } catch (Throwable t) {
            Log.e(Config.TAG, "【JsCallNative】解析Json异常：" + t.getMessage());
        }

        return param;
    }
}
