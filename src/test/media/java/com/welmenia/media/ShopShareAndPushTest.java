/*
 * Covers three flows: the shop jump, news sharing and notification or deep-link entry. The call
 * helper talks to the backend directly over HTTP with the signed-in reader's token, so points and
 * share counts are read apart from the UI. share drives a detail screen's share sheet: it waits
 * for the bottom bar, taps share, then picks a named platform row and waits for the sheet to
 * close. The push and deep-link test starts each filter activity and checks the detail intent that
 * it forwards.
 */
package com.welmenia.media;

import static com.welmenia.media.LauncherToMainTest.waitFor;
import static com.welmenia.media.NewsColumnsTest.id;
import static com.welmenia.media.NewsColumnsTest.texts;
import static com.welmenia.media.NewsDetailTest.open;
import static com.welmenia.media.NewsDetailTest.signIn;
import static com.welmenia.media.NewsDetailTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welmenia.media.news.ui.activity.NewsDetailActivity;
import com.welmenia.media.news.ui.activity.YouZanActivity;
import com.welmenia.media.style.common.JumpKt;
import com.welmenia.media.style.common.LazyInitializer;
import com.welmenia.media.style.ui.activity.NotifyFilterActivity;
import com.welmenia.media.style.ui.activity.SchemeFilterActivity;
import com.welmenia.media.utils.UserSaved;
import com.youzan.androidsdk.hybrid.YouzanBrowser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Jobs 18-20: a shop item (Jump 6/1) opens the stand-in's shop page signed in; a news detail's share sheet shares to
 * WeChat (counted by the stand-in, with the reader's points) and copies the link; a tapped push and a deep link open their news.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ShopShareAndPushTest {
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

    /** The stand-in's answer to a request of the signed-in reader (a JSON body: POST). */
    static JsonObject call(String path, String json) throws Exception {
        // The media.server property is the server's base URL and must end in a slash, since paths
        // such as "static/..." are appended. The token header comes from UserSaved, so calls made
        // after signIn act as that reader.
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(System.getProperty("media.server") + path))
                .header("Content-Type", "application/json").header("tenant", "a0723").header("token", UserSaved.getToken());
        // A null body sends a GET; any JSON body is sent as a POST.
        String body = HttpClient.newHttpClient().send(json == null ? request.GET().build()
                : request.POST(HttpRequest.BodyPublishers.ofString(json)).build(), HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(body).getAsJsonObject();
    }

    static int points() throws Exception {
        return call("api/mall/client/integralRecord/getMyIntegral", null).get("data").getAsInt();
    }

    static int shares(String contentId) throws Exception {
        // The JSON body is built by string concatenation, so the contentId is placed in it as is,
        // without escaping.
        return call("api/interact/client/interaction/interactiveStatistics", "{\"contentId\":\"" + contentId + "\"}")
                .getAsJsonObject("data").getAsJsonObject("statistics").get("shareCount").getAsInt();
    }

    /** Opens the detail's share sheet and taps the entry with that name. */
    static void share(Activity detail, String entry) {
        // Waits until the bottom bar's helper has been set, which marks the bar as set up from the
        // loaded detail, before any of its buttons are used.
        waitFor("the bottom bar", () -> ((com.welmenia.media.style.widget.bottomToolView.BottomToolView) view(detail, "bottom_view")).getBottomToolViewHelper() != null);
        View bar = view(detail, "bottom_view");
        try {
            Thread.sleep(600); // the button takes one tap each 500 ms
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        bar.findViewById(id(bar, "iv_share")).performClick();
        // The latest dialog can still be a sheet closed by an earlier share, so the wait also
        // requires it to be showing.
        waitFor("the share sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        View root = sheet.getWindow().getDecorView();
        ViewGroup platforms = root.findViewById(id(root, "recycler_view"));
        waitFor("the platforms", () -> texts(platforms).contains(entry));
        // The child index is taken from the text index, which relies on each platform row giving
        // exactly one text, in row order.
        platforms.getChildAt(texts(platforms).indexOf(entry)).performClick();
        waitFor("the sheet to close", () -> !sheet.isShowing());
    }

    @Test
    public void shopItemOpensTheShopPageSignedIn() throws Exception {
        signIn();
        LazyInitializer.INSTANCE.updatePrivacyShow(app);
        String url = null;
        // Every component of c4.json is scanned, and the jumpUrl of the last item with jumpType
        // "6" is kept.
        for (JsonElement c : call("static/a0723/list/c4.json", null).getAsJsonArray("data")) {
            for (JsonElement i : c.getAsJsonObject().getAsJsonObject("propValue").getAsJsonArray("dataList")) {
                if (i.getAsJsonObject().get("jumpType").getAsString().equals("6")) url = i.getAsJsonObject().get("jumpUrl").getAsString();
            }
        }
        assertTrue("the stand-in serves the shop page", HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(),
                HttpResponse.BodyHandlers.ofString()).body().contains("积分商城"));

        // A jump of type 6, subtype 1 should start YouZanActivity, with the shop URL as the page
        // to load.
        JumpKt.startDetails("6", "1", null, url, null, null, null, null, null, false, null, null, app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        YouZanActivity shop = Robolectric.buildActivity(YouZanActivity.class, intent).setup().get();
        YouzanBrowser browser = shop.findViewById(id(shop.getWindow().getDecorView(), "you_zan"));
        assertEquals(url, shadowOf(browser).getLastLoadedUrl());
        // The shop's login token is set after the activity starts, so the test waits for it before
        // comparing its cookie value with the user id.
        waitFor("the shop's login", () -> browser.getToken() != null);
        assertEquals(UserSaved.getUserId(), browser.getToken().getCookieValue());
        assertTrue(CookieManager.getInstance().getCookie(url).contains(UserSaved.getUserId()));
    }

    @Test
    public void wechatShareOfANewsIsCountedWithPointsAndCopyLinkCopiesIt() throws Exception {
        signIn();
        // reading n1 earns its point now, so that only the share's points follow
        call("api/mall/client/integralRecord/addIntegralRecord", "{\"dataSource\":7,\"contentId\":\"n1\"}");
        // The baseline is taken after the reading point has been granted, so the difference
        // measured below comes from the share alone.
        int points = points(), shares = shares("n1");
        NewsDetailActivity detail = open(NewsDetailActivity.class, "n1", 1);
        share(detail, "微信好友");
        waitFor("the share counted", () -> {
            try {
                // One share must add one to the count and two points. For example, 10 points and 3
                // shares must become 12 and 4.
                return shares("n1") == shares + 1 && points() == points + 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        share(detail, "复制链接");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the server base plus the news's static detail page path.
        assertEquals(System.getProperty("media.server") + "static/a0723/detail/news/n1.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // n2 has no share link, so the share shows the str_share_link_invalid toast and the server
        // never counts a share for it.
        NewsDetailActivity linkless = open(NewsDetailActivity.class, "n2", 1);
        share(linkless, "微信好友");
        String invalid = app.getString(com.welmenia.media.style.R.string.str_share_link_invalid);
        waitFor("the invalid link's message", () -> ShadowToast.getLatestToast() != null && invalid.equals(LoginTest.latestToast()));
        assertEquals("no share without a link", 0, shares("n2"));
    }

    @Test
    public void tappedPushAndDeepLinkOpenTheirNews() {
        // The extra nests one JSON document inside another. The androidNotification_extras_key
        // value is itself an escaped JSON string holding jumpType 2, jumpContentType 1 and jumpId
        // n1.
        Intent push = new Intent(app, NotifyFilterActivity.class).putExtra("cn.jpush.android.EXTRA",
                "{\"androidNotification_extras_key\":\"{\\\"jumpType\\\":\\\"2\\\",\\\"jumpContentType\\\":\\\"1\\\",\\\"jumpId\\\":\\\"n1\\\"}\"}");
        // NotifyFilterActivity only forwards the push, so the next started intent must be the news
        // detail for n1.
        Robolectric.buildActivity(NotifyFilterActivity.class, push).setup();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(NewsDetailActivity.class, opened).setup().get();
        waitFor("the news", () -> texts(detail.getWindow().getDecorView()).contains("市政府召开常务会议"));

        // The deep link carries the news id in its jumpId query parameter, which must arrive as
        // the jumpId extra of the detail intent.
        Robolectric.buildActivity(SchemeFilterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("media://app/news/detail?jumpId=n1"))).setup();
        Intent linked = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), linked.getComponent().getClassName());
        assertEquals("n1", linked.getStringExtra("jumpId"));
    }
}
