/*
 * Exercises the citizen platform screens against the backend. platformTab hosts the /platform/main
 * fragment in a bare FragmentActivity, next builds the activity a screen asked Robolectric to
 * start, and choose completes a pick-from-list screen by delivering its result back to the opener.
 * The publishing test chains them: the form opens a chooser, next builds it, choose returns the
 * institution or topic, and the submit button's enabled state is read as the phone field changes.
 * Tests acting as the reader call NewsDetailTest.signIn after storage is reset in process().
 */
package com.welmenia.media;

import static com.welmenia.media.LauncherToMainTest.waitFor;
import static com.welmenia.media.NewsColumnsTest.id;
import static com.welmenia.media.NewsColumnsTest.texts;
import static com.welmenia.media.NewsDetailTest.signIn;
import static com.welmenia.media.NewsDetailTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.therouter.TheRouter;
import com.welmenia.media.andratingbar.AndRatingBar;
import com.welmenia.media.platform.ui.activity.ApplyCommitActivity;
import com.welmenia.media.platform.ui.activity.ApplyDetailActivity;
import com.welmenia.media.platform.ui.activity.LabelTopicActivity;
import com.welmenia.media.platform.ui.activity.MyApplyReportActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Job 15: the citizen platform lists the stand-in's applies and reports (stubs/media-server/data/platform.json), a detail
 * shows its comments and takes its author's rating, a label lists its items; a signed-in reader publishes an apply to an
 * institution and a topic of the stand-in and finds it under his appeals.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class PlatformTest {

    /**
     * Calls Backend.start once, before the first test of the class.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Before
    public void process() {
        // Storage is reset before the process starts, so no user saved by an earlier test's signIn
        // is seen.
        ShadowMMKV.reset();
        Harness.startProcess();
    }

    /** The screen the app asked for, opened as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric records started activities instead of launching them; the next one is taken
        // from the opener's queue, its class checked, and then built from that same intent so the
        // opener's extras reach it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Taps the row of a chooser's list that shows the text, and hands its answer back to the screen that opened it. */
    static void choose(Activity opener, Activity chooser, String text) {
        View decor = chooser.getWindow().getDecorView();
        RecyclerView list = decor.findViewById(id(decor, "recycleView"));
        // Polls until the adapter is set and some row's text contains the wanted text, as the rows
        // arrive with the response.
        waitFor(text + " in the list", () -> list.getAdapter() != null && texts(list).stream().anyMatch(t -> t.contains(text)));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) {
                // The adapter's item click listener is called directly with the row's child index,
                // which equals the adapter position only while no rows have scrolled off the top.
                adapter.getOnItemClickListener().onItemClick(adapter, list.getChildAt(i), i);
                // Only the first matching row is chosen.
                break;
            }
        }
        // The chooser must have finished itself after setting its result; Robolectric does not
        // hand that result back by itself.
        assertTrue(chooser.isFinishing());
        // The opener's recorded startActivityForResult request is needed because receiveResult
        // matches it to find the request code for the opener's onActivityResult.
        Intent asked = shadowOf(opener).getNextStartedActivityForResult().intent;
        shadowOf(opener).receiveResult(asked, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /** The platform tab (route /platform/main, as the bottom tab with jumpContentType 4 opens it) in an activity of its own. */
    static View platformTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(host);
        root.setId(View.generateViewId());
        host.setContentView(root);
        // platform_type 0 is passed as the route's int argument, as the bottom tab with
        // jumpContentType 4 passes it.
        Fragment tab = TheRouter.build("/platform/main").withInt("platform_type", 0).createFragment();
        host.getSupportFragmentManager().beginTransaction().add(root.getId(), tab).commitNow();
        // The decor view is returned because callers only search its texts.
        return host.getWindow().getDecorView();
    }

    @Test
    public void tabListsAppliesAndReportsAndADetailShowsItsCommentsAndKeepsARating() throws Exception {
        View decor = platformTab();
        // Matching uses contains, since a row's text may hold the title together with other words.
        waitFor("the applies", () -> texts(decor).stream().anyMatch(t -> t.contains("人民路路灯不亮")) && texts(decor).stream().anyMatch(t -> t.contains("斑马线")));
        System.out.println("Platform tab shows: " + String.join(" | ", texts(decor)));
        assertFalse("reports are on the second tab", texts(decor).stream().anyMatch(t -> t.contains("下水道")));

        // The reader signs in before opening a1, as only the apply's author is offered the rating.
        signIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ApplyDetailActivity.class).putExtra("jumpId", "a1");
        ApplyDetailActivity detail = Robolectric.buildActivity(ApplyDetailActivity.class, open).setup().get();
        waitFor("the apply and its comment", () -> texts(detail.getWindow().getDecorView()).containsAll(List.of("人民路路灯不亮", "这段路晚上确实很黑")));
        AndRatingBar rating = (AndRatingBar) view(detail, "rating");
        // The bar is set directly to 4 and btn_rating submits it; the button going GONE marks the
        // rating as accepted.
        rating.setRating(4f);
        view(detail, "btn_rating").performClick();
        waitFor("the rating to be kept", () -> view(detail, "btn_rating").getVisibility() == View.GONE);

        // A second activity from the same intent loads the apply again, so a rating of 4 there
        // shows it was stored and not just kept in the first screen's view; isIndicator shows the
        // bar is read-only once rated.
        ApplyDetailActivity again = Robolectric.buildActivity(ApplyDetailActivity.class, open).setup().get();
        waitFor("the kept rating", () -> ((AndRatingBar) view(again, "rating")).getRating() == 4f);
        assertTrue(((AndRatingBar) view(again, "rating")).isIndicator());
    }

    @Test
    public void labelListsItsItemsOnly() {
        // labelId tp1 picks the label; jumpTitle and jumpType are the other extras the screen
        // reads.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LabelTopicActivity.class)
                .putExtra("jumpTitle", "道路交通").putExtra("jumpType", 2).putExtra("labelId", "tp1");
        LabelTopicActivity label = Robolectric.buildActivity(LabelTopicActivity.class, open).setup().get();
        View decor = label.getWindow().getDecorView();
        waitFor("the label's report", () -> texts(decor).stream().anyMatch(t -> t.contains("下水道")));
        // 末班车 belongs to an item outside label tp1, so its absence shows the list is limited to
        // the label.
        assertFalse(texts(decor).stream().anyMatch(t -> t.contains("末班车")));
    }

    @Test
    public void publishedApplyIsListedUnderMyAppeals() throws Exception {
        signIn();
        ApplyCommitActivity commit = Robolectric.buildActivity(ApplyCommitActivity.class).setup().get();
        // The submit view is looked up once and its enabled state read again after each field
        // change.
        View submit = view(commit, "tv_apply");
        ((TextView) view(commit, "et_title")).setText("小区门口积水");
        ((TextView) view(commit, "tv_content")).setText("下雨后小区门口积水很深");
        ((TextView) view(commit, "et_phone")).setText("12345");
        // Tapping re_apply starts the institution chooser, which next then builds from the
        // recorded intent.
        view(commit, "re_apply").performClick();
        choose(commit, next(commit, com.welmenia.media.platform.ui.activity.ApplyObjectActivity.class), "市公安局");
        assertEquals("市公安局", ((TextView) view(commit, "tv_institution")).getText().toString());
        // With the phone 12345 submit stays disabled even though title, content and institution
        // are all set.
        assertFalse("a phone that is no mobile number", submit.isEnabled());
        ((TextView) view(commit, "et_phone")).setText("13800000000");
        // Only the phone changed, to an 11-digit mobile number, so the phone is what enables
        // submit here.
        assertTrue(submit.isEnabled());
        view(commit, "re_topic").performClick();
        // The topic is chosen after submit is already enabled, so this test does not show whether
        // a topic is required.
        choose(commit, next(commit, com.welmenia.media.platform.ui.activity.TopicChooseActivity.class), "教育民生");

        submit.performClick();
        // The form finishing marks the apply as published.
        waitFor("the apply to be published", commit::isFinishing);

        MyApplyReportActivity mine = Robolectric.buildActivity(MyApplyReportActivity.class).setup().get();
        View decor = mine.getWindow().getDecorView();
        // The new apply is listed with its topic between # marks before its title in 【】 brackets.
        waitFor("the new apply", () -> texts(decor).stream().anyMatch(t -> t.contains("#教育民生#【小区门口积水】")));
        System.out.println("My appeals show: " + String.join(" | ", texts(decor)));
        assertTrue(texts(decor).stream().anyMatch(t -> t.contains("人民路路灯不亮")));
        assertFalse("another user's apply", texts(decor).stream().anyMatch(t -> t.contains("斑马线")));
        // A freshly built platform tab loads the list again, showing the new apply there as well.
        View tab = platformTab();
        waitFor("the new apply in the tab", () -> texts(tab).stream().anyMatch(t -> t.contains("【小区门口积水】")));
    }
}
