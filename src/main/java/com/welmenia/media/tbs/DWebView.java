/*
 * Hosts the web page and the two-way bridge to it. Construction configures settings, installs the
 * base clients with this view as their lifecycle listener, exposes a JsInterface under the
 * JsInterface name, and registers with TMFWebManager. Page messages arrive through JsInterface and
 * are moved to the main thread. onJsCallNative then dispatches each one to the JsApi registered
 * under its funcName, with an error reply when none handles it, and native code pushes events back
 * through nativeCallJs. Page start and finish callbacks drive bridge initialization; release goes
 * through finishById, onDestroy, recycle or the attached Lifecycle.
 */
package com.welmenia.media.tbs;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonObject;
import com.welmenia.media.tbs.utils.JavascriptFormat;
import com.welmenia.media.tbs.utils.Utils;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView implements WebViewLifeCircleListener, DefaultLifecycleObserver {

    private static final String BRIDGE_NAME = "JsInterface";

    /**
     * -1 means unassigned, and finishById then releases the view for any id.
     */
    public int mId = -1;
    //Js接口集合
    private final Map<String, JsApi> mJsApis = new HashMap<>();

    private BaseWebViewClient mWebViewClient;
    private BaseWebChromeClient mWebChromeClient;
    /**
     * Bound to the main looper so runOnMainThread can hand work from other threads to the UI
     * thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mAppWebCache;

    private boolean mBridgeInitialized = false; // 是否已经初始化 TmfJSBridge（关键：控制页面出现回调只调用一次）
    /**
     * Set by onPageStarted and cleared by onPageFinished, so a finish with no matching start does
     * nothing.
     */
    private boolean isPageStarted = false;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The same path is used as the app cache path below and is deleted by clearCache.
        mAppWebCache = getContext().getFilesDir().getAbsolutePath() + "/webcache";
        WebSettings settings = getSettings();
        settings.setDomStorageEnabled(true);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(this, true);
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setAllowFileAccess(false);
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(2);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCachePath(mAppWebCache);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置WebChromeClient
        mWebChromeClient = new BaseWebChromeClient();
        setBaseWebChromeClient(mWebChromeClient);
        //设置WebViewClient
        mWebViewClient = new BaseWebViewClient();
        mWebViewClient.registerWebViewLifeCircle(this);
        setBaseWebViewClient(mWebViewClient);
        // Added after the clients are set. The page reaches onInvoke through the JsInterface
        // global, and this view serves as both target and lifecycle listener.
        super.addJavascriptInterface(new JsInterface(this, this), BRIDGE_NAME);
        // A failure in any manager step is only logged, so construction still succeeds with
        // whatever steps ran before it.
        try {
            TMFWebManager.getInstance().loadJsBridge(getContext(), "TMFJSBridge.js");
            TMFWebManager.getInstance().addWebView(this);
            TMFWebManager.getInstance().loadJsApi(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needed for the Lifecycle forwarding at the end of the class; without it, only manual calls
     * resume, pause or release the view.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * Null is ignored, leaving the current client in place; otherwise the field and the installed
     * client are set together.
     */
    public void setBaseWebChromeClient(BaseWebChromeClient client) {
        if (client != null) {
            this.mWebChromeClient = client;
            this.setWebChromeClient(client);
        }
    }

    public BaseWebChromeClient getBaseWebChromeClient() {
        return mWebChromeClient;
    }

    public void setBaseWebViewClient(BaseWebViewClient client) {
        if (client != null) {
            this.mWebViewClient = client;
            mWebViewClient.registerWebViewLifeCircle(this);
            this.setWebViewClient(mWebViewClient);
        }
    }

    public BaseWebViewClient getBaseWebViewClient() {
        return mWebViewClient;
    }

    /**
     * Made final so subclasses cannot override them. Going through the base setters keeps the
     * stored fields in step with the installed clients.
     */
    @Deprecated
    @Override
    public final WebChromeClient getWebChromeClient() {
        return super.getWebChromeClient();
    }

    @Deprecated
    @Override
    public final void setWebChromeClient(WebChromeClient client) {
        super.setWebChromeClient(client);
    }

    @Deprecated
    @Override
    public final WebViewClient getWebViewClient() {
        return super.getWebViewClient();
    }

    @Deprecated
    @Override
    public final void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client);
    }

    public void addJsApi(JsApi jsApi) {
        if (jsApi != null) {
            mJsApis.put(jsApi.method(), jsApi);
        }
    }

    /**
     * Needs a public no-argument constructor; a reflection failure is logged and nothing is
     * registered.
     */
    public void addJsApi(Class<? extends JsApi> clazz) {
        if (clazz != null) {
            try {
                JsApi jsApi = clazz.getConstructor().newInstance();
                mJsApis.put(jsApi.method(), jsApi);
            } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
                Log.e(Config.TAG, "【JsBridge】instance jsapi exception happen: " + e.getMessage());
            } catch (NoSuchMethodException e) {
                Log.e(Config.TAG, "【JsBridge】instance jsapi exception happen: Not found " + e.getMessage());
            }
        }
    }

    public JsApi findJsApi(String funcName) {
        return mJsApis.get(funcName);
    }

    /**
     * Sends the event with an empty payload. The script text comes from
     * JavascriptFormat.eventFormat, and the evaluation result is ignored.
     */
    public void nativeCallJs(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            Log.e(Config.TAG, "【NativeCallJs】native call js error: functionName is null");
        } else {
            evaluateJavascript(JavascriptFormat.eventFormat(eventName, ""), value -> {});
            Log.i(Config.TAG, "【NativeCallJs】native call js: " + eventName);
        }
    }

    public void nativeCallJs(String eventName, JsonObject data) {
        if (TextUtils.isEmpty(eventName)) {
            Log.e(Config.TAG, "【NativeCallJs】native call js error: functionName is null");
        } else {
            // A null payload becomes an empty object, which serializes to {}.
            if (data == null) {
                data = new JsonObject();
            }
            String value = data.toString();
            if (TextUtils.isEmpty(value)) {
                evaluateJavascript(JavascriptFormat.eventFormat(eventName, ""), result -> {});
            } else {
                evaluateJavascript(JavascriptFormat.eventFormat(eventName, value), result -> {});
            }

            Log.i(Config.TAG, "【NativeCallJs】native call js: " + eventName);
        }
    }

    /**
     * 根据 id 释放 WebView
     */
    public void finishById(int id) {
        try {
            // A view with no assigned id matches every id; otherwise only its own id releases it.
            // The registered apis are cleared before release.
            if (mId == -1 || mId == id) {
                mJsApis.clear();
                onDestroy();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    /**
     * JS调用Native事件
     *
     * @param param web传递的参数
     */
    @Override
    public void onJsCallNative(JsCallParam param) {
        if (param == null) {
            Log.w(Config.TAG, "【JsCallNative】 js call native param is null");
            return;
        }

        JsApi jsApi = findJsApi(param.funcName);

        // An error reply with ret 1 is sent when no api is registered or the registered one
        // returns false. An invalid param makes accept return true, so no reply is sent.
        if (jsApi == null || !jsApi.accept(this, param)) {
            try {
                param.mCallback.ret = 1;
                param.mCallback.errMsg = "system:function_not_exist";
                param.mCallback.callback(this, null);
            } catch (Throwable t) {
                t.printStackTrace();
                Log.e(Config.TAG, "【CallbackH5】 callback exception happen: " + t.getMessage());
            }
        }
    }

    @Override
    public void onJsEvent(JsEventParam param) {

    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        Log.d(Config.TAG, "onPageStarted: " + url);
        isPageStarted = true;
    }

    @Override
    public void onPageFinished(String url) {
        Log.d(Config.TAG, "onPageFinished: " + url + ", isPageStarted: " + isPageStarted);
        // The bridge is initialized on every started load, but onPageAppear fires only for the
        // first, so reloads and navigations do not repeat containerAppear.
        if (isPageStarted) {
            // 页面加载完成后初始化 JS Bridge
            TMFWebManager.getInstance().initTmfJSBridge(this);
            // 只在第一次页面加载完成时调用 onPageAppear
            if (!mBridgeInitialized) {
                // Set before onPageAppear because that method only sends containerAppear when this
                // flag is true.
                mBridgeInitialized = true;
                onPageAppear();
            }
            isPageStarted = false;
        }
    }

    /**
     * Web容器页面展示
     */
    public void onPageAppear() {
        try {
            if (mBridgeInitialized) {
                nativeCallJs("containerAppear");
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 资源释放
     */
    public void onDestroy() {
        try {
            // Detaches from the parent first, so the view is off screen before loading stops and
            // the page is replaced with about:blank.
            ViewParent viewParent = this.getParent();
            if (viewParent != null) {
                ViewGroup vg = (ViewGroup) viewParent;
                vg.removeView(this);
            }
            stopLoading();
            this.setBaseWebViewClient(null);
            this.setBaseWebChromeClient(null);
            // The blank page replaces the previous content, and clearHistory after it drops
            // earlier entries. canGoBack treats a blank entry as the end of history.
            loadUrl("about:blank");
            clearHistory();
            TMFWebManager.getInstance().removeWebView(this);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void recycle() {
        try {
            WebViewPool.Companion.getInstance().recycle(this);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public boolean canGoBack() {
        // Example: with history [about:blank, page A] and current index 1, index 0 holds
        // about:blank, so back is refused even if super would allow it.
        WebBackForwardList webBackForwardList = copyBackForwardList();
        int index = webBackForwardList.getCurrentIndex() - 1;
        if (index >= 0) {
            WebHistoryItem webHistoryItem = webBackForwardList.getItemAtIndex(index);
            String backUrl = webHistoryItem.getUrl();
            if (TextUtils.equals(backUrl, "about:blank")) {
                return false;
            }
        }
        return super.canGoBack();
    }

    @Override
    public void clearCache(boolean includeDiskFiles) {
        super.clearCache(includeDiskFiles);
        //清理cookie
        CookieManager.getInstance().removeAllCookie();
        //清理数据库
        Context context = this.getContext();
        try {
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both directories are removed only when present; the app cache one is the path set in
        // init.
        File appCacheDir = new File(mAppWebCache);
        File webviewCacheDir = new File(context.getCacheDir().getAbsolutePath() + "/webviewCache");
        if (webviewCacheDir.exists()) {
            Utils.delete(webviewCacheDir);
        }
        if (appCacheDir.exists()) {
            Utils.delete(appCacheDir);
        }
    }

    public void runOnMainThread(Runnable runnable) {
        //获取当前线程循环
        Looper myLooper = Looper.myLooper();
        //获得主线程的消息循环
        Looper mainLooper = Looper.getMainLooper();
        // On the main thread the runnable runs immediately and synchronously; from any other
        // thread it is queued on the main looper.
        if (mainLooper == myLooper) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        onResume();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        onPause();
    }

    /**
     * Tying release to the owner's destruction means the view is torn down when that screen ends.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        onDestroy();
    }

}
