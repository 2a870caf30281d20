/*
 * Checks that news category screens show their sub-categories as tabs and list the first tab's
 * contents. The first test replaces menus.json with four items, starts the app, clicks side-menu
 * items 1 to 3 and builds each started screen from its intent. It then builds TouTiaoActivity and
 * AreaNewsActivity directly, and finally a screen with a sub-category whose id is empty. The
 * second test shows UHFragment in the main screen, taps its second tab, and checks the page
 * rebuilt after a pause and resume. The tabName and titles helpers read the shown tab labels and
 * the first pager page's list.
 */
package com.belvebex.zbmy.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvebex.zbmy.main.activity.AreaNewsActivity;
import com.belvebex.zbmy.main.activity.NXJRCDActivity;
import com.belvebex.zbmy.main.activity.RecommendActivity;
import com.belvebex.zbmy.main.activity.TouTiaoActivity;
import com.belvebex.zbmy.main.activity.UHActivity;
import com.belvebex.zbmy.main.activity.home.MainActivity;
import com.belvebex.zbmy.main.activity.home.UHFragment;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.view.ColumnItemView;
import com.belvebex.zbmy.main.view.XConPCLHListView;
import com.belvebex.zbmy.yanting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 4: the news category tabs in their own screens. Side-menu items of types menu0 (not first), menu35 and menu6 on
 * the stand-in's "新闻" category open NXJRCDActivity, RecommendActivity and UHActivity with its sub-categories as tabs,
 * the first tab listing its contents newest first; a county page's item opens TouTiaoActivity the same way, and
 * AreaNewsActivity (nothing starts it) shows the first menu's tabs. A sub-category without an id says so.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTabsTest {

    @Test
    public void menuItemsOpenTheSubCategoriesAsTabsWithTheirContents() throws Exception {
        StandIn standIn = StandIn.fresh();
        // Every item except the first points at type_value 110, so each clicked screen reads the
        // same sub-categories and is checked against the same two tabs.
        standIn.put("menus.json", "[{\"name\":\"首页\",\"type\":\"menu0\",\"type_value\":\"98\"},"
                + "{\"name\":\"新闻\",\"type\":\"menu0\",\"type_value\":\"110\"},"
                + "{\"name\":\"推荐\",\"type\":\"menu35\",\"type_value\":\"110\"},"
                + "{\"name\":\"本地列表\",\"type\":\"menu6\",\"type_value\":\"110\"}]");
        MainActivity main = StandIn.startApp();
        ListView menu = main.findViewById(R.id.left_menu_list);
        // The menu fills after start. Four rows show that the replaced menus.json was read.
        StandIn.waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getCount() == 4);

        List<Class<?>> screens = Arrays.asList(NXJRCDActivity.class, RecommendActivity.class, UHActivity.class);
        // Index i maps to screens.get(i - 1). RecommendActivity at i == 2 uses the indicator and
        // vp ids, and the other two use columnItemView and vpViewPager.
        for (int i = 1; i <= 3; i++) {
            menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
            // The click only records the intent. The screen is built from that intent, so it
            // receives exactly the extras the menu passed.
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(screens.get(i - 1).getName(), opened.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(screens.get(i - 1).asSubclass(Activity.class), opened).setup().get();
            assertTabsAndFirstList(screen, i == 2 ? R.id.indicator : R.id.columnItemView, i == 2 ? R.id.vp : R.id.vpViewPager);
        }

        // The item extra is a LeftMenu carrying menu0 and 110, so TouTiaoActivity is expected to
        // show category 110's sub-categories as the menu screens do.
        LeftMenu county = new LeftMenu("头条", "", "menu0", "110", null, false, false, false);
        Activity touTiao = Robolectric.buildActivity(TouTiaoActivity.class,
                new Intent().putExtra("item", county)).setup().get();
        assertTabsAndFirstList(touTiao, R.id.columnItemView, R.id.vpViewPager);

        // the splash cached the side menu: the area page shows the first menu's tabs
        Activity area = Robolectric.buildActivity(AreaNewsActivity.class).setup().get();
        ColumnItemView areaTabs = area.findViewById(R.id.columnItemView);
        StandIn.waitFor(() -> areaTabs.container.getChildCount() == 4);
        assertEquals("要闻", tabName(areaTabs, 0));

        // a sub-category without an id
        standIn.put("categories.json", "[{\"catid\":\"111\",\"parentid\":\"140\",\"catname\":\"本地\"},"
                + "{\"catid\":\"\",\"parentid\":\"140\",\"catname\":\"无栏目\"}]");
        // categories.json now holds two sub-categories of 140, the second with an empty catid, and
        // the pager gets a page for each.
        Activity news = Robolectric.buildActivity(NXJRCDActivity.class,
                new Intent().putExtra("catId", "140").putExtra("title", "新闻")).setup().get();
        ViewPager pager = news.findViewById(R.id.vpViewPager);
        StandIn.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // Moving to page 1 makes that page load, and its empty id is answered with the toast
        // awaited below.
        pager.setCurrentItem(1);
        StandIn.waitFor(() -> "栏目ID为空，无法获取数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aTappedColumnOfTheUhPageListsItsContents() throws Exception {
        StandIn standIn = StandIn.fresh();
        // The trimmed file's last character is dropped as the array's closing bracket. Two
        // sub-categories of 1086 are then appended inside the same array, with 112 listed before
        // 111.
        String categories = Files.readString(standIn.data.resolve("categories.json")).trim();
        standIn.put("categories.json", categories.substring(0, categories.length() - 1)
                + ",{\"catid\":\"112\",\"parentid\":\"1086\",\"catname\":\"图片\"},{\"catid\":\"111\",\"parentid\":\"1086\",\"catname\":\"本地\"}]");
        MainActivity main = StandIn.startApp();
        // switchContent replaces the content frame's fragment. The wait confirms the fragment is
        // in place before its views are looked up.
        main.switchContent(new UHFragment());
        StandIn.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof UHFragment);
        ColumnItemView tabs = main.findViewById(R.id.columnItemView);
        ViewPager pager = main.findViewById(R.id.vpViewPager);
        StandIn.waitFor(() -> tabs.container.getChildCount() == 2 && pager.getAdapter() != null);
        ((LinearLayout) tabs.container.getChildAt(1)).getChildAt(0).performClick();
        // The tab tapped above is index 1, so page 1's list is the one expected to hold the two
        // contents.
        XConPCLHListView page = (XConPCLHListView) ((com.belvebex.zbmy.main.adapter.ViewPagerAdapter) pager.getAdapter()).getPageView(1);
        List<String> titles = new ArrayList<>();
        StandIn.waitFor(() -> {
            titles.clear();
            for (ContentStruct c : page.getConList()) titles.add(c.title);
            return titles.size() == 2;
        });
        System.out.println("UHFragment, " + tabName(tabs, 1) + " tapped: " + titles);
        assertEquals(Arrays.asList("夜市开市", "老街改造完工"), titles);
        // The main activity is paused and resumed through instrumentation. The wait for a
        // different page view object shows the pages were rebuilt, and the tab count must still be
        // 2 afterwards.
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        StandIn.waitFor(() -> ((com.belvebex.zbmy.main.adapter.ViewPagerAdapter) pager.getAdapter()).getPageView(1) != page);
        System.out.println("UHFragment shown again: " + tabs.container.getChildCount() + " tabs");
        assertEquals(2, tabs.container.getChildCount());
    }

    /** the tabs are 本地 and 图片; the first tab lists 本地's two contents, newest first */
    private static void assertTabsAndFirstList(Activity screen, int tabsId, int pagerId) throws InterruptedException {
        ColumnItemView tabs = screen.findViewById(tabsId);
        ViewPager pager = screen.findViewById(pagerId);
        // Tabs and list fill asynchronously, so both the two tabs and the two titles on the first
        // page are awaited before comparing.
        StandIn.waitFor(() -> tabs.container.getChildCount() == 2 && titles(pager).size() == 2);
        System.out.println(screen.getClass().getSimpleName() + ": " + tabName(tabs, 0) + ", " + tabName(tabs, 1) + " " + titles(pager));
        assertEquals(Arrays.asList("本地", "图片"), Arrays.asList(tabName(tabs, 0), tabName(tabs, 1)));
        assertEquals(Arrays.asList("夜市开市", "老街改造完工"), titles(pager));
    }

    private static String tabName(ColumnItemView tabs, int i) {
        // Each tab is a LinearLayout whose first child is the TextView holding the label.
        return ((TextView) ((LinearLayout) tabs.container.getChildAt(i)).getChildAt(0)).getText().toString();
    }

    /** the titles listed on the pager's first page (a home view or a pull-to-refresh list) */
    static List<String> titles(ViewPager pager) {
        List<String> titles = new ArrayList<>();
        // A missing or empty adapter gives an empty list, so callers can poll before any page
        // exists.
        if (pager.getAdapter() == null || pager.getAdapter().getCount() == 0) return titles;
        View page = ((com.belvebex.zbmy.main.adapter.ViewPagerAdapter) pager.getAdapter()).getPageView(0);
        // An XConPCLHListView page exposes its items through getConList. Any other page is read as
        // a view holding a channel_lv list whose items are ContentStruct.
        if (page instanceof XConPCLHListView) {
            for (ContentStruct c : ((XConPCLHListView) page).getConList()) titles.add(c.title);
            return titles;
        }
        Adapter rows = ((ListView) page.findViewById(R.id.channel_lv)).getAdapter();
        // A list that has no adapter yet yields no titles.
        for (int i = 0; rows != null && i < rows.getCount(); i++) titles.add(((ContentStruct) rows.getItem(i)).title);
        return titles;
    }
}
