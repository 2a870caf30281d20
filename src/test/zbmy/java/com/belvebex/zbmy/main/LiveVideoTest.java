/*
 * Opens the live TV and radio screen and the video screen the way the side menu does, building
 * their intents from menus.json. It then walks from the lists into the live, replay and on-demand
 * players and checks what they play and show. Expected titles are read straight from
 * contents.json, so they follow the same data the screens load. Every player first shows a network
 * dialog, which openPlayer confirms. The on-demand test signs a user in and clears the session in
 * finally. The last test turns a player to landscape and back and checks the panel size.
 */
package com.belvebex.zbmy.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvebex.zbmy.main.activity.LivePlayBillListActivity;
import com.belvebex.zbmy.main.activity.LiveTvRadioActivity;
import com.belvebex.zbmy.main.activity.ShipinActivity;
import com.belvebex.zbmy.main.activity.TestActivity;
import com.belvebex.zbmy.main.activity.VideoDBActivity;
import com.belvebex.zbmy.main.activity.VideoHuiFangActivity;
import com.belvebex.zbmy.main.activity.VideoZBActivity;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.main.view.XConPListView;
import com.belvebex.zbmy.yanting.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.vov.vitamio.widget.VideoView;

/**
 * The live menu (menu2: a TV and a radio sub-menu) and the video menu (menu8) of the stand-in's menus.json, opened as
 * the side menu opens them: the tabs with their channels or videos, a channel's live player, a video on demand with its
 * related list and the play record it leaves. The players ask first on a network that is not wifi (as here).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoTest {

    /**
     * Takes the first menu whose type matches and parses its sub_menu array into LeftMenu objects
     * with fastjson. The list is copied into an ArrayList so the Serializable cast holds for the
     * extra. When no menu has the type, it throws AssertionError so the test fails at once.
     */
    private static Intent menuIntent(StandIn standIn, String type, Class<?> screen) throws Exception {
        JSONArray menus = new JSONArray(Files.readString(standIn.data.resolve("menus.json")));
        for (int i = 0; i < menus.length(); i++) {
            JSONObject m = menus.getJSONObject(i);
            if (!type.equals(m.getString("type"))) continue;
            List<LeftMenu> subs = new ArrayList<>(JSON.parseArray(m.getJSONArray("sub_menu").toString(), LeftMenu.class));
            return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("data", (Serializable) subs).putExtra("title", m.getString("name"));
        }
        throw new AssertionError("no " + type + " menu");
    }

    /**
     * Builds each row's view through the adapter and reads its item_title, so the check covers
     * what is shown rather than the backing objects. Passing a null convertView inflates a fresh
     * row for every position.
     */
    private static List<String> titles(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.item_title)).getText().toString());
        }
        return out;
    }

    /** The contents of the data's contents.json whose field has the value, their titles (in the file's order). */
    private static List<String> contents(StandIn standIn, String field, String value) throws Exception {
        JSONArray all = new JSONArray(Files.readString(standIn.data.resolve("contents.json")));
        List<String> out = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            // optString yields an empty string when the field is missing, so such entries never
            // match a non-empty value.
            if (value.equals(all.getJSONObject(i).optString(field))) out.add(all.getJSONObject(i).getString("title"));
        }
        return out;
    }

    /**
     * Reads bookmarks.json anew on every call, so a polled condition sees records written after it
     * started. A read or parse failure is rethrown as AssertionError, so callers need no throws
     * clause.
     */
    private static JSONArray history(StandIn standIn) {
        try {
            return new JSONArray(Files.readString(standIn.data.resolve("bookmarks.json")));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the player that the screen started and answers its "not wifi" question with yes. */
    private static <T extends Activity> T openPlayer(Activity from, Class<T> type) {
        // The dialog answered is the latest one shown. This must therefore run straight after the
        // player opens, before any other dialog appears.
        T player = StandIn.opened(from, type);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        return player;
    }

    @Test
    public void liveMenuShowsTvAndRadioChannelsAndAChannelPlaysLive() throws Exception {
        StandIn standIn = StandIn.fresh();
        // The pager's page titles come from menu2's sub-menus, and the first two are compared in
        // order.
        LiveTvRadioActivity live = Robolectric.buildActivity(LiveTvRadioActivity.class, menuIntent(standIn, "menu2", LiveTvRadioActivity.class)).setup().get();
        ViewPager pager = live.findViewById(R.id.viewPager);
        assertEquals(Arrays.asList("电视", "广播"), Arrays.asList(pager.getAdapter().getPageTitle(0), pager.getAdapter().getPageTitle(1)));

        // the TV tab: the first group of category 150 (本地频道) with its channels; the radio tab: radios.json
        ListView tv = pager.findViewById(R.id.channel).findViewById(R.id.channel_lv);
        ListView radio = pager.findViewById(R.id.audioChannelView).findViewById(R.id.channel_lv);
        // The radio list can get its adapter before its rows arrive, so the wait also requires a
        // non-zero count.
        StandIn.waitFor(() -> tv.getAdapter() != null && radio.getAdapter() != null && radio.getAdapter().getCount() > 0);
        // The TV tab should show catid 151's entries in contents.json order, so the expected list
        // is taken from the same file.
        List<String> tvChannels = contents(standIn, "catid", "151");
        System.out.println("live: TV " + titles(tv) + ", radio " + titles(radio));
        assertEquals(tvChannels, titles(tv));
        assertEquals(Arrays.asList("新闻综合广播", "交通音乐广播"), titles(radio));

        // a channel opens the live player on its stream, whose info tab shows the channel
        tv.performItemClick(tv.getAdapter().getView(0, null, tv), 0, 0);
        // The stream address and the info panel are both filled in after the player opens, so the
        // wait covers both.
        VideoZBActivity player = openPlayer(live, VideoZBActivity.class);
        VideoView video = player.findViewById(R.id.videoview);
        StandIn.waitFor(() -> video.getVideoURI() != null && ((ViewGroup) player.findViewById(R.id.content_container)).getChildCount() > 0);
        // Only the end of the path is compared, so the check does not depend on the address
        // prefix.
        assertTrue(video.getVideoURI().toString().endsWith("/live/tv1.m3u8"));
        // rb_zx switches to the info tab, whose keywords_tv is expected to show the first
        // channel's title.
        player.findViewById(R.id.rb_zx).performClick();
        String shown = ((TextView) player.findViewById(R.id.keywords_tv)).getText().toString();
        System.out.println("  " + tvChannels.get(0) + " plays " + video.getVideoURI() + ", info: " + shown);
        assertEquals(tvChannels.get(0), shown);

        // its 今日点播 key lists the channel's schedule by day; yesterday's first programme opens its replay
        player.findViewById(R.id.rd_dianbo).performClick();
        // The day keys in menu_channel's container are found by the numeric id 1001, not by a
        // resource id.
        LivePlayBillListActivity bills = StandIn.opened(player, LivePlayBillListActivity.class);
        ListView programmes = bills.findViewById(R.id.bill_list_lv);
        StandIn.waitFor(() -> programmes.getAdapter() != null);
        ((ViewGroup) bills.findViewById(R.id.menu_channel).findViewById(R.id.container)).findViewById(1001).performClick();
        View first = programmes.getAdapter().getView(0, null, programmes);
        // endsWith allows the row to show other text before the programme name.
        assertTrue(((TextView) first.findViewById(R.id.item_title)).getText().toString().endsWith("早间新闻"));
        programmes.performItemClick(first, 0, 0);
        VideoHuiFangActivity replay = openPlayer(bills, VideoHuiFangActivity.class);
        VideoView replayVideo = replay.findViewById(R.id.videoview);
        // The replay player is awaited until it plays. Its address must carry a starttime query on
        // the replay path.
        StandIn.waitFor(() -> replayVideo.isPlaying());
        System.out.println("  replay of yesterday's 早间新闻: " + replayVideo.getVideoURI());
        assertTrue(replayVideo.getVideoURI().toString().contains("/replay/tv1.m3u8?starttime="));

        // the second group (卫视频道) has no channels
        ViewGroup groups = pager.findViewById(R.id.channel).findViewById(R.id.container);
        // The same id 1001 selects the second group key on the TV tab. Because that group is
        // empty, a toast is shown instead of a list.
        groups.findViewById(1001).performClick();
        assertEquals("栏目下无数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLiveContentOfACategoryListPlaysItsAddressUnderItsTitle() throws Exception {
        StandIn standIn = StandIn.fresh();
        JSONArray all = new JSONArray(Files.readString(standIn.data.resolve("contents.json")));
        // A live-type content under catid 190, with a live address, a replay address and one
        // all-day programme, is appended to contents.json before the list opens. The list
        // therefore loads exactly this one item.
        all.put(new JSONObject("{\"id\": \"1901\", \"catid\": \"190\", \"title\": \"元宵晚会\", \"switch_type\": \"live\","
                + " \"android_url\": \"/live/gala.m3u8\", \"android_url_hf\": \"/replay/gala.m3u8\","
                + " \"programs\": [{\"title\": \"晚会直播\", \"start\": \"00:00\", \"end\": \"24:00\"}]}"));
        standIn.put("contents.json", all.toString());
        // This list reads catId with a lower-case d, unlike the players' catID extra.
        TestActivity list = Robolectric.buildActivity(TestActivity.class, new Intent().putExtra("catId", "190").putExtra("title", "晚会")).setup().get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        // The rows are filled asynchronously, so the item count is awaited through getConList.
        StandIn.waitFor(() -> ((XConPListView) list.findViewById(R.id.xConPListView)).getConList().size() == 1);

        // the row opens the live player on the content's address, with its programme list; its info tab shows it
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        // The click above uses position 1 because the refreshable list puts a header row at 0. The
        // only content therefore sits at 1, and its live switch_type sends it to the live player
        // rather than the on-demand one.
        VideoZBActivity player = openPlayer(list, VideoZBActivity.class);
        VideoView video = player.findViewById(R.id.videoview);
        StandIn.waitFor(() -> video.getVideoURI() != null && ((ViewGroup) player.findViewById(R.id.content_container)).getChildCount() > 0);
        player.findViewById(R.id.rb_zx).performClick();
        System.out.println("live content: " + video.getVideoURI() + " under " + ((TextView) player.findViewById(R.id.keywords_tv)).getText());
        assertTrue(video.getVideoURI().toString().endsWith("/live/gala.m3u8"));
        assertEquals("元宵晚会", ((TextView) player.findViewById(R.id.keywords_tv)).getText().toString());
        // The 今日点播 key is also shown for a live content opened from a category list.
        assertEquals(View.VISIBLE, player.findViewById(R.id.rd_dianbo).getVisibility());
    }

    @Test
    public void videoMenuListsVideosOneOpensOnDemandWithItsRelatedListAndLeavesAPlayRecord() throws Exception {
        StandIn standIn = StandIn.fresh();
        // A signed-in user makes the stored play record carry a userId. finally clears the session
        // so later tests start logged out.
        standIn.signIn("1", "小绵羊", "video-test");
        try {
            ShipinActivity shipin = Robolectric.buildActivity(ShipinActivity.class, menuIntent(standIn, "menu8", ShipinActivity.class)).setup().get();
            ListView videos = ((ViewPager) shipin.findViewById(R.id.viewPager)).findViewById(R.id.channel_lv);
            StandIn.waitFor(() -> videos.getAdapter() != null);
            // The expected titles are catid 161's entries in file order, and the same list is
            // compared with the related tab further down.
            List<String> expected = contents(standIn, "catid", "161");
            System.out.println("videos: " + titles(videos));
            assertEquals(expected, titles(videos));

            // the first video plays on demand; its related tab lists the videos that share a keyword with it
            videos.performItemClick(videos.getAdapter().getView(0, null, videos), 0, 0);
            VideoDBActivity player = openPlayer(shipin, VideoDBActivity.class);
            VideoView video = player.findViewById(R.id.videoview);
            StandIn.waitFor(() -> video.isPlaying());
            // The on-demand address ends with /video/ followed by the content id 1601.
            assertTrue(video.getVideoURI().toString().endsWith("/video/1601.mp4"));
            player.findViewById(R.id.rd_jjxg).performClick();
            ListView related = player.findViewById(R.id.rel_lv);
            StandIn.waitFor(() -> related.getAdapter() != null);
            System.out.println("  " + expected.get(0) + " plays " + video.getVideoURI() + ", related: " + titles(related));
            // The related list equals the whole category list. In this data, then, every catid 161
            // video, the played one included, shares a keyword with the first.
            assertEquals(expected, titles(related));

            // leaving the player stores the play record in the user's history
            player.onBackPressed();
            // The record is written after the player is left, so the file is polled for the
            // content id before its last entry is read.
            StandIn.waitFor(() -> history(standIn).toString().contains("\"1601\""));
            JSONArray history = history(standIn);
            // The newest record is taken to be the last element of the array.
            JSONObject record = history.getJSONObject(history.length() - 1);
            assertEquals("1", record.getString("userId"));
            assertEquals("1601", record.getString("id"));

            // the second video has no address
            videos.performItemClick(videos.getAdapter().getView(1, null, videos), 1, 1);
            // Because the second video has no address, the player shows a toast and finishes
            // itself. Waiting on isFinishing catches that state.
            VideoDBActivity empty = openPlayer(shipin, VideoDBActivity.class);
            StandIn.waitFor(empty::isFinishing);
            assertEquals("影片地址为空", ShadowToast.getTextOfLatestToast());
        } finally {
            UserSession.clearSession();
        }
    }

    @Test
    public void aVideoTurnedToLandscapeAndBackGetsItsPortraitPanelAgain() throws Exception {
        StandIn standIn = StandIn.fresh();
        ShipinActivity shipin = Robolectric.buildActivity(ShipinActivity.class, menuIntent(standIn, "menu8", ShipinActivity.class)).setup().get();
        ListView videos = ((ViewPager) shipin.findViewById(R.id.viewPager)).findViewById(R.id.channel_lv);
        StandIn.waitFor(() -> videos.getAdapter() != null);
        videos.performItemClick(videos.getAdapter().getView(0, null, videos), 0, 0);
        VideoDBActivity player = openPlayer(shipin, VideoDBActivity.class);
        VideoView video = player.findViewById(R.id.videoview);
        StandIn.waitFor(() -> video.isPlaying());

        // A copy of the current configuration keeps every other field. Only the orientation is
        // changed, first to landscape and then back to portrait.
        Configuration turned = new Configuration(player.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        player.onConfigurationChanged(turned);
        turned.orientation = Configuration.ORIENTATION_PORTRAIT;
        player.onConfigurationChanged(turned);
        ViewGroup.LayoutParams panel = player.findViewById(R.id.video_panel_container).getLayoutParams();
        System.out.println("video panel back in portrait: " + panel.width + "x" + panel.height);
        // Back in portrait the panel's height must be three quarters of its width, rounded down by
        // integer division. For example, a width of 480 expects a height of 360, and a width of
        // 481 also expects 360.
        assertEquals(panel.width * 3 / 4, panel.height);
        assertEquals(View.VISIBLE, player.findViewById(R.id.con_btm_container).getVisibility());
    }
}
