/*
 * Drives the news home page against the backend. Each test either builds MainActivity or hosts the
 * /news/main fragment in a bare FragmentActivity through newsHome, then polls the view tree with
 * waitFor until the expected titles, tabs or state appear. The static helpers id, texts, tabs and
 * tab turn resource names into ids, flatten visible text, read tab titles and parse bottom-tab
 * JSON; the other test classes import them. Every test begins with storage reset and a new Harness
 * process set up in process().
 */
package com.welmenia.media;

import static com.welmenia.media.LauncherToMainTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.therouter.TheRouter;
import com.welmenia.media.main.ui.activitys.MainActivity;
import com.welmenia.media.style.model.BottomTabModel;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.statelayout.Status;
import com.welmenia.media.widget.tablayout.SlidingTabLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 2: the news home's columns. The main screen's news tab lists the stand-in's column c1 (stubs/media-server/data/
 * news.json), loading more appends its next page (from the static host up to page 5, then from the CMS); a
 * navigation column shows its columns and their children as tabs; a column the stand-in lacks shows the error state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class NewsColumnsTest {

    /**
     * Runs once, before the first test of the class, so Backend.start has been called before the
     * app makes any request.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * Runs before every test; ShadowMMKV.reset comes first so the process started next reads
     * cleared storage.
     */
    @Before
    public void process() {
        ShadowMMKV.reset();
        Harness.startProcess();
    }

    /**
     * Looks the id up by resource name in the app's package, because the views come from the app's
     * layouts; getIdentifier returns 0 when no such name exists.
     */
    static int id(View v, String name) {
        return v.getResources().getIdentifier(name, "id", v.getContext().getPackageName());
    }

    /** Every text the views under root show, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // Views that are INVISIBLE or GONE are skipped together with their whole subtree, so text
        // of a hidden section never counts, even where a child is itself VISIBLE.
        if (root.getVisibility() != View.VISIBLE) return out;
        // A TextView's own text is added before any children are visited, giving a depth-first
        // pre-order walk; a row holding a title then a date yields [title, date].
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /**
     * Titles are read by index from 0 to getTabCount()-1, so the list follows tab order; a layout
     * with no tabs yields an empty list.
     */
    static List<String> tabs(SlidingTabLayout tabs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) out.add(tabs.getTitleView(i).getText().toString());
        return out;
    }

    /** A bottom tab as the static host's bottom_menu.json gives it. */
    static BottomTabModel tab(String json) {
        // Gson fills BottomTabModel's fields by key name; keys with no matching field are ignored
        // and absent keys leave the field at its default.
        return new Gson().fromJson(json, BottomTabModel.class);
    }

    /** A news home page (route /news/main) for the given bottom tab, in an activity of its own. */
    static FragmentActivity newsHome(BottomTabModel tab) {
        // setup() takes the host activity through create, start and resume, so the fragment added
        // below attaches to a resumed activity.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        // The container needs an id because the transaction adds the fragment by container id.
        root.setId(View.generateViewId());
        activity.setContentView(root);
        // The router creates the fragment registered for the route and hands it the tab as the
        // bottom_column argument, which selects the column the page loads.
        Fragment main = TheRouter.build("/news/main").withParcelable("bottom_column", tab).createFragment();
        // commitNow runs the transaction synchronously, so the fragment is attached when newsHome
        // returns and callers can start polling at once.
        activity.getSupportFragmentManager().beginTransaction().add(root.getId(), main).commitNow();
        return activity;
    }

    @Test
    public void newsTabListsTheColumnsItemsAndLoadsTheNextPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list is looked up again on every poll, because it only exists once the news tab's
        // content has been inflated and filled from the response.
        waitFor("the news tab's first page", () -> {
            View list = main.findViewById(id(main.getWindow().getDecorView(), "recyclerView"));
            return list != null && texts(list).contains("本周天气晴好适宜出行");
        });
        View list = main.findViewById(id(main.getWindow().getDecorView(), "recyclerView"));
        List<String> shown = texts(list);
        System.out.println("News tab shows: " + String.join(" | ", shown));
        assertTrue(shown.containsAll(List.of("市政府召开常务会议", "新建地铁线路开通运营", "本周天气晴好适宜出行")));
        // The first item of page 2 must not show yet, proving the first page stops before it and
        // the later wait really sees an appended page.
        assertTrue(!shown.contains("社区义诊服务进万家"));

        SmartRefreshLayout refresh = main.findViewById(id(list, "refreshLayout"));
        // autoLoadMore starts the same load-more path as dragging to the bottom, requesting the
        // next page.
        refresh.autoLoadMore();
        waitFor("page 2", () -> texts(list).containsAll(List.of("社区义诊服务进万家", "青少年足球联赛开幕")));
        System.out.println("After loading more: " + String.join(" | ", texts(list)));
    }

    /** Pages 2 to 5 come from the static host, later ones from the CMS (column c3 pages one item at a time). */
    @Test
    public void loadingPastPageFiveContinuesFromTheCms() {
        // jumpId c3 with subType 1 selects column c3; one item per page means each entry of titles
        // below is exactly one page.
        FragmentActivity activity = newsHome(tab("{\"title\":\"专题\",\"jumpType\":\"1\",\"jumpContentType\":\"1\",\"jumpId\":\"c3\",\"subType\":\"1\"}"));
        View decor = activity.getWindow().getDecorView();
        String[] titles = {"第一期：城市更新", "第二期：老街新貌", "第三期：绿道串联", "第四期：夜市烟火", "第五期：书香社区", "第六期：智慧交通", "第七期：乡村振兴"};
        waitFor("page 1", () -> decor.findViewById(id(decor, "recyclerView")) != null
                && texts(decor.findViewById(id(decor, "recyclerView"))).contains(titles[0]));
        View list = decor.findViewById(id(decor, "recyclerView"));
        SmartRefreshLayout refresh = decor.findViewById(id(decor, "refreshLayout"));
        // Page n's title is titles[n-1]; the loop runs pages 2 to 7 and so crosses from page 5 to
        // page 6.
        for (int page = 2; page <= titles.length; page++) {
            String title = titles[page - 1];
            waitFor("page " + page, () -> {
                // Load-more is started again on each poll while no load is in flight, since one
                // call may finish before the wanted page shows; the isLoading check keeps a second
                // request from starting while one is pending.
                if (!refresh.isLoading()) refresh.autoLoadMore();
                return texts(list).contains(title);
            });
        }
        List<String> shown = texts(list);
        // Every title must appear exactly once; a page loaded twice, for example page 5 again when
        // paging changes source, would show its title twice and fail with that title as the
        // message.
        for (String t : titles) assertEquals(t, 1, shown.stream().filter(t::equals).count());
    }

    @Test
    public void navigationColumnShowsItsColumnsAndTheirChildrenAsTabs() {
        // jumpId nav with subType 6 makes the page a navigation column, shown as tabs instead of a
        // list.
        FragmentActivity activity = newsHome(tab("{\"title\":\"栏目\",\"jumpType\":\"1\",\"jumpContentType\":\"1\",\"jumpId\":\"nav\",\"subType\":\"6\"}"));
        View decor = activity.getWindow().getDecorView();
        waitFor("the column tabs", () -> {
            SlidingTabLayout t = decor.findViewById(id(decor, "tabLayout"));
            return t != null && t.getTabCount() == 2;
        });
        List<SlidingTabLayout> all = new ArrayList<>();
        waitFor("the first column's child tabs", () -> {
            // The list is emptied on each poll so layouts found by an earlier, partial pass do not
            // pile up.
            all.clear();
            collectTabs(decor, all);
            // collectTabs walks depth-first, so all.get(0) is the outer layout of columns and
            // all.get(1) the selected column's child tabs, which load later.
            return all.size() == 2 && all.get(1).getTabCount() == 2;
        });
        assertEquals(List.of("本地", "要闻"), tabs(all.get(0)));
        assertEquals(List.of("城区", "区县"), tabs(all.get(1)));
    }

    static void collectTabs(View v, List<SlidingTabLayout> out) {
        // Hidden subtrees are skipped, so child tab layouts of columns not on screen are never
        // collected.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof SlidingTabLayout) out.add((SlidingTabLayout) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTabs(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void columnTheStandInLacksShowsTheErrorAndItsMessage() {
        // jumpId missing names a column the backend answers with HTTP 404, as the final assertion
        // expects.
        FragmentActivity activity = newsHome(tab("{\"title\":\"缺失\",\"jumpType\":\"1\",\"jumpContentType\":\"1\",\"jumpId\":\"missing\",\"subType\":\"1\"}"));
        View decor = activity.getWindow().getDecorView();
        waitFor("the error state", () -> {
            StateLayout state = decor.findViewById(id(decor, "stateLayout"));
            return state != null && state.getStatus() == Status.ERROR;
        });
        // The toast may come after the error state is set, so it has a wait of its own.
        waitFor("the failure's message", () -> ShadowToast.getLatestToast() != null);
        // ShadowToast keeps the last toast shown; its text sits in the standard
        // android.R.id.message view of the toast layout.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("HTTP 404 Not Found", message.getText().toString());
    }
}
