/*
 * fromJson parses a page call with BaseParam's parser and gives it a new CallbackH5 carrying the
 * same function name, session id and callback id, so an answer can be routed back to that exact
 * call.
 */
package com.welmenia.media.tbs;

import android.text.TextUtils;

/**
 * A page's call of a native function: its name, its parameters as JSON text, and where the answer goes.
 */
public class JsCallParam extends BaseParam {
    public String funcName;
    public String paramStr;
    public String sessionId;
    public int callbackId = -1;

    public boolean isValid() {
        // Only the function name decides validity; null or empty is invalid.
        return !TextUtils.isEmpty(funcName);
    }

    public static JsCallParam fromJson(String jsonStr) {
        JsCallParam param = fromJson(jsonStr, JsCallParam.class);
        // When parsing gives null, null is returned and no callback is made.
        if (param != null) {
            param.mCallback = new CallbackH5();
            param.mCallback.funcName = param.funcName;
            param.mCallback.sessionId = param.sessionId;
            param.mCallback.callbackId = param.callbackId;
        }
        return param;
    }
}
