/*
 * Works the points mall through CommodityDetailActivity and its buy dialog. logIn writes a user
 * JSON into the user_manager preferences and re-runs UserManager.init, and AnchorTest reuses it.
 * openGoods starts the detail through StartThis from a bare activity and replays that intent, and
 * buyDialog taps redeem until the dialog fragment exists. The first test reads the points from
 * Cache, redeems at the second address and follows the success screen to the record, then a second
 * user without a default address is refused. The others open a goods with no user, and reach a
 * goods from the mall's home page by its link.
 */
package com.tornerex.yanting;

import static com.tornerex.yanting.LoginTest.click;
import static com.tornerex.yanting.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.tornerex.yanting.application.Cache;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.activities.AddressSelectActivity;
import com.tornerex.yanting.ui.activities.CommodityDetailActivity;
import com.tornerex.yanting.ui.activities.CommodityExchangeSuccessActivity;
import com.tornerex.yanting.ui.activities.IntegralMallActivity;
import com.tornerex.yanting.ui.activities.MyMainActivity;
import com.tornerex.yanting.ui.activities.RedemptionRecordActivity;
import com.tornerex.yanting.utils.UserManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The points mall: a goods of the stand-in (its page on the mall host, its data and the user's addresses) is
 * redeemed at the user's other address, which lowers the points, and the record lists the order; a user without
 * a default address is asked for one. The Me tab's 积分商城 shows the mall's home, whose goods open their detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    @BeforeClass
    public static void standIn() throws Exception {
        StandIn.start();
        // When no mall host is set, it falls back to the base URL, so pages and goods come from
        // the same server.
        if (System.getProperty(NetUtils.MALL_HOST_PROPERTY) == null) System.setProperty(NetUtils.MALL_HOST_PROPERTY, NetUtils.getBaseUrl());
    }

    static void logIn(String phone, String userId) {
        // The token is derived from the phone, so 13800000001 gives token-13800000001, which is
        // what the mall home URL checked later carries.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_manager", 0).edit().putString("user", "{\"userId\":\""
                + userId + "\",\"phoneNumber\":\"" + phone + "\",\"token\":\"token-" + phone + "\"}").commit();
        // init reads the stored user again, so a second logIn switches users within one test.
        UserManager.init(RuntimeEnvironment.getApplication());
    }

    private static CommodityDetailActivity openGoods(String goods) {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // Page and data are host-relative paths. The detail joins them as page?gjson=data on the
        // mall host, as the first test checks.
        CommodityDetailActivity.StartThis(app, "/mall/detail.html", "/mall/goods/" + goods + ".json");
        return Robolectric.buildActivity(CommodityDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static Fragment buyDialog(CommodityDetailActivity detail) {
        // The tap is repeated inside the wait until the commodityBuy fragment is found, since one
        // tap is not relied on to open it.
        waitFor(() -> {
            click(detail, R.id.commodity_detail_redeem);
            return detail.getSupportFragmentManager().findFragmentByTag("commodityBuy") != null;
        });
        return detail.getSupportFragmentManager().findFragmentByTag("commodityBuy");
    }

    @Test
    public void redeemingAtTheOtherAddressLowersThePointsAndIsRecorded() {
        logIn("13800000001", "10001");
        // Clearing the cached info makes the wait below end only on a fresh load by the main
        // screen, so points is this user's current balance.
        Cache.getInstance().setUserInfo(null);
        Robolectric.buildActivity(MyMainActivity.class).setup();
        waitFor(() -> Cache.getInstance().getUserInfo() != null);
        int points = Cache.getInstance().getUserInfo().getIntegral();

        CommodityDetailActivity detail = openGoods("g1");
        String host = NetUtils.getMallHost();
        assertEquals(host + "/mall/detail.html?gjson=" + host + "/mall/goods/g1.json",
                shadowOf((WebView) detail.findViewById(R.id.commodity_detail_web)).getLastLoadedUrl());
        Fragment buy = buyDialog(detail);
        TextView address = buy.getView().findViewById(R.id.commodity_buy_address);
        // The default address fills in after the dialog opens, so it is waited for rather than
        // read at once.
        waitFor(() -> "四川省绵阳市盐亭县云溪镇凤凰路12号".contentEquals(address.getText()));
        // g1 costs 50, so the success toast must show the balance minus 50; for example, a balance
        // of 200 leaves 150.
        assertEquals("50 积分", ((TextView) buy.getView().findViewById(R.id.commodity_buy_points)).getText().toString());

        address.performClick();
        Intent choose = shadowOf(detail).getNextStartedActivity();
        AddressSelectActivity select = Robolectric.buildActivity(AddressSelectActivity.class, choose).setup().get();
        ListView list = select.findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 picks the second of the two addresses; the view is null, and the list is not
        // expected to need it.
        list.performItemClick(null, 1, 1);
        // The select screen's result is handed to the detail by hand, which puts the chosen
        // address into the dialog.
        shadowOf(detail).receiveResult(choose, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("四川省绵阳市盐亭县金孔镇嫘祖大道8号", address.getText().toString());

        buy.getView().findViewById(R.id.commodity_buy_confirm).performClick();
        // The detail finishing marks a completed exchange, and the toast then carries the new
        // balance.
        waitFor(detail::isFinishing);
        assertEquals("兑换成功,剩余积分:" + (points - 50), ShadowToast.getTextOfLatestToast());
        CommodityExchangeSuccessActivity success = Robolectric.buildActivity(CommodityExchangeSuccessActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        click(success, R.id.to_check_convert_record);
        RedemptionRecordActivity records = Robolectric.buildActivity(RedemptionRecordActivity.class,
                shadowOf(success).getNextStartedActivity()).setup().get();
        ListView orders = records.findViewById(R.id.list_view);
        waitFor(() -> orders.getAdapter().getCount() == 1);
        // The adapter's items are plain strings: name, ×count and cost, then a newline and the
        // address.
        String order = (String) orders.getAdapter().getItem(0);
        assertTrue(order, order.startsWith("盐亭嫘祖蚕丝围巾 ×1 50 积分\n四川省绵阳市盐亭县金孔镇嫘祖大道8号"));

        logIn("13800000002", "10002");
        CommodityDetailActivity other = openGoods("g2");
        Fragment otherBuy = buyDialog(other);
        // getNextStartedActivity removes the intent it returns, so each try clicks again until an
        // intent carries the loaded one-address list.
        waitFor(() -> { // the user's addresses have come: one, not the default
            otherBuy.getView().findViewById(R.id.commodity_buy_address).performClick();
            Intent addresses = shadowOf(other).getNextStartedActivity();
            return addresses != null && addresses.getSerializableExtra("ex_data") != null
                    && ((List<?>) addresses.getSerializableExtra("ex_data")).size() == 1;
        });
        otherBuy.getView().findViewById(R.id.commodity_buy_confirm).performClick();
        assertEquals("no default address", "请选择收货地址!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGoodsOpensWithoutALoggedInUser() {
        // Removes the stored user so the goods is opened without a login.
        UserManager.getInstance().delUserCache(RuntimeEnvironment.getApplication());
        TextView points = buyDialog(openGoods("g1")).getView().findViewById(R.id.commodity_buy_points);
        System.out.println("goods g1 without a login: " + points.getText());
        assertEquals("50 积分", points.getText().toString());
    }

    @Test
    public void theMallFromTheMeTabListsTheGoodsAndAGoodsOpensItsDetail() throws Exception {
        logIn("13800000001", "10001");
        MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        click(main, R.id.tab_4);
        click(main, R.id.mine_integral_mall);
        IntegralMallActivity mall = Robolectric.buildActivity(IntegralMallActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        WebView web = mall.findViewById(R.id.integral_mall_web);
        String home = shadowOf(web).getLastLoadedUrl();
        // userId carries the phone, not 10001, and token is the value logIn wrote.
        assertEquals(NetUtils.getMallHost() + "/mall/index.html?userId=13800000001&token=token-13800000001", home);

        // Fetches the home page's HTML directly and collects each link's target and text in page
        // order; the pattern matches only plain <a href="...">text</a> links.
        Matcher links = Pattern.compile("<a href=\"([^\"]+)\">([^<]+)</a>")
                .matcher(new String(new URL(home).openStream().readAllBytes(), StandardCharsets.UTF_8));
        List<String> goods = new ArrayList<>();
        String eggs = null;
        while (links.find()) {
            goods.add(links.group(2));
            // The eggs link is resolved against the home URL, so a relative href becomes absolute
            // before it is handed to the web client.
            if (links.group(2).equals("盐亭土鸡蛋礼盒")) eggs = new URL(new URL(home), links.group(1)).toString();
        }
        assertEquals(List.of("盐亭嫘祖蚕丝围巾", "盐亭土鸡蛋礼盒"), goods);
        // The web client must claim the goods link and start the detail rather than load it in the
        // WebView; that started intent is replayed next.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, eggs));
        CommodityDetailActivity detail = Robolectric.buildActivity(CommodityDetailActivity.class,
                shadowOf(mall).getNextStartedActivity()).setup().get();
        // This goods costs both points and money, and the dialog shows them joined with a plus
        // sign.
        assertEquals("30 积分 + ￥9.90", ((TextView) buyDialog(detail).getView().findViewById(R.id.commodity_buy_points)).getText().toString());
    }
}
