/*
 * Drives the launcher flow on Robolectric against a local media server: consent dialog, guide
 * pages, then the main screen. It checks the bottom tabs, stored skin, logo and configuration
 * against the server's data files. Each test resets stored values and restarts the process through
 * Harness; within a single test, stored state carries over, which the second-start test relies on.
 * Helpers find views by resource name, pump the main looper until a condition holds, and open the
 * activity the launcher started, since Robolectric records started activities without launching
 * them.
 */
package com.welmenia.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.media.global.Configuration;
import com.welmenia.media.main.ui.activitys.LauncherActivity;
import com.welmenia.media.main.ui.activitys.MainActivity;
import com.welmenia.media.model.UserInfo;
import com.welmenia.media.navigation.NavigationController;
import com.welmenia.media.utils.MMKVHelper;
import com.welmenia.media.utils.TenantOwner;
import com.welmenia.media.utils.UserSaved;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Job 1: a user taps the app icon on a fresh install. The launcher asks for consent, shows the guide, then opens
 * the main screen, which loads its bottom tabs from the backend stand-in (stubs/media-server/data).
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherToMainTest {
    private Application app;

    @BeforeClass
    public static void backend() throws Exception {
        // Runs before any test's App exists, so the address is set before the app reads it.
        Backend.start();
    }

    @Before
    public void process() {
        // The reset happens before the process starts, so the new App reads from the reset state.
        ShadowMMKV.reset();
        app = Harness.startProcess();
    }

    /**
     * Runs the main looper until the condition holds. Its clock moves no faster than real time, so the app's own
     * request timeouts (2 s) still give the stand-in's replies, which come on OkHttp's threads, time to arrive.
     */
    static void waitFor(String what, BooleanSupplier condition) {
        // A 30 s real-time deadline. The condition is checked before the first step, so a
        // condition that already holds costs nothing.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            // Runs the main-looper tasks that fall due in the next 10 ms of the looper clock,
            // which also fires the app's posted timeouts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static Dialog latestShowingDialog() {
        // A dismissed dialog counts as none, so waiting for the next dialog ends only when one is
        // actually showing.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    static void click(Dialog dialog, String idName) {
        // Ids are looked up by name in the app's package at run time, so the test needs no
        // generated R class.
        int id = dialog.getContext().getResources().getIdentifier(idName, "id", dialog.getContext().getPackageName());
        dialog.findViewById(id).performClick();
    }

    /** Everything the main screen shows in its bottom bar, left to right. */
    static List<String> tabTitles(MainActivity main) {
        NavigationController nav = main.getMNavigationController();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < nav.getItemCount(); i++) titles.add(nav.getItemTitle(i));
        return titles;
    }

    /** The launcher's hand-over: it finishes and starts /app/main, which is opened here as Android would. */
    MainActivity mainAfter(ActivityController<LauncherActivity> launcher) {
        // The launcher finishing is the sign that it has started the next screen.
        waitFor("the launcher to hand over to the main screen", () -> launcher.get().isFinishing());
        // Robolectric records started activities without launching them; this takes the recorded
        // intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Built from that intent so its extras reach MainActivity; setup runs it through create,
        // start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The tabs load from the server after the activity is up.
        waitFor("the bottom tabs", () -> main.getMNavigationController() != null);
        return main;
    }

    /** First start: consent, then the guide's pages up to a tap on the last one, then the main screen. */
    MainActivity firstStart() {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        waitFor("the consent dialog", () -> latestShowingDialog() != null);
        Dialog consent = latestShowingDialog();
        click(consent, "btn_agree");
        Banner<?, ?> banner = launcher.get().findViewById(launcher.get().getResources()
                .getIdentifier("banner", "id", app.getPackageName()));
        // The guide is ready once the banner is visible and holds three pages.
        waitFor("the guide pages", () -> banner.getVisibility() == View.VISIBLE && banner.getRealCount() == 3);
        // Jumps straight to item 3 without animation. Its page view may not exist until the pager
        // lays out, hence the wait below.
        banner.setCurrentItem(3, false);
        // ViewPager2 keeps its pages in the RecyclerView it holds as child 0.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        waitFor("the last guide page", () -> pages.findViewHolderForAdapterPosition(banner.getCurrentItem()) != null);
        // Tapping the last guide page is what ends the guide.
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();

        return mainAfter(launcher);
    }

    /** The tab titles of the tenant's bottom menu in the stand-in's data, in their order. */
    static List<String> bottomMenuTitles() throws Exception {
        // Reads data[0].columns[*].title from the tenant's bottom menu file, in file order.
        JsonObject menu = JsonParser.parseString(Files.readString(Backend.data().resolve("static/a0723/bottom_menu.json")))
                .getAsJsonObject();
        List<String> titles = new ArrayList<>();
        for (JsonElement c : menu.getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("columns")) {
            titles.add(c.getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }

    @Test
    public void consentThenGuideThenMainScreenWithTheBackendsTabs() throws Exception {
        MainActivity main = firstStart();
        List<String> titles = tabTitles(main);
        System.out.println("Main screen tabs: " + String.join(" | ", titles));
        // The bottom bar must show exactly the file's titles, in the same order.
        assertEquals(bottomMenuTitles(), titles);
        // skin, logo and unified configuration were loaded (from the tenant's entry in tenants.json) before the tabs
        assertEquals("#E03131", MMKVHelper.getInstance().getSkin().getColorThemes());
        assertEquals("static/a0723/logo/login.png", MMKVHelper.getInstance().getLogo().getLoginLogo());
        assertEquals(Integer.valueOf(1), Configuration.getInstance().getMConfigs().getCanComment());

        // the start-up tab is selected and its page comes from the tab factory; tapping a tab selects it
        ViewPager2 pager = main.findViewById(main.getResources().getIdentifier("view_pager2", "id", app.getPackageName()));
        assertEquals(0, main.getMNavigationController().getSelected());
        // FragmentStateAdapter tags each page's fragment with "f" plus its item id, so this finds
        // page 0's fragment.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(0)));
        LinearLayout bar = main.findViewById(main.getResources().getIdentifier("navigation", "id", app.getPackageName()));
        bar.getChildAt(1).performClick();
        waitFor("the video tab", () -> pager.getCurrentItem() == 1);
        assertEquals(1, main.getMNavigationController().getSelected());
    }

    @Test
    public void decliningConsentTwiceEndsTheLauncher() {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        waitFor("the consent dialog", () -> latestShowingDialog() != null);
        // The first refusal brings up a second dialog rather than ending the app.
        click(latestShowingDialog(), "btn_disagree");
        waitFor("the second dialog", () -> latestShowingDialog() != null);
        SecurityManager before = System.getSecurityManager();
        // Installed only around the second refusal, and always restored in the finally block.
        System.setSecurityManager(new NoExit());
        try {
            click(latestShowingDialog(), "btn_disagree");
            try {
                // The condition is never true on its own. The loop ends only when Exit is thrown
                // from work the looper runs; if that never happens, it fails after 30 s.
                waitFor("the app to exit", () -> false);
            } catch (NoExit.Exit expected) {
                // AppUtils.exitApp finished every activity, then asked the JVM to exit
            }
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(launcher.get().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(TenantOwner.getInstance().isAgreement());
    }

    @Test
    public void secondStartShowsTheBackendsSplashAdUntilSkippedAndRefreshesAnExpiredToken() {
        // first start as in the test above, which leaves consent, guide and protocol version stored
        firstStart().finish();
        // a signed-in user whose access token has expired
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        // A token of three dot-separated parts whose middle part is base64url JSON with exp 1, a
        // time long past, so the app must refresh it.
        user.setToken("x." + java.util.Base64.getUrlEncoder().encodeToString("{\"exp\":1}".getBytes()) + ".y");
        user.setRefreshToken("seed-refresh-u1");
        UserSaved.saveUserInfo(user);

        ActivityController<LauncherActivity> second = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity launcher = second.get();
        TextView skip = launcher.findViewById(launcher.getResources().getIdentifier("skip_view", "id", app.getPackageName()));
        waitFor("the splash ad", () -> skip.getVisibility() == View.VISIBLE);
        Banner<?, ?> banner = launcher.findViewById(launcher.getResources().getIdentifier("banner", "id", app.getPackageName()));
        // There is one ad page, and the launcher waits on it instead of moving on.
        assertEquals(1, banner.getRealCount());
        assertFalse(launcher.isFinishing());
        skip.performClick();
        mainAfter(second);
        // The refresh token was replaced and the stored token again has three parts, so a refresh
        // succeeded on the way to the main screen.
        assertNotEquals("seed-refresh-u1", UserSaved.INSTANCE.getRefreshToken());
        assertTrue(UserSaved.INSTANCE.getOrginToken().split("\\.").length == 3);
    }

    /** Turns System.exit into an exception that the test catches. */
    static final class NoExit extends SecurityManager {
        /**
         * This is a RuntimeException, so it unwinds out of the looper and into the test.
         */
        static final class Exit extends SecurityException {
        }

        @Override
        public void checkExit(int status) {
            throw new Exit();
        }

        /**
         * Allows every other permission check, including restoring the previous manager in the
         * test's finally block.
         */
        @Override
        public void checkPermission(java.security.Permission perm) {
        }
    }
}
