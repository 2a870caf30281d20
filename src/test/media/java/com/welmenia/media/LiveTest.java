package com.welmenia.media;

import static com.welmenia.media.LauncherToMainTest.waitFor;
import static com.welmenia.media.NewsColumnsTest.id;
import static com.welmenia.media.NewsColumnsTest.newsHome;
import static com.welmenia.media.NewsColumnsTest.tab;
import static com.welmenia.media.NewsColumnsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.media.style.widget.gsyvideo.SampleAudioVideo;
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo;
import com.welmenia.media.widget.tablayout.CommonTabLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        Backend.start();
    }

    @Before
    public void process() {
        ShadowMMKV.reset();
        Harness.startProcess();
    }

    static RecyclerView list(View root, String idName) {
        return root.findViewById(id(root, idName));
    }

    /** The visible list item that shows the text. */
    static View item(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void channelColumnPlaysTheChosenChannelAndItsProgrammesReplay() {
        FragmentActivity activity = newsHome(tab("{\"title\":\"电视\",\"jumpType\":\"1\",\"jumpContentType\":\"1\",\"jumpId\":\"tv\",\"subType\":\"4\"}"));
        View decor = activity.getWindow().getDecorView();
        waitFor("the channel tabs", () -> decor.findViewById(id(decor, "tabLayout")) instanceof CommonTabLayout
                && ((CommonTabLayout) decor.findViewById(id(decor, "tabLayout"))).getTabCount() == 2);
        SampleCoverVideo video = decor.findViewById(id(decor, "video_player"));
        assertEquals("https://live.media-cloud.example/tv1/index.m3u8", video.getVideoUrl());

        RecyclerView channels = list(decor.findViewById(id(decor, "channel_container")), "recycleView");
        waitFor("the TV channels", () -> item(channels, "文化生活频道") != null);
        item(channels, "文化生活频道").performClick();
        waitFor("tv2's programme list", () -> {
            View panel = decor.findViewById(id(decor, "program_container"));
            RecyclerView days = list(panel, "recycle_view_tv_left");
            return days != null && days.getChildCount() == 5 && item(list(panel, "recycle_view_tv_right"), "生活百科") != null;
        });
        View panel = decor.findViewById(id(decor, "program_container"));
        assertTrue(texts(panel).contains("文化生活频道"));
        RecyclerView days = list(panel, "recycle_view_tv_left");
        String yesterday = LocalDate.now().minusDays(1).toString().substring(5);
        assertTrue(texts(days).containsAll(List.of("今天", yesterday)));
        // today's programme on air plays from its start on the live stream
        waitFor("the programme on air", () -> video.getVideoUrl().startsWith("https://live.media-cloud.example/tv2/index.m3u8?starttime="));

        item(days, yesterday).performClick();
        RecyclerView programmes = list(panel, "recycle_view_tv_right");
        String day = LocalDate.now().minusDays(1).toString().replace("-", "");
        waitFor("yesterday's first programme", () -> texts(programmes).contains("18:00 生活百科")
                && video.getVideoUrl().equals("https://live.media-cloud.example/tv2/replay.m3u8?starttime=" + day + "000000"));
        item(programmes, "生活百科").performClick();
        waitFor("its replay", () -> video.getVideoUrl().equals("https://live.media-cloud.example/tv2/replay.m3u8?starttime=" + day + "180000"));

        CommonTabLayout tabs = decor.findViewById(id(decor, "tabLayout"));
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        SampleAudioVideo audio = decor.findViewById(id(decor, "audio_player"));
        waitFor("the radio channel", () -> audio.getVisibility() == View.VISIBLE
                && "https://live.media-cloud.example/fm1/index.m3u8".equals(audio.getVideoUrl()));
        assertEquals("the programme list closes", View.GONE, ((ViewGroup) panel).getChildAt(0).getVisibility());
    }
}
