package com.welmenia.media;

import static com.welmenia.media.LauncherToMainTest.waitFor;
import static com.welmenia.media.NewsColumnsTest.texts;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.welmenia.media.news.ui.activity.NewsDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Job 3: a news detail (route /news/detail) shows the stand-in's news n1 (stubs/media-server/data/details.json), its
 * comments and, logged in, a comment posted from its input.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class NewsDetailTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Before
    public void process() {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { System.out.println("UNCAUGHT " + t); e.printStackTrace(System.out); });
        ShadowMMKV.reset();
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Harness.startProcess();
    }

    static <T extends android.app.Activity> T open(Class<T> screen, String jumpId, int contentType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("jumpId", jumpId).putExtra("contentType", contentType);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void newsShowsItsTitleAndComments() {
        NewsDetailActivity detail = open(NewsDetailActivity.class, "n1", 1);
        View decor = detail.getWindow().getDecorView();
        try { waitFor("the news and its comments", () -> texts(decor).containsAll(List.of("会议精神要落到实处", "期待更多惠民举措"))); } finally { System.out.println("SHOWN: " + texts(decor)); androidx.recyclerview.widget.RecyclerView rv = decor.findViewById(NewsColumnsTest.id(decor, "recyclerView_comment")); android.view.ViewGroup nc = decor.findViewById(NewsColumnsTest.id(decor, "news_content")); System.out.println("CONTENT " + nc.getChildCount() + (nc.getChildCount()>0? nc.getChildAt(0).toString():"")); System.out.println("ADAPTER " + rv.getAdapter() + " " + (rv.getAdapter()==null?-1:rv.getAdapter().getItemCount()) + " children " + rv.getChildCount() + " h " + rv.getHeight()); }
        List<String> shown = texts(decor);
        System.out.println("News detail shows: " + String.join(" | ", shown));
        assertTrue(shown.contains("市政府召开常务会议"));
        assertTrue(!shown.contains("这条还在审核"));
    }
}
