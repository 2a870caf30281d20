/*
 * Drives the services screen end to end under Robolectric. The test hosts the fragment routed at
 * /server/main in a bare FragmentActivity and waits for its list to fill from the backend started
 * once per class. It then clicks two service rows and checks that the activities they start match
 * and that a recent-use head appears with the newest entry first. Finally it builds the contacts
 * activity from the last started intent and checks its letter-grouped names. Each test first
 * empties the in-memory MMKV values and then starts a fresh app process, so nothing saved by an
 * earlier test leads the list.
 */
package com.welmenia.media;

import static com.welmenia.media.LauncherToMainTest.waitFor;
import static com.welmenia.media.MediaTest.row;
import static com.welmenia.media.MediaTest.withText;
import static com.welmenia.media.NewsColumnsTest.id;
import static com.welmenia.media.NewsColumnsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.therouter.TheRouter;
import com.welmenia.media.service.ui.activity.ServiceContactsActivity;
import com.welmenia.media.webview.ui.activity.DocPreviewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Job 16: the services page (route /server/main, the bottom tab of jumpContentType 2) lists recent use and the
 * stand-in's service groups (stubs/media-server/data/services.json); an opened service leads recent use; the
 * contacts (Jump 2/28) list in pinyin order under letter heads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ServicesTest {
    private Application app;

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once for the whole class, so every test talks to the same server process.
        Backend.start();
    }

    @Before
    public void process() {
        // The MMKV values are emptied before the process starts, so the app's startup code reads
        // an empty store rather than one left by an earlier test.
        ShadowMMKV.reset();
        app = Harness.startProcess();
    }

    @Test
    public void servicesListTheGroupsAnOpenedOneLeadsRecentUseAndContactsAreInPinyinOrder() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        // The container needs a real id because the fragment transaction adds the fragment by
        // container id.
        root.setId(View.generateViewId());
        activity.setContentView(root);
        Fragment services = TheRouter.build("/server/main").withString("jumpTitle", "服务").createFragment();
        // commitNow creates the fragment's view synchronously, so the decor lookups that follow
        // can find its recyclerView.
        activity.getSupportFragmentManager().beginTransaction().add(root.getId(), services).commitNow();
        View decor = activity.getWindow().getDecorView();
        // The wait is for the last group, 用户协议, rather than for any row, so the exact six-item
        // assertion below never sees a half-loaded list.
        waitFor("the service groups", () -> decor.findViewById(id(decor, "recyclerView")) != null
                && texts(decor.findViewById(id(decor, "recyclerView"))).contains("用户协议"));
        View list = decor.findViewById(id(decor, "recyclerView"));
        assertEquals(List.of("政务服务", "办事指南", "服务手册", "便民服务", "便民电话", "用户协议"), texts(list));
        System.out.println("Services show: " + String.join(" | ", texts(list)));

        // Clicking 服务手册 must start DocPreviewActivity, which the shadow application records as the
        // next started intent.
        row(withText(list, "服务手册")).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DocPreviewActivity.class.getName(), opened.getComponent().getClassName());
        // Once a service has been opened, the list gains a 最近使用 head that must come first.
        waitFor("recent use", () -> texts(list).get(0).equals("最近使用"));
        row(withText(list, "便民电话")).performClick();
        // 便民电话 was opened after 服务手册, so it must come first under the head: 最近使用, 便民电话, 服务手册.
        waitFor("recent use, the last opened first", () -> texts(list).subList(0, 3).equals(List.of("最近使用", "便民电话", "服务手册")));
        System.out.println("After opening two: " + String.join(" | ", texts(list)));

        // getNextStartedActivity pops intents in the order they were started, and the first one
        // was consumed above, so this is the intent from the 便民电话 click.
        Intent contacts = shadowOf(app).getNextStartedActivity();
        Activity book = Robolectric.buildActivity(ServiceContactsActivity.class, contacts).setup().get();
        View names = book.findViewById(id(book.getWindow().getDecorView(), "recyclerView"));
        // Nine texts means three letter heads, three names and three numbers.
        waitFor("the contacts", () -> texts(names).size() == 9);
        // The order follows pinyin: 李 (li) under L, 王 (wang) under W and 张 (zhang) under Z, each
        // head followed by its name and number.
        assertEquals(List.of("L", "李老师", "0816-2220002", "W", "王医生", "0816-2220003", "Z", "张主任", "0816-2220001"), texts(names));
        System.out.println("Contacts show: " + String.join(" | ", texts(names)));
    }
}
