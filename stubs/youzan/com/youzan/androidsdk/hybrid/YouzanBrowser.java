// Stand-in for the YouZan SDK's shop browser (not served by the registry): a WebView whose pages trigger the
// subscribed events by name through the YouzanJSBridge object (trigger(name, data)); a shop page loaded without
// a user asks for one (the auth event, needLogin), and sync signs the user in with the token's cookie and reloads.
package com.youzan.androidsdk.hybrid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.Event;

import java.util.HashMap;
import java.util.Map;

public class YouzanBrowser extends WebView {
    private final Map<String, Event> events = new HashMap<>();
    private YouzanToken token;

    @SuppressLint("SetJavaScriptEnabled")
    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void trigger(String name, String data) {
                post(() -> YouzanBrowser.this.trigger(name, data));
            }
        }, "YouzanJSBridge");
    }

    public void subscribe(Event event) {
        events.put(event.subscribe(), event);
    }

    void trigger(String name, String data) {
        Event event = events.get(name);
        if (event != null) event.call(getContext(), data);
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        // Here every loadUrl fires the auth event at once while no token is synced, whereas in the
        // real SDK the shop page itself raises auth when it needs a user.
        if (token == null) trigger("auth", "{\"needLogin\":true}");
    }

    public void sync(YouzanToken token) {
        this.token = token;
        CookieManager.getInstance().setCookie(getUrl(), token.getCookieKey() + "=" + token.getCookieValue());
        reload();
    }

    public YouzanToken getToken() { return token; }
}
