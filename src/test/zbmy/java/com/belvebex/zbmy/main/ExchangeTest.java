/*
 * Drives the coin shop, the prize list and the address book through Robolectric, clicking views as
 * a user would, then checks both the screens and the JSON files under a fresh StandIn's data path
 * that those clicks changed. Each test builds its own StandIn and logs in, and logOut clears the
 * UserSession afterwards so no login carries into the next test. A screen opened by a click
 * becomes a live activity either through started, which builds it from the intent its opener
 * started, or through StandIn.opened. Controllers are kept where a test later pauses and resumes a
 * screen to make it load its data again.
 */
package com.belvebex.zbmy.main;

import static com.belvebex.zbmy.main.StandIn.opened;
import static com.belvebex.zbmy.main.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvebex.zbmy.main.activity.AddAddressActivity;
import com.belvebex.zbmy.main.activity.AddressListActivity;
import com.belvebex.zbmy.main.activity.AreaChooseActivity;
import com.belvebex.zbmy.main.activity.AuthenticationPhoneActivity;
import com.belvebex.zbmy.main.activity.NXCZGActivity;
import com.belvebex.zbmy.main.activity.NXDHCGActivity;
import com.belvebex.zbmy.main.activity.NXDHLPActivity;
import com.belvebex.zbmy.main.activity.NXDHSWActivity;
import com.belvebex.zbmy.main.activity.NXLPXQActivity;
import com.belvebex.zbmy.main.activity.NXLQCGActivity;
import com.belvebex.zbmy.main.activity.NXUserAwardActivity;
import com.belvebex.zbmy.main.activity.home.MainActivity;
import com.belvebex.zbmy.main.adapter.ViewPagerAdapter;
import com.belvebex.zbmy.main.model.AwardStruct;
import com.belvebex.zbmy.main.model.Commodity;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.yanting.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

