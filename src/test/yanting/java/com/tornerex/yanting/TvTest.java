/*
 * Checks live TV and radio playback against the backend's channel lists. Before each test the
 * shadow ConnectivityManager reports a connected Wi-Fi network, so code that asks for the active
 * network finds one. The first test reaches the TV list through the home pager of MyMainActivity.
 * It follows the player from autoplay through a channel switch to full screen and back presses.
 * The second builds TVActivity directly and checks that it lands on the radio page with its player
 * playing.
 */
package com.tornerex.yanting;

import static com.tornerex.yanting.NewsTest.find;
import static com.tornerex.yanting.NewsTest.row;
import static com.tornerex.yanting.NewsTest.tabs;
import static com.tornerex.yanting.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tornerex.yanting.ui.activities.MyMainActivity;
import com.tornerex.yanting.ui.activities.TVActivity;
import com.tornerex.yanting.ui.adapter.TvListAdapter;
import com.tornerex.yanting.ui.fragment.HomeFragment;
import com.tornerex.yanting.ui.fragment.RadioNewFragment;
import com.tornerex.yanting.ui.fragment.TVNewFragment;
import com.tornerex.yanting.ui.fragment.TvFragment;
import com.tornerex.yanting.ui.widget.BasePlayerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * Live TV and radio on Wi-Fi: the home's TV column (the stand-in's sctv/column/tv.json) lists its channels and plays
 * the chosen one, back leaves a full-screen player before the app, and TVActivity opens on the radio (on a phone's
 * height: the TV page stacks two players over its list).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h780dp")
public class TvTest {

    @BeforeClass
    public static void standIn() throws Exception {
        StandIn.start();
    }

    @Before
    public void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void theTvColumnPlaysTheChosenChannelAndBackLeavesFullScreenFirst() {
        MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // Five entries from NewsTest.tabs match the five columns StartTest expects, so page index
        // 3 exists. Index 3 is the fourth column, which StartTest lists as 电视.
        waitFor(() -> home.getView() != null && tabs(home).size() == 5);
        ((ViewPager) home.getView().findViewById(R.id.home_content_vp)).setCurrentItem(3);
        // The current page's fragment is polled until it is a TVNewFragment before its views are
        // read.
        waitFor(() -> home.getCurrentFragment() instanceof TVNewFragment);
        TVNewFragment tv = (TVNewFragment) home.getCurrentFragment();
        RecyclerView channels = tv.getView().findViewById(R.id.can_content_view);
        BasePlayerView player = tv.getView().findViewById(R.id.video_player);
        waitFor(() -> find(channels, "盐亭公共").size() == 1);
        assertEquals(1, find(channels, "盐亭综合").size());
        assertEquals("the first channel plays", StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());

        // Pausing first makes the next assertion show that the click itself started playback, not
        // the earlier play carrying on.
        player.onVideoPause();
        row(channels, find(channels, "盐亭公共").get(0)).performClick();
        // Position 1 is the second channel, the one just clicked.
        assertEquals(1, ((TvListAdapter) channels.getAdapter()).getSelectPos());
        assertEquals("the chosen channel plays", StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());

        // The full-screen control is found by its label text inside the player view.
        find(player, main.getString(R.string.full_screen)).get(0).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        // The first back press must only restore portrait. A null latest toast shows that no exit
        // prompt was raised.
        main.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        assertEquals("back left the full screen, not the app", null, ShadowToast.getTextOfLatestToast());
        // Only the second press shows the exit prompt toast.
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tvActivityOpensOnTheRadio() {
        // The extras name the same TV column file as the home's TV column.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TVActivity.class)
                .putExtra("ex_url", "sctv/column/tv.json").putExtra("ex_id", 1);
        TVActivity screen = Robolectric.buildActivity(TVActivity.class, open).setup().get();
        assertEquals("广播", ((TextView) screen.findViewById(R.id.title_top_title)).getText().toString());
        TvFragment tvFragment = (TvFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ViewPager pages = tvFragment.getView().findViewById(R.id.view_pager);
        // Waits until the pager has its adapter, has moved to page 1 and the fragment's
        // videoPlayer is playing.
        waitFor(() -> pages.getAdapter() != null && pages.getCurrentItem() == 1 && tvFragment.videoPlayer != null
                && tvFragment.videoPlayer.isPlaying());
        RadioNewFragment radio = null;
        // Scans every fragment of the activity; if there are several RadioNewFragments, the last
        // one found is the one checked.
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof RadioNewFragment) radio = (RadioNewFragment) f;
        }
        RecyclerView channels = radio.getView().findViewById(R.id.can_content_view);
        // The radio channel rows load after the page does, so they are polled before being
        // counted.
        waitFor(() -> find(channels, "交通广播").size() == 1);
        assertTrue(find(channels, "盐亭之声").size() == 1);
    }
}
