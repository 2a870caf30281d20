/*
 * Exercises the shake screens end to end through the UI. Robolectric's shadows supply a media
 * player that can prepare sounds and an accelerometer that delivers a fake shake. Before each
 * test, StandIn is reset, media info is registered and the sensor is installed. After each test,
 * the static session is cleared. A test logs in through StandIn.logIn and shakes with
 * shakeThePhone. It advances the main looper's clock with later() so the timed animations finish,
 * then reads popups and toasts. Effects on the server side are checked by rereading users.json,
 * awards.json and rooms.json from StandIn's data folder.
 */
package com.belvebex.zbmy.main;

import static com.belvebex.zbmy.main.StandIn.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvebex.zbmy.main.activity.AuthenticationPhoneActivity;
import com.belvebex.zbmy.main.activity.LoginActivity;
import com.belvebex.zbmy.main.activity.NXFJGZActivity;
import com.belvebex.zbmy.main.activity.NXPHBActivity;
import com.belvebex.zbmy.main.activity.NXShakeActivity;
import com.belvebex.zbmy.main.activity.NXUserAwardActivity;
import com.belvebex.zbmy.main.activity.NXXCYShakeActivity;
import com.belvebex.zbmy.main.activity.home.MainActivity;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.model.RankItemStruct;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.yanting.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.time.Duration;

/**
 * Jobs 11 to 13: the shake lottery (menu3) for the stand-in's phone-checked user 13800000001 (120 coins), a shake
 * room (rooms.json, code 8888) and the weekly ranking (ranks.json). The sounds play on Robolectric's media player,
 * the shake comes from its accelerometer.
 */
@RunWith(RobolectricTestRunner.class)
public class ShakeTest {
    /**
     * A prize list with one gold entry of 5. With it in prizes.json, a shake starting from 120
     * coins is expected to end at 125.
     */
    private static final String FIVE_COINS = "[{\"id\":\"1\",\"type\":\"gold\",\"num\":5,\"name\":\"小绵羊\",\"message\":\"恭喜获得5个小绵羊\",\"weight\":1}]";
    private StandIn standIn;
    private SensorManager sensors;

