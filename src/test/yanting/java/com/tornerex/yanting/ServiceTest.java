/*
 * Opens the services tab of the main activity, waits for its category tabs and service grid to
 * load from the backend, and follows one service from the tap to the started page and the
 * recently-used list. StandIn supplies the data. The class setup also points WeatherSearch at the
 * same backend, so the weather line can be checked. The last loop builds each service web page
 * directly and checks that it loads the ex_html path under the base URL.
 */
package com.tornerex.yanting;

import static com.tornerex.yanting.NewsTest.find;
import static com.tornerex.yanting.NewsTest.row;
import static com.tornerex.yanting.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.amap.api.services.weather.WeatherSearch;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.activities.H5NormalActivity;
import com.tornerex.yanting.ui.activities.MyMainActivity;
import com.tornerex.yanting.ui.activities.ServiceH5Activity;
import com.tornerex.yanting.ui.activities.TYFOH5Activity;
import com.tornerex.yanting.ui.fragment.ServiceFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The services tab: the stand-in's categories as tabs over their services; a tapped service opens its page and is
 * listed under recently used; with no location the address is the county's, with the stand-in's weather for it. The other service pages show theirs (ex_title, ex_html).
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    @BeforeClass
    public static void standIn() throws Exception {
        StandIn.start();
        // StandIn.start runs first. The weather URL is then set only when nobody set it
        // beforehand, so an outside value wins; otherwise it is NetUtils.getBaseUrl followed by
        // weather.
        if (System.getProperty(WeatherSearch.URL_PROPERTY) == null) System.setProperty(WeatherSearch.URL_PROPERTY, NetUtils.getBaseUrl() + "weather");
    }

    @Test
    public void theCategoriesThenATappedServiceOpensItsPageAndIsRecentlyUsed() {
        MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        main.findViewById(R.id.tab_3).performClick();
        // Runs the pending fragment transaction, so ServiceFragment exists under its tag before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ServiceFragment services = (ServiceFragment) main.getSupportFragmentManager().findFragmentByTag("ServiceFragment");
        // The first child of the tab layout is the strip that holds one TextView per category.
        ViewGroup strip = (ViewGroup) ((ViewGroup) services.getView().findViewById(R.id.service_tablay)).getChildAt(0);
        waitFor(() -> strip.getChildCount() == 2);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) tabs.add(((TextView) strip.getChildAt(i)).getText().toString());
        assertEquals(List.of("便民", "政务"), tabs);

        ViewPager pager = services.getView().findViewById(R.id.service_content_vp);
        waitFor(() -> find(pager, "公交").size() == 1);
        View bus = find(pager, "公交").get(0);
        while (!(bus.getParent() instanceof RecyclerView)) bus = (View) bus.getParent();
        bus.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(H5NormalActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("公交", open.getStringExtra("ex_title"));
        assertEquals("sctv/service/bus.html", open.getStringExtra("ex_html"));

        RecyclerView recent = services.getView().findViewById(R.id.recently_used_list);
        // The recently-used list is refreshed after the tap, so it is polled rather than read at
        // once.
        waitFor(() -> find(recent, "公交").size() == 1);
        assertEquals(View.VISIBLE, services.getView().findViewById(R.id.recently_used_layout).getVisibility());
        assertEquals("no fix three times: the county", "四川省盐亭县",
                ((TextView) services.getView().findViewById(R.id.local_address)).getText().toString());
        // contentEquals compares against the CharSequence from getText without first turning it
        // into a String.
        waitFor(() -> "多云".contentEquals(((TextView) services.getView().findViewById(R.id.weather)).getText()));

        // The list's type bounds TYFOH5Activity as a ServiceH5Activity. So both are built from the
        // same extras and checked the same way.
        for (Class<? extends ServiceH5Activity> page : List.of(ServiceH5Activity.class, TYFOH5Activity.class)) {
            ServiceH5Activity h5 = Robolectric.buildActivity(page, new Intent(main, page).putExtra("ex_title", "公交")
                    .putExtra("ex_html", "sctv/service/bus.html")).setup().get();
            assertEquals("公交", ((TextView) h5.findViewById(R.id.title_top_title)).getText().toString());
            // The shadow WebView records the last URL handed to it, which must be the base URL
            // with the ex_html path appended.
            assertEquals(NetUtils.getBaseUrl() + "sctv/service/bus.html", shadowOf((WebView) h5.findViewById(R.id.webView_h5)).getLastLoadedUrl());
        }
    }
}
