/*
 * Runs the points mall end to end under Robolectric against a local backend. One test walks from
 * the mine tab through a goods detail, adds an address from the exchange sheet, pays, finds the
 * order, cancels it and ends on the sign-in calendar; the other adds, edits and deletes an
 * address. start() takes the next activity the app asked to open, checks its class and builds it
 * from that very intent, so each screen receives its caller's extras. Balances are compared with
 * the first value the mall shows, not with a fixed number.
 */
package com.welmenia.media;

import static com.welmenia.media.LauncherToMainTest.waitFor;
import static com.welmenia.media.MineTest.logIn;
import static com.welmenia.media.NewsColumnsTest.texts;
import static com.welmenia.media.NewsDetailTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.center.ui.activity.LoginActivity;
import com.welmenia.media.main.ui.activitys.MainActivity;
import com.welmenia.media.mall.ui.activity.AddressActivity;
import com.welmenia.media.mall.ui.activity.AddressManageActivity;
import com.welmenia.media.mall.ui.activity.GoodsDetailActivity;
import com.welmenia.media.mall.ui.activity.MallMainActivity;
import com.welmenia.media.mall.ui.activity.MallOrderDetailActivity;
import com.welmenia.media.mall.ui.activity.OrderListActivity;
import com.welmenia.media.mall.ui.activity.PayActivity;
import com.welmenia.media.mall.ui.activity.PayResultActivity;
import com.welmenia.media.mall.ui.activity.SignInActivity;
import com.welmenia.media.mall.ui.activity.EarnIntegralActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Jobs 13 and 14: the stand-in's buyer (13700000000, 50 points) exchanges a goods of the mall (stubs/media-server/data/
 * mall.json) to an address he adds on the way, finds the order listed and cancels it; his addresses are listed, edited
 * and deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class MallTest {
    /**
     * The process from Harness.startProcess; its shadow records every activity the app starts.
     */
    private Application app;

    /**
     * The backend is started once for the whole class, not per test.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Before
    public void process() {
        // Runs before startProcess and logIn, so the login made below is not wiped by the reset.
        ShadowMMKV.reset();
        app = Harness.startProcess();
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13700000000", "buyer123");
    }

    /** The next screen the app asked for, opened as Android would. */
    <T extends Activity> ActivityController<T> start(Class<T> type) {
        // peek only waits for a queued start; getNextStartedActivity below consumes it, so each
        // call takes the starts in the order they were made.
        waitFor(type.getSimpleName(), () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        // Fails at once if the app opened a different screen than the test expects next.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup drives create, start and resume with the app's own intent, so extras such as the
        // pay screen's fields arrive as in the app.
        return Robolectric.buildActivity(type, next).setup();
    }

    <T extends Activity> T next(Class<T> type) {
        return start(type).get();
    }

    /** The row of a list that shows that text. */
    static View row(RecyclerView list, String text) {
        // Only attached children are searched, so the row must be laid out; the tall
        // w400dp-h3000dp screen keeps rows on it.
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text);
    }

    /** The mall's balance once it has come (the stand-in's run may have changed it before). */
    static int balance(Activity mall, java.util.function.IntPredicate expected) {
        // The digits check keeps empty or placeholder text from reaching parseInt; p -> true
        // accepts whatever number shows first.
        waitFor("the balance", () -> text(mall, "current_integral_tv").matches("\\d+") && expected.test(Integer.parseInt(text(mall, "current_integral_tv"))));
        return Integer.parseInt(text(mall, "current_integral_tv"));
    }

    static String text(Activity activity, String name) {
        return ((TextView) view(activity, name)).getText().toString();
    }

    /** Fills the address form, picks the picker's first region and saves. */
    static void save(AddressActivity address, String name) {
        ((TextView) view(address, "et_receiverName")).setText(name);
        ((TextView) view(address, "et_phone")).setText("13700000000");
        view(address, "et_location").performClick();
        // Clicking the picker's first child picks the first region; the address test later expects
        // it to read as "北京市市辖区东城区".
        View picker = view(address, "apvAddress");
        ((LinearLayout) picker).getChildAt(0).performClick();
        ((TextView) view(address, "et_address")).setText("人民路1号");
        view(address, "btn_save").performClick();
        // The form closes itself only after a save is accepted, so this wait also proves the save
        // went through.
        waitFor("the address saved", address::isFinishing);
    }

    /** A saved address goes back to the screen that asked for it. */
    static void returnResult(Activity from, Activity to) {
        // The form was started for a result by the receiving screen; the result code is handed
        // back with null data, so the receiver must reload on its own.
        Intent asked = shadowOf(to).getNextStartedActivityForResult().intent;
        assertEquals(from.getClass().getName(), asked.getComponent().getClassName());
        shadowOf(to).receiveResult(asked, shadowOf(from).getResultCode(), null);
    }

    @Test
    public void anExchangeToAnAddressAddedOnTheWayIsListedAndItsCancelGivesThePointsBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tabs exist only once the navigation controller is set; index 3 is the mine tab holding
        // the mall entry.
        waitFor("the bottom tabs", () -> main.getMNavigationController() != null);
        ((LinearLayout) view(main, "navigation")).getChildAt(3).performClick();
        waitFor("the mine tab", () -> ((ViewPager2) view(main, "view_pager2")).getCurrentItem() == 3 && view(main, "iv_mall") != null);
        view(main, "iv_mall").performClick();
        ActivityController<MallMainActivity> mallScreen = start(MallMainActivity.class);
        MallMainActivity mall = mallScreen.get();
        RecyclerView goods = (RecyclerView) view(mall, "recyclerView");
        // The backend's mall data lists two goods.
        waitFor("the goods", () -> goods.getChildCount() == 2);
        // Starting points; the order must take 20 off and the cancel must give them back.
        int points = balance(mall, p -> true);
        System.out.println("Mall shows: " + String.join(" | ", texts(view(mall, "scrollView"))));

        goods.getChildAt(0).performClick();
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        waitFor("the goods", () -> text(detail, "tv_name").equals("定制保温杯"));
        view(detail, "btn_exchange").performClick();
        // The sheet is a fragment tagged "exchange", and its view must exist before its buttons
        // can be found.
        waitFor("the exchange sheet", () -> detail.getSupportFragmentManager().findFragmentByTag("exchange") != null
                && detail.getSupportFragmentManager().findFragmentByTag("exchange").getView() != null);
        View sheet = detail.getSupportFragmentManager().findFragmentByTag("exchange").requireView();
        sheet.findViewById(NewsColumnsTest.id(sheet, "ll_add_address")).performClick();
        AddressActivity address = next(AddressActivity.class);
        save(address, "买家");
        // Returning the result to the detail screen is what lets the open sheet show the new
        // address.
        returnResult(address, detail);
        TextView chosen = sheet.findViewById(NewsColumnsTest.id(sheet, "address_name"));
        waitFor("the new address in the sheet", () -> chosen.getText().toString().startsWith("买家"));
        // A ClassCastException while reading the address message would be logged with this text
        // rather than thrown.
        assertTrue("the detail page reads the address without a cast error", ShadowLog.getLogs().stream()
                .noneMatch(l -> l.msg.startsWith("class cast error on message received: AddressBean")));
        sheet.findViewById(NewsColumnsTest.id(sheet, "btn_exchange")).performClick();

        PayActivity pay = next(PayActivity.class);
        // The 20 shown here is the same amount the balance must later drop by.
        assertEquals("需支付：20积分", text(pay, "tv_integral"));
        view(pay, "btn_pay").performClick();
        PayResultActivity result = next(PayResultActivity.class);
        assertEquals("兑换成功", text(result, "tv_state"));
        view(result, "btn_order").performClick();
        OrderListActivity orders = next(OrderListActivity.class);
        RecyclerView list = (RecyclerView) view(orders, "recycleView");
        waitFor("the order", () -> list.getChildCount() > 0 && texts(list.getChildAt(0)).containsAll(List.of("定制保温杯", "待发货")));
        // Pausing and resuming the mall screen is what gets it to show a new balance; with 50
        // points at start the check waits for 30.
        mallScreen.pause().resume();
        balance(mall, p -> p == points - 20);

        list.getChildAt(0).performClick();
        MallOrderDetailActivity order = next(MallOrderDetailActivity.class);
        waitFor("the order's detail", () -> view(order, "btn_cancel").getVisibility() == View.VISIBLE);
        view(order, "btn_cancel").performClick();
        waitFor("the cancel", () -> text(order, "tv_status").equals("已取消"));
        // The list was not touched by the test; only the cancel event can have refreshed this row
        // to "已取消".
        waitFor("the order list again", () -> texts(list.getChildAt(0)).contains("已取消"));
        mallScreen.pause().resume();
        // After the cancel the balance must equal the starting points again.
        balance(mall, p -> p == points);

        view(mall, "receive_integral_btn").performClick();
        EarnIntegralActivity earn = next(EarnIntegralActivity.class);
        RecyclerView tasks = (RecyclerView) view(earn, "recyclerView");
        waitFor("the tasks", () -> tasks.getChildCount() > 0);
        // The first task's intro opens the sign-in screen.
        tasks.getChildAt(0).findViewById(NewsColumnsTest.id(tasks, "task_intro")).performClick();
        SignInActivity signIn = next(SignInActivity.class);
        // Today's day of month must appear in the calendar and its cell must carry a background,
        // meaning it is marked.
        int today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
        waitFor("today marked", () -> texts(view(signIn, "sign_in_calendar")).contains(String.valueOf(today))
                && findDay(signIn, today).getBackground() != null);
    }

    /**
     * Expects every calendar child to be a TextView and returns the first whose text equals the
     * day.
     */
    static View findDay(Activity signIn, int day) {
        android.view.ViewGroup calendar = (android.view.ViewGroup) view(signIn, "sign_in_calendar");
        for (int i = 0; i < calendar.getChildCount(); i++) {
            View cell = calendar.getChildAt(i);
            if (((TextView) cell).getText().toString().equals(String.valueOf(day))) return cell;
        }
        throw new AssertionError("no day " + day);
    }

    @Test
    public void anAddressSavedIsListedAndAnEditAndADeleteHold() {
        // Built directly rather than reached through navigation, so no intent extras are present.
        AddressManageActivity manage = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        view(manage, "btn_save").performClick();
        AddressActivity add = next(AddressActivity.class);
        // An empty form is refused, and the toast names the first missing field, the receiver's
        // name.
        view(add, "btn_save").performClick();
        waitFor("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("请输入收货人姓名", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        long refused = System.currentTimeMillis();
        // The save button accepts one tap per 500 ms, so the next tap only counts after this wait.
        waitFor("the save button again", () -> System.currentTimeMillis() - refused > 500); // it takes one tap in 500 ms
        save(add, "张三");
        returnResult(add, manage);
        RecyclerView list = (RecyclerView) view(manage, "recycleView");
        // A row shows name and phone joined by a space, and the full address as region followed by
        // street.
        waitFor("the address listed", () -> texts(list).contains("张三 13700000000"));
        assertTrue(texts(list).contains("北京市市辖区东城区人民路1号"));

        View row = row(list, "张三 13700000000");
        row.findViewById(NewsColumnsTest.id(row, "iv_edit")).performClick();
        AddressActivity edit = next(AddressActivity.class);
        // The edit form opens filled with the saved address.
        assertEquals("张三", text(edit, "et_receiverName"));
        save(edit, "李四");
        returnResult(edit, manage);
        // The edit must replace the old row, not add a second one.
        waitFor("the edit listed", () -> texts(list).contains("李四 13700000000") && !texts(list).contains("张三 13700000000"));

        row = row(list, "李四 13700000000");
        row.findViewById(NewsColumnsTest.id(row, "iv_edit")).performClick();
        AddressActivity delete = next(AddressActivity.class);
        // Deleting from the edit form closes it, and the list must then drop the row.
        view(delete, "tv_delete").performClick();
        waitFor("the address deleted", delete::isFinishing);
        returnResult(delete, manage);
        waitFor("the delete listed", () -> !texts(list).contains("李四 13700000000"));
    }
}
