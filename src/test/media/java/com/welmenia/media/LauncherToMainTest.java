package com.welmenia.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.media.main.ui.activitys.LauncherActivity;
import com.welmenia.media.main.ui.activitys.MainActivity;
import com.welmenia.media.navigation.NavigationController;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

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
        Backend.start();
    }

    @Before
    public void process() {
        ShadowMMKV.reset();
        app = Harness.startProcess();
    }

    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static Dialog latestShowingDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    static void click(Dialog dialog, String idName) {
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

    @Test
    public void consentThenGuideThenMainScreenWithTheBackendsTabs() {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        waitFor("the consent dialog", () -> latestShowingDialog() != null);
        Dialog consent = latestShowingDialog();
        click(consent, "btn_agree");

        Banner<?, ?> banner = launcher.get().findViewById(launcher.get().getResources()
                .getIdentifier("banner", "id", app.getPackageName()));
        waitFor("the guide pages", () -> banner.getVisibility() == View.VISIBLE && banner.getRealCount() == 3);
        banner.setCurrentItem(3, false);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        waitFor("the last guide page", () -> pages.findViewHolderForAdapterPosition(banner.getCurrentItem()) != null);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();

        waitFor("the launcher to hand over to the main screen", () -> launcher.get().isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor("the bottom tabs", () -> main.getMNavigationController() != null);
        List<String> titles = tabTitles(main);
        System.out.println("Main screen tabs: " + String.join(" | ", titles));
        assertEquals(List.of("新闻", "视频", "服务", "我的"), titles);
    }
}
