/*
 * Opens a live room straight from its ex_url, waits for the share button, and follows the share
 * sheet from opening to a finished first target. The sheet is the ShareFragment under the tag
 * share. Tapping a target must both toast success and remove that fragment.
 */
package com.tornerex.yanting;

import static com.tornerex.yanting.LoginTest.click;
import static com.tornerex.yanting.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.briberen.generalibrary.ui.dialog.ShareFragment;
import com.tornerex.yanting.ui.activities.LivingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A live room's share button opens the share sheet, whose WeChat share completes (the ShareSDK stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @BeforeClass
    public static void standIn() throws Exception {
        StandIn.start();
    }

    @Test
    public void sharingALiveRoomSucceeds() {
        LivingActivity living = Robolectric.buildActivity(LivingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LivingActivity.class).putExtra("ex_url", "sctv/live/room_a1.json")).setup().get();
        // The room loads asynchronously, so the button is polled until it is visible before it is
        // clicked.
        waitFor(() -> living.findViewById(R.id.title_top_layout_edit).getVisibility() == View.VISIBLE);
        click(living, R.id.title_top_layout_edit);
        ShareFragment sheet = (ShareFragment) living.getSupportFragmentManager().findFragmentByTag("share");
        GridView targets = sheet.getView().findViewById(R.id.share_list);
        assertEquals(6, targets.getAdapter().getCount());
        // Position 0 is the first of the six targets; the null view and the id 0 are passed only
        // to fill the call.
        targets.performItemClick(null, 0, 0);
        // Runs the posted share result, so the toast and the dismissal have happened before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue("the sheet closes", living.getSupportFragmentManager().findFragmentByTag("share") == null);
    }
}
