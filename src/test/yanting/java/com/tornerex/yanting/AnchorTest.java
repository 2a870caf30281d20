/*
 * Drives the anchor flow through Robolectric, screen by screen. The search uses the type menu's
 * third entry and the typed name, and the result's row starts AnchorHomePageActivity with an
 * ex_url. That captured intent is replayed to build the page, whose rows are checked and whose
 * column row starts ReviewActivity. Publishing goes through publishAs, which logs a user in with
 * MallTest.logIn and walks Me's tab to ShareAnchorActivity. The same page intent is then built a
 * second time so the page loads again and shows the new dynamic.
 */
package com.tornerex.yanting;

import static com.tornerex.yanting.LoginTest.click;
import static com.tornerex.yanting.MallTest.logIn;
import static com.tornerex.yanting.NewsTest.find;
import static com.tornerex.yanting.NewsTest.row;
import static com.tornerex.yanting.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.tornerex.yanting.ui.activities.AnchorHomePageActivity;
import com.tornerex.yanting.ui.activities.MyMainActivity;
import com.tornerex.yanting.ui.activities.ReviewActivity;
import com.tornerex.yanting.ui.activities.SearchActivity;
import com.tornerex.yanting.ui.activities.ShareAnchorActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * Anchors against the stand-in: an author found by the search opens the anchor's home page (introduction, column,
 * recommended programmes and the two dynamics); the anchor (a logged-in user) publishes a dynamic from Me's 主播圈,
 * and the page lists it first; another user is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class AnchorTest {

    @BeforeClass
    public static void standIn() throws Exception {
        // Starts the server the screens load from, once for the class; every wait in the test
        // polls until its answers have been bound.
        StandIn.start();
    }

    @Test
    public void anAuthorOpensTheAnchorsPageWithItsDynamicsAndTheAnchorPublishesOne() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.findViewById(R.id.tv_type_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Robolectric shows no real popup, so the item at index 2 is chosen by calling the click
        // listener that the shadow captured from the menu the tap opened.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(2));
        ((EditText) search.findViewById(R.id.search_key_ct)).setText("林晓");
        // A single ACTION_DOWN of Enter is what makes the screen search for the typed key.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView results = search.findViewById(R.id.can_content_view);
        // Results come back asynchronously, so the test polls until exactly one view shows the
        // author's name.
        waitFor(() -> find(results, "林晓").size() == 1);
        // find returns the matching text view, and row gives the list row that holds it; the click
        // goes to that row.
        row(results, find(results, "林晓").get(0)).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(AnchorHomePageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("sctv/anchor/a1.json", open.getStringExtra("ex_url"));

        // Replaying the captured intent gives the page the same ex_url the search produced,
        // sctv/anchor/a1.json.
        AnchorHomePageActivity page = Robolectric.buildActivity(AnchorHomePageActivity.class, open).setup().get();
        RecyclerView rows = page.findViewById(R.id.can_content_view);
        waitFor(() -> find(rows, "节目录制现场，感谢各位嘉宾。").size() == 1);
        assertEquals(1, find(rows, "今晚八点《嫘祖之声》不见不散，和大家聊聊春天的嫘祖故里。").size());
        // shown counts only visible matches, so a 主播动态 title that is in the view tree but hidden
        // is not counted.
        assertEquals("the dynamics under one title", 1, shown(rows, "主播动态"));
        assertEquals(1, find(rows, "盐亭县融媒体中心主持人，主持广播节目《嫘祖之声》。").size());
        assertEquals("both recommended programmes in the grid", 1, find(rows, "乡村振兴").size());
        // The column row is found by its issue and play counts, and it must open ReviewActivity
        // with the look-back list under ex_id.
        row(rows, find(rows, "总12期|播放300次").get(0)).performClick();
        Intent column = shadowOf(page).getNextStartedActivity();
        assertEquals(ReviewActivity.class.getName(), column.getComponent().getClassName());
        assertEquals("sctv/lookback.json", column.getStringExtra("ex_id"));

        // User 10002 tries first and is refused. The order matters because the check reads only
        // the latest toast, and the later successful publish must not come before it.
        publishAs("13800000002", "10002");
        waitFor(() -> "您还不是主播".equals(ShadowToast.getTextOfLatestToast()));
        ShareAnchorActivity anchor = publishAs("13800000001", "10001");
        // The share screen finishing is what marks the dynamic as accepted; publishAs itself does
        // not wait.
        waitFor(anchor::isFinishing);
        // A fresh page built from the same intent loads the dynamics again, now with the one just
        // published.
        AnchorHomePageActivity again = Robolectric.buildActivity(AnchorHomePageActivity.class, open).setup().get();
        RecyclerView newRows = again.findViewById(R.id.can_content_view);
        waitFor(() -> find(newRows, "春天的节目单出来啦").size() == 1);
        // shown is scoped to the row holding the new text, so the 主播动态 title must be visible
        // inside that same row, which puts the new dynamic first under the title.
        assertEquals("the new one heads the dynamics", 1, shown(row(newRows, find(newRows, "春天的节目单出来啦").get(0)), "主播动态"));
    }

    /**
     * Counts the matches of text under view that are on screen; isShown is false when the view or
     * any ancestor is not visible.
     */
    private static long shown(View view, String text) {
        return find(view, text).stream().filter(View::isShown).count();
    }

    /**
     * Stores the given user, opens Me's tab_4, taps mine_share_anchor and builds
     * ShareAnchorActivity from the intent Me started. It then types the dynamic and taps the title
     * bar's edit button. It returns the screen so the caller can wait on it or on a toast.
     */
    private static ShareAnchorActivity publishAs(String phone, String userId) {
        logIn(phone, userId);
        MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        click(main, R.id.tab_4);
        click(main, R.id.mine_share_anchor);
        ShareAnchorActivity anchor = Robolectric.buildActivity(ShareAnchorActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) anchor.findViewById(R.id.share_anchor_content)).setText("春天的节目单出来啦");
        click(anchor, R.id.title_top_edit);
        return anchor;
    }
}
