/*
 * Drives the comment screens through Robolectric. The comments helper reads the rows held by a
 * page's pull-to-refresh list, write taps the write key and then fills and sends the popup bar,
 * and videoComments opens the on-demand player and switches it to its comment tab. Both tests call
 * StandIn.fresh() before anything else. The first test runs with no user session. The second signs
 * a user in through StandIn and clears the session in a finally block, so a failure there does not
 * leave later tests logged in.
 */
package com.belvebex.zbmy.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import com.belvebex.zbmy.main.activity.CommentListActivity;
import com.belvebex.zbmy.main.activity.VideoDBActivity;
import com.belvebex.zbmy.main.activity.radio.AudioActivity;
import com.belvebex.zbmy.main.model.CommentStruct;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.main.view.XCommentPListView;
import com.belvebex.zbmy.yanting.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import io.vov.vitamio.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 19: the video page's comment tab lists the video's comments (the stand-in's comments.json) newest first; an
 * empty comment is refused; one sent anonymously is stored and listed on reopening. The audio page's comment button
 * opens the comment page, where a logged-in user's comment is listed under the user's name.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    /**
     * Renders each row as "username: content", taking the items from the adapter wrapped inside
     * the list's HeaderViewListAdapter. It returns an empty list while no adapter is set, so
     * callers can poll it with size checks before the data arrives.
     */
    private static List<String> comments(Activity page) {
        View list = page.findViewById(R.id.com_lv).findViewById(R.id.pullToRefreshListView);
        ListAdapter adapter = ((PullToRefreshListView) list).getRefreshableView().getAdapter();
        // The ListView wraps the adapter it was given when it has header or footer views.
        // Unwrapping yields the CommentStruct items at positions that do not count the header
        // rows.
        adapter = adapter == null ? null : ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            CommentStruct c = (CommentStruct) adapter.getItem(i);
            out.add(c.username + ": " + c.content);
        }
        return out;
    }

    /** "写评论" opens the comment bar: the text typed, then sent */
    private static void write(Activity page, String text) {
        // The bar opens as a PopupWindow, so it is fetched from the application's shadow as the
        // latest popup. Reading it before this click would find an older popup or none.
        page.findViewById(R.id.comment_write).performClick();
        PopupWindow popup = shadowOf(page.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.v_b_edittext)).setText(text);
        popup.getContentView().findViewById(R.id.send).performClick();
    }

    /** the video's page (as the content dispatcher opens it), past the mobile-network question, on its comment tab */
    private static Activity videoComments() throws InterruptedException {
        // These are the extras the player reads. With conID 1601, the first test's expectations
        // are the comments stored for that video.
        Intent open = new Intent().putExtra("catID", "161").putExtra("conID", "1601").putExtra("conTitle", "城市宣传片");
        Activity player = Robolectric.buildActivity(VideoDBActivity.class, open).setup().get();
        // The latest dialog is the network question. The comment tab is only opened once the video
        // reports that it is playing.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        VideoView video = player.findViewById(R.id.videoview);
        StandIn.waitFor(video::isPlaying);
        player.findViewById(R.id.rd_pl).performClick();
        return player;
    }

    @Test
    public void videoCommentTabListsRefusesEmptyAndListsTheSentOneOnReopening() throws Exception {
        StandIn.fresh();
        UserSession.clearSession();
        Activity player = videoComments();
        // The list loads asynchronously, so the row count is awaited before the order is compared.
        StandIn.waitFor(() -> comments(player).size() == 2);
        System.out.println("comments on 城市宣传片: " + comments(player));
        assertEquals(List.of("网友: 这是哪个镇？", "老张: 拍得真美！"), comments(player));

        // The empty text is answered with a toast. The later wait for exactly 3 rows shows that it
        // added nothing.
        write(player, "");
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

        write(player, "好看");
        StandIn.waitFor(() -> comments(player).size() == 3);
        // A second player instance reloads the list. This shows the sent comment was stored, not
        // just added to the first page's adapter.
        Activity again = videoComments();
        StandIn.waitFor(() -> comments(again).size() == 3);
        assertEquals("网友: 好看", comments(again).get(0));
    }

    @Test
    public void audioCommentButtonOpensTheCommentPageWhereTheUserComments() throws Exception {
        StandIn standIn = StandIn.fresh();
        // User 2 is in the session while the comment is sent, so it is stored under that user's
        // name.
        standIn.signIn("2", "老张", "t2");
        try {
            Activity audio = Robolectric.buildActivity(AudioActivity.class, new Intent().putExtra("catID", "140")
                    .putExtra("conID", "1401").putExtra("title", "听广播，知天下")).setup().get();
            // The comment button starts CommentListActivity, and StandIn.opened returns the
            // activity that audio started.
            audio.findViewById(R.id.imageView_pl).performClick();
            CommentListActivity page = StandIn.opened(audio, CommentListActivity.class);
            // getConList stops being null once the first load has ended. The empty result below
            // therefore means the content has no comments, not that loading is still under way.
            StandIn.waitFor(() -> ((XCommentPListView) page.findViewById(R.id.com_lv)).getConList() != null);
            assertEquals(List.of(), comments(page));
            write(page, "节目很好听");
            StandIn.waitFor(() -> comments(page).size() == 1);
            // Reusing the page's own intent opens the same content's comments, which are now read
            // back from storage.
            Activity reopened = Robolectric.buildActivity(CommentListActivity.class, page.getIntent()).setup().get();
            StandIn.waitFor(() -> comments(reopened).size() == 1);
            assertEquals("老张: 节目很好听", comments(reopened).get(0));
        } finally {
            UserSession.clearSession();
        }
    }
}
