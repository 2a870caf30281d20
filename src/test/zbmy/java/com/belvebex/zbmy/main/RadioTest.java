/*
 * Exercises the radio screens with Robolectric, building each started activity from the intent its
 * predecessor recorded. The long first test follows the channel list to the live page, the play
 * service and its notification, the day's programmes, a replay and the sleep timer. The shorter
 * tests cover an empty programme list, a real touch on a timer choice, receivers left after a
 * replay page closes, the favourite toggle, and the message board with pictures. Expected values
 * are read from radios.json, menus.json, messages.json and favorites.json in StandIn's data
 * folder. Tests that sign a user in clear the session in finally, and openBoard and sendPicture
 * share the board setup and the picture flow.
 */
package com.belvebex.zbmy.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvebex.zbmy.main.activity.radio.AudioActivity;
import com.belvebex.zbmy.main.activity.radio.AudioBillListActivity;
import com.belvebex.zbmy.main.activity.radio.AudioHuiFangBroadcastActivity;
import com.belvebex.zbmy.main.activity.radio.AudioLiveListActivity;
import com.belvebex.zbmy.main.activity.radio.AudioLivingBroadcastActivity;
import com.belvebex.zbmy.main.activity.radio.AudioMessageActivity;
import com.belvebex.zbmy.main.activity.radio.AudioPlayService;
import com.belvebex.zbmy.main.adapter.ViewPagerAdapter;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.model.AudioInfo;
import com.belvebex.zbmy.main.model.AudioPlayBill;
import com.belvebex.zbmy.main.service.PlayInfoService;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.yanting.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

