/*
 * Follows one's own live stream from Me's 我要直播 with a logged-in user. The user's channels come
 * from the backend and are picked in a dialog. Starting without a bit rate shows a toast, and once
 * rate and size are chosen the camera screen starts. Its serialized LiveAdvanceInfo carries the
 * chosen channel's address, the rate and the size.
 */
package com.tornerex.yanting;

import static com.tornerex.yanting.LoginTest.click;
import static com.tornerex.yanting.MallTest.logIn;
import static com.tornerex.yanting.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.tornerex.yanting.beans.LiveAdvanceInfo;
import com.tornerex.yanting.ui.activities.LiveBroadcastActivity;
import com.tornerex.yanting.ui.activities.MyMainActivity;
import com.tornerex.yanting.ui.activities.wowza.CameraActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * One's own live stream from Me's 我要直播: the user's two channels of the stand-in (asked for with the
 * encrypted user id), a channel without a bit rate is refused, then rate and size open the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnLiveTest {

    /**
     * Started once for the class, since the channel list is loaded through the backend that
     * StandIn.start prepares.
     */
    @BeforeClass
    public static void standIn() throws Exception {
        StandIn.start();
    }

    private static ListView choices(LiveBroadcastActivity live) {
        // The channel, rate and size pickers are all shown under CHANNEL_TAG, so this returns the
        // list of whichever picker was opened last.
        DialogFragment dialog = (DialogFragment) live.getSupportFragmentManager().findFragmentByTag(LiveBroadcastActivity.CHANNEL_TAG);
        return ((AlertDialog) dialog.getDialog()).getListView();
    }

    @Test
    public void theUsersChannelsAreListedAndAStreamNeedsItsBitRate() {
        // MallTest.logIn is called with the phone number and the user id 10001, so the channels
        // below are this user's.
        logIn("13800000001", "10001");
        MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        click(main, R.id.tab_4);
        click(main, R.id.mine_living);
        LiveBroadcastActivity live = Robolectric.buildActivity(LiveBroadcastActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Clicks the channel button until its dialog appears, since the channels have to load
        // first.
        waitFor(() -> {
            click(live, R.id.live_channel);
            return live.getSupportFragmentManager().findFragmentByTag(LiveBroadcastActivity.CHANNEL_TAG) != null;
        });
        ListView channels = choices(live);
        assertEquals(2, channels.getAdapter().getCount());
        assertEquals("盐亭融媒直播一", channels.getAdapter().getItem(0));
        assertEquals("盐亭融媒直播二", channels.getAdapter().getItem(1));
        // performItemClick with position 1 and id 1 picks the second entry, here the second
        // channel.
        channels.performItemClick(null, 1, 1);
        assertEquals("盐亭融媒直播二", ((TextView) live.findViewById(R.id.live_choice_channel)).getText().toString());

        click(live, R.id.live_start_living);
        // Without a bit rate the start button only shows this toast and starts nothing.
        assertEquals("请选择推流码率", ShadowToast.getTextOfLatestToast());
        click(live, R.id.live_code_check);
        // Picks the second bit rate, and the next pair of calls picks the second size, which gives
        // the 800 and 1280x720 checked below.
        choices(live).performItemClick(null, 1, 1);
        click(live, R.id.live_resolving_power);
        choices(live).performItemClick(null, 1, 1);
        click(live, R.id.live_start_living);
        Intent camera = shadowOf(live).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        LiveAdvanceInfo stream = (LiveAdvanceInfo) camera.getSerializableExtra("data");
        // Address, rate and size are joined into one string, so a single assertion checks all
        // three.
        assertEquals("rtmp://live.example/live/yt2 800 1280x720",
                stream.getAddress() + " " + stream.getRate() + " " + stream.getWidth() + "x" + stream.getHeight());
    }
}
