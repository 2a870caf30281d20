/*
 * Reads menus.json, categories.json and announcements.json from a fresh StandIn to build the
 * expected home screen, runs the splash screen until it starts MainActivity, and compares that
 * screen's tabs, side menu and announcement popup with those files. It then lays the window out at
 * 720×1280 to check where the sliding menu puts the content, and clicks the first menu1 item to
 * check the title of the screen it opens. Since every expectation is computed from the data, the
 * data files can change without editing the test, as long as they keep the fields read here.
 */
package com.belvebex.zbmy.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvebex.zbmy.main.activity.NXJPLMActivity;
import com.belvebex.zbmy.main.activity.WelcomeActivity;
import com.belvebex.zbmy.main.activity.home.MainActivity;
import com.belvebex.zbmy.main.view.ColumnItemView;
import com.belvebex.zbmy.yanting.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app as a user starts it, against the stand-in serving stubs/zbmy-server/data: splash, then the home screen with
 * the news category tabs (the children of the first menu's category), the announcements and the side menu items from
 * that data; the menu
 * slides in beside the content and a menu item opens its screen. Prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void splashLeadsToHomeWithTheBackendsCategoryTabsAndSideMenu() throws Exception {
        StandIn standIn = StandIn.fresh();
        JSONArray menus = new JSONArray(Files.readString(standIn.data.resolve("menus.json")));
        JSONArray categories = new JSONArray(Files.readString(standIn.data.resolve("categories.json")));
        List<String> expectedMenu = new ArrayList<>();
        for (int i = 0; i < menus.length(); i++) expectedMenu.add(menus.getJSONObject(i).getString("name"));
        // The tabs are the categories whose parentid equals the first menu's type_value, in file
        // order, followed by one fixed last tab.
        List<String> expectedTabs = children(categories, menus.getJSONObject(0).getString("type_value"));
        expectedTabs.add("猜你喜欢");

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = null;
        // Each round runs the main looper forward 200 ms and sleeps 20 ms so background work can
        // post back, for at most 100 rounds; if the splash never starts anything, next stays null
        // and the assertion below throws NullPointerException.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
            next = shadowOf(welcome).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ColumnItemView tabs = main.findViewById(R.id.columnItemView);
        ListView menu = main.findViewById(R.id.left_menu_list);
        // Tabs and menu arrive separately, so both must be present before either is read.
        StandIn.waitFor(() -> tabs.container.getChildCount() > 0 && menu.getAdapter() != null);
        List<String> tabNames = new ArrayList<>();
        for (int i = 0; i < tabs.container.getChildCount(); i++) {
            // Each tab is a LinearLayout whose first child is the TextView holding its name.
            tabNames.add(((TextView) ((LinearLayout) tabs.container.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        List<String> menuNames = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Names are read from freshly built row views through R.id.name, so every row must
            // have that id.
            menuNames.add(((TextView) menu.getAdapter().getView(i, null, menu).findViewById(R.id.name)).getText().toString());
        }
        System.out.println("home screen: " + ((TextView) main.findViewById(R.id.headTitle)).getText());
        System.out.println("  category tabs: " + tabNames);
        System.out.println("  side menu: " + menuNames);
        assertEquals(expectedTabs, tabNames);
        assertEquals(expectedMenu, menuNames);

        // the announcements that are switched on pop up over the home screen
        JSONArray notices = new JSONArray(Files.readString(standIn.data.resolve("announcements.json")));
        List<String> expectedNotices = new ArrayList<>();
        for (int i = 0; i < notices.length(); i++) {
            // An announcement counts unless its status is exactly "0"; a missing status gives ""
            // from optString and so counts as shown.
            if (!"0".equals(notices.getJSONObject(i).optString("status"))) expectedNotices.add(notices.getJSONObject(i).getString("title"));
        }
        StandIn.waitFor(() -> shadowOf(main.getApplication()).getLatestPopupWindow() != null);
        ViewPager pages = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pager);
        // The text is read from the pager's first child, which is taken to be the first page.
        String firstNotice = ((TextView) pages.getChildAt(0).findViewById(R.id.top_header_tv)).getText().toString();
        System.out.println("  announcements: " + pages.getAdapter().getCount() + ", first: " + firstNotice);
        assertEquals(expectedNotices.size(), pages.getAdapter().getCount());
        assertEquals(expectedNotices.get(0), firstNotice);

        // the menu slides in beside the content: the content moves right by the menu's width
        main.getSlidingMenu().showMenu();
        // Positions are only meaningful after an explicit measure and layout, here at exactly
        // 720×1280.
        main.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        main.getWindow().getDecorView().layout(0, 0, 720, 1280);
        // The parents of the two frames are the panels the sliding menu moves.
        View content = (View) main.findViewById(R.id.content_frame).getParent();
        View menuFrame = (View) main.findViewById(R.id.menu_frame).getParent();
        // The content starts where the menu ends; e.g. a menu 600 wide puts the content's left
        // edge at 600.
        assertTrue(content.getLeft() > 0 && content.getLeft() == menuFrame.getRight());

        // a "menu1" item (精品栏目) opens its screen, which shows the first of its categories
        for (int i = 0; i < menus.length(); i++) {
            if (!"menu1".equals(menus.getJSONObject(i).getString("type"))) continue;
            menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(NXJPLMActivity.class.getName(), opened.getComponent().getClassName());
            NXJPLMActivity screen = Robolectric.buildActivity(NXJPLMActivity.class, opened).setup().get();
            TextView title = screen.findViewById(R.id.headTitle);
            // The screen must show the first child category of this menu's type_value as its
            // title.
            String first = children(categories, menus.getJSONObject(i).getString("type_value")).get(0);
            StandIn.waitFor(() -> first.equals(title.getText().toString()));
            System.out.println("  " + menuNames.get(i) + " opens " + screen.getClass().getSimpleName() + ": " + first);
            // Only the first menu1 item is checked; with no menu1 in the data this part is skipped
            // without failing.
            break;
        }
    }

    /**
     * A category with no parentid gets "" from optString and so never matches a non-empty parent.
     */
    private static List<String> children(JSONArray categories, String parent) throws Exception {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < categories.length(); i++) {
            JSONObject c = categories.getJSONObject(i);
            if (parent.equals(c.optString("parentid"))) names.add(c.getString("catname"));
        }
        return names;
    }
}
