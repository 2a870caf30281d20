/*
 * Logs in the commenter, opens my comments and reads the list through its MyCommentAdapter, then
 * uses the title bar's right button to enter edit mode, ticks the first comment and deletes it.
 * The adapter's data is checked after each step, not only the rows on screen, and a second
 * MyCommentsActivity must list only the remaining comment.
 */
package com.welmenia.media;

import static com.welmenia.media.LauncherToMainTest.waitFor;
import static com.welmenia.media.MineTest.logIn;
import static com.welmenia.media.NewsColumnsTest.texts;
import static com.welmenia.media.NewsDetailTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.media.center.model.MyCommentDataModel;
import com.welmenia.media.center.ui.activity.LoginActivity;
import com.welmenia.media.center.ui.activity.MyCommentsActivity;
import com.welmenia.media.center.ui.adapter.MyCommentAdapter;
import com.welmenia.media.widget.toolbar.TitleBar;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Job 12: my comments list the stand-in commenter's two comments (stubs/media-server/data/details.json); in edit mode
 * one is ticked and deleted, and the stand-in then lists the other one alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class MyCommentsTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Before
    public void process() {
        ShadowMMKV.reset();
        Harness.startProcess();
    }

    /**
     * Returns null until the list view exists, so the waits can poll it; the cast requires the
     * list's adapter to be a MyCommentAdapter.
     */
    static MyCommentAdapter comments(Activity activity) {
        View list = view(activity, "recycleView");
        return list == null ? null : (MyCommentAdapter) ((RecyclerView) list).getAdapter();
    }

    @Test
    public void myCommentsListsTheUsersTwoCommentsAndDeletingOneLeavesOne() throws Exception {
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13600000000", "comment123");
        MyCommentsActivity activity = Robolectric.buildActivity(MyCommentsActivity.class).setup().get();
        // Two comments are expected, and the rows' texts also include the title of the news that
        // was commented on.
        waitFor("the two comments", () -> comments(activity) != null && comments(activity).getItemCount() == 2);
        List<String> shown = texts(view(activity, "recycleView"));
        assertTrue(shown.toString(), shown.containsAll(List.of("希望早日延伸到郊区", "地铁通了出行方便多了", "新建地铁线路开通运营")));

        ((TitleBar) view(activity, "titleBar")).getRightTitleView().performClick();
        RecyclerView list = (RecyclerView) view(activity, "recycleView");
        // The tick's id is looked up by name in the app's package at run time.
        int tick = list.getResources().getIdentifier("check_rem", "id", activity.getPackageName());
        // Edit mode shows once the first row's tick becomes visible.
        waitFor("the edit mode", () -> list.getChildAt(0).findViewById(tick).getVisibility() == View.VISIBLE);
        list.getChildAt(0).findViewById(tick).performClick();
        MyCommentDataModel first = comments(activity).getData().get(0);
        // The tick must reach the adapter's first item before delete is tapped.
        waitFor("the ticked comment", first::isChecked);
        Thread.sleep(600); // a tap within half a second of the last one is dropped
        view(activity, "tv_delete").performClick();
        // One comment must remain, and it must be the other one, so the delete removed the ticked
        // item.
        waitFor("the comment left", () -> comments(activity).getItemCount() == 1);
        assertEquals("地铁通了出行方便多了", comments(activity).getData().get(0).getContent());

        // A newly built activity loads the list afresh, so one item here shows the deletion held.
        MyCommentsActivity reopened = Robolectric.buildActivity(MyCommentsActivity.class).setup().get();
        waitFor("the list on reopening", () -> comments(reopened) != null && comments(reopened).getItemCount() == 1);
    }
}
