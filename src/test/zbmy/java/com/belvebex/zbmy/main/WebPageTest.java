/*
 * Robolectric tests that drive the app's web screens against the ZbmyServer that StandIn starts.
 * Before each test, StandIn.fresh gives the server a fresh data folder and the app a logged-out
 * session; after each test, the session is cleared again and the picture folder is removed. The
 * longest test starts the app through WelcomeActivity and MainActivity using clickMenu, opens a
 * menu4 item in WebInnerOpenActivity, and drives its chrome client's file chooser through
 * reflection. It then compares the uploaded bytes in the server's upload folder with the app's
 * copy. The other tests build WebInnerOpenActivity, BbsFragment and WeiBoActivity directly from
 * intents or arguments.
 */
package com.belvebex.zbmy.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvebex.zbmy.main.activity.LoginActivity;
import com.belvebex.zbmy.main.activity.WebInnerOpenActivity;
import com.belvebex.zbmy.main.activity.WeiBoActivity;
import com.belvebex.zbmy.main.activity.WelcomeActivity;
import com.belvebex.zbmy.main.activity.home.BbsFragment;
import com.belvebex.zbmy.main.activity.home.ChromeClient;
import com.belvebex.zbmy.main.activity.home.MainActivity;
import com.belvebex.zbmy.main.config.ApiUrls;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.yanting.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import javax.imageio.ImageIO;

