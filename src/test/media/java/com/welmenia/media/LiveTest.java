/*
 * Drives the live features in Robolectric against a backend started once per class: a TV/radio
 * column that switches channels, day lists, programme lists and replay URLs; a live room's chat
 * record and a sent message; and the more-lives page plus a room whose comments are closed. Each
 * test starts a fresh process with a cleared MMKV store. Views are found by resource name through
 * the shared id helper. Results are polled with waitFor because loads finish asynchronously. The
 * tall screen qualifier lets many list rows be laid out at once, so item can find them among the
 * attached children.
 */
package com.welmenia.media;

import static com.welmenia.media.LauncherToMainTest.waitFor;
import static com.welmenia.media.NewsColumnsTest.id;
import static com.welmenia.media.NewsColumnsTest.newsHome;
import static com.welmenia.media.NewsColumnsTest.tab;
import static com.welmenia.media.NewsColumnsTest.texts;
import static com.welmenia.media.NewsDetailTest.open;
import static com.welmenia.media.NewsDetailTest.send;
import static com.welmenia.media.NewsDetailTest.signIn;
import static com.welmenia.media.NewsDetailTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.media.news.ui.activity.LivingDetailActivity;
import com.welmenia.media.news.ui.fragment.MoreLiveFragment;
import com.welmenia.media.style.widget.gsyvideo.SampleAudioVideo;
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo;
import com.welmenia.media.widget.tablayout.CommonTabLayout;
import com.welmenia.media.widget.tablayout.ViewPager2TabLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.List;