    @Before
    public void standIn() throws Exception {
        standIn = StandIn.fresh();
        // Every media source gets media info with a 300 ms duration and no preparation delay, so
        // the screens' sounds can prepare and play under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Without a registered accelerometer, getDefaultSensor returns null, and neither the
        // screen nor shakeThePhone would have a sensor to use.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    @After
    public void logOut() {
        // UserSession is static, so a login would otherwise carry into the next test.
        UserSession.clearSession();
    }

    @Test
    public void menu3OpensTheShakeScreenWhereAShakeOnTheChosenChannelWinsCoins() throws Exception {
        standIn.put("prizes.json", FIVE_COINS);
        StandIn.logIn();
        NXShakeActivity shake = opened(openMenu3(), NXShakeActivity.class);
        TextView notice = shake.findViewById(R.id.notice), coins = shake.findViewById(R.id.textView_my_gold);
        // Both the coin count, read from the user's data, and the notice text load asynchronously.
        StandIn.waitFor(() -> "120".equals(coins.getText().toString()) && !notice.getText().toString().isEmpty());
        assertEquals("摇一摇，小绵羊天天送;　　周排行前三名得纪念杯;　　", notice.getText().toString());
        // Before a channel is picked, the shake button only raises a toast.
        shake.findViewById(R.id.jplm).performClick();
        assertEquals("请先选择频道", ShadowToast.getTextOfLatestToast());

        later(500);   // the channel chooser pops up with the stand-in's channels
        // The channel chooser is the latest popup. Its container gets one child per channel once
        // the channel list loads.
        ViewGroup channels = shadowOf(shake.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvFmChooseView);
        StandIn.waitFor(() -> channels.getChildCount() == 2);
        channels.getChildAt(0).performClick();
        assertEquals("绵阳新闻综合频道", ((TextView) shake.findViewById(R.id.tv_name_title)).getText().toString());

        shakeThePhone();
        later(1900);  // the shake animation, then the shake is sent
        // The falling-coins popup is recognised by its fall_imageView.
        StandIn.waitFor(() -> shadowOf(shake.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.fall_imageView) != null);
        later(2000);  // the coins' animation, then the result
        // 120 starting coins plus the 5 from FIVE_COINS.
        assertEquals("125", coins.getText().toString());
        assertEquals("恭喜获得5个小绵羊", text(shadowOf(shake.getApplication()).getLatestPopupWindow(), R.id.content));
        // The server side stored the new total as well, not just the screen.
        assertEquals(125, user().getInt("coins"));
        System.out.println("shake on " + ((TextView) shake.findViewById(R.id.tv_name_title)).getText() + ": " + coins.getText() + " coins");
    }

    @Test
    public void menu3AsksForThePhoneCheckOrTheLogin() throws Exception {
        MainActivity home = openMenu3();
        // After @Before the session is empty, so menu3 sends the user to the login screen.
        opened(home, LoginActivity.class);

        // Same account and password, but with mobile_checked "0", so menu3 asks for the phone
        // check in a popup instead of opening the shake screen.
        standIn.put("users.json", "[{\"userId\":\"1\",\"userName\":\"小绵羊\",\"mobile\":\"13800000001\",\"password\":\"123456\",\"mobile_checked\":\"0\"}]");
        StandIn.logIn();
        home = openMenu3();
        shadowOf(home.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.botton_ok).performClick();
        opened(home, AuthenticationPhoneActivity.class);
    }

    @Test
    public void aMissOffersMyPrizesAndAnItemIsKeptAmongThem() throws Exception {
        StandIn.logIn();
        // Built directly, without going through the side menu.
        NXShakeActivity shake = Robolectric.buildActivity(NXShakeActivity.class).setup().get();
        later(500);
        ViewGroup channels = shadowOf(shake.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvFmChooseView);
        StandIn.waitFor(() -> channels.getChildCount() == 2);
        channels.getChildAt(1).performClick();

        standIn.put("prizes.json", "[{\"id\":\"3\",\"type\":\"item\",\"num\":1,\"name\":\"纪念杯\",\"message\":\"恭喜获得纪念杯\",\"itemimg\":\"/files/pic1.png\",\"weight\":1}]");
        // The prize file is replaced before the shake, so this draw can only be the item.
        PopupWindow prize = shakeAndWait(shake);
        assertEquals("恭喜获得纪念杯", text(prize, R.id.content));
        JSONArray awards = new JSONArray(data("awards.json"));
        JSONObject award = awards.getJSONObject(awards.length() - 1);
        // The stored title is num followed by name: num 1 and the item's name give "1" plus that
        // name.
        assertEquals("1纪念杯", award.getString("fa_title"));
        // fu_uid is the logged-in user's userId "1".
        assertEquals("1", award.getString("fu_uid"));
        prize.getContentView().findViewById(R.id.botton_ok).performClick();   // 继续摇奖

        standIn.put("prizes.json", "[{\"id\":\"4\",\"type\":\"none\",\"num\":0,\"message\":\"再接再厉\",\"weight\":1}]");
        // A "none" prize counts as a miss. The result popup then offers a link to the user's
        // prizes.
        PopupWindow miss = shakeAndWait(shake);
        assertEquals("很遗憾，没中奖", text(miss, R.id.title));
        assertEquals("我的奖品", ((TextView) miss.getContentView().findViewById(R.id.botton_cancle)).getText().toString());
        miss.getContentView().findViewById(R.id.botton_cancle).performClick();
        opened(shake, NXUserAwardActivity.class);
        // Neither the item nor the miss touched the coins, so the total stays at the starting 120.
        assertEquals(120, user().getInt("coins"));
    }

    @Test
    public void theRankingListsTheWeeksEntriesAndTheUsersOwnRank() throws Exception {
        StandIn.logIn();
        NXShakeActivity shake = Robolectric.buildActivity(NXShakeActivity.class).setup().get();
        shake.findViewById(R.id.phb).performClick();
        NXPHBActivity ranking = opened(shake, NXPHBActivity.class);
        ListView list = ranking.findViewById(R.id.con_listview);
        StandIn.waitFor(() -> list.getAdapter() != null);
        // Only rows after the list's headers count as ranking entries.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount());
        RankItemStruct first = (RankItemStruct) list.getAdapter().getItem(list.getHeaderViewsCount());
        assertEquals("1 摇摇达人 80", first.rank + " " + first.fu_name + " " + first.fum_gold_this_week);
        // The user's own rank is shown separately from the list.
        assertEquals("我的名次\n第2名", ((TextView) ranking.findViewById(R.id.wdpm_tv)).getText().toString());
        TextView top = ranking.findViewById(R.id.tit_tv);
        StandIn.waitFor(() -> "本周奖品".equals(top.getText().toString()));
        System.out.println("weekly ranking: " + first.fu_name + " first, then " + ((RankItemStruct) list.getAdapter().getItem(list.getHeaderViewsCount() + 1)).fu_name);

        standIn.put("ranks.json", "[]");
        // A second ranking screen built after ranks.json is emptied only shows a toast.
        Robolectric.buildActivity(NXPHBActivity.class).setup();
        StandIn.waitFor(() -> "无数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRoomShowsItsNoticesAndAfterItsCodeAShakeCostsACoin() throws Exception {
        standIn.put("prizes.json", FIVE_COINS);
        StandIn.logIn();
        // The room is chosen by the roomId extra.
        NXXCYShakeActivity room = Robolectric.buildActivity(NXXCYShakeActivity.class, new Intent().putExtra("roomId", "301")).setup().get();
        TextView notice = room.findViewById(R.id.notice), coins = room.findViewById(R.id.textView_my_gold);
        StandIn.waitFor(() -> "春节摇一摇".equals(((TextView) room.findViewById(R.id.room_name)).getText().toString()));
        assertEquals("春节房间：每摇一次花一个小绵羊;　　", notice.getText().toString());
        room.findViewById(R.id.room_rules).performClick();
        NXFJGZActivity rules = opened(room, NXFJGZActivity.class);
        assertTrue(((TextView) rules.findViewById(R.id.context)).getText().toString().startsWith("输入主持人公布的验证码"));

        // The code prompt is already the latest popup, shown when the room opened.
        PopupWindow code = shadowOf(room.getApplication()).getLatestPopupWindow();
        assertEquals("请输入验证码", text(code, R.id.title));
        ((TextView) code.getContentView().findViewById(R.id.content)).setText("1234");
        code.getContentView().findViewById(R.id.botton_ok).performClick();
        // A wrong code only toasts and leaves the prompt open.
        StandIn.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()) && code.isShowing());
        ((TextView) code.getContentView().findViewById(R.id.content)).setText("8888");
        code.getContentView().findViewById(R.id.botton_ok).performClick();
        // Once the right code is sent, the room's verified list in rooms.json holds the user's id
        // "1". data() is used because the lambda cannot throw IOException.
        StandIn.waitFor(() -> data("rooms.json").contains("\"verified\":[\"1\"]"));
        assertFalse(code.isShowing());

        shakeThePhone();
        later(1900);
        // The check holds at 124: the 120 starting coins less one for the shake.
        StandIn.waitFor(() -> coins.getText().toString().equals("剩余小绵羊：124"));
        assertEquals(124, user().getInt("coins"));
    }

