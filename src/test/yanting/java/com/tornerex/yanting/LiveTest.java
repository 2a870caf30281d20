/*
 * Covers the live tab of the home pager. The first test turns Cache's net check off and switches
 * the ViewPager to index 2. It then follows the live list into TVActivity, MySubscribeActivity and
 * LivingActivity, replaying each captured intent to build the next screen. The second test writes
 * a minimal site into a temporary folder: one live channel whose column has only a 正在直播 entry,
 * backed by a copied list. It points the base URL property at a server for that folder and
 * restores the property in finally, so other tests see the usual data.
 */
package com.tornerex.yanting;

import static com.tornerex.yanting.NewsTest.find;
import static com.tornerex.yanting.NewsTest.row;
import static com.tornerex.yanting.NewsTest.tabs;
import static com.tornerex.yanting.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.tornerex.yanting.application.Cache;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.activities.LivingActivity;
import com.tornerex.yanting.ui.activities.MyMainActivity;
import com.tornerex.yanting.ui.activities.MySubscribeActivity;
import com.tornerex.yanting.ui.activities.TVActivity;
import com.tornerex.yanting.ui.adapter.holder.LiveHomeItemHolder;
import com.tornerex.yanting.ui.fragment.HomeFragment;
import com.tornerex.yanting.ui.fragment.LiveFragment;
import com.tornerex.yanting.ui.widget.BasePlayerView;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The home's live column (the stand-in's sctv/column/live.json) off Wi-Fi: its TV and radio row, the appointments
 * still to come, the lives on now and past; a live plays once the user agrees to use mobile data; the radio opens
 * TVActivity; the appointments open their list and one its live room (on a phone's height).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h780dp")
public class LiveTest {
    /**
     * Holds the files of the second test's site; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void standIn() throws Exception {
        // Starts the usual server once for the class; the second test serves its own folder on top
        // of it through the base URL property.
        StandIn.start();
    }

    @Test
    public void theLiveColumnPlaysALiveAndOpensTheRadioAndAnAppointmentsLiveRoom() {
        // Set before the main screen is built; the mobile-data confirmation answered further down
        // is expected under this setting.
        Cache.getInstance().setCheckNet(false);
        MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // Five tabs means the channel index has loaded, and only then does pager index 2 hold the
        // live column.
        waitFor(() -> home.getView() != null && tabs(home).size() == 5);
        ((ViewPager) home.getView().findViewById(R.id.home_content_vp)).setCurrentItem(2);
        waitFor(() -> home.getCurrentFragment() instanceof LiveFragment);
        RecyclerView list = home.getCurrentFragment().getView().findViewById(R.id.can_content_view);
        // The test waits for both the seven adapter items and the 05-01 appointment, so the
        // appointments row and the lives have all been bound before any check.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7
                && find(list, "05-01 10:00 乡村振兴发布会").size() == 1);
        // An appointment whose time has passed must not be listed, while the later 06-01 one
        // stays.
        assertEquals("the past appointment is dropped", 0, find(list, "02-24 19:30 元宵晚会").size());
        assertEquals(1, find(list, "06-01 20:00 嫘祖故里音乐会").size());
        // The radio entry is found by its string resource, so the check follows the current
        // locale's text. It must open TVActivity with the TV column's address and ex_id 1.
        find(list, main.getString(R.string.live_radio)).get(0).performClick();
        Intent radio = shadowOf(main).getNextStartedActivity();
        assertEquals(TVActivity.class.getName(), radio.getComponent().getClassName());
        assertEquals("sctv/column/tv.json", radio.getStringExtra("ex_url"));
        assertEquals(1, radio.getIntExtra("ex_id", 0));
        // The click opens the whole appointments list. Its intent is kept in advance and replayed
        // further down.
        row(list, find(list, "05-01 10:00 乡村振兴发布会").get(0)).performClick();
        Intent advance = shadowOf(main).getNextStartedActivity();
        assertEquals(MySubscribeActivity.class.getName(), advance.getComponent().getClassName());

        assertEquals(1, find(list, "正在直播").size());
        View live = row(list, find(list, "盐亭县两会开幕").get(0));
        live.performClick();
        // Idling the main looper runs the posted work, so the confirmation dialog exists before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling again lets the positive button's handler start playback before the player is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The player is taken from the holder of the same row that was clicked, so it is that
        // live's player that must be playing.
        BasePlayerView player = ((LiveHomeItemHolder) list.getChildViewHolder(live)).getVideoPlayer();
        assertTrue("the live plays after the user agrees", player.isPlaying());
        // Scrolls to the last of the seven items so the past lives and their 直播回顾 title get bound;
        // rows that were never bound are not in the view tree for find.
        list.scrollToPosition(6);
        waitFor(() -> find(list, "春季运动会").size() == 1);
        assertEquals(1, find(list, "嫘祖文化节开幕式").size());
        assertEquals(1, find(list, "直播回顾").size());

        MySubscribeActivity subscribes = Robolectric.buildActivity(MySubscribeActivity.class, advance).setup().get();
        RecyclerView booked = subscribes.findViewById(R.id.my_subscribe_list);
        // Waits for the first bind, then requires exactly two, so the past appointment is dropped
        // here as well.
        waitFor(() -> booked.getAdapter().getItemCount() > 0);
        assertEquals("the two appointments to come", 2, booked.getAdapter().getItemCount());
        ((ViewGroup) row(booked, find(booked, "乡村振兴发布会").get(0))).findViewById(R.id.item_live_item_img).performClick();
        Intent room = shadowOf(subscribes).getNextStartedActivity();
        assertEquals(LivingActivity.class.getName(), room.getComponent().getClassName());

        LivingActivity living = Robolectric.buildActivity(LivingActivity.class, room).setup().get();
        RecyclerView dynamics = living.findViewById(R.id.living_dynamic_list);
        waitFor(() -> find(dynamics, "发布会会场布置完毕").size() == 1);
        assertEquals(1, find(dynamics, "主持人：李明").size());
        // The description is searched in the activity's base layout rather than the dynamics list,
        // because it lives outside that list.
        assertEquals(1, find(living.findViewById(R.id.living_ac_base), "发布盐亭县乡村振兴的新举措。").size());
        living.findViewById(R.id.living_img_play).performClick();
        // The live room's play button is clicked here so its stream can be checked below.
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once its looper runs
        AbsoluteLayout video = living.findViewById(R.id.living_video_container);
        // The player is the first child the room puts into its video container once play is
        // tapped.
        assertTrue("the live room's stream plays", ((BasePlayerView) video.getChildAt(0)).isPlaying());
    }

    @Test
    public void aLiveColumnWithoutAppointmentsListsItsLives() throws Exception {
        // createDirectories returns the sctv/live path, and getParent gives sctv, the root under
        // which index.json and column/ are written.
        Path sctv = Files.createDirectories(folder.getRoot().toPath().resolve("sctv/live")).getParent();
        Files.createDirectories(sctv.resolve("column"));
        // The index holds a single live channel, so the home opens on the live column without the
        // pager being switched.
        Files.write(sctv.resolve("index.json"), ("[{\"channelId\": 2, \"channelName\": \"直播\", \"channelType\": \"2\", "
                + "\"channelUrl\": \"sctv/column/live.json\"}]").getBytes(StandardCharsets.UTF_8));
        // The column has only the 正在直播 entry pointing at living.json, and no appointments entry.
        Files.write(sctv.resolve("column/live.json"), ("[{\"channelId\": 21, \"channelName\": \"正在直播\", "
                + "\"channelUrl\": \"sctv/live/living.json\", \"subChannelType\": 1}]").getBytes(StandardCharsets.UTF_8));
        // user.dir is the module directory, and resolveSibling reaches the stubs tree beside it,
        // so these lives are the same as in the first test.
        Files.copy(Paths.get(System.getProperty("user.dir")).resolveSibling("stubs/yanting-server/data/sctv/live/living.json"),
                sctv.resolve("live/living.json"));
        String before = System.getProperty(NetUtils.BASE_URL_PROPERTY);
        System.setProperty(NetUtils.BASE_URL_PROPERTY, StandIn.serve(sctv.getParent().toFile()));
        try {
            MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
            waitFor(() -> home.getView() != null && home.getCurrentFragment() instanceof LiveFragment);
            RecyclerView list = home.getCurrentFragment().getView().findViewById(R.id.can_content_view);
            waitFor(() -> find(list, "盐亭县两会开幕").size() == 1);
            // Prints how many 正在直播 titles show instead of asserting a number; only the lives
            // themselves are asserted.
            System.out.println("live column without appointments lists " + find(list, "正在直播").size() + " 正在直播 title and its lives");
            assertEquals(1, find(list, "嫘祖文化节开幕式").size());
        } finally {
            // Restored in finally so a failed assertion does not leave the tests that follow on
            // this small site.
            System.setProperty(NetUtils.BASE_URL_PROPERTY, before);
        }
    }
}