/**
 * Job 4: a live room with its chat and more lives; a TV/radio column (stand-in node "tv", lives.json) plays the
 * chosen channel, its programme list shows the stand-in's days and programmes and a past programme plays its replay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class LiveTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once before any test of the class, so every test shares the same running backend
        // and its fixed data.
        Backend.start();
    }

    @Before
    public void process() {
        // Reset before startProcess so nothing the new process reads at start is left over from an
        // earlier test, such as a saved user.
        ShadowMMKV.reset();
        Harness.startProcess();
    }

    /**
     * findViewById returns null when nothing under root matches, so the day-list wait below checks
     * for null before it uses the list.
     */
    static RecyclerView list(View root, String idName) {
        return root.findViewById(id(root, idName));
    }

    /** The visible list item that shows the text. */
    static View item(RecyclerView list, String text) {
        // Only attached children are scanned, so a row scrolled out or not yet bound is missed.
        // The first row whose texts contain the fragment wins, so a title also matches a row that
        // reads time plus title.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) return list.getChildAt(i);
        }
        // Null means the row is not shown yet, which the waitFor lambdas read as false and keep
        // polling.
        return null;
    }

    @Test
    public void channelColumnPlaysTheChosenChannelAndItsProgrammesReplay() {
        // The tab JSON points the column at node tv with subType 4, which opens the channel page
        // with its tab strip.
        FragmentActivity activity = newsHome(tab("{\"title\":\"电视\",\"jumpType\":\"1\",\"jumpContentType\":\"1\",\"jumpId\":\"tv\",\"subType\":\"4\"}"));
        View decor = activity.getWindow().getDecorView();
        // Waits for exactly two tabs, because the second tab is tapped later to switch to radio.
        waitFor("the channel tabs", () -> decor.findViewById(id(decor, "tabLayout")) instanceof CommonTabLayout
                && ((CommonTabLayout) decor.findViewById(id(decor, "tabLayout"))).getTabCount() == 2);
        SampleCoverVideo video = decor.findViewById(id(decor, "video_player"));
        // Before any channel is chosen, the player already carries the first channel's live
        // stream.
        assertEquals("https://live.media-cloud.example/tv1/index.m3u8", video.getVideoUrl());

        // The lookup is scoped to channel_container, so it finds that container's recycleView and
        // not another list with the same id name.
        RecyclerView channels = list(decor.findViewById(id(decor, "channel_container")), "recycleView");
        waitFor("the TV channels", () -> item(channels, "文化生活频道") != null);
        item(channels, "文化生活频道").performClick();
        // Waits for both of tv2's lists to fill, five day rows and a programme row with the
        // expected title, so the asserts below read a complete panel.
        waitFor("tv2's programme list", () -> {
            View panel = decor.findViewById(id(decor, "program_container"));
            RecyclerView days = list(panel, "recycle_view_tv_left");
            return days != null && days.getChildCount() == 5 && item(list(panel, "recycle_view_tv_right"), "生活百科") != null;
        });
        View panel = decor.findViewById(id(decor, "program_container"));
        assertTrue(texts(panel).contains("文化生活频道"));
        RecyclerView days = list(panel, "recycle_view_tv_left");
        // An ISO date in yyyy-MM-dd form cut at index 5 leaves MM-dd, which is how the day list
        // labels past days.
        String yesterday = LocalDate.now().minusDays(1).toString().substring(5);
        assertTrue(texts(days).containsAll(List.of("今天", yesterday)));
        // today's programme on air plays from its start on the live stream
        waitFor("the programme on air", () -> video.getVideoUrl().startsWith("https://live.media-cloud.example/tv2/index.m3u8?starttime="));

        // Tapping yesterday loads that day's programmes, and the player switches to the first
        // programme's replay.
        item(days, yesterday).performClick();
        RecyclerView programmes = list(panel, "recycle_view_tv_right");
        // Replay URLs take the date as yyyyMMdd followed by a six-digit time, so the first
        // programme starts at 000000 and the 18:00 one at 180000.
        String day = LocalDate.now().minusDays(1).toString().replace("-", "");
        waitFor("yesterday's first programme", () -> texts(programmes).contains("18:00 生活百科")
                && video.getVideoUrl().equals("https://live.media-cloud.example/tv2/replay.m3u8?starttime=" + day + "000000"));
        item(programmes, "生活百科").performClick();
        waitFor("its replay", () -> video.getVideoUrl().equals("https://live.media-cloud.example/tv2/replay.m3u8?starttime=" + day + "180000"));

        // The tab views sit inside the layout's first child, and child 1 of that container is the
        // second, radio tab.
        CommonTabLayout tabs = decor.findViewById(id(decor, "tabLayout"));
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        SampleAudioVideo audio = decor.findViewById(id(decor, "audio_player"));
        // Radio plays in the separate audio player, which must become visible on the fm1 stream.
        waitFor("the radio channel", () -> audio.getVisibility() == View.VISIBLE
                && "https://live.media-cloud.example/fm1/index.m3u8".equals(audio.getVideoUrl()));
        // The panel's first child holds the programme list, which is hidden once the radio tab is
        // shown.
        assertEquals("the programme list closes", View.GONE, ((ViewGroup) panel).getChildAt(0).getVisibility());
    }

    @Test
    public void liveRoomShowsItsChatRecordAndListsAMessageSent() throws Exception {
        // The chat test signs in first, and the nickname expected next to the sent message comes
        // from that account.
        signIn();
        // Opens live l1; the trailing 3 is handed to open unchanged.
        LivingDetailActivity live = open(LivingDetailActivity.class, "l1", 3);
        View pages = view(live, "viewPager2");
        // Chat rows live inside the pager, so its texts hold both the seeded authors and their
        // messages.
        waitFor("the chat record", () -> texts(pages).containsAll(List.of("城市观察员", "期待新线路开通", "通勤族", "以后上班方便多了")));
        assertEquals("地铁开通仪式直播", ((TextView) view(live, "topTitleView")).getText().toString());
        assertEquals("https://live.media-cloud.example/l1/index.m3u8", ((SampleCoverVideo) view(live, "video_player")).getVideoUrl());

        // The comment bar opens the input that send then fills and submits.
        view(live, "comment").performClick();
        send("新线真快");
        // The new row pairs the signed-in user's nickname with the text just sent.
        waitFor("the message sent", () -> texts(pages).containsAll(List.of("读者", "新线真快")));
    }

    @Test
    public void moreLivesListsTheGroupsOtherLivesAndOpensOneAndALiveWithoutCommentsSaysSo() {
        // No signIn here, unlike the chat test.
        LivingDetailActivity live = open(LivingDetailActivity.class, "l1", 3);
        ViewPager2TabLayout tabs = (ViewPager2TabLayout) view(live, "tabLayout");
        // Three tabs must exist before the third one is tapped.
        waitFor("the live's tabs", () -> tabs.getTabCount() == 3);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        waitFor("the more-lives page", () -> live.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MoreLiveFragment));
        // Takes the first MoreLiveFragment, and requireView throws if its view has not been
        // created yet.
        View more = live.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MoreLiveFragment).findFirst().get().requireView();
        waitFor("the group's other lives", () -> texts(more).containsAll(List.of("新站探访", "地铁安全课堂")));
        // A live that is not among this group's other lives must not be listed.
        assertFalse(texts(more).contains("春季运动会现场"));
        item(list(more, "recycleView"), "新站探访").performClick();
        // Robolectric records started activities instead of launching them, so the intent is read
        // from the application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LivingDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("l2", next.getStringExtra("jumpId"));

        // l4 is a live with comments closed; it opens on its first tab, where the bottom bar stays
        // hidden.
        LivingDetailActivity closed = open(LivingDetailActivity.class, "l4", 3);
        ViewPager2TabLayout closedTabs = (ViewPager2TabLayout) view(closed, "tabLayout");
        waitFor("the live room page of a live on air", () -> closedTabs.getTabCount() == 3 && closedTabs.getCurrentTab() == 0);
        assertEquals(View.GONE, view(closed, "bottom_root").getVisibility());
        ((ViewGroup) closedTabs.getChildAt(0)).getChildAt(1).performClick();
        // After the switch to the second tab, the bottom bar shows the closed-comments label where
        // the input hint would be.
        assertEquals(View.VISIBLE, view(closed, "bottom_root").getVisibility());
        assertEquals("评论已关闭", ((TextView) view(closed, "comment")).getText().toString());
        view(closed, "comment").performClick();
        // latestToast reads the toast's message view and would fail with no toast, so the null
        // check comes first.
        waitFor("the refusal", () -> ShadowToast.getLatestToast() != null && LoginTest.latestToast().equals("评论已关闭"));
    }
}
