/*
 * Checks two web routes against pages served by the backend. A link jump must open
 * ContainerActivity on its URL. A bridge call, given to JsInterface in the same string form the
 * page script would send, must be answered by JavaScript evaluated back into the page. A PDF the
 * server does not serve must open DocPreviewActivity and show a load-failure toast. The page
 * helper reaches the Robolectric shadow of the system WebView inside DWebView, which is where both
 * the loaded URL and the evaluated JavaScript are recorded.
 */
package com.welmenia.media;

import static com.welmenia.media.LauncherToMainTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.welmenia.media.style.common.JumpKt;
import com.welmenia.media.tbs.DWebView;
import com.welmenia.media.tbs.JsInterface;
import com.welmenia.media.webview.ui.activity.ContainerActivity;
import com.welmenia.media.webview.ui.activity.DocPreviewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Job 17: web pages. A Jump 4/1 link opens the web container on the stand-in's page; the page's bridge call (what
 * media/assets/TMFJSBridge.js sends to JsInterface) is answered into the page. A PDF link the stand-in lacks fails
 * to load.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private Application app;

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Before
    public void process() {
        ShadowMMKV.reset();
        app = Harness.startProcess();
    }

    @SuppressWarnings("unchecked")
    Activity started() throws Exception {
        // The intent popped is the one the jump call just started, and its class decides which
        // activity is built.
        Intent intent = shadowOf(app).getNextStartedActivity();
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The system WebView that X5 shows the page in while its own core is not there. */
    static ShadowWebView page(Activity activity) {
        // The id is looked up by name in the activity's own package.
        DWebView web = activity.findViewById(activity.getResources().getIdentifier("webView", "id", activity.getPackageName()));
        // getView returns the inner view, which is cast to the system WebView so that
        // Robolectric's shadow can report what it loaded and evaluated.
        return shadowOf((WebView) web.getView());
    }

    @Test
    public void linkOpensItsPageWhoseTenantCallIsAnswered() throws Exception {
        String url = System.getProperty("media.server") + "static/a0723/pages/guide.html";
        JumpKt.startDetails("4", "1", "s1", url, "办事指南", null, null, null, null, false, null, null, app);
        Activity container = started();
        assertEquals(ContainerActivity.class, container.getClass());
        ShadowWebView page = page(container);
        assertEquals(url, page.getLastLoadedUrl());

        ((JsInterface) page.getJavascriptInterface("JsInterface")).onInvoke("#js_invoke#{\"funcName\":\"getTenant\",\"callbackId\":7}");
        // The call above uses the bridge's wire format: the #js_invoke# prefix followed by JSON
        // naming the function and a callback id. The answer is evaluated into the page later,
        // hence the wait.
        waitFor("the bridge's answer", () -> page.getLastEvaluatedJavascript() != null);
        String answer = page.getLastEvaluatedJavascript();
        System.out.println("Bridge answered: " + answer);
        // The answer must go through handleMessageFromTcs as onCallback, echo callback id 7,
        // report ret 0 and carry the tenant a0723.
        assertTrue(answer, answer.contains("handleMessageFromTcs('onCallback'") && answer.contains("\"callbackId\":7")
                && answer.contains("\"ret\":0") && answer.contains("\"tenant\":\"a0723\""));
    }

    /** A PDF link the stand-in lacks: the preview says it could not load the file. */
    @Test
    public void pdfTheStandInLacksShowsLoadFailed() throws Exception {
        // missing.pdf is not served, so loading the preview fails.
        JumpKt.startX5Container(System.getProperty("media.server") + "static/a0723/docs/missing.pdf", null, "缺失", null, null);
        Activity preview = started();
        assertEquals(DocPreviewActivity.class, preview.getClass());
        waitFor("the failure's message", () -> ShadowToast.getLatestToast() != null);
        // The failure shows as a toast whose message view holds 文件加载失败.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("文件加载失败", message.getText().toString());
    }
}
