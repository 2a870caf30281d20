/*
 * Follows the app's start the way a user meets it: SplashActivity first, then the MyMainActivity
 * it starts. One test seeds preferences so the splash treats the run as a later one and shows the
 * backend's ads with a countdown. The other two leave preferences empty, so the agreement dialog
 * appears: one accepts it to reach the guide, the other refuses it and expects the process to end.
 * The helpers read banner pages and tab titles, and waitFor, shared with the other test classes,
 * pumps the main looper while the backend answers.
 */
package com.tornerex.yanting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.tornerex.yanting.application.Cache;
import com.tornerex.yanting.ui.activities.MyMainActivity;
import com.tornerex.yanting.ui.activities.SplashActivity;
import com.tornerex.yanting.ui.dialog.UserAgreementDiaFragment;
import com.tornerex.yanting.ui.fragment.HomeFragment;
import com.tornerex.yanting.ui.fragment.MineFragment;
import com.tornerex.yanting.ui.fragment.MyPlatFormFragment;
import com.tornerex.yanting.ui.fragment.ServiceFragment;
import com.tornerex.yanting.ui.fragment.ShortVideoFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The start as a user meets it: the user agreement on the first run, the start ads of the backend (the stand-in's
 * sctv/startPage.json) with their countdown and skip, then the main screen with its five tabs and the user's data.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Started once for the class; StandIn ignores repeat calls.
     */
    @BeforeClass
    public static void standIn() throws Exception {
        StandIn.start();
    }

    @Test
    public void startAdsThenMainScreenWithItsFiveTabs() {
        // Not the first start: the agreement was accepted before, and a user is logged in.
        SharedPreferencesUtil.setParam(RuntimeEnvironment.getApplication(), SplashActivity.START_KEY, false);
        SharedPreferencesUtil.setParam(RuntimeEnvironment.getApplication(), SplashActivity.APP_VERSION_KEY, 1);
        SharedPreferencesUtil.setParam(RuntimeEnvironment.getApplication(), "versionTemp", 1);
        // commit writes synchronously, so the stored user is in place before the splash is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_manager", 0).edit().putString("user",
                "{\"userId\":\"10001\",\"phoneNumber\":\"13800000001\",\"token\":\"token-13800000001\"}").commit();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View adLayer = splash.findViewById(R.id.act_aplash_ad);
        ConvenientBanner<?> banner = splash.findViewById(R.id.splash_images);
        // pages returns 0 until the banner has its adapter, so this waits for both the ad layer
        // and the loaded ads.
        waitFor(() -> adLayer.getVisibility() == View.VISIBLE && pages(banner) > 0);
        assertEquals("the two ads of the stand-in", 2, pages(banner));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.rl_time).getVisibility());
        String first = ((TextView) splash.findViewById(R.id.splash_time)).getText().toString();
        // Advances the main looper's clock by one second of virtual time, which runs one tick of
        // the countdown without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String next = ((TextView) splash.findViewById(R.id.splash_time)).getText().toString();
        assertEquals("the countdown of showTime 3", "3", first);
        assertEquals("2", next);

        splash.findViewById(R.id.splash_skip).performClick();
        // The skip click only records the intent; the main activity is built from it below.
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        assertEquals(MyMainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class, toMain).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // The home columns arrive from the backend, so the wait ends once the tab layout shows at
        // least one title.
        waitFor(() -> home.getView() != null && tabTitles(home.getView().findViewById(R.id.home_tablay)).size() > 0);
        List<String> columns = tabTitles(home.getView().findViewById(R.id.home_tablay));
        assertEquals("the columns of sctv/index.json that are pages", List.of("推荐", "本地", "直播", "电视", "广播"), columns);
        // The user's profile arrives after the start, so the nickname is checked only once the
        // cache holds it.
        waitFor(() -> Cache.getInstance().getUserInfo() != null);
        assertEquals("盐亭用户", Cache.getInstance().getUserInfo().getNickName());

        // The three arrays are parallel: tab view, fragment tag and expected class share an index.
        // The home tab comes last, so the screen ends where it began.
        int[] tabs = {R.id.tab_2, R.id.short_btn, R.id.tab_3, R.id.tab_4, R.id.tab_1};
        String[] tags = {"PlatFormFragment", "ShortVideoFragment", "ServiceFragment", "MineFragment", "HomeFragment"};
        Class<?>[] screens = {MyPlatFormFragment.class, ShortVideoFragment.class, ServiceFragment.class, MineFragment.class,
                HomeFragment.class};
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            View tab = main.findViewById(tabs[i]);
            tab.performClick();
            // Commits the show/hide transaction before the fragment's visibility is read.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment screen = main.getSupportFragmentManager().findFragmentByTag(tags[i]);
            assertTrue(tags[i], screens[i].isInstance(screen));
            assertTrue(tags[i] + " is shown", screen.isVisible());
            for (Fragment other : main.getSupportFragmentManager().getFragments()) {
                // Fragments with no tag are skipped, so only the tagged tab screens must be
                // hidden.
                if (other != screen && other.getTag() != null) assertFalse(other.getTag() + " is hidden", other.isVisible());
            }
            // Only tabs that are TextViews add their label to the printed summary.
            shown.add(tags[i] + (tab instanceof TextView ? " " + ((TextView) tab).getText() : ""));
        }
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("MineFragment");
        assertEquals("盐亭用户", ((TextView) mine.getView().findViewById(R.id.mine_username)).getText().toString());
        System.out.println("main screen: tabs " + shown + ", home columns " + columns + ", user "
                + Cache.getInstance().getUserInfo().getNickName());
    }

    @Test
    public void agreeingOnTheFirstRunShowsTheGuideWhoseLastPageOpensTheMainScreen() {
        // No preferences are seeded here, so the splash treats this as the first run and asks for
        // the agreement.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        agreement(splash).getView().findViewById(R.id.agreement_agree).performClick();
        ConvenientBanner<?> banner = splash.findViewById(R.id.splash_images);
        waitFor(() -> pages(banner) > 0);
        assertEquals("the four guide images, not the ads", 4, pages(banner));
        // The countdown goes with the ads only, so it stays gone for the guide.
        assertEquals(View.GONE, splash.findViewById(R.id.rl_time).getVisibility());

        ViewPager pager = (ViewPager) banner.getChildAt(0);
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        // A ViewPager keeps only pages near the current one, and its child order need not follow
        // page order. So the last page is picked out by the drawable it was created from.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView page = (ImageView) pager.getChildAt(i);
            if (shadowOf(page.getDrawable()).getCreatedFromResId() == R.drawable.app_guide_img_4) page.performClick();
        }
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        assertEquals(MyMainActivity.class.getName(), toMain.getComponent().getClassName());
    }

    @Test
    public void refusingTheAgreementOnTheFirstRunEndsTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        UserAgreementDiaFragment agreement = agreement(splash);

        SecurityManager before = System.getSecurityManager();
        // This manager lets every permission through, so restoring the old manager and the test's
        // other calls still work. It also turns System.exit into an ExitCalled thrown out of the
        // click instead of ending the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }
        });
        // Stays null if the click never reaches System.exit, which the assertion below then
        // reports.
        ExitCalled exit = null;
        try {
            agreement.getView().findViewById(R.id.agreement_refuse).performClick();
        } catch (ExitCalled e) {
            exit = e;
        } finally {
            // Restored in finally, so later tests run without the exit trap.
            System.setSecurityManager(before);
        }
        assertNotNull("the app exits", exit);
        assertTrue(splash.isFinishing());
        // ShadowProcess records killProcess calls. This checks that the app also killed its own
        // process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    private static UserAgreementDiaFragment agreement(SplashActivity splash) {
        // Idles first, so the dialog's pending show transaction has added it to the fragment
        // manager.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserAgreementDiaFragment) return (UserAgreementDiaFragment) f;
        }
        throw new AssertionError("the agreement is asked on the first run");
    }

    /**
     * An unchecked SecurityException, so it can leave checkExit and pass through System.exit and
     * performClick to the catch.
     */
    static class ExitCalled extends SecurityException {
        ExitCalled(int status) {
            super("exit " + status);
        }
    }

    /**
     * Returns the page count of the first ViewPager child that has an adapter. It returns 0 while
     * none has one, which keeps waitFor polling.
     */
    private static int pages(ConvenientBanner<?> banner) {
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager && ((ViewPager) banner.getChildAt(i)).getAdapter() != null) {
                return ((ViewPager) banner.getChildAt(i)).getAdapter().getCount();
            }
        }
        return 0;
    }

    /**
     * Assumes that the tab layout's first child is the strip and that every tab in it is a
     * TextView.
     */
    private static List<String> tabTitles(SlidingTabLayout tabLayout) {
        List<String> titles = new ArrayList<>();
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) titles.add(((TextView) strip.getChildAt(i)).getText().toString());
        return titles;
    }

    /**
     * Lets the main thread run until the condition holds, while the stand-in answers on other threads.
     */
    static void waitFor(BooleanSupplier condition) {
        // Twenty seconds of real time, after which the test fails with timed out.
        long end = System.currentTimeMillis() + 20000;
        // The condition is checked before any idling, so one that is already true returns at once.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each round runs 20 ms of the main looper's virtual time, then sleeps 20 ms of real
            // time so the backend's replies can be delivered from other threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
