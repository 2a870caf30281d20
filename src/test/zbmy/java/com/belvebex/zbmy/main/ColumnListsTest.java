/*
 * Starts the app with a custom side menu and opens each menu item's screen in turn, then follows a
 * row or a grid cell one level further. Each step clicks a view, takes the intent the activity
 * started, checks its class in build(), and builds the next activity from it. The second test
 * builds directly the activities and fragments that nothing in the menu starts, giving them the
 * extras or arguments they read. The text, listed and show helpers are what keep these checks
 * short; waits poll adapters and list sizes, because the data arrives after setup.
 */
package com.belvebex.zbmy.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvebex.zbmy.main.activity.CatConListActivity;
import com.belvebex.zbmy.main.activity.CatDetActivity;
import com.belvebex.zbmy.main.activity.CategoryListActivity;
import com.belvebex.zbmy.main.activity.GgInfoActivity;
import com.belvebex.zbmy.main.activity.HOFActivity;
import com.belvebex.zbmy.main.activity.JTActivityFirst;
import com.belvebex.zbmy.main.activity.NXJPLMActivity;
import com.belvebex.zbmy.main.activity.NXJRCDActivity;
import com.belvebex.zbmy.main.activity.TestActivity;
import com.belvebex.zbmy.main.activity.ZhuanLanActivity;
import com.belvebex.zbmy.main.activity.fragment.ZhuanlanFragment;
import com.belvebex.zbmy.main.activity.home.CSFragment;
import com.belvebex.zbmy.main.activity.home.MainActivity;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.TvInfo;
import com.belvebex.zbmy.main.view.XConPCLHListView;
import com.belvebex.zbmy.main.view.XConPListView;
import com.belvebex.zbmy.yanting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 5: category and column lists. Side-menu items menu1 (精品栏目: a column's programmes by sub-category, "more"
 * opening the category page with its action menu), menu12 (专栏: a grid of columns, one opening its list), menu34
 * (pages per sub-menu), menu21 (one category's list) and menu11 (a channel grid); the screens nothing starts are
 * checked by the extras they read.
 */
@RunWith(RobolectricTestRunner.class)
public class ColumnListsTest {

    /**
     * Six entries whose order fixes the indices that open() uses: 0 home, 1 menu1, 2 menu12, 3
     * menu34, 4 menu21, 5 menu11. The menu34 entry has an empty type_value and carries its pages
     * in sub_menu instead.
     */
    private static final String MENUS = "[{\"name\":\"首页\",\"type\":\"menu0\",\"type_value\":\"98\"},"
            + "{\"name\":\"精品栏目\",\"type\":\"menu1\",\"type_value\":\"120\"},"
            + "{\"name\":\"专栏\",\"type\":\"menu12\",\"type_value\":\"130\"},"
            + "{\"name\":\"名人堂\",\"type\":\"menu34\",\"type_value\":\"\",\"sub_menu\":["
            + "{\"name\":\"本地\",\"type\":\"menu0\",\"type_value\":\"111\"},{\"name\":\"图片\",\"type\":\"menu0\",\"type_value\":\"112\"}]},"
            + "{\"name\":\"本地新闻\",\"type\":\"menu21\",\"type_value\":\"111\"},"
            + "{\"name\":\"频道\",\"type\":\"menu11\",\"type_value\":\"120\"}]";

    @Test
    public void menuItemsOpenTheirColumnsAndLists() throws Exception {
        // menus.json must be written before startApp, so the side menu is built from these six
        // entries.
        StandIn.fresh().put("menus.json", MENUS);
        MainActivity main = StandIn.startApp();
        ListView menu = main.findViewById(R.id.left_menu_list);
        // A count of 6 shows that the whole MENUS array was read.
        StandIn.waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getCount() == 6);

        // 精品栏目: its first column, each sub-category a row of its programmes; "more" opens the category page
        Activity jplm = open(main, menu, 1, NXJPLMActivity.class);
        // NXJPLMActivity lists one row per sub-category in m_container; one row is expected for
        // column 120.
        ViewGroup rows = jplm.findViewById(R.id.m_container);
        StandIn.waitFor(() -> rows.getChildCount() == 1);
        assertEquals("新闻联播", text(jplm, R.id.headTitle));
        assertEquals("最新一期", text(rows.getChildAt(0), R.id.item_title_info));
        assertEquals("今日新闻联播", text(rows.getChildAt(0), R.id.pdesc));
        rows.getChildAt(0).findViewById(R.id.item_title_more).performClick();
        // The more button starts CatDetActivity, and build() fails at once if another screen was
        // started.
        Activity det = build(shadowOf(jplm).getNextStartedActivity(), CatDetActivity.class);
        XConPListView detList = det.findViewById(R.id.x_listview);
        StandIn.waitFor(() -> detList.getConList().size() == 1);
        assertEquals("最新一期", text(det, R.id.headTitle));
        assertEquals("今日新闻联播", detList.getConList().get(0).title);
        // the category's action menu goes on like the side menu (menu0: the news tabs of 110)
        det.findViewById(1000).performClick();
        // Clicking the view with id 1000 must start NXJRCDActivity for category 110, the same
        // screen a menu0 entry opens.
        Intent action = shadowOf(det).getNextStartedActivity();
        assertEquals(NXJRCDActivity.class.getName(), action.getComponent().getClassName());
        assertEquals("110", action.getStringExtra("catId"));

        // 专栏: the columns in a grid, a column opens its list
        Activity zl = open(main, menu, 2, ZhuanLanActivity.class);
        GridView grid = zl.findViewById(R.id.zl_gridView);
        StandIn.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // A grid cell starts CategoryListActivity for that column.
        Activity column = build(shadowOf(zl).getNextStartedActivity(), CategoryListActivity.class);
        XConPCLHListView columnList = column.findViewById(R.id.conListView);
        StandIn.waitFor(() -> columnList.getConList().size() == 1);
        assertEquals(Arrays.asList("评论", "评论：让公园更亲民"), Arrays.asList(text(column, R.id.headTitle), columnList.getConList().get(0).title));

        // 名人堂: a page per sub-menu, the first listing its category
        Activity hof = open(main, menu, 3, HOFActivity.class);
        // Page titles are asserted without waiting, so the adapter must already be set once setup
        // returns.
        ViewPager pages = hof.findViewById(R.id.viewPager);
        assertEquals(Arrays.asList("本地", "图片"), Arrays.asList(pages.getAdapter().getPageTitle(0), pages.getAdapter().getPageTitle(1)));
        // Fragment 0 in the fragment manager is taken as the first page, 本地.
        Fragment first = ((HOFActivity) hof).getSupportFragmentManager().getFragments().get(0);
        // listed() returns an empty list while the adapter is null, so this wait only fails its
        // condition and never throws.
        StandIn.waitFor(() -> listed(first.getView().findViewById(R.id.channel_lv)).size() == 2);
        assertEquals(Arrays.asList("夜市开市", "老街改造完工"), listed(first.getView().findViewById(R.id.channel_lv)));

        // menu21: one category's list; menu11: the channel's sub-categories
        Activity test = open(main, menu, 4, TestActivity.class);
        // menu21 with category 111 lists the same two items as the 本地 page, first 夜市开市.
        XConPListView testList = test.findViewById(R.id.xConPListView);
        StandIn.waitFor(() -> testList.getConList().size() == 2);
        assertEquals("夜市开市", testList.getConList().get(0).title);
        Activity jt = open(main, menu, 5, JTActivityFirst.class);
        // The channel list sits inside the channel container, so the lookup goes through it first.
        ListView channels = jt.findViewById(R.id.channel).findViewById(R.id.channel_lv);
        StandIn.waitFor(() -> channels.getAdapter() != null && channels.getAdapter().getCount() == 1);
        assertEquals("新闻联播", ((CategoryStruct) channels.getAdapter().getItem(0)).getCatname());
    }

    @Test
    public void screensThatNothingStartsShowWhatTheirExtrasName() throws Exception {
        StandIn.fresh();
        // The extras use catID, catName and mLabel, with this spelling and capitalisation.
        Activity catCon = Robolectric.buildActivity(CatConListActivity.class, new Intent()
                .putExtra("catID", "121").putExtra("catName", "新闻联播").putExtra("mLabel", "精品")).setup().get();
        ViewGroup rows = catCon.findViewById(R.id.m_container);
        StandIn.waitFor(() -> rows.getChildCount() == 1);
        assertEquals(Arrays.asList("新闻联播", "今日新闻联播"), Arrays.asList(text(catCon, R.id.headTitle), text(rows, R.id.pdesc)));

        // Built with no extras; its list of notices still loads.
        Activity notices = Robolectric.buildActivity(GgInfoActivity.class).setup().get();
        XConPCLHListView noticeList = notices.findViewById(R.id.x_listview);
        StandIn.waitFor(() -> noticeList.getConList().size() == 1);
        assertEquals("停水通知", noticeList.getConList().get(0).title);

        // the two fragments, in the home screen's content frame
        MainActivity main = StandIn.startApp();
        // The expected head title 精品栏目 is fc_short followed by fc_name.
        TvInfo tv = new TvInfo();
        tv.setFc_short("精品");
        tv.setFc_name("栏目");
        tv.setFc_cmsid("121");
        Bundle csArgs = new Bundle();
        csArgs.putSerializable("tvInfo", tv);
        csArgs.putString("catId", "120");
        // Both fragments are put into the home screen's content_frame in turn, each replacing the
        // one before.
        Fragment cs = show(main, new CSFragment(), csArgs);
        ViewGroup csRows = cs.getView().findViewById(R.id.m_container);
        StandIn.waitFor(() -> csRows.getChildCount() == 1);
        assertEquals(Arrays.asList("精品栏目", "今日新闻联播"), Arrays.asList(text(cs.getView(), R.id.headTitle), text(csRows, R.id.pdesc)));

        Bundle zlArgs = new Bundle();
        zlArgs.putString("catId", "130");
        zlArgs.putString("title", "专栏");
        Fragment zl = show(main, new ZhuanlanFragment(), zlArgs);
        GridView grid = zl.getView().findViewById(R.id.zl_gridView);
        StandIn.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        // In the fragment, a grid cell replaces the content frame instead of starting an activity;
        // executePendingTransactions runs that commit so the lookup by tag finds it.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        main.getSupportFragmentManager().executePendingTransactions();
        // The column page is found under the tag 131, not under the fragment's class.
        Fragment columnPage = main.getSupportFragmentManager().findFragmentByTag("131");
        XConPCLHListView list = columnPage.getView().findViewById(R.id.conListView);
        StandIn.waitFor(() -> list.getConList().size() == 1);
        assertEquals(Arrays.asList("评论", "评论：让公园更亲民"), Arrays.asList(text(columnPage.getView(), R.id.headTitle), list.getConList().get(0).title));
    }

    /**
     * The index serves as both the position and the id of the click, and the started intent must
     * name the expected screen.
     */
    private static Activity open(MainActivity main, ListView menu, int i, Class<? extends Activity> screen) {
        menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
        return build(shadowOf(main).getNextStartedActivity(), screen);
    }

    private static Activity build(Intent intent, Class<? extends Activity> screen) {
        // Checking the class first makes a wrong screen fail on a plain name mismatch, before the
        // activity is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Fragment show(MainActivity main, Fragment fragment, Bundle args) {
        fragment.setArguments(args);
        // commitNow runs the replacement at once, so getView() is ready when this returns.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitNow();
        return fragment;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Re-checks the adapter on every step: a null adapter gives an empty list, and every item must
     * be a ContentStruct or the cast throws.
     */
    private static List<String> listed(AdapterView<?> list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            titles.add(((ContentStruct) list.getAdapter().getItem(i)).title);
        }
        return titles;
    }
}