/**
 * Job 24: a side-menu web item opens the in-app web page on its URL; a picture chosen for the page's file field goes
 * up to the stand-in, which keeps it; the refresh button gets a code from the stand-in's auth check. The BBS fragment
 * and the Weibo page load the address of their arguments; both web pages answer their page's file request at once.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    /**
     * Replaced before each test; put writes into the server's data folder, so a file written here
     * overrides the shipped one only until the next fresh call.
     */
    private StandIn standIn;

    /** The stand-in is pointed to before anything reads ApiUrls. */
    @Before
    public void standIn() throws Exception {
        // fresh also empties AppConstants.ROOT_DIR and clears the session, because both are static
        // and would otherwise carry over from earlier tests.
        standIn = StandIn.fresh();
    }

    /** Logs out and removes the picture folder that the web page made (the camera's file must not be there yet). */
    @After
    public void logOutAndRemovePictures() throws IOException {
        UserSession.clearSession();
        // removeTree returns quietly when the folder is absent, so tests that never choose a
        // picture also pass through here.
        StandIn.removeTree(Path.of(AppConstants.IMAGE_DIR));
    }

    @Test
    public void menuWebItemOpensThePageWhosePictureIsUploadedAndKept() throws Exception {
        // Makes user 7 the only user the server holds, with the same id, name and op_auth as the
        // session saved just below.
        standIn.put("users.json", "[{\"userId\": \"7\", \"userName\": \"xiaowang\", \"op_auth\": \"tok7\"}]");
        UserInfo user = new UserInfo();
        user.userId = "7";
        user.userName = "xiaowang";
        user.op_auth = "tok7";
        UserSession.saveUserInfo(user);
        // Finds the first shipped menu item of type menu4; if there is none, getJSONObject runs
        // past the end and throws JSONException.
        JSONArray menus = new JSONArray(Files.readString(standIn.data.resolve("menus.json")));
        int item = 0;
        while (!"menu4".equals(menus.getJSONObject(item).getString("type"))) item++;
        JSONObject webItem = menus.getJSONObject(item);

        // clickMenu taps this same index in the side menu list, waiting until the list has at
        // least item+1 rows.
        Intent opened = clickMenu(item);
        assertEquals(WebInnerOpenActivity.class.getName(), opened.getComponent().getClassName());
        WebInnerOpenActivity page = Robolectric.buildActivity(WebInnerOpenActivity.class, opened).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(webItem.getString("type_value"), shadowOf(web).getLastLoadedUrl());
        assertEquals(webItem.getString("name"), ((TextView) page.findViewById(R.id.headTitle)).getText().toString());

        // the page's file field opens the picture chooser; an album pick is cancelled, then a picture is chosen
        Method chooser = shadowOf(web).getWebChromeClient().getClass().getMethod("openFileChooser", ValueCallback.class);
        chooser.setAccessible(true);
        // With a null callback, this test does not observe how the page's request is answered.
        chooser.invoke(shadowOf(web).getWebChromeClient(), (ValueCallback<Uri>) null);
        // The popup's local image button must start an ACTION_PICK activity for result, which the
        // test then answers by hand.
        shadowOf(page.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.local_img_btn).performClick();
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A cancelled pick must show the failure toast checked on the next line.
        shadowOf(page).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("获取图片失败", ShadowToast.getTextOfLatestToast());

        // The album picture is an 800x600 PNG in a temp folder; the cursor below maps the picked
        // content Uri to its file path.
        File picture = Files.createTempDirectory("album").resolve("photo.png").toFile();
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", picture);
        Uri picked = Uri.parse("content://album.example/images/1");
        // The cursor reports one row and returns the file path for every column, so whichever
        // column the page reads resolves to the picture.
        shadowOf(page.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override public int getCount() { return 1; }
            @Override public int getColumnIndexOrThrow(String column) { return 0; }
            @Override public boolean moveToFirst() { return true; }
            @Override public String getString(int column) { return picture.getPath(); }
        });
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The web view reloading is taken as the sign that the upload finished; waitFor fails
        // after 20 seconds.
        StandIn.waitFor(() -> shadowOf(web).getReloadInvocations() > 0);
        Path uploads = standIn.data.resolve("upload");
        Path kept;
        try (var files = Files.list(uploads)) {
            // The kept file is found by a name ending in "-photo.png"; orElseThrow fails the test
            // if no such file exists.
            kept = files.filter(f -> f.getFileName().toString().endsWith("-" + picture.getName())).findFirst().orElseThrow();
        }
        // The server's file must match, byte for byte, the copy the page wrote under IMAGE_DIR
        // with the same name, not the album file.
        assertArrayEquals(Files.readAllBytes(Path.of(AppConstants.IMAGE_DIR, picture.getName())), Files.readAllBytes(kept));
        System.out.println("web item " + webItem.getString("name") + " opens " + shadowOf(web).getLastLoadedUrl()
                + "; the picture is kept as " + kept.getFileName());

        // a page opened with the user's op_auth: refresh gets a code from the stand-in's auth check and loads it
        LoginChecker.openWebPage(page, webItem.getString("type_value"), webItem.getString("name"), "tok7");
        // openWebPage only starts an intent, so the auth page is built from the next activity the
        // first page started.
        WebInnerOpenActivity authPage = Robolectric.buildActivity(WebInnerOpenActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        WebView authWeb = authPage.findViewById(R.id.web_view);
        // headRight2 is the header button that triggers the auth refresh.
        authPage.findViewById(R.id.headRight2).performClick();
        // Waits until the loaded URL carries an auth parameter, then checks that it also holds
        // userid 7 and username xiaowang from the saved session.
        StandIn.waitFor(() -> shadowOf(authWeb).getLastLoadedUrl().contains("&auth="));
        assertTrue(shadowOf(authWeb).getLastLoadedUrl().startsWith(webItem.getString("type_value") + "?system=0&auth="));
        assertTrue(shadowOf(authWeb).getLastLoadedUrl().contains("&userid=7&username=xiaowang&ua="));
    }

    @Test
    public void thePagesFileRequestIsAnsweredSoItsNextOneOpens() throws Exception {
        WebInnerOpenActivity page = Robolectric.buildActivity(WebInnerOpenActivity.class,
                new Intent().putExtra("webUrl", "http://www.example.com/form/").putExtra("title", "表单")).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        Method chooser = shadowOf(web).getWebChromeClient().getClass().getMethod("openFileChooser", ValueCallback.class);
        chooser.setAccessible(true);
        int[] answers = new int[1];
        // The count is held in an array because the lambda cannot assign a local variable; each
        // answer to the page's request adds one.
        chooser.invoke(shadowOf(web).getWebChromeClient(), (ValueCallback<Uri>) uri -> answers[0]++);
        System.out.println("file field tapped: chooser shown, page's request answered " + answers[0] + " time(s)");
        assertNotNull(shadowOf(page.getApplication()).getLatestPopupWindow());
        // Exactly one answer means the pending request was answered at once, while the chooser
        // popup still shows.
        assertEquals(1, answers[0]);
    }

    @Test
    public void itemThatNeedsLoginAsksForItFirst() throws Exception {
        // Replaces the menu with a single needlogin item; because fresh cleared the session,
        // tapping it starts LoginActivity instead of the web page.
        standIn.put("menus.json", "[{\"name\": \"我的办件\", \"type\": \"menu4\", \"type_value\": \"http://www.example.com/mine/\", \"needlogin\": true}]");
        Intent opened = clickMenu(0);
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theForumsFileRequestIsAnsweredSoItsNextOneOpens() {
        BbsFragment bbs = bbs();
        WebView web = bbs.getView().findViewById(R.id.web_view);
        int[] answers = new int[1];
        ((ChromeClient) shadowOf(web).getWebChromeClient()).openFileChooser(uri -> answers[0]++, "image/*", "");
        System.out.println("forum file field tapped: chooser shown, page's request answered " + answers[0] + " time(s)");
        assertNotNull(shadowOf(bbs.getActivity().getApplication()).getLatestPopupWindow());
        assertEquals(1, answers[0]);
    }

    @Test
    public void bbsAndWeiboPagesLoadTheAddressTheyAreGiven() throws Exception {
        BbsFragment bbs = bbs();
        assertEquals(ApiUrls.BBS_URL, shadowOf((WebView) bbs.getView().findViewById(R.id.web_view)).getLastLoadedUrl());

        WeiBoActivity weibo = Robolectric.buildActivity(WeiBoActivity.class,
                new Intent().putExtra("url", "http://weibo.example.com/u/1")).setup().get();
        assertEquals("http://weibo.example.com/u/1", shadowOf((WebView) weibo.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** The BBS fragment on the forum's address, in a plain host activity. */
    private static BbsFragment bbs() {
        // commitNow attaches the fragment synchronously, so getView is ready as soon as bbs()
        // returns.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BbsFragment bbs = new BbsFragment();
        Bundle args = new Bundle();
        args.putString("webUrl", ApiUrls.BBS_URL);
        args.putString("title", "论坛");
        bbs.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bbs).commitNow();
        return bbs;
    }

    /** Starts the app to its home screen and taps side-menu item i once the stand-in's menu is there; answers what it opened. */
    private static Intent clickMenu(int i) throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // peek leaves the intent queued for the getNextStartedActivity call below; this allows at
        // most 100 rounds of 200 ms looper time plus a 20 ms sleep each.
        for (int n = 0; n < 100 && shadowOf(welcome).peekNextStartedActivity() == null; n++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
        ListView menu = main.findViewById(R.id.left_menu_list);
        // The menu adapter arrives from a background task, so the loop waits until it has more
        // than i rows.
        StandIn.waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getCount() > i);
        // performItemClick needs a row view, so one is built from the adapter; position and id are
        // both i.
        menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        return opened;
    }
}
