/*
 * Builds CountyStatePageActivity from an explicit intent carrying an id, a title, a .json address
 * and a heat flag. It checks the list, the title view and the heat icon, and that a dynamic's row
 * starts CountyNewsDetailActivity with that news item's address. The same intent, with a .html
 * address, is then built again to show that the page refuses it with a toast.
 */
package com.tornerex.yanting;

import static com.tornerex.yanting.NewsTest.find;
import static com.tornerex.yanting.NewsTest.row;
import static com.tornerex.yanting.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerex.yanting.ui.activities.CountyNewsDetailActivity;
import com.tornerex.yanting.ui.activities.CountyStatePageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A county's page: its name, heat and the dynamics of its .json address (the stand-in's sctv/county/yanting.json),
 * a dynamic opened; another address is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CountyTest {

    @BeforeClass
    public static void standIn() throws Exception {
        // Starts the server once for the class; the page's list loads from it asynchronously.
        StandIn.start();
    }

    @Test
    public void aCountyPageListsTheDynamicsOfItsJsonAddress() {
        // With HOT_TAG set to "0", the page is expected to show icon_hot_high. The check below
        // compares the drawable's resource id, not its pixels.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CountyStatePageActivity.class).putExtra("ex_id", "1")
                .putExtra("ex_title", "盐亭县").putExtra("ex_url", "sctv/county/yanting.json").putExtra(CountyStatePageActivity.HOT_TAG, "0");
        CountyStatePageActivity county = Robolectric.buildActivity(CountyStatePageActivity.class, intent).setup().get();
        RecyclerView list = county.findViewById(R.id.city_sta_home_page_list);
        // The list fills asynchronously, so the later checks run only once this dynamic is bound.
        waitFor(() -> find(list, "城区新增两处口袋公园").size() == 1);
        assertEquals(1, find(list, "盐亭新闻联播").size());
        assertEquals("盐亭县", ((TextView) county.findViewById(R.id.city_sta_home_page_channelName)).getText().toString());
        ImageView hot = county.findViewById(R.id.city_sta_home_page_hot);
        // getCreatedFromResId works only because Robolectric's shadow remembers which resource the
        // drawable came from.
        assertEquals(R.mipmap.icon_hot_high, shadowOf(hot.getDrawable()).getCreatedFromResId());
        row(list, find(list, "盐亭新闻联播").get(0)).performClick();
        Intent open = shadowOf(county).getNextStartedActivity();
        assertEquals(CountyNewsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("sctv/news/202.json", open.getStringExtra("ex_url"));

        // putExtra replaces ex_url on the same Intent object, so only the address differs from the
        // first build. The toast is read straight after setup, so the refusal happens
        // synchronously while the page is created.
        Robolectric.buildActivity(CountyStatePageActivity.class, intent.putExtra("ex_url", "sctv/county/yanting.html")).setup();
        assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
    }
}
