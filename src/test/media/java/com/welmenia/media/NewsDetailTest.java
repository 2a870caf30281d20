/*
 * Checks the news detail screens against the backend. open starts a detail activity from jumpId
 * and contentType extras, signIn logs the reader in through the backend's login endpoint with a
 * plain HTTP client and saves the returned user, and send fills and submits the comment dialog.
 * The comment test must call signIn before opening the detail, as the comment is posted by that
 * user; the column test clicks rows of column c4 and builds whichever activity each row started.
 * Ids and visible text come from NewsColumnsTest.id and texts.
 */
package com.welmenia.media;

import static com.welmenia.media.LauncherToMainTest.waitFor;
import static com.welmenia.media.NewsColumnsTest.id;
import static com.welmenia.media.NewsColumnsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welmenia.media.model.UserInfo;
import com.welmenia.media.news.ui.activity.NewsDetailActivity;
import com.welmenia.media.news.ui.activity.NewsDetailH5Activity;
import com.welmenia.media.utils.UserSaved;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;

/**
 * Job 3: a news detail (route /news/detail) shows the stand-in's news n1 (stubs/media-server/data/details.json) with
 * its approved comments; a logged-in reader posts a comment from the detail's input and it is listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class NewsDetailTest {

    /**
     * Calls Backend.start once, before the first test of the class.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Before
    public void process() {
        // Storage is reset before the process starts, so a user saved by an earlier test's signIn
        // is gone and each test that needs one signs in again.
        ShadowMMKV.reset();
        Harness.startProcess();
    }

    /**
     * jumpId names the item and contentType its kind; setup() takes the activity through resume,
     * which is when it begins loading.
     */
    static <T extends Activity> T open(Class<T> screen, String jumpId, int contentType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("jumpId", jumpId).putExtra("contentType", contentType);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Resolves the name against the decor view; returns null when the screen has no such view.
     */
    static View view(Activity activity, String name) {
        View decor = activity.getWindow().getDecorView();
        return decor.findViewById(id(decor, name));
    }

    /** The stand-in's reader (users.json) signs in with his password; the app keeps the user it answers. */
    static void signIn() throws Exception {
        // The media.server property is the backend's base URL and must end with a slash, since the
        // path is appended without one.
        HttpRequest request = HttpRequest.newBuilder(URI.create(System.getProperty("media.server") + "api/oauth/client/anno/accountLogin"))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"account\":\"13800000000\",\"password\":\"reader123\"}"))
                .build();
        // The request goes to the backend directly, not through the app, and blocks until the
        // whole body is read.
        String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        // Only the data member of the response is mapped onto UserInfo.
        JsonObject data = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
        // The user is saved through UserSaved, from which the app takes its signed-in reader, so
        // screens opened afterwards act as him.
        UserSaved.saveUserInfo(new Gson().fromJson(data, UserInfo.class));
    }

    /** Types the text into the open comment input and sends it. */
    static void send(String text) {
        // The comment input is a dialog, taken as the latest one Robolectric recorded once it is
        // showing.
        waitFor("the comment input", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog input = ShadowDialog.getLatestDialog();
        View root = input.getWindow().getDecorView();
        ((TextView) root.findViewById(id(root, "et_content"))).setText(text);
        root.findViewById(id(root, "tv_send")).performClick();
        // The dialog closing marks the send as handled before the test looks for the comment.
        waitFor("the input to close", () -> !input.isShowing());
    }

    @Test
    public void newsShowsItsCommentsAndOnePostedFromItsInput() throws Exception {
        signIn();
        NewsDetailActivity detail = open(NewsDetailActivity.class, "n1", 1);
        View decor = detail.getWindow().getDecorView();
        // The three texts are two approved comments and a reply, which load after the news itself.
        waitFor("the news and its comments", () -> texts(decor).containsAll(List.of("会议精神要落到实处", "期待更多惠民举措", "老张：同意楼上")));
        List<String> shown = texts(decor);
        System.out.println("News detail shows: " + String.join(" | ", shown));
        assertTrue(shown.contains("市政府召开常务会议"));
        assertFalse("a comment under review is not listed", shown.contains("这条还在审核"));

        // Tapping tv_input opens the dialog that send then fills.
        view(detail, "tv_input").performClick();
        send("会议开得好");
        waitFor("the posted comment", () -> texts(view(detail, "recyclerView_comment")).containsAll(List.of("读者", "会议开得好")));
        // Index 1, not 0, because each comment row shows the author's name before the text: a
        // newest-first list reads [读者, 会议开得好, ...].
        assertEquals("the newest comment comes first", "会议开得好", texts(view(detail, "recyclerView_comment")).get(1));
    }

    /** Column c4's items open an atlas, a headline, a topic (its records listed) and an H5 news (its page loaded). */
    @Test
    public void columnItemsOpenTheirDetails() throws Exception {
        // The tab JSON carries only the fields that pick column c4, no title.
        Activity home = NewsColumnsTest.newsHome(NewsColumnsTest.tab("{\"jumpType\":\"1\",\"jumpContentType\":\"1\",\"jumpId\":\"c4\",\"subType\":\"1\"}"));
        waitFor("column c4", () -> view(home, "recyclerView") != null && texts(view(home, "recyclerView")).contains("春日花海"));
        ViewGroup list = (ViewGroup) view(home, "recyclerView");
        String[][] items = {{"春日花海", "公园里的郁金香开了"}, {"今天的晚霞真美", "#随手拍#今天的晚霞真美"},
                {"城市更新专题", "新建地铁线路开通运营"}, {"城市规划展览馆线上展厅", null}};
        for (String[] item : items) {
            // Each row whose texts contain the title is clicked; Robolectric records the activity
            // the click starts instead of launching it.
            for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(item[0])) list.getChildAt(i).performClick();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            @SuppressWarnings("unchecked")
            Activity detail = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            // A null expected text marks the H5 item, whose content is a web page and is checked
            // by the URL loaded rather than by visible text.
            if (item[1] != null) {
                waitFor(item[0], () -> texts(detail.getWindow().getDecorView()).contains(item[1]));
            } else {
                assertEquals(NewsDetailH5Activity.class, detail.getClass());
                waitFor("the H5 page", () -> WebPagesTest.page(detail).getLastLoadedUrl() != null);
                // Only the path suffix is compared, since the start of the URL depends on the
                // backend's address.
                assertTrue(WebPagesTest.page(detail).getLastLoadedUrl().endsWith("static/a0723/detail/news/n6.html"));
            }
        }
    }
}
