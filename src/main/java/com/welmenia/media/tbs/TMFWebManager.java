/*
 * Keeps one process-wide registry that links DWebView instances to a JavaScript bridge. Bridge API
 * classes are registered by simple name, and each added view gets an increasing integer id.
 * loadJsApi creates fresh instances of every registered class for a given view. The bridge script
 * is read once from assets by loadJsBridge and must be loaded before initTmfJSBridge injects it
 * and sends the sys:init message. callback then delivers results into the page through
 * handleMessageFromTcs, while postTask and postTaskDelay run work on one background thread.
 */
package com.welmenia.media.tbs;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.welmenia.media.tbs.utils.Utils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TMFWebManager {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile TMFWebManager sInstance;
    /**
     * Keyed by simple class name, so a later class with the same simple name from another package
     * replaces the earlier one.
     */
    private final Map<String, Class> mJsApis;
    private final SparseArray<DWebView> mWebViews;
    // jsbridge 从assets中加载
    private String mJsBridge;
    //webview 唯一标识
    private int mContainerId;
    // 异步线程执行任务
    private final Handler mHandler;

    private TMFWebManager() {
        mJsApis = new HashMap<>();
        mWebViews = new SparseArray<>();
        mJsBridge = null;
        // Ids start at 1 and only grow, so a removed view's id is never reused and keys reach
        // SparseArray.append in increasing order.
        mContainerId = 1;

        // 异步线程
        HandlerThread thread = new HandlerThread("TMFJSBridge");
        thread.start();
        // Posted tasks run one at a time on this thread's looper, not on the main thread.
        mHandler = new Handler(thread.getLooper());
    }

    public static TMFWebManager getInstance() {
        if (sInstance == null) {
            synchronized (TMFWebManager.class) {
                if (sInstance == null) {
                    sInstance = new TMFWebManager();
                }
            }
        }
        return sInstance;
    }

    public void postTask(Runnable runnable) {
        mHandler.post(runnable);
    }

    public void postTaskDelay(Runnable runnable, long delayMs) {
        mHandler.postDelayed(runnable, delayMs);
    }

    /**
     * 注册JS调用安卓方法接口
     */
    public void addJsApi(Class<? extends JsApi> cls) {
        if (cls == null) {
            return;
        }

        try {
            mJsApis.put(cls.getSimpleName(), cls);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void addWebView(DWebView dWebView) {
        if (dWebView == null) {
            return;
        }
        dWebView.mId = mContainerId;
        mWebViews.append(mContainerId, dWebView);

        mContainerId++;
    }

    public void removeWebView(DWebView dWebView) {
        try {
            // A null view throws here and is only printed; an id not in the map is ignored.
            mWebViews.remove(dWebView.mId);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public SparseArray<DWebView> getWebViews() {
        // Returns the live map, so callers see later additions and removals.
        return mWebViews;
    }

    /**
     * 安卓回调 js
     */
    public void callback(DWebView dWebView, String data) {
        try {
            // The data is passed as a quoted string literal, so the page receives raw text rather
            // than a parsed object.
            dWebView.loadUrl(String.format("javascript:handleMessageFromTcs('onCallback', %s)", toJsStringLiteral(data)));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private static String toJsStringLiteral(String value) {
        return JSONObject.quote(String.valueOf(value))
                .replace("%", "\\u0025")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    public void loadJsBridge(Context context, String assetsPath) {
        String jsbridge;
        try {
            // The asset is read only while no script is stored, and a stored script is never
            // replaced. An empty or unreadable asset leaves the field empty, so a later call can
            // try again.
            if (TextUtils.isEmpty(mJsBridge)
                    && !TextUtils.isEmpty(jsbridge = new String(Utils.readAssets2BytesByStream(context, assetsPath), StandardCharsets.UTF_8))) {
                mJsBridge = jsbridge;
                Log.i(Config.TAG, "【JsBridge】 load jsbridge success from asset");
            }
        } catch (Throwable e) {
            Log.e(Config.TAG, "【JsBridge】 load jsbridge exception: " + e.getMessage());
        }
    }

    public void loadJsApi(DWebView dWebView) {

        try {
            for (String key : mJsApis.keySet()) {
                try {
                    Class cls = mJsApis.get(key);
                    if (cls != null) {
                        // Each view gets new instances through the public no-argument constructor.
                        // A class without one, or one that is not a JsApi, is logged and skipped
                        // while the rest still load.
                        Object object = cls.getConstructor().newInstance();
                        dWebView.addJsApi((JsApi) object);
                    }
                } catch (Throwable throwable) {
                    Log.e(Config.TAG, "【JsBridge】instance jsapi exception happen: " + throwable.getMessage());
                }
            }
        } catch (Throwable throwable) {
            Log.e(Config.TAG, "【JsBridge】instance jsapi exception happen: " + throwable.getMessage());
        }
    }

    /**
     * DWebView 初始化JsBridge
     */
    public void initTmfJSBridge(DWebView dWebView) {
        try {
            if (TextUtils.isEmpty(mJsBridge)) {
                Log.e(Config.TAG, "【JsBridge】init fail: JsBridge is null");
                return;
            }
            // 加载 js bridge
            dWebView.loadUrl("javascript:" + mJsBridge);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("logType", "none");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The object prints as the JSON text {"logType":"none"} and arrives in the page as an
            // object literal.
            dWebView.loadUrl(String.format("javascript:handleMessageFromTcs('sys:init', %s)", jsonObject));
        } catch (Throwable throwable) {
            Log.e(Config.TAG, "【JsBridge】init jsbridge exception : " + throwable.getMessage());
        }
    }
}