/**
 * The radio (side menu "menu28" with the stand-in's radios.json): the channel list, a channel's live page playing in
 * the background service with its notification, the day's programmes and a programme's replay, the sleep timer; and
 * the channel's message board (messages.json) with a picture sent to it. Prints what the pages show.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioTest {

    /**
     * Polls with peek, which leaves the recorded intent in place, then takes it off the queue with
     * get, so the intent returned is the one that was awaited.
     */
    private static Intent started(Activity from) throws InterruptedException {
        StandIn.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Reads the text of the TextView with that id under page. An id that is missing, or that is
     * not a TextView, throws.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void channelsLivePageWithNotificationProgrammesReplayAndSleepTimer() throws Exception {
        StandIn standIn = StandIn.fresh();
        JSONArray radios = new JSONArray(Files.readString(standIn.data.resolve("radios.json")));
        JSONObject menu = null;
        JSONArray menus = new JSONArray(Files.readString(standIn.data.resolve("menus.json")));
        // The loop keeps the last menu whose type is menu28, and its type_value and name become
        // the list's extras.
        for (int i = 0; i < menus.length(); i++) if ("menu28".equals(menus.getJSONObject(i).getString("type"))) menu = menus.getJSONObject(i);
        Context app = org.robolectric.RuntimeEnvironment.getApplication();

        // the side menu's radio item opens the channel list with its category and name (as LeftFragment does)
        Intent open = new Intent(app, AudioLiveListActivity.class).putExtra("catId", menu.getString("type_value")).putExtra("title", menu.getString("name"));
        AudioLiveListActivity list = Robolectric.buildActivity(AudioLiveListActivity.class, open).setup().get();
        ListView channels = list.findViewById(R.id.channel_lv);
        // The row count is compared with radios.json's length, so a partly filled adapter does not
        // end the wait.
        StandIn.waitFor(() -> channels.getAdapter() != null && channels.getAdapter().getCount() == radios.length());
        List<String> names = new ArrayList<>(), expected = new ArrayList<>();
        for (int i = 0; i < radios.length(); i++) {
            expected.add(radios.getJSONObject(i).getString("fc_name"));
            names.add(text(channels.getAdapter().getView(i, null, channels), R.id.item_title));
        }
        System.out.println("radio channels: " + names);
        assertEquals(expected, names);

        // a channel opens its live page, which starts the background service on the live address
        channels.performItemClick(channels.getAdapter().getView(0, null, channels), 0, 0);
        // The click only records the intent, which is checked to name the live page before the
        // page is built from it.
        Intent liveIntent = started(list);
        assertEquals(AudioLivingBroadcastActivity.class.getName(), liveIntent.getComponent().getClassName());
        AudioLivingBroadcastActivity live = Robolectric.buildActivity(AudioLivingBroadcastActivity.class, liveIntent).setup().get();
        // Building the live page starts AudioPlayService at once. The service's url extra must end
        // with the first channel's fc_android_liveurl.
        Intent play = shadowOf(live).getNextStartedService();
        assertEquals(AudioPlayService.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("url").endsWith(radios.getJSONObject(0).getString("fc_android_liveurl")));

        // the page shows the programme on air from the channel's programmes
        JSONArray programs = radios.getJSONObject(0).getJSONArray("programs");
        // The expected programme is worked out from the wall clock as an HH:mm string. Plain
        // string comparison works because both sides are zero-padded: at 08:30, a programme with
        // start 08:00 and end 09:00 matches, since "08:00" <= "08:30" < "09:00".
        String now = LocalTime.now().toString().substring(0, 5), onAir = null;
        for (int i = 0; i < programs.length(); i++) {
            JSONObject p = programs.getJSONObject(i);
            if (p.getString("start").compareTo(now) <= 0 && now.compareTo(p.getString("end")) < 0) onAir = p.getString("program_name");
        }
        // The on-air text is shown on the first page of the live page's pager, and it is awaited
        // until it equals the programme computed above.
        View page = ((ViewPagerAdapter) ((ViewPager) live.findViewById(R.id.vpViewPager)).getAdapter()).getPageView(0);
        String expectedOnAir = onAir;
        StandIn.waitFor(() -> expectedOnAir.equals(text(page, R.id.current_play)));
        System.out.println("  " + names.get(0) + " on air: " + text(page, R.id.current_play) + ", " + text(page, R.id.online_people));

        // the service plays in the background and posts its notification
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        // The shadow ActivityManager is given a single task whose top activity is the live page
        // before the service starts. The first posted notification must then have the channel name
        // as its ticker.
        top.topActivity = new ComponentName(app, AudioLivingBroadcastActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(top));
        // startCommand(0, 1) passes no flags and the start id 1.
        ServiceController<AudioPlayService> service = Robolectric.buildService(AudioPlayService.class, play).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(names.get(0), shown.tickerText);

        // the replay button lists the day's programmes; one that has started opens its replay
        live.findViewById(R.id.imageView_hf).performClick();
        // The replay button starts AudioBillListActivity. Page 0 of its pager is today, and its
        // list has one row per programme of the first channel.
        AudioBillListActivity bills = Robolectric.buildActivity(AudioBillListActivity.class, started(live)).setup().get();
        View today = ((ViewPagerAdapter) ((ViewPager) bills.findViewById(R.id.vpViewPager)).getAdapter()).getPageView(0);
        ListView rows = today.findViewById(R.id.channel_lv);
        assertEquals(programs.length(), rows.getAdapter().getCount());
        View first = rows.getAdapter().getView(0, null, rows);
        System.out.println("  programmes today: " + text(first, R.id.item_title) + " ...");
        assertTrue(text(first, R.id.item_title).endsWith(programs.getJSONObject(0).getString("program_name")));
        // Clicking the row view starts the replay page, whose intent is then checked by class
        // name.
        first.performClick();
        Intent replayIntent = started(bills);
        assertEquals(AudioHuiFangBroadcastActivity.class.getName(), replayIntent.getComponent().getClassName());
        AudioHuiFangBroadcastActivity replay = Robolectric.buildActivity(AudioHuiFangBroadcastActivity.class, replayIntent).setup().get();
        // The replay page starts PlayInfoService once it has set up, so the started service is
        // awaited before it is read.
        StandIn.waitFor(() -> shadowOf(replay).peekNextStartedService() != null);
        Intent replayPlay = shadowOf(replay).getNextStartedService();
        assertEquals(PlayInfoService.class.getName(), replayPlay.getComponent().getClassName());
        String replayUrl = replayPlay.getStringExtra("playUrl");
        System.out.println("  replay of " + programs.getJSONObject(0).getString("program_name") + ": " + replayUrl);
        // The pattern fixes the replay path and the length value and accepts any 14-digit start
        // value.
        assertTrue(replayUrl.matches(".*/replay/fm1\\.m3u8\\?start=\\d{14}&length=43200"));

        // the sleep timer: a choice shows "开始定时！" and sets the alarm, which stops the playback
        live.findViewById(R.id.imageView_ds).performClick();
        PopupWindow timer = shadowOf(live.getApplication()).getLatestPopupWindow();
        ListView choices = timer.getContentView().findViewById(R.id.select_time);
        // Choice 0 must schedule an alarm more than nine minutes ahead, because 9 * 60 * 1000 ms
        // is nine minutes.
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        assertEquals("开始定时！", ShadowToast.getTextOfLatestToast());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + 9 * 60 * 1000L);
        // The alarm's PendingIntent is fired by hand and the main looper is run. That delivers it,
        // and the play service must then be recorded as stopped.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AudioPlayService.class.getName(), shadowOf((android.app.Application) app).getNextStoppedService().getComponent().getClassName());
        // Destroying the service must remove its notification, leaving none posted.
        service.destroy();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void channelWithoutProgrammesOpensAnEmptyProgrammeList() {
        // A channel with an empty programme list is passed as the audioInfo extra. The page then
        // shows the name in headTitle but sets no adapter on its pager.
        AudioInfo channel = new AudioInfo();
        channel.setFc_id("fm1");
        channel.setFc_name("新闻综合广播");
        channel.setPrograme(new ArrayList<>());
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AudioBillListActivity.class).putExtra("audioInfo", channel);
        AudioBillListActivity bills = Robolectric.buildActivity(AudioBillListActivity.class, open).setup().get();
        System.out.println("programmes of " + text(bills.getWindow().getDecorView(), R.id.headTitle) + ": none");
        assertEquals("新闻综合广播", text(bills.getWindow().getDecorView(), R.id.headTitle));
        assertEquals(null, ((ViewPager) bills.findViewById(R.id.vpViewPager)).getAdapter());
    }

    @Test
    public void aTappedSleepTimerChoiceStartsTheTimer() throws Exception {
        StandIn.fresh();
        AudioInfo channel = new AudioInfo();
        channel.setFc_id("fm1");
        channel.setFc_name("新闻综合广播");
        channel.setFc_android_liveurl("live/fm1.m3u8");
        // Id, name and live address are enough for the live page to open and show its timer key.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AudioLivingBroadcastActivity.class).putExtra("audioInfo", channel);
        AudioLivingBroadcastActivity live = Robolectric.buildActivity(AudioLivingBroadcastActivity.class, open).setup().get();
        live.findViewById(R.id.imageView_ds).performClick();
        // The popup appears once the click has been handled on the main looper, so the looper is
        // idled before the popup is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow timer = shadowOf(live.getApplication()).getLatestPopupWindow();
        ListView choices = timer.getContentView().findViewById(R.id.select_time);
        View first = choices.getChildAt(0);
        int[] at = new int[2];
        first.getLocationInWindow(at);
        // The tap lands at the centre of the first row, computed from its window position. For
        // example, a row at (0, 100) of size 480 by 80 gives x = 240 and y = 140.
        float x = at[0] + first.getWidth() / 2f, y = at[1] + first.getHeight() / 2f;
        View window = timer.getContentView().getRootView();
        long now = SystemClock.uptimeMillis();
        // DOWN and UP 50 ms apart form a tap that goes through the list's own touch handling. The
        // looper is then run for a second so the delayed click and its toast take place.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("sleep timer, first choice tapped: " + ShadowToast.getTextOfLatestToast());
        assertEquals("开始定时！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aClosedReplayPageNoLongerTakesThePlayersBroadcasts() throws Exception {
        StandIn.fresh();
        AudioInfo channel = new AudioInfo();
        channel.setFc_id("fm1");
        channel.setFc_name("新闻综合广播");
        channel.setFc_android_replayurl("/replay/fm1.m3u8?start=#CTIME#&length=#CFR#");
        AudioPlayBill bill = new AudioPlayBill();
        // The bill's times are epoch seconds, running from 3600 seconds before now until now.
        bill.setStarttime(System.currentTimeMillis() / 1000 - 3600);
        bill.setEndtime(System.currentTimeMillis() / 1000);
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, AudioHuiFangBroadcastActivity.class).putExtra("audioInfo", channel).putExtra("currentPlayBill", bill);
        // The page runs through its whole lifecycle to destroy. Afterwards, no receiver for
        // com.mytv.audio_play whose class name starts with the page's class name may remain, which
        // also covers its inner and anonymous classes.
        Robolectric.buildActivity(AudioHuiFangBroadcastActivity.class, open).setup().pause().stop().destroy();
        long left = shadowOf(app).getReceiversForIntent(new Intent("com.mytv.audio_play")).stream()
                .filter(r -> r.getClass().getName().startsWith(AudioHuiFangBroadcastActivity.class.getName())).count();
        System.out.println("replay page closed, its receivers still registered: " + left);
        assertEquals(0, left);
    }

    @Test
    public void anAudioMadeAFavouriteIsRemovedByTheNextTap() throws Exception {
        StandIn standIn = StandIn.fresh();
        standIn.signIn("2", "老张", "t2");
        try {
            AudioActivity audio = Robolectric.buildActivity(AudioActivity.class, new Intent().putExtra("catID", "140")
                    .putExtra("conID", "1401").putExtra("title", "听广播，知天下")).setup().get();
            ImageView favourite = audio.findViewById(R.id.imageView_sc);
            // The favourite key is awaited until it is visible before it is tapped.
            StandIn.waitFor(() -> favourite.getVisibility() == View.VISIBLE);
            favourite.performClick();
            // The drawable's resource id shows the state: col_pre after the first tap and col_nor
            // after the second. The favorites.json length read after each tap must drop by one.
            StandIn.waitFor(() -> shadowOf(favourite.getDrawable()).getCreatedFromResId() == R.drawable.col_pre);
            int added = new JSONArray(Files.readString(standIn.data.resolve("favorites.json"))).length();
            favourite.performClick();
            StandIn.waitFor(() -> shadowOf(favourite.getDrawable()).getCreatedFromResId() == R.drawable.col_nor);
            int left = new JSONArray(Files.readString(standIn.data.resolve("favorites.json"))).length();
            System.out.println("audio favourite: " + added + " favourites after the first tap, " + left + " after the second");
            assertEquals(added - 1, left);
        } finally {
            UserSession.clearSession();
        }
    }

    /**
     * Opens the board for channel fm1 with only its id and name. The board's pager holds the
     * sending page at 0 and the message list at 1.
     */
    private static AudioMessageActivity openBoard() {
        AudioInfo channel = new AudioInfo();
        channel.setFc_id("fm1");
        channel.setFc_name("新闻综合广播");
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AudioMessageActivity.class).putExtra("audioInfo", channel);
        return Robolectric.buildActivity(AudioMessageActivity.class, open).setup().get();
    }

    /**
     * Picks the picture source in the board's picture popup; the camera's shot is a copy of the app icon. The picture
     * folder is made only after the camera is asked: when it exists, the platform has the (here missing) media
     * scanner take the camera's file address.
     */
    private static void sendPicture(AudioMessageActivity board, int source, int result) throws Exception {
        File photo = new File(AppConstants.IMAGE_DIR + AppConstants.CAMERA_IMAGE_NAME);
        // Files are deleted first so the folder itself can be deleted. When the folder is missing,
        // the loop runs over an empty array.
        for (File f : photo.getParentFile().exists() ? photo.getParentFile().listFiles() : new File[0]) f.delete();
        photo.getParentFile().delete();
        View page = ((ViewPagerAdapter) ((ViewPager) board.findViewById(R.id.vpViewPager)).getAdapter()).getPageView(0);
        page.findViewById(R.id.send_image).performClick();
        // The chosen source key starts an activity for a result, and that request's intent is
        // needed to answer it.
        shadowOf(board.getApplication()).getLatestPopupWindow().getContentView().findViewById(source).performClick();
        Intent pick = shadowOf(board).getNextStartedActivityForResult().intent;
        // The folder is made and the icon copied into the camera's file only after the request, so
        // the result handler finds a file there.
        photo.getParentFile().mkdirs();
        Files.copy(Path.of("res/drawable/ic_launcher.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The result carries no data intent. With RESULT_CANCELED, the board shows the failure
        // toast checked by the caller.
        shadowOf(board).receiveResult(pick, result, null);
    }

    /**
     * Counts the stored messages, reading the file anew each time so it can be polled. A read or
     * parse failure becomes an AssertionError.
     */
    private static int stored(StandIn standIn) {
        try {
            return new JSONArray(Files.readString(standIn.data.resolve("messages.json"))).length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void boardListsTheMessagesAndASentPictureAfterReload() throws Exception {
        StandIn standIn = StandIn.fresh();
        JSONArray messages = new JSONArray(Files.readString(standIn.data.resolve("messages.json")));
        standIn.signIn("1", "小绵羊", "board-test");
        try {
            AudioMessageActivity board = openBoard();
            ViewPager pager = board.findViewById(R.id.vpViewPager);
            // Page 1's list view is looked up once and reused after the page changes below.
            ListView list = ((ViewPagerAdapter) pager.getAdapter()).getPageView(1).findViewById(R.id.channel_lv);

            // the second tab lists the channel's messages
            pager.setCurrentItem(1);
            StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == messages.length());
            for (int i = 0; i < messages.length(); i++) {
                // Rows are compared in order with each message's fm_message.
                assertEquals(messages.getJSONObject(i).getString("fm_message"), text(list.getAdapter().getView(i, null, list), R.id.item_title));
            }

            sendPicture(board, R.id.local_img_btn, Activity.RESULT_CANCELED);
            assertEquals("获取图片失败", ShadowToast.getTextOfLatestToast());

            // a photo is uploaded and posted by the logged-in user; after a reload the board lists it as a picture
            sendPicture(board, R.id.photo_btn, Activity.RESULT_OK);
            StandIn.waitFor(() -> stored(standIn) == messages.length() + 1);
            // Moving to page 0 and back to page 1 reloads the list, which must then have one more
            // row than the file had at the start.
            pager.setCurrentItem(0);
            pager.setCurrentItem(1);
            StandIn.waitFor(() -> list.getAdapter().getCount() == messages.length() + 1);
            View sent = list.getAdapter().getView(messages.length(), null, list);
            System.out.println("board of 新闻综合广播: " + list.getAdapter().getCount() + " messages, the last " + text(sent, R.id.item_title));
            // The new message is shown with the label [图片] and with its item_image view visible.
            assertEquals("[图片]", text(sent, R.id.item_title));
            assertEquals(View.VISIBLE, sent.findViewById(R.id.item_image).getVisibility());
            JSONObject post = new JSONArray(Files.readString(standIn.data.resolve("messages.json"))).getJSONObject(messages.length());
            assertEquals("1", post.getString("fm_from_uid"));
            // The stored message's text must end with /upload/ and the name of the file in the
            // upload folder, and fm_from_uid must be the signed-in user 1.
            try (var uploads = Files.list(standIn.data.resolve("upload"))) {
                assertTrue(post.getString("fm_message").endsWith("/upload/" + uploads.findFirst().get().getFileName()));
            }
        } finally {
            UserSession.clearSession();
        }
    }

    @Test
    public void pictureFromALoggedOutUserIsRefused() throws Exception {
        StandIn standIn = StandIn.fresh();
        // No user is signed in. The picture is refused with a toast, the message count stays
        // unchanged and no upload folder is created.
        int before = stored(standIn);
        AudioMessageActivity board = openBoard();
        sendPicture(board, R.id.photo_btn, Activity.RESULT_OK);
        StandIn.waitFor(() -> "上传图片失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, stored(standIn));
        assertFalse(Files.exists(standIn.data.resolve("upload")));
    }
}
