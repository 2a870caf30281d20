/*
 * Opens screens from the news tab's top bar of a freshly built MainActivity and checks them
 * against the backend; openFromTopBar taps the named view and builds the activity Robolectric
 * recorded. The search test walks hot words, the hint for an empty input, a typed search across
 * the result pager's tabs and the saved recent word. The city test picks the second tenant, traps
 * the app's exit with a security manager, then replays the launcher and the main screen from their
 * recorded intents to read the new bottom tabs. Both read started activities from the queue of
 * app, the Application returned by Harness.startProcess.
 */
package com.welmenia.media;

import static com.welmenia.media.LauncherToMainTest.click;
import static com.welmenia.media.LauncherToMainTest.latestShowingDialog;
import static com.welmenia.media.LauncherToMainTest.tabTitles;
import static com.welmenia.media.LauncherToMainTest.waitFor;
import static com.welmenia.media.NewsColumnsTest.id;
import static com.welmenia.media.NewsColumnsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.main.ui.activitys.LauncherActivity;
import com.welmenia.media.main.ui.activitys.MainActivity;
import com.welmenia.media.news.ui.activity.SearchActivity;
import com.welmenia.media.news.ui.activity.SwitchTenantActivity;
import com.welmenia.media.utils.MMKVHelper;
import com.welmenia.media.utils.TenantOwner;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Jobs 8 and 21: from the news tab's top bar, search the stand-in's content (stubs/media-server/data/news.json,
 * "search") and switch the city (tenants.json: each tenant is a city with its own bottom menu).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class SearchAndCityTest {
    /**
     * Assigned in process() for each test; activities the app starts are recorded on its shadow.
     */
    private Application app;

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Before
    public void process() {
        ShadowMMKV.reset();
        // Storage is reset before the process starts, so no search record or tenant from an
        // earlier test is seen.
        app = Harness.startProcess();
    }

    /** The main screen, then a tap on the news tab's top bar view of that id, which opens the next screen. */
    <T extends Activity> T openFromTopBar(String viewId, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = main.getWindow().getDecorView();
        // The top bar view only exists once the news tab's content has been built, hence the wait.
        waitFor("the news tab's top bar", () -> decor.findViewById(id(decor, viewId)) != null);
        decor.findViewById(id(decor, viewId)).performClick();
        // The application's shadow holds the activity the tap started, which must be the expected
        // screen before it is built from that intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void searchShowsHotWordsThenListsTheMatchesByTypeAndKeepsTheWord() {
        SearchActivity search = openFromTopBar("search", SearchActivity.class);
        View decor = search.getWindow().getDecorView();
        // equals rather than containsAll, so exactly these two hot words must show, in this order.
        waitFor("the hot words", () -> texts(decor.findViewById(id(decor, "hot_recyclerView"))).equals(List.of("地铁", "春耕")));

        View searchButton = decor.findViewById(id(decor, "search"));
        // Searching with an empty input must give a hint toast and leave the result area hidden.
        searchButton.performClick();
        waitFor("the hint", () -> ShadowToast.getLatestToast() != null);
        assertEquals("请输入搜索内容", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        assertFalse(decor.findViewById(id(decor, "search_list_root")).isShown());

        EditText input = decor.findViewById(id(decor, "input"));
        input.setText("地铁");
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key, which is how
        // the typed word is searched.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewPager2 pages = decor.findViewById(id(decor, "viewPager"));
        // page(pages, 0) is null until the pager has bound position 0, so null is tested before
        // its texts.
        waitFor("the comprehensive results", () -> page(pages, 0) != null
                && texts(page(pages, 0)).containsAll(List.of("新建地铁线路开通运营", "地铁新线试乘体验", "地铁开通仪式直播")));
        List<String> all = texts(page(pages, 0));
        System.out.println("Search shows: " + String.join(" | ", all));
        // The other hot word's item does not match 地铁 and must not appear among the results.
        assertFalse(all.contains("春耕时节田野忙"));

        // the video section's "more" moves to the video tab; the news tab lists only the news
        clickMoreOf(page(pages, 0), "视频");
        // The video section's more switches the pager to position 2, whose list must hold the
        // video but not the news item.
        waitFor("the video tab's results", () -> pages.getCurrentItem() == 2 && texts(page(pages, 2)).contains("地铁新线试乘体验"));
        assertFalse(texts(page(pages, 2)).contains("新建地铁线路开通运营"));
        // smoothScroll false switches to position 1 at once, without an animation to wait for.
        pages.setCurrentItem(1, false);
        waitFor("the news tab's results", () -> page(pages, 1) != null && texts(page(pages, 1)).contains("新建地铁线路开通运营"));
        assertFalse(texts(page(pages, 1)).contains("地铁新线试乘体验"));

        // Because storage was reset, the word must be the only entry both in the shown recent
        // searches and in MMKVHelper's record.
        waitFor("the word in the recent searches", () -> texts(decor.findViewById(id(decor, "flow_layout"))).equals(List.of("地铁")));
        assertEquals(List.of("地铁"), MMKVHelper.getInstance().getSearchRecord());
    }

    /** The result page of that tab, once the pager has laid it out. */
    static View page(ViewPager2 pages, int position) {
        // ViewPager2's only child is its internal RecyclerView; a position not yet bound has no
        // holder, so null is returned and callers keep polling.
        RecyclerView.ViewHolder holder = ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Taps the "more" of the result section titled so. */
    static void clickMoreOf(View root, String title) {
        // tv_more is searched inside the title's parent only, so the more of that section is
        // tapped and not the first one on the page.
        View header = MediaTest.withText(root, title);
        ((View) header.getParent()).findViewById(id(root, "tv_more")).performClick();
    }

    @Test
    public void choosingTheOtherCityRelaunchesWithItsTabs() {
        TenantOwner.getInstance().setAgreement(true);
        SwitchTenantActivity cities = openFromTopBar("logo_root", SwitchTenantActivity.class);
        RecyclerView list = cities.findViewById(id(cities.getWindow().getDecorView(), "recyclerView"));
        // Exactly the two tenants' names must show, in this order.
        waitFor("both cities", () -> texts(list).equals(List.of("融媒体", "县融媒")));

        // Child 1 is the second city, the one not currently chosen.
        list.getChildAt(1).performClick();
        waitFor("the confirmation", () -> latestShowingDialog() != null);
        // The current security manager is saved so the finally block puts it back whether or not
        // the exit is thrown.
        SecurityManager before = System.getSecurityManager();
        // NoExit is installed so the exit, caught below as NoExit.Exit, ends only this block
        // instead of the test JVM.
        System.setSecurityManager(new LauncherToMainTest.NoExit());
        try {
            click(latestShowingDialog(), "btn_ok");
            // The wait ends when a start is recorded, or earlier if the exit throws.
            waitFor("the relaunch", () -> shadowOf(app).peekNextStartedActivity() != null);
        } catch (LauncherToMainTest.NoExit.Exit expected) {
            // the relaunch started the launcher, then asked the JVM to exit
        } finally {
            System.setSecurityManager(before);
        }
        // The chosen city's tenant value is saved before the relaunch.
        assertEquals("YTA3MjQ=", TenantOwner.getInstance().getTenant());

        // The launcher's start, recorded before the exit, is replayed here since no real restart
        // happens.
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertNotNull(launch);
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup();
        // The launcher finishing marks that it has handed over; the main screen's intent is next
        // in the queue.
        waitFor("the launcher to hand over to the main screen", () -> launcher.get().isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor("the bottom tabs", () -> main.getMNavigationController() != null);
        // The main screen rebuilt for the chosen city shows that city's own two bottom tabs.
        assertEquals(List.of("县闻", "我的"), tabTitles(main));
    }
}
