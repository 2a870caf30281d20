/*
 * Builds and delivers the reply to a bridge call. The object's own fields are serialized to JSON,
 * and top-level keys from an optional data JSON string are merged in. The result is posted to the
 * WebView's handler as a handleMessageFromTcs call with 'onCallback'. Any failure is logged with
 * funcName and the reply is dropped.
 */
package com.welmenia.media.tbs;

import android.text.TextUtils;
import android.util.Log;

import com.welmenia.media.tbs.utils.Utils;

import java.util.Iterator;

import org.json.JSONObject;

public class CallbackH5 {

    public String sessionId;
    public String funcName;
    public int callbackId = -1;

    public int ret = 0;
    public String errMsg = "ok";

    public void callback(final DWebView webview, String data) {
        try {
            if (webview == null) {
                Log.e(Config.TAG, "【CallbackH5】callback failed cause webview is null");
                return;
            }
            String result = Utils.getGson().toJson(this);
            JSONObject jsonObject = new JSONObject(result);

            if (!TextUtils.isEmpty(data)) {
                JSONObject dataJson = new JSONObject(data);
                Iterator<?> dataIterator = dataJson.keys();
                while (dataIterator.hasNext()) {
                    Object itKey = dataIterator.next();
                    String key = itKey.toString();
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    // A data key with the same name as a serialized field replaces it, so data
                    // {"ret":2} would override ret.
                    jsonObject.put(key, dataJson.get(key));
                }
            }

            // With no handler, as for a view not attached to a window, the reply is skipped;
            // otherwise the script runs later on the handler's thread, not within this call.
            if (webview.getHandler() != null) {
                webview.getHandler().post(() -> {
                    String script = String.format("javascript:handleMessageFromTcs('onCallback', %s)", jsonObject.toString());
                    webview.evaluateJavascript(script, null);
                });
            }
        } catch (Throwable t) {
            Log.e(Config.TAG, "【CallbackH5】" + funcName + " callback exception: " + t.getMessage());
        }
    }

}