    @Test
    public void anUnknownRoomIsNotFoundAndNoRoomLeavesAtOnce() throws Exception {
        StandIn.logIn();
        Robolectric.buildActivity(NXXCYShakeActivity.class, new Intent().putExtra("roomId", "999")).setup();
        StandIn.waitFor(() -> "没有获取到房间信息".equals(ShadowToast.getTextOfLatestToast()));
        // Only create() is run. With no roomId extra, the screen is already finishing before it
        // would start.
        assertTrue(Robolectric.buildActivity(NXXCYShakeActivity.class).create().get().isFinishing());
    }

    /**
     * Clicks every side item of type menu3 without idling the looper. The caller reads the started
     * screen or popup from the returned home.
     */
    private MainActivity openMenu3() throws Exception {
        MainActivity home = StandIn.home();
        ListView menu = home.findViewById(R.id.left_menu_list);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if ("menu3".equals(((LeftMenu) menu.getAdapter().getItem(i)).getType())) {
                menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
            }
        }
        return home;
    }

    private PopupWindow shakeAndWait(NXShakeActivity shake) throws Exception {
        // The popup shown before the shake is kept, so the wait below can tell when a new one
        // replaces it.
        PopupWindow before = shadowOf(shake.getApplication()).getLatestPopupWindow();
        shakeThePhone();
        later(1900);
        StandIn.waitFor(() -> shadowOf(shake.getApplication()).getLatestPopupWindow() != before);
        return shadowOf(shake.getApplication()).getLatestPopupWindow();
    }

    private void shakeThePhone() {
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // One accelerometer reading of 22, 3 and 9.8 on the x, y and z axes, sent straight to the
        // registered listeners.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 22f, 3f, 9.8f }).setTimestamp(1).build());
    }

    private static void later(long millis) {
        // Advances the main looper's clock by that much and runs the tasks that fall due, such as
        // the delayed popups and animation ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(PopupWindow popup, int id) {
        return ((TextView) popup.getContentView().findViewById(id)).getText().toString();
    }

    private JSONObject user() throws Exception {
        // The first entry of users.json is the user that logIn uses.
        return new JSONArray(data("users.json")).getJSONObject(0);
    }

    private String data(String file) {
        try {
            return Files.readString(standIn.data.resolve(file));
        } catch (java.io.IOException e) {
            // Unchecked, so it can be called inside BooleanSupplier lambdas.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
