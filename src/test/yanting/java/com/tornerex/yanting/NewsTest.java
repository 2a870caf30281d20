/*
 * Drives the home screen of the news app through Robolectric against the StandIn server and checks
 * what the user sees. The first test walks one whole path: the column tabs, a column's news list,
 * a news item opened with its text, a comment posted and read back, and a column removed through
 * the column editor. The other tests point the app's base URL at a temporary folder whose files
 * they write themselves. This shows the no-data text, a TV-only index and the order of a column's
 * top rows. The helpers tabs, find and row read the view tree the way a user would see it.
 */
package com.tornerex.yanting;

import static com.tornerex.yanting.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.tornerex.yanting.beans.FComment;
import com.tornerex.yanting.ui.activities.AddColumnActivity;
import com.tornerex.yanting.ui.activities.MyMainActivity;
import com.tornerex.yanting.ui.activities.NewesDetailActivity;
import com.tornerex.yanting.ui.adapter.CommentDetailAdapter;
import com.tornerex.yanting.ui.fragment.HomeFragment;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.utils.UserManager;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Reading the home news: the columns of the stand-in's sctv/index.json as tabs (the TV column first is kept
 * for its URLs), a column's news, a news opened with its text and commented on, and the columns edited.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * A new folder is made for each test and deleted after it, so a test's newFolder("sctv") can't
     * clash with another test's folder.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs once before any test of the class.
     */
    @BeforeClass
    public static void standIn() throws Exception {
        StandIn.start();
    }

    @Test
    public void columnsThenANewsWithItsTextAndACommentThenTheColumnsEdited() {
        // Writes a logged-in user into the "user_manager" preferences before UserManager.init
        // runs; commit() writes at once, so the user is in place for the screens that follow.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_manager", 0).edit().putString("user",
                "{\"userId\":\"10001\",\"phoneNumber\":\"13800000001\",\"token\":\"token-13800000001\"}").commit();
        UserManager.init(RuntimeEnvironment.getApplication());
        MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // Both checks are needed, because tabs() reads home.getView() and the tab strip stays
        // empty until the index has loaded.
        waitFor(() -> home.getView() != null && !tabs(home).isEmpty());
        assertEquals(List.of("推荐", "本地", "直播", "电视", "广播"), tabs(home));
        assertEquals("the TV column's url", "sctv/column/tv.json", home.getTvUrl());
        assertEquals("sctv/column/tv.json", home.getRadioUrl());

        // The news list of the tab that is selected, which is the first column.
        RecyclerView news = home.getCurrentFragment().getView().findViewById(R.id.can_content_view);
        // The title shows up twice once the column has loaded, so this waits for both views before
        // they are counted or clicked.
        waitFor(() -> find(news, "盐亭县召开春季农业生产工作会议").size() == 2);
        List<View> rows = find(news, "嫘祖故里迎来踏青游客");
        assertEquals("the banner's page and the list's row", 2, rows.size());
        // Index 1 takes the second match in depth-first order; row() climbs to the RecyclerView's
        // direct child, so the click reaches the row's own listener and not a nested text view.
        row(news, find(news, "盐亭县召开春季农业生产工作会议").get(1)).performClick();
        // Robolectric records the started activity instead of running it, so the intent is read
        // here and built by hand on the next step.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NewesDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("sctv/news/101.json", open.getStringExtra("ex_url"));

        NewesDetailActivity detail = Robolectric.buildActivity(NewesDetailActivity.class, open).setup().get();
        TextView title = detail.findViewById(R.id.newes_detail_title);
        waitFor(() -> title.getText().length() > 0);
        ViewGroup text = detail.findViewById(R.id.news_detail_web_container);
        // The news text sits in the WebView that is the container's first child; the shadow gives
        // back the HTML last passed to loadDataWithBaseURL.
        String html = shadowOf((WebView) text.getChildAt(0)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("部署春耕备耕"));

        // The timestamp makes the text unique, so a comment left on news 101 by an earlier run
        // can't satisfy the waits below.
        String said = "会议内容很实在 " + System.currentTimeMillis();
        detail.findViewById(R.id.comment_layout_write_comment).performClick();
        // The click on the write-comment view opens this dialog, so it is the latest one shown.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.comment_edit)).setText(said);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView comments = detail.findViewById(R.id.newes_detail_comment_list);
        waitFor(() -> !find(comments, said).isEmpty());
        detail.finish();

        // A second activity built from the same intent has to fetch the comments again. Finding
        // the text there shows the comment was stored and not only added to the first screen's
        // list.
        NewesDetailActivity again = Robolectric.buildActivity(NewesDetailActivity.class, open).setup().get();
        RecyclerView listed = again.findViewById(R.id.newes_detail_comment_list);
        waitFor(() -> !find(listed, said).isEmpty());
        assertEquals("the newest first", said, ((FComment) ((CommentDetailAdapter) listed.getAdapter()).getItem(0)).getComment());
        // The comment counter shows the same number as the list holds.
        assertEquals(String.valueOf(listed.getAdapter().getItemCount()),
                ((TextView) again.findViewById(R.id.comment_layout_number)).getText().toString());

        // The add icon starts the column editor; as above, its intent is taken from the shadow and
        // built by hand.
        home.getView().findViewById(R.id.home_add_iv).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(AddColumnActivity.class.getName(), edit.getComponent().getClassName());
        AddColumnActivity columns = Robolectric.buildActivity(AddColumnActivity.class, edit).setup().get();
        RecyclerView mine = columns.findViewById(R.id.add_column_mine);
        // Waits until the "mine" list shows 本地 exactly once, then taps it to untick it before
        // confirming with the done button.
        waitFor(() -> find(mine, "本地").size() == 1);
        find(mine, "本地").get(0).performClick();
        columns.findViewById(R.id.add_column_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(columns).getResultCode());
        // Robolectric doesn't pass results back by itself, so the editor's result intent is handed
        // to the main activity here.
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, shadowOf(columns).getResultIntent());
        // Five tabs become four: 本地 drops out and the others keep their order.
        waitFor(() -> tabs(home).size() == 4);
        assertEquals(List.of("推荐", "直播", "电视", "广播"), tabs(home));
        System.out.println("home columns " + tabs(home) + " after unticking 本地; news 101 opened with its text and comment");
    }

    @Test
    public void anEmptyIndexShowsTheNoDataTextWhichLoadsAgainWhenTapped() throws Exception {
        // The folder is named "sctv" so that relative URLs such as sctv/index.json resolve under
        // the served root.
        File index = new File(folder.newFolder("sctv"), "index.json");
        Files.write(index.toPath(), "[]".getBytes(StandardCharsets.UTF_8));
        // Keeps the current base URL so the finally block can put it back for the tests that
        // follow.
        String before = System.getProperty(NetUtils.BASE_URL_PROPERTY);
        System.setProperty(NetUtils.BASE_URL_PROPERTY, StandIn.serve(folder.getRoot()));
        try {
            MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
            // An empty array "[]" as the index leaves the home screen with no columns, and the
            // no-data view becomes visible.
            waitFor(() -> home.getView() != null && home.getView().findViewById(R.id.home_no_data_ct).getVisibility() == View.VISIBLE);

            Files.write(index.toPath(), ("[{\"channelId\": 1, \"channelName\": \"推荐\", \"channelType\": \"0\", "
                    + "\"channelUrl\": \"sctv/column/recommend.json\"}]").getBytes(StandardCharsets.UTF_8));
            // Tapping the no-data view loads the index again; the file now holds one column, so
            // one tab appears and the view is hidden.
            home.getView().findViewById(R.id.home_no_data_ct).performClick();
            waitFor(() -> !tabs(home).isEmpty());
            assertEquals(List.of("推荐"), tabs(home));
            assertEquals(View.GONE, home.getView().findViewById(R.id.home_no_data_ct).getVisibility());
        } finally {
            System.setProperty(NetUtils.BASE_URL_PROPERTY, before);
        }
    }

    @Test
    public void anIndexOfOnlyTheTvColumnKeepsItsUrlAndShowsNoNoDataText() throws Exception {
        // The index lists only a column with channelType "3", the same entry the first test reads
        // back through getTvUrl.
        Files.write(new File(folder.newFolder("sctv"), "index.json").toPath(), ("[{\"channelId\": 5, \"channelName\": \"电视\", "
                + "\"channelType\": \"3\", \"channelUrl\": \"sctv/column/tv.json\"}]").getBytes(StandardCharsets.UTF_8));
        String before = System.getProperty(NetUtils.BASE_URL_PROPERTY);
        System.setProperty(NetUtils.BASE_URL_PROPERTY, StandIn.serve(folder.getRoot()));
        try {
            MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
            // Waits for the TV URL and not for tabs; the tab list is only printed, not asserted.
            waitFor(() -> home.getView() != null && home.getTvUrl() != null);
            System.out.println("home of only the TV column: tabs " + tabs(home) + ", TV url " + home.getTvUrl());
            assertEquals("sctv/column/tv.json", home.getTvUrl());
            // Even with this single column, the home screen counts as having data.
            assertEquals("the no-data text stays hidden", View.GONE, home.getView().findViewById(R.id.home_no_data_ct).getVisibility());
        } finally {
            System.setProperty(NetUtils.BASE_URL_PROPERTY, before);
        }
    }

    @Test
    public void aColumnsTopRowsStayInTheirPlaces() throws Exception {
        // Parts go in with showTypes 1, 4, 2 (subType 1), 10, 9, 12 and come out as rows 1, 2, 10,
        // 4, 9, 12. The showType-2 part moves up under the banner, 10 moves ahead of 4, and 9 and
        // 12 stay last.
        List<Integer> rows = columnRows("{\"showType\": 1, " + NEWS + "}, {\"showType\": 4, " + NEWS + "}, "
                + "{\"showType\": 2, \"subType\": 1, " + NEWS + "}, {\"showType\": 10, " + NEWS + "}, "
                + "{\"showType\": 9, " + NEWS + "}, {\"showType\": 12, " + NEWS + "}");
        System.out.println("column of banner, popular, news flash, top news 2, 1 and special shows the rows " + rows);
        assertEquals("the news flash under the banner, top news 2 over the popular video, top news 1 and special last",
                List.of(1, 2, 10, 4, 9, 12), rows);
    }

    @Test
    public void aSecondBannerOfAColumnRefreshesItsRowAndMovesNoOther() throws Exception {
        // Input showTypes 1, 9, 1, 12 give the rows 1, 9, 12: the second banner adds no row, and
        // 12 keeps its place after 9.
        List<Integer> rows = columnRows("{\"showType\": 1, " + NEWS + "}, {\"showType\": 9, " + NEWS + "}, "
                + "{\"showType\": 1, " + NEWS + "}, {\"showType\": 12, " + NEWS + "}");
        System.out.println("column of banner, top news 1, banner and special shows the rows " + rows);
        assertEquals("the special after top news 1", List.of(1, 9, 12), rows);
    }

    /**
     * The one news item that every part of columnRows carries. Each part therefore has content to
     * show, and it is the same item the first test opens.
     */
    static final String NEWS = "\"newsItemList\": [{\"newsId\": \"101\", \"newsTitle\": \"盐亭县召开春季农业生产工作会议\", "
            + "\"newsType\": 1, \"newsUrl\": \"sctv/news/101.json\"}]";

    /**
     * The row types that a home column of these parts shows.
     */
    List<Integer> columnRows(String parts) throws Exception {
        // newFolder fails if the name already exists in this test's folder, so each test may call
        // columnRows only once.
        File sctv = folder.newFolder("sctv");
        Files.write(new File(sctv, "index.json").toPath(), ("[{\"channelId\": 1, \"channelName\": \"推荐\", \"channelType\": \"0\", "
                + "\"channelUrl\": \"sctv/column.json\"}]").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(sctv, "column.json").toPath(), ("[" + parts + "]").getBytes(StandardCharsets.UTF_8));
        String before = System.getProperty(NetUtils.BASE_URL_PROPERTY);
        System.setProperty(NetUtils.BASE_URL_PROPERTY, StandIn.serve(folder.getRoot()));
        try {
            MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
            // The current fragment and its view appear only after the index has loaded.
            waitFor(() -> home.getView() != null && home.getCurrentFragment() != null && home.getCurrentFragment().getView() != null);
            RecyclerView list = home.getCurrentFragment().getView().findViewById(R.id.can_content_view);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            List<Integer> types = new ArrayList<>();
            // Collects the view type at each position, which the tests compare with the showType
            // values they sent.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) types.add(list.getAdapter().getItemViewType(i));
            return types;
        } finally {
            System.setProperty(NetUtils.BASE_URL_PROPERTY, before);
        }
    }

    static List<String> tabs(HomeFragment home) {
        List<String> titles = new ArrayList<>();
        // The tab layout's first child is taken as the strip, and each of its children is cast to
        // TextView. A tab of any other view class would throw ClassCastException.
        ViewGroup strip = (ViewGroup) ((SlidingTabLayout) home.getView().findViewById(R.id.home_tablay)).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) titles.add(((TextView) strip.getChildAt(i)).getText().toString());
        return titles;
    }

    /**
     * The text views under the view that show the text.
     */
    static List<View> find(View view, String text) {
        // Searches depth-first in pre-order, so matches come back in on-screen tree order.
        // contentEquals compares characters, so styled text matches too. When nothing matches, the
        // list is empty.
        List<View> found = new ArrayList<>();
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(find(((ViewGroup) view).getChildAt(i), text));
        }
        return found;
    }

    /**
     * The list's row that holds the view.
     */
    static View row(RecyclerView list, View view) {
        while (view.getParent() != list) view = (View) view.getParent();
        // The loop above needs the view to lie inside list. Otherwise getParent() runs out at null
        // and the next pass throws a NullPointerException.
        return view;
    }
}