/**
 * The shop, the prizes and the address book of the stand-in's user 13800000001 (120 coins, phone checked; goods.json:
 * two goods of kind "gold", awards.json: one prize not yet claimed, addresses.json: one address).
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {
    /**
     * Set at the start of each test from StandIn.fresh(); stored resolves files against its data
     * path, so stored only works after that assignment.
     */
    private StandIn standIn;

    /**
     * Runs after every test, failed ones included, so a login made through StandIn.logIn never
     * leaks into the next test.
     */
    @After
    public void logOut() {
        UserSession.clearSession();
    }

    /**
     * Reads the whole array from the named file again on every call and returns element i, so
     * assertions see what the screens wrote rather than a copy taken at the start; e.g.
     * stored("users.json", 0) is the first user as it is now.
     */
    private JSONObject stored(String file, int i) throws Exception {
        return new JSONArray(Files.readString(standIn.data.resolve(file))).getJSONObject(i);
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen that the activity starts once its request has answered, with its controller. */
    private static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) throws InterruptedException {
        // One-element array so the lambda, which may only capture effectively final locals, can
        // hand out the intent it finds.
        Intent[] next = new Intent[1];
        // Robolectric's getNextStartedActivity removes the intent it returns, so the lambda keeps
        // it in next rather than asking a second time.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // The intent carries only a ComponentName, so the started screen is compared by class
        // name.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the returned screen is
        // fully started.
        return Robolectric.buildActivity(type, next[0]).setup();
    }

    /**
     * The confirm dialog is taken right after the click, so submit must show it synchronously;
     * otherwise getLatestDialog would return an older dialog or null.
     */
    private static void confirm(Activity form) {
        form.findViewById(R.id.submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
    }

    @Test
    public void theShopListsTheGoodsAndAnExchangeWithTheStoredAddressLowersTheCoins() throws Exception {
        standIn = StandIn.fresh();
        StandIn.logIn();
        MainActivity main = StandIn.home();
        ListView menu = main.findViewById(R.id.left_menu_list);
        JSONArray menus = new JSONArray(Files.readString(standIn.data.resolve("menus.json")));
        // Index of the first menu20 entry; the side menu is taken to list menus in file order, so
        // the same index is the row to click. Without a menu20 entry getJSONObject runs past the
        // end and throws.
        int item = 0;
        while (!"menu20".equals(menus.getJSONObject(item).getString("type"))) item++;
        // performItemClick needs a row view, so one is built through getView instead of waiting
        // for the list to lay itself out.
        menu.performItemClick(menu.getAdapter().getView(item, null, menu), item, item);
        ActivityController<NXCZGActivity> shopController = started(main, NXCZGActivity.class);
        NXCZGActivity shop = shopController.get();
        ListView goods = shop.findViewById(R.id.channel_lv);
        // Both goods and the balance of 120 must be on screen before either is asserted.
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 2 && "120".equals(text(shop, R.id.my_orange)));
        assertEquals("羊掌柜", text(shop, R.id.headTitle));
        // Row 1 is the second good; its title is read from the Commodity model rather than from
        // the row view.
        assertEquals("电影票", ((Commodity) goods.getAdapter().getItem(1)).fa_title);

        goods.performItemClick(goods.getAdapter().getView(0, null, goods), 0, 0);
        NXLPXQActivity detail = opened(shop, NXLPXQActivity.class);
        waitFor(() -> "保温杯".equals(text(detail, R.id.commodity_name)));
        assertEquals("10人兑换", text(detail, R.id.exchange_num));
        detail.findViewById(R.id.now_exchange).performClick();
        NXDHLPActivity form = opened(detail, NXDHLPActivity.class);
        waitFor(() -> text(form, R.id.user_address).equals("四川省 绵阳市 涪城区 临园路1号"));

        // three cost 150: more than the coins, refused with the stand-in's word; two (100) go through
        form.findViewById(R.id.button_add).performClick();
        // The count starts at one, so two clicks make three.
        form.findViewById(R.id.button_add).performClick();
        assertEquals("150", text(form, R.id.textView_total_price));
        confirm(form);
        waitFor(() -> "小绵羊不够了".equals(ShadowToast.getTextOfLatestToast()));
        // Back to two: 2 × 50 = 100, which the 120 coins cover.
        form.findViewById(R.id.button_minus).performClick();
        confirm(form);
        NXDHCGActivity done = started(form, NXDHCGActivity.class).get();
        assertEquals("100小绵羊", text(done, R.id.textview_spent));
        assertEquals("四川省 绵阳市 涪城区 临园路1号", text(done, R.id.textview_address));
        // 120 − 100 leaves 20 coins in the stored user.
        assertEquals(20, stored("users.json", 0).getInt("coins"));
        // Stock read back from the file, so this shows the exchange was written and not just
        // displayed.
        assertEquals(8, stored("goods.json", 0).getInt("fa_store"));

        // back in the shop the coins have dropped
        done.findViewById(R.id.go_on_exchange).performClick();
        // The button only starts the shop again; the test resumes the first shop in place of
        // building that new one.
        assertEquals(NXCZGActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        // Pausing and resuming the shop it came from makes the shop read the balance again; the
        // wait below needs that refresh.
        shopController.pause().resume();
        waitFor(() -> "20".equals(text(shop, R.id.my_orange)));
    }

    @Test
    public void aWonPrizeIsClaimedToTheStoredAddressAndMovesToTheClaimed() throws Exception {
        standIn = StandIn.fresh();
        StandIn.logIn();
        // Built directly with only a title extra, skipping the home screen and the side menu.
        NXCZGActivity shop = Robolectric.buildActivity(NXCZGActivity.class, new Intent().putExtra("title", "羊掌柜")).setup().get();
        shop.findViewById(R.id.czg_wdjp).performClick();
        Intent toAwards = shadowOf(shop).getNextStartedActivity();
        ActivityController<NXUserAwardActivity> awardsController = Robolectric.buildActivity(NXUserAwardActivity.class, toAwards).setup();
        NXUserAwardActivity awards = awardsController.get();
        // Page 0 holds the claimed prizes and page 1 the unclaimed ones, as the assertions below
        // rely on.
        ListView claimed = page(awards, 0), unclaimed = page(awards, 1);
        // The claimed list needs an adapter before its zero count can be asserted.
        waitFor(() -> unclaimed.getAdapter() != null && unclaimed.getAdapter().getCount() == 1 && claimed.getAdapter() != null);
        assertEquals(0, claimed.getAdapter().getCount());

        unclaimed.performItemClick(unclaimed.getAdapter().getView(0, null, unclaimed), 0, 0);
        NXDHSWActivity claim = opened(awards, NXDHSWActivity.class);
        assertEquals("雨伞一把", text(claim, R.id.textView_title_name));
        waitFor(() -> text(claim, R.id.user_address).equals("四川省 绵阳市 涪城区 临园路1号"));
        confirm(claim);
        NXLQCGActivity done = started(claim, NXLQCGActivity.class).get();
        assertEquals("四川省 绵阳市 涪城区 临园路1号", text(done, R.id.textview_address));
        // Once claimed, the prize's fre_ifget is stored as "1".
        assertEquals("1", stored("awards.json", 0).getString("fre_ifget"));

        done.findViewById(R.id.my_gift).performClick();
        assertEquals(NXUserAwardActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        // Resuming the same awards screen must reload both pages, moving the prize into the
        // claimed list.
        awardsController.pause().resume();
        waitFor(() -> claimed.getAdapter().getCount() == 1);
        assertEquals("雨伞一把", ((AwardStruct) claimed.getAdapter().getItem(0)).fa_title);
    }

    private static ListView page(NXUserAwardActivity awards, int i) {
        ViewPager pager = awards.findViewById(R.id.vpViewPager);
        // Each page is a ViewGroup whose first child is its ListView.
        return (ListView) ((ViewGroup) ((ViewPagerAdapter) pager.getAdapter()).getPageView(i)).getChildAt(0);
    }

    @Test
    public void aUserWithoutACheckedPhoneIsSentToThePhoneCheck() throws Exception {
        standIn = StandIn.fresh();
        // Rewrites only the mobile_checked field; the replace must match the file's exact spacing,
        // otherwise nothing changes and the user still counts as checked.
        standIn.put("users.json", Files.readString(standIn.data.resolve("users.json")).replace("\"mobile_checked\": \"1\"", "\"mobile_checked\": \"0\""));
        StandIn.logIn();
        NXLPXQActivity detail = exchangeTapped();
        // For an unchecked phone the exchange button shows a popup instead of starting the form;
        // its ok button leads to the phone check.
        PopupWindow popup = shadowOf(detail.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.botton_ok).performClick();
        opened(detail, AuthenticationPhoneActivity.class);
    }

    @Test
    public void anAddressSavedFromTheListIsListedAndChosenForTheForm() throws Exception {
        standIn = StandIn.fresh();
        StandIn.logIn();
        // The form is built from the intent that the detail screen's exchange button started.
        ActivityController<NXDHLPActivity> formController = Robolectric.buildActivity(NXDHLPActivity.class,
                shadowOf(exchangeTapped()).getNextStartedActivity()).setup();
        NXDHLPActivity form = formController.get();
        // The user name comes from the stored address, so once it appears the address has loaded.
        waitFor(() -> text(form, R.id.user_name).equals("张三"));
        form.findViewById(R.id.has_address).performClick();
        ActivityController<AddressListActivity> listController = Robolectric.buildActivity(AddressListActivity.class,
                shadowOf(form).getNextStartedActivity()).setup();
        AddressListActivity list = listController.get();
        // The pull-to-refresh widget wraps a plain ListView, reached through getRefreshableView.
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        // count unwraps the header adapter, so 1 is the one stored address, headers not counted.
        waitFor(() -> rows.getAdapter() != null && count(rows) == 1);

        list.findViewById(R.id.add_address).performClick();
        ActivityController<AddAddressActivity> addController = Robolectric.buildActivity(AddAddressActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        AddAddressActivity add = addController.get();
        // Asserted right after the click with no wait, so the empty-name check runs synchronously
        // on submit.
        add.findViewById(R.id.submit_tv).performClick();
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());

        ((TextView) add.findViewById(R.id.recipient_name)).setText("李四");
        ((TextView) add.findViewById(R.id.recipient_phone)).setText("13900000002");
        ((TextView) add.findViewById(R.id.recipient_postal_code)).setText("621000");
        ((TextView) add.findViewById(R.id.recipient_address)).setText("人民路2号");
        add.findViewById(R.id.recipient_area).performClick();
        Activity chooser = opened(add, AreaChooseActivity.class);
        // Each level is its own AreaChooseActivity: a province or city opens the next level, and
        // the district ends the chain.
        for (String name : new String[] { "四川省", "绵阳市", "游仙区" }) {
            ListView areas = chooser.findViewById(R.id.area_list);
            // getItem must return the name itself; a name not in the list runs past the end and
            // throws.
            int i = 0;
            while (!name.equals(areas.getAdapter().getItem(i))) i++;
            areas.performItemClick(areas.getAdapter().getView(i, null, areas), i, i);
            if (!"游仙区".equals(name)) chooser = opened(chooser, AreaChooseActivity.class);
        }
        // Only the last chooser is checked to be finishing.
        assertTrue(chooser.isFinishing());
        // Resuming the form makes it show the chosen area, district first.
        addController.pause().resume();
        // trim() ignores any spaces the view adds around the area text.
        assertEquals("游仙区 绵阳市 四川省", text(add, R.id.recipient_area).trim());
        add.findViewById(R.id.submit_tv).performClick();
        // The form finishes once the save has answered.
        waitFor(add::isFinishing);
        // The new address is appended after the one already stored, at index 1.
        JSONObject saved = stored("addresses.json", 1);
        assertEquals("李四", saved.getString("name"));
        // city is stored as "5107", not as the text shown in the form.
        assertEquals("5107", saved.getString("city"));

        // Resuming the list reloads it from the file.
        listController.pause().resume();
        waitFor(() -> count(rows) == 2);
        // Position 2 is the new address: the header row comes first, so the two addresses sit at 1
        // and 2.
        rows.performItemClick(rows.getAdapter().getView(2, null, rows), 2, 2);
        Intent back = shadowOf(list).getNextStartedActivity();
        assertEquals(NXDHLPActivity.class.getName(), back.getComponent().getClassName());
        // newIntent hands the list's intent to the existing form, which updates in place rather
        // than being built again.
        formController.newIntent(back);
        // The chosen address shows the area and then the street, with no space between them.
        assertEquals("游仙区 绵阳市 四川省人民路2号", text(form, R.id.user_address));
    }

    @Test
    public void theAddressListsEditButtonShowsDoneWhichEndsTheEditMode() throws Exception {
        standIn = StandIn.fresh();
        StandIn.logIn();
        // Built with no intent extras at all.
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        waitFor(() -> rows.getAdapter() != null && count(rows) == 1);
        // headRight enters edit mode and headRight2 ends it.
        TextView edit = list.findViewById(R.id.headRight), done = list.findViewById(R.id.headRight2);
        edit.performClick();
        System.out.println("address list in edit mode shows: " + (done.getVisibility() == View.VISIBLE ? done.getText() : "no button"));
        assertEquals(View.VISIBLE, done.getVisibility());
        done.performClick();
        assertEquals(View.VISIBLE, edit.getVisibility());
        assertEquals(View.GONE, done.getVisibility());
    }

    /** The prize detail of good 1 (express delivery) as a row of the shop opens it, its exchange button tapped. */
    private static NXLPXQActivity exchangeTapped() throws Exception {
        NXLPXQActivity detail = Robolectric.buildActivity(NXLPXQActivity.class, new Intent().putExtra("commodityId", "1")).setup().get();
        waitFor(() -> "保温杯".equals(text(detail, R.id.commodity_name)));
        // What follows depends on the user: a checked phone starts the form, an unchecked one
        // shows a popup, and each caller picks up whichever it expects.
        detail.findViewById(R.id.now_exchange).performClick();
        return detail;
    }

    private static int count(ListView rows) {
        // The refreshable view's adapter is a HeaderViewListAdapter; the wrapped count leaves out
        // header and footer rows.
        return ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount();
    }
}
