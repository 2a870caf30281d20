/*
 * Drives the side-menu screens against StandIn's data and checks them against the same JSON files
 * the server reads. Each test resets the data with StandIn.fresh(), then reaches the home screen
 * through the splash with home(). It taps a side menu item by name and builds each started Intent
 * into its activity in turn. It compares what the views show with values read back from
 * menus.json, contents.json, weather.json or county_menus.json. The private helpers below find
 * menu entries by type, list names, and perform item clicks that return the next started Intent.
 */
package com.belvebex.zbmy.main;

import static com.belvebex.zbmy.main.StandIn.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvebex.zbmy.main.activity.DizhenDetailAct;
import com.belvebex.zbmy.main.activity.DizhenMapAct;
import com.belvebex.zbmy.main.activity.DizhenYujingListAct;
import com.belvebex.zbmy.main.activity.NXPeopleActivity;
import com.belvebex.zbmy.main.activity.NXPeopleQueryActivity;
import com.belvebex.zbmy.main.activity.NXPeopleResultActivity;
import com.belvebex.zbmy.main.activity.QuxianActivity;
import com.belvebex.zbmy.main.activity.QuxianDetailActivity;
import com.belvebex.zbmy.main.activity.TouTiaoActivity;
import com.belvebex.zbmy.main.activity.WeatherActivity;
import com.belvebex.zbmy.main.activity.ZhengwuHomeAct;
import com.belvebex.zbmy.main.activity.home.MainActivity;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.yanting.R;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The government hub, earthquake warnings, the weather and the county sites, reached from the home screen's side menu
 * as a user does, against the stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Test
    public void hubShowsItsItemsAndTheWaterQueryFindsTheAccount() throws Exception {
        // Every test starts from the shipped data, so nothing written by an earlier test leaks
        // into the menus read here.
        StandIn standIn = StandIn.fresh();
        JSONObject hubMenu = menu(standIn, "menu5");
        MainActivity main = home();
        Intent opened = openSideMenu(main, hubMenu.getString("name"));
        assertEquals(ZhengwuHomeAct.class.getName(), opened.getComponent().getClassName());
        // getNextStartedActivity consumes the queue, so after click() took the hub's Intent a
        // second start would show up here.
        assertNull("the hub is started once", shadowOf(main).getNextStartedActivity());

        ZhengwuHomeAct hub = Robolectric.buildActivity(ZhengwuHomeAct.class, opened).setup().get();
        GridView grid = ((PullToRefreshGridView) hub.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        JSONArray items = hubMenu.getJSONArray("sub_menu");
        // Grid order must equal sub_menu order, which lets indexOfType on the JSON pick the grid
        // position clicked below.
        assertEquals(names(items), names(grid));

        Intent query = click(hub, grid, indexOfType(items, "menu30"));
        NXPeopleQueryActivity queryPage = Robolectric.buildActivity(NXPeopleQueryActivity.class, query).setup().get();
        assertEquals("水费查询", ((TextView) queryPage.findViewById(R.id.headTitle)).getText().toString());
        queryPage.findViewById(R.id.confirm_btn).performClick();
        // The button is pressed with the account field still empty, so the validation toast comes
        // up without any request being sent.
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) queryPage.findViewById(R.id.num_edit)).setText("20018");
        queryPage.findViewById(R.id.confirm_btn).performClick();
        // The query runs off the main thread, so the result screen's Intent is polled for rather
        // than read at once.
        Intent result = waitForStart(queryPage);
        NXPeopleResultActivity resultPage = Robolectric.buildActivity(NXPeopleResultActivity.class, result).setup().get();
        String message = ((TextView) resultPage.findViewById(R.id.msg_tv)).getText().toString();
        System.out.println("water query 20018: " + message);
        // The message is passed as the assertion text, so a failure shows what the result screen
        // printed.
        assertTrue(message, message.contains("20018") && message.contains("41.2"));

        ((EditText) queryPage.findViewById(R.id.num_edit)).setText("99999");
        queryPage.findViewById(R.id.confirm_btn).performClick();
        // String.valueOf turns a missing toast into "null", so the condition keeps polling instead
        // of throwing.
        StandIn.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("未查询到"));
    }

    @Test
    public void earthquakeListShowsBothAndARowOpensItsDetail() throws Exception {
        StandIn standIn = StandIn.fresh();
        List<JSONObject> quakes = new ArrayList<>();
        // The earthquake entries are the contents.json rows whose catid is "25".
        JSONArray contents = new JSONArray(Files.readString(standIn.data.resolve("contents.json")));
        for (int i = 0; i < contents.length(); i++) {
            if ("25".equals(contents.getJSONObject(i).getString("catid"))) quakes.add(contents.getJSONObject(i));
        }
        // Newest first by inputtime, with a missing time counted as 0 and so sorted last. The
        // assertions below expect the list in this order and need at least two entries.
        quakes.sort((a, b) -> Long.compare(b.optLong("inputtime"), a.optLong("inputtime")));
        JSONObject hubMenu = menu(standIn, "menu5");
        ZhengwuHomeAct hub = Robolectric.buildActivity(ZhengwuHomeAct.class, openSideMenu(home(), hubMenu.getString("name"))).setup().get();
        GridView grid = ((PullToRefreshGridView) hub.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        // The hub's menu25 item opens the warning list.
        Intent opened = click(hub, grid, indexOfType(hubMenu.getJSONArray("sub_menu"), "menu25"));

        DizhenYujingListAct list = Robolectric.buildActivity(DizhenYujingListAct.class, opened).setup().get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        // The adapter count includes the pull-to-refresh header and footer views. For example, 4
        // adapter items with 1 header and 1 footer mean 2 quakes.
        StandIn.waitFor(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == quakes.size());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < quakes.size(); i++) {
            // Data rows start after the headers, so each index is shifted by the header count.
            View row = rows.getAdapter().getView(i + rows.getHeaderViewsCount(), null, rows);
            titles.add(((TextView) row.findViewById(R.id.item_title)).getText().toString());
        }
        System.out.println("earthquakes: " + titles);
        assertEquals(quakes.get(0).getString("title"), titles.get(0));
        assertEquals(quakes.get(1).getString("title"), titles.get(1));

        list.findViewById(R.id.headRight).performClick();
        Intent map = shadowOf(list).getNextStartedActivity();
        assertEquals(DizhenMapAct.class.getName(), map.getComponent().getClassName());
        // The map gets the whole quake list as a serializable extra, one entry per quake.
        assertEquals(quakes.size(), ((List<?>) map.getSerializableExtra("list")).size());
        // Only checks that the map screen gets through create, start and resume with that list.
        Robolectric.buildActivity(DizhenMapAct.class, map).setup();

        // Position 1 counts the ListView's header row. With one header it is the newest quake,
        // which the assertions below compare against.
        Intent detail = click(list, rows, 1);
        assertEquals(DizhenDetailAct.class.getName(), detail.getComponent().getClassName());
        DizhenDetailAct page = Robolectric.buildActivity(DizhenDetailAct.class, detail).setup().get();
        TextView place = page.findViewById(R.id.tv_address);
        String destination = quakes.get(0).getString("destination");
        // The address arrives after a load, so the test waits for it before checking the magnitude
        // line.
        StandIn.waitFor(() -> place.getText().toString().contains(destination));
        assertEquals("震级: " + quakes.get(0).getString("magnitude") + "级", ((TextView) page.findViewById(R.id.tv_zhenji)).getText().toString());
    }

    @Test
    public void weatherShowsTodayAndThreeDaysAndRefreshReloads() throws Exception {
        StandIn standIn = StandIn.fresh();
        // The menu29 side item opens the people's-services screen, whose tq button leads to the
        // weather.
        NXPeopleActivity services = Robolectric.buildActivity(NXPeopleActivity.class, openSideMenu(home(), menu(standIn, "menu29").getString("name"))).setup().get();
        services.findViewById(R.id.tq).performClick();
        Intent opened = shadowOf(services).getNextStartedActivity();
        assertEquals(WeatherActivity.class.getName(), opened.getComponent().getClassName());

        WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class, opened).setup().get();
        JSONObject data = new JSONObject(Files.readString(standIn.data.resolve("weather.json")));
        TextView temp = weather.findViewById(R.id.tv_top_temp);
        // The temperature is filled in once the weather request returns, so an empty view means
        // not loaded yet.
        StandIn.waitFor(() -> temp.getText().length() > 0);
        JSONArray days = data.getJSONArray("days");
        assertEquals(data.getString("currentTemp") + "°", temp.getText().toString());
        // days[0] is today, shown at the top. The three forecast slots come from days[1] to
        // days[3].
        assertEquals(days.getJSONObject(0).getString("weather"), text(weather, R.id.tv_right2));
        int[] temps = {R.id.tv_weather_temp0, R.id.tv_weather_temp1, R.id.tv_weather_temp2};
        int[] icons = {R.id.img_weater_bottom0, R.id.img_weater_bottom1, R.id.img_weater_bottom2};
        // Day i goes to slot i - 1. For example, days[1] fills tv_weather_temp0 and
        // img_weater_bottom0.
        for (int i = 1; i <= 3; i++) {
            assertEquals(days.getJSONObject(i).getString("temperature"), text(weather, temps[i - 1]));
            // The forecast icon is the drawable named "p" followed by the day's weather_id, looked
            // up in the app's package.
            int icon = weather.getResources().getIdentifier("p" + days.getJSONObject(i).getString("weather_id"), "drawable", weather.getPackageName());
            assertEquals(icon, shadowOf(((ImageView) weather.findViewById(icons[i - 1])).getDrawable()).getCreatedFromResId());
        }
        System.out.println("weather: " + temp.getText() + " " + text(weather, R.id.tv_right2) + ", then "
                + text(weather, R.id.tv_weather_week0) + " " + text(weather, R.id.tv_weather_temp0));

        // JSONObject.put returns the same object, so the file is rewritten with only currentTemp
        // changed. The refresh button must then refetch rather than reuse the first answer.
        standIn.put("weather.json", data.put("currentTemp", "-3").toString());
        weather.findViewById(R.id.headRight).performClick();
        StandIn.waitFor(() -> "-3°".equals(temp.getText().toString()));
    }

    @Test
    public void aCountyOfTheSiteMenuOpensItsOwnMenu() throws Exception {
        StandIn standIn = StandIn.fresh();
        JSONObject siteMenu = menu(standIn, "site");
        Intent opened = openSideMenu(home(), siteMenu.getString("name"));
        QuxianActivity counties = Robolectric.buildActivity(QuxianActivity.class, opened).setup().get();
        RecyclerView grid = counties.findViewById(R.id.rv);
        JSONArray sites = siteMenu.getJSONArray("sub_menu");
        // One grid cell per entry in the site menu's sub_menu.
        assertEquals(sites.length(), grid.getAdapter().getItemCount());

        JSONObject county = sites.getJSONObject(1);
        // A holder is created and bound by hand because Robolectric does not lay out the
        // RecyclerView. View type 0 is used for every cell.
        RecyclerView.ViewHolder holder = grid.getAdapter().createViewHolder(grid, 0);
        // Binds position 1, which is the second county in sub_menu and the one this test opens.
        grid.getAdapter().bindViewHolder(holder, 1);
        assertEquals(county.getString("name"), ((TextView) holder.itemView.findViewById(R.id.tv)).getText().toString());
        holder.itemView.performClick();
        Intent detail = shadowOf(counties).getNextStartedActivity();
        assertEquals(QuxianDetailActivity.class.getName(), detail.getComponent().getClassName());

        // themeIndex is static application state. It is saved so the last assertion can check that
        // closing the county page restores it.
        int themeBefore = CustomApplication.themeIndex;
        QuxianDetailActivity page = Robolectric.buildActivity(QuxianDetailActivity.class, detail).setup().get();
        assertEquals(county.getString("name"), text(page, R.id.headTitle));
        assertEquals("zizhou's theme", 2, CustomApplication.themeIndex);
        RecyclerView menus = page.findViewById(R.id.rv);
        // The county's own menu is set on the list only after it loads.
        StandIn.waitFor(() -> menus.getAdapter() != null);
        // county_menus.json keys each county's menu by its nickname field, not by its display
        // name.
        JSONArray own = new JSONObject(Files.readString(standIn.data.resolve("county_menus.json"))).getJSONArray(county.getString("nickname"));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < menus.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder item = menus.getAdapter().createViewHolder(menus, 0);
            menus.getAdapter().bindViewHolder(item, i);
            shown.add(((TextView) item.itemView.findViewById(R.id.tv)).getText().toString());
            // indexOfType throws if the county's menu has no menu0 entry, so the test needs one.
            // That entry is clicked once bound, and the rest are only read.
            if (i == indexOfType(own, "menu0")) {
                item.itemView.performClick();
                Intent tabs = shadowOf(page).getNextStartedActivity();
                assertEquals(TouTiaoActivity.class.getName(), tabs.getComponent().getClassName());
                // The TouTiao screen receives the clicked LeftMenu as the "item" extra, and its
                // name matches the bound cell.
                assertEquals(shown.get(i), ((LeftMenu) tabs.getSerializableExtra("item")).getName());
            }
        }
        System.out.println(county.getString("name") + " menu: " + shown);
        assertEquals(names(own), shown);
        page.finish();
        // Finishing the county page runs its teardown, which must put the theme index back.
        assertEquals(themeBefore, CustomApplication.themeIndex);
    }

    /**
     * Rereads menus.json on every call, so it reflects any file put after fresh().
     */
    private static JSONObject menu(StandIn standIn, String type) throws Exception {
        JSONArray menus = new JSONArray(Files.readString(standIn.data.resolve("menus.json")));
        return menus.getJSONObject(indexOfType(menus, type));
    }

    /**
     * Returns the first entry with that type. If none matches, it raises an AssertionError, so a
     * missing menu fails the test with a readable message.
     */
    private static int indexOfType(JSONArray menus, String type) throws Exception {
        for (int i = 0; i < menus.length(); i++) {
            if (type.equals(menus.getJSONObject(i).getString("type"))) return i;
        }
        throw new AssertionError("no " + type + " in the stand-in's menus");
    }

    /**
     * Names in array order, for comparing with what a list shows.
     */
    private static List<String> names(JSONArray menus) throws Exception {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < menus.length(); i++) names.add(menus.getJSONObject(i).getString("name"));
        return names;
    }

    /**
     * The grid's adapter items are LeftMenu objects, read in display order.
     */
    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) names.add(((LeftMenu) grid.getAdapter().getItem(i)).getName());
        return names;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The home screen after the splash, with its side menu loaded from the stand-in. */
    /** Taps the side menu item of that name and returns the screen it starts. */
    private static Intent openSideMenu(MainActivity main, String name) {
        // The first item with a matching name wins, so side menu names are expected to be unique.
        ListView menu = main.findViewById(R.id.left_menu_list);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (name.equals(((LeftMenu) menu.getAdapter().getItem(i)).getName())) {
                return click(main, menu, i);
            }
        }
        throw new AssertionError("no side menu item " + name);
    }

    /**
     * Clicks a freshly built row view with the position as its id. It idles the main looper so any
     * posted startActivity runs, then returns the started Intent, or null if none.
     */
    private static Intent click(Activity host, AdapterView<?> view, int position) {
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * The one-element array lets the lambda keep the Intent it consumed from the queue, since a
     * second read would return null.
     */
    private static Intent waitForStart(Activity host) throws InterruptedException {
        Intent[] next = new Intent[1];
        StandIn.waitFor(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null);
        return next[0];
    }
}
