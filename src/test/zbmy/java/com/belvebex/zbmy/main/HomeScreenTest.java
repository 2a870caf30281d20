package com.belvebex.zbmy.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvebex.zbmy.main.activity.NXJPLMActivity;
import com.belvebex.zbmy.main.activity.WelcomeActivity;
import com.belvebex.zbmy.main.activity.home.MainActivity;
import com.belvebex.zbmy.main.view.ColumnItemView;
import com.belvebex.zbmy.yanting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app as a user starts it: splash, then the home screen with the news category tabs from the backend and the side
 * menu items from the backend; choosing a menu item opens its screen. Prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void splashLeadsToHomeWithCategoryTabsAndSideMenu() throws Exception {
        StandIn standIn = StandIn.fresh();
        standIn.put("menus.json", "[{\"name\":\"首页\",\"type\":\"menu0\",\"type_value\":\"500\"},"
                + "{\"name\":\"精品栏目\",\"type\":\"menu1\",\"type_value\":\"600\"},"
                + "{\"name\":\"便民服务\",\"type\":\"menu29\",\"type_value\":\"\"}]");
        standIn.put("categories.json", "[{\"catid\":\"501\",\"parentid\":\"500\",\"catname\":\"头条\"},"
                + "{\"catid\":\"502\",\"parentid\":\"500\",\"catname\":\"社会\"},"
                + "{\"catid\":\"601\",\"parentid\":\"600\",\"catname\":\"访谈\"}]");

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
            next = shadowOf(welcome).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ColumnItemView tabs = main.findViewById(R.id.columnItemView);
        ListView menu = main.findViewById(R.id.left_menu_list);
        StandIn.waitFor(() -> tabs.container.getChildCount() > 0 && menu.getAdapter() != null);

        List<String> tabNames = new ArrayList<>();
        for (int i = 0; i < tabs.container.getChildCount(); i++) {
            tabNames.add(((TextView) ((LinearLayout) tabs.container.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        List<String> menuNames = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            menuNames.add(((TextView) menu.getAdapter().getView(i, null, menu).findViewById(R.id.name)).getText().toString());
        }
        System.out.println("home screen: " + ((TextView) main.findViewById(R.id.headTitle)).getText());
        System.out.println("  category tabs: " + tabNames);
        System.out.println("  side menu: " + menuNames);
        assertEquals(List.of("头条", "社会", "猜你喜欢"), tabNames);
        assertEquals(List.of("首页", "精品栏目", "便民服务"), menuNames);

        // the menu slides in beside the content: the content moves right by the menu's width
        main.getSlidingMenu().showMenu();
        main.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        main.getWindow().getDecorView().layout(0, 0, 720, 1280);
        View content = (View) main.findViewById(R.id.content_frame).getParent();
        View menuFrame = (View) main.findViewById(R.id.menu_frame).getParent();
        assertEquals(menuFrame.getRight(), content.getLeft());
        assertTrue(content.getLeft() > 0 && menuFrame.getVisibility() == View.VISIBLE);

        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(NXJPLMActivity.class.getName(), opened.getComponent().getClassName());
        NXJPLMActivity jplm = Robolectric.buildActivity(NXJPLMActivity.class, opened).setup().get();
        TextView jplmTitle = jplm.findViewById(R.id.headTitle);
        StandIn.waitFor(() -> "访谈".equals(jplmTitle.getText().toString()));
    }
}
