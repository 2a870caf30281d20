/*
 * Switches the main activity to the short-video tab and waits until both video rows from the
 * backend's data are laid out. It then checks one title, a like count and the intent that tapping
 * a video starts. The click goes to the video_layout inside the row, not to the row itself.
 */
package com.tornerex.yanting;

import static com.tornerex.yanting.LoginTest.click;
import static com.tornerex.yanting.NewsTest.find;
import static com.tornerex.yanting.NewsTest.row;
import static com.tornerex.yanting.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.tornerex.yanting.ui.activities.MyMainActivity;
import com.tornerex.yanting.ui.activities.NewesDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The short-video tab lists the stand-in's two short videos with their likes; a tap opens the video.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {

    @BeforeClass
    public static void standIn() throws Exception {
        StandIn.start();
    }

    @Test
    public void theTabListsTheShortVideosAndOpensOne() {
        MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        click(main, R.id.short_btn);
        RecyclerView list = main.findViewById(R.id.short_video_list);
        // Two laid-out children means both rows of the backend's list are on screen, so find can
        // see them.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(1, find(list, "嫘祖故里的蚕桑人家").size());
        assertEquals(1, find(list, "56 赞").size());
        // row maps the found title to its list row, and the row's video_layout is the part that is
        // clicked.
        row(list, find(list, "航拍盐亭：梓江两岸春色").get(0)).findViewById(R.id.video_layout).performClick();
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(NewesDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("sctv/news/sv_1.json", video.getStringExtra("ex_url"));
    }
}
