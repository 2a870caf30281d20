/*
 * Tests the video screens against the backend's video fixtures and follows each click into the
 * activity it starts. playing reads the URL that GSYVideoManager is playing, and video builds the
 * expected URL for an id. Together they confirm which video actually plays, not just which is
 * shown. swipeThrough steps the pager page by page, waiting both for the adapter to grow and for
 * each video to start. started builds whatever activity the last click launched. The tests cover
 * the paged short-video tab, grid and ad items, comment posting, comments switched off, the
 * comment sheet across a rotation, a full-screen detail and a course column.
 */
package com.welmenia.media;

import static com.welmenia.media.LauncherToMainTest.waitFor;
import static com.welmenia.media.MediaTest.row;
import static com.welmenia.media.MediaTest.withText;
import static com.welmenia.media.NewsColumnsTest.id;
import static com.welmenia.media.NewsColumnsTest.newsHome;
import static com.welmenia.media.NewsColumnsTest.tab;
import static com.welmenia.media.NewsColumnsTest.texts;
import static com.welmenia.media.NewsDetailTest.send;
import static com.welmenia.media.NewsDetailTest.signIn;
import static com.welmenia.media.NewsDetailTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.therouter.TheRouter;
import com.welmenia.media.news.ui.activity.NewsDetailActivity;
import com.welmenia.media.style.ui.dialog.BottomCommentListDialog;
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo;
import com.welmenia.media.video.ui.activity.TikTokActivity;
import com.welmenia.media.video.ui.activity.VideoAdActivity;
import com.welmenia.media.video.ui.activity.VideoDetailActivity;
import com.welmenia.media.video.ui.fragment.VideoTikTokFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Job 6: the short-video tab pages through the stand-in's videos (details.json "videos", two a page); a grid video item opens
 * the list at that video; a video's detail lists its comments and takes a new one (none when its comments are off); a video
 * ad item opens the ad page, whose detail button opens the target; a course column plays the chosen course.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class VideoTest {
    private Application app;

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Before
    public void process() {
        ShadowMMKV.reset();
        app = Harness.startProcess();
    }

    static String playing() {
        // Returns null when nothing is playing, so comparisons like video(id).equals(playing())
        // simply stay false until playback starts.
        return GSYVideoManager.instance().getPlaying() == null ? null : GSYVideoManager.instance().getPlaying().getUrl();
    }

    static String video(String id) {
        return "https://video.media-cloud.example/" + id + ".mp4";
    }

    /** Shows each page of the pager in turn, as a swipe would, until the videos' titles are shown. */
    static void swipeThrough(ViewPager2 pager, List<String> ids) {
        // For each index, the loop waits until the adapter holds that page, since later pages load
        // only as the end is reached. It then jumps there without animation and waits until that
        // video is the one playing. The copy into page is needed because the lambdas capture only
        // effectively final variables.
        for (int i = 0; i < ids.size(); i++) {
            int page = i;
            waitFor(ids.get(page), () -> pager.getAdapter().getItemCount() > page);
            pager.setCurrentItem(page, false);
            waitFor(ids.get(page) + " playing", () -> video(ids.get(page)).equals(playing()));
        }
    }

    Activity started() throws Exception {
        // The intent popped here is the oldest unread one, so each call follows the next screen
        // that the code under test started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void tiktokTabPlaysTheFirstVideoAndLoadsTheNextPageAtTheLast() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.setId(View.generateViewId());
        activity.setContentView(root);
        Fragment tiktok = TheRouter.build("/video/tiktokFragment").createFragment();
        activity.getSupportFragmentManager().beginTransaction().add(root.getId(), tiktok).commitNow();
        ViewPager2 pager = tiktok.requireView().findViewById(id(root, "recyclerView"));
        waitFor("the first video", () -> video("v1").equals(playing()) && texts(pager).contains("清晨的江边步道"));
        // The first page holds two videos, so before any swipe the adapter holds 2 items.
        assertEquals("one page holds two videos", 2, pager.getAdapter().getItemCount());
        swipeThrough(pager, List.of("v1", "v2", "v3"));
        // Showing index 2 loads the next page, which adds only v3, giving 3 items in total.
        assertEquals(3, pager.getAdapter().getItemCount());
    }

    @Test
    public void gridVideoOpensTheListAtThatVideo() throws Exception {
        FragmentActivity column = newsHome(tab("{\"title\":\"视频\",\"jumpType\":\"1\",\"jumpContentType\":\"1\",\"jumpId\":\"videos\",\"subType\":\"1\"}"));
        View decor = column.getWindow().getDecorView();
        waitFor("the grid videos", () -> withText(decor, "老街里的手艺人") != null);
        row(withText(decor, "老街里的手艺人")).performClick();
        TikTokActivity list = (TikTokActivity) started();
        ViewPager2 pager = (ViewPager2) view(list, "recyclerView");
        // The list opens at the clicked item, so v2 plays first rather than v1.
        waitFor("the chosen video", () -> video("v2").equals(playing()));
        swipeThrough(pager, List.of("v2", "v3"));
    }

    @Test
    public void videoDetailListsItsCommentsAndOnePosted() throws Exception {
        signIn();
        Intent intent = new Intent(app, VideoDetailActivity.class).putExtra("jumpId", "v1");
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        waitFor("the video's comments", () -> texts(detail.getWindow().getDecorView()).containsAll(List.of("步道修得真漂亮", "周末带孩子去走走")));
        assertEquals(video("v1"), ((SampleCoverVideo) view(detail, "video_player")).getVideoUrl());
        view(detail, "tv_input").performClick();
        send("拍得真好");
        // The posted comment must appear in the detail's comment view once the post goes through.
        waitFor("the posted comment", () -> texts(view(detail, "comment")).contains("拍得真好"));
    }

    @Test
    public void videoCommentSheetOutlivesARotation() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        BottomCommentListDialog.Companion.showComment(screen.get().getSupportFragmentManager(), "v1", "清晨的江边步道", true, true, 2);
        screen.get().getSupportFragmentManager().executePendingTransactions();
        Fragment sheet = screen.get().getSupportFragmentManager().findFragmentByTag("BottomCommentListDialog");
        waitFor("the sheet", () -> sheet.getView() != null && texts(sheet.requireView()).contains("写评论…"));
        System.out.println("Comment sheet shows: " + String.join(" | ", texts(sheet.requireView())));
        // recreate destroys and rebuilds the activity. The comment sheet must not come back, so
        // its tag must no longer be found.
        screen.recreate();
        waitFor("the sheet closed", () -> screen.get().getSupportFragmentManager().findFragmentByTag("BottomCommentListDialog") == null);
    }

    @Test
    public void videoWhoseCommentsAreOffSaysSoInItsInput() {
        Intent intent = new Intent(app, VideoDetailActivity.class).putExtra("jumpId", "v3");
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        waitFor("the video", () -> view(detail, "tv_input") != null && texts(detail.getWindow().getDecorView()).contains("夜跑路线推荐"));
        // v3 has comments switched off, so its input shows txt_canot_comment in place of the usual
        // prompt.
        assertEquals(detail.getString(com.welmenia.media.style.R.string.txt_canot_comment), ((TextView) view(detail, "tv_input")).getText().toString());
    }

    @Test
    public void fullScreenStyleDetailPlaysTheVideoAlone() {
        Intent intent = new Intent(app, VideoDetailActivity.class).putExtra("jumpId", "v2");
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        waitFor("the video", () -> video("v2").equals(playing()) && texts(detail.getWindow().getDecorView()).contains("老街里的手艺人"));
        // v2 opens as a full-screen detail: the activity hosts a VideoTikTokFragment that plays
        // it.
        assertTrue(detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VideoTikTokFragment));
    }

    @Test
    public void videoAdItemOpensTheAdWhoseDetailButtonOpensTheTarget() throws Exception {
        FragmentActivity column = newsHome(tab("{\"title\":\"视频\",\"jumpType\":\"1\",\"jumpContentType\":\"1\",\"jumpId\":\"videos\",\"subType\":\"1\"}"));
        View decor = column.getWindow().getDecorView();
        waitFor("the ad item", () -> withText(decor, "城市形象宣传片") != null);
        row(withText(decor, "城市形象宣传片")).performClick();
        VideoAdActivity ad = (VideoAdActivity) started();
        // The ad video is already playing when the activity is set up, and it must be muted.
        assertEquals(video("ad1"), playing());
        assertTrue("the ad plays muted", ((SampleCoverVideo) view(ad, "video_player")).isMute());
        view(ad, "tv_detail").performClick();
        Intent target = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), target.getComponent().getClassName());
        // The ad's detail button must open the news detail for n1, the ad's target.
        assertEquals("n1", target.getStringExtra("jumpId"));
    }

    @Test
    public void courseColumnListsItsCoursesAndPlaysTheChosenOne() {
        FragmentActivity column = newsHome(tab("{\"title\":\"课程\",\"jumpType\":\"1\",\"jumpContentType\":\"1\",\"jumpId\":\"courses\",\"subType\":\"5\"}"));
        View decor = column.getWindow().getDecorView();
        waitFor("both courses", () -> withText(decor, "第一课 垃圾分类") != null && withText(decor, "第二课 急救常识") != null);
        SampleCoverVideo player = decor.findViewById(id(decor, "video_player"));
        // The first course is loaded into the player before any click. Clicking the second course
        // swaps the URL on that same player and starts it playing.
        assertEquals("the first course is ready", video("k11"), player.getVideoUrl());
        row(withText(decor, "第二课 急救常识")).performClick();
        assertEquals(video("k12"), player.getVideoUrl());
        assertEquals(video("k12"), playing());
    }
}
