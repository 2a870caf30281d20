/*
 * Tests the media-account and more-list screens, reaching each through TheRouter or a deep link
 * and then opening the activity the app recorded as started. started loads the class named by the
 * recorded intent and builds that activity from it, so a test need not know the target class in
 * advance. withText and row find a visible TextView by its exact text and climb to its
 * RecyclerView row, so a tap lands where a user's would. loadMoreUntil keeps asking the refresh
 * layout for another page until the wanted text appears.
 */
package com.welmenia.media;

import static com.welmenia.media.LauncherToMainTest.waitFor;
import static com.welmenia.media.NewsColumnsTest.texts;
import static com.welmenia.media.NewsDetailTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.therouter.TheRouter;
import com.welmenia.media.center.ui.activity.LoginActivity;
import com.welmenia.media.center.ui.fragment.LoginFragment;
import com.welmenia.media.style.ui.activity.SchemeFilterActivity;
import com.welmenia.media.style.widget.FollowView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.statelayout.Status;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Jobs 6 and 7: the media accounts by type (stubs/media-server/data/news.json "groupTypes", "groups") and an account's
 * home page; the "more" lists of a king-kong component (reached by its route) and of a list's footer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class MediaTest {
    /**
     * Application of the current test's process, read for the intents the app started.
     */
    private Application app;

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Before
    public void process() {
        // The reset comes before the process starts, so the app's start-up sees ShadowMMKV already
        // reset.
        ShadowMMKV.reset();
        app = Harness.startProcess();
    }

    /** The screen the app asked Android to start last, created with that intent. */
    @SuppressWarnings("unchecked")
    Activity started() throws Exception {
        // There is no wait here, so the intent must already be recorded when the navigation call
        // or tap returns; callers cast the result to the type they expect.
        Intent intent = shadowOf(app).getNextStartedActivity();
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Depth-first search for a visible view whose text equals the given text; a hidden view hides
     * its whole subtree, the first match in child order is returned, and null means none was
     * found.
     */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares against the shown CharSequence, so styled text still matches by
        // its characters.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The list row that holds the view, as a tap on the row reaches it. */
    static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        // Climbs until the parent is the RecyclerView; for a view outside any list the climb
        // passes the root and fails with a ClassCastException.
        return view;
    }

    /** Loads the next page of the list in view until it shows the text. */
    static void loadMoreUntil(Activity activity, String list, String text) {
        // The list must sit inside the activity's view named refreshLayout.
        SmartRefreshLayout refresh = (SmartRefreshLayout) view(activity, "refreshLayout");
        waitFor(text, () -> {
            // A load is started only when none is running, so each poll starts at most one page
            // request.
            if (!refresh.isLoading()) refresh.autoLoadMore();
            return texts(view(activity, list)).contains(text);
        });
    }

    /**
     * Opens the media-accounts screen by route, checks the two type tabs and the accounts on each
     * page, then opens an account's home page from the first page.
     */
    @Test
    public void mediaListShowsTheTypesTheirAccountsAndAnAccountsPage() throws Exception {
        TheRouter.build("/news/media").navigation();
        FragmentActivity media = (FragmentActivity) started();
        // The indicator must show exactly the two types, in this order.
        waitFor("the media types", () -> texts(view(media, "indicator")).equals(List.of("政务", "媒体")));
        // ViewPager2's FragmentStateAdapter tags its fragments with f plus the item id, so f0 and
        // f1 are the first two pages when ids equal positions.
        waitFor("the first type's accounts", () -> media.getSupportFragmentManager().findFragmentByTag("f0") != null
                && texts(media.getSupportFragmentManager().findFragmentByTag("f0").requireView()).containsAll(List.of("市政府办公室", "市公安局")));
        System.out.println("Media accounts show: " + String.join(" | ", texts(view(media, "stateLayout"))));

        // The tab tap must switch the pager to item 1 at once, before the second page's accounts
        // are waited for.
        withText(view(media, "indicator"), "媒体").performClick();
        assertEquals(1, ((ViewPager2) view(media, "viewPager2")).getCurrentItem());
        waitFor("the second type's accounts", () -> media.getSupportFragmentManager().findFragmentByTag("f1") != null
                && texts(media.getSupportFragmentManager().findFragmentByTag("f1").requireView()).containsAll(List.of("市融媒体中心", "城市晚报")));

        // The first page's fragment is still attached after the switch, so its account row can be
        // tapped; row climbs from the name text to the whole row.
        row(withText(media.getSupportFragmentManager().findFragmentByTag("f0").requireView(), "市政府办公室")).performClick();
        Activity page = started();
        waitFor("the account's contents", () -> texts(view(page, "recyclerView")).containsAll(List.of("市政府召开新闻发布会", "一季度经济运行情况通报")));
        // The home page shows the account's name in its title and its fans count below.
        assertEquals("市政府办公室", ((TextView) view(page, "title_view")).getText().toString());
        assertEquals("1200", ((TextView) view(page, "tv_fans_num")).getText().toString());
        System.out.println("Account page shows: " + String.join(" | ", texts(view(page, "stateLayout"))));
    }

    /** Following passes the login: a logged-out tap opens it, the follow goes on after it and holds on reopening. */
    @Test
    public void followAfterLoginHoldsOnReopening() throws Exception {
        // Opens account g2 by route, passing its jumpId, with no user logged in.
        TheRouter.build("/news/mediaPersonal").withString("jumpId", "g2").navigation();
        Activity page = started();
        waitFor("the account", () -> "市公安局".contentEquals(((TextView) view(page, "title_view")).getText()));
        FollowView follow = (FollowView) view(page, "tv_follow");
        assertFalse(follow.getFollowState());

        // Tapping follow while logged out must open the login screen instead of following.
        follow.performClick();
        LoginActivity login = (LoginActivity) started();
        waitFor("the login page", () -> LoginTest.page(login, LoginFragment.class) != null);
        LoginTest.passwordLogin(login, "13800000000", "reader123");
        // The same FollowView must turn to followed with no second tap, so the follow goes on once
        // the login succeeds.
        waitFor("the follow", follow::getFollowState);

        // A new page for the same account has to show the followed state by itself, apart from the
        // first page's view.
        TheRouter.build("/news/mediaPersonal").withString("jumpId", "g2").navigation();
        Activity again = started();
        waitFor("the account again", () -> "市公安局".contentEquals(((TextView) view(again, "title_view")).getText()));
        assertTrue(((FollowView) view(again, "tv_follow")).getFollowState());
    }

    /**
     * An unknown jumpId must put the page in its error status and show the HTTP failure as a
     * toast.
     */
    @Test
    public void accountTheStandInLacksShowsTheErrorAndItsMessage() throws Exception {
        TheRouter.build("/news/mediaPersonal").withString("jumpId", "missing").navigation();
        Activity page = started();
        waitFor("the error state", () -> ((StateLayout) view(page, "stateLayout")).getStatus() == Status.ERROR);
        waitFor("the failure's message", () -> ShadowToast.getLatestToast() != null);
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        // The toast text is the status line of the failed call.
        assertEquals("HTTP 404 Not Found", message.getText().toString());
    }

    /** A deep link names the route and its parameters: SchemeFilterActivity opens it. */
    @Test
    public void kingKongMoreByItsRouteListsAndPagesTheEntries() throws Exception {
        // The URI's path names the route and its query the route's parameters; the screen checked
        // is the one SchemeFilterActivity starts next.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("media://app/news/kingKongMore?nodeId=c1&jumpId=101&intent_current=4"));
        Robolectric.buildActivity(SchemeFilterActivity.class, link).setup();
        Activity more = started();
        // Page 1 must be exactly these four entries, in order.
        waitFor("page 1", () -> texts(view(more, "recycleView")).equals(List.of("要闻", "栏目", "区县", "服务")));
        // Each call keeps loading until its text appears, so the page size doesn't matter to the
        // test.
        loadMoreUntil(more, "recycleView", "医疗");
        loadMoreUntil(more, "recycleView", "社保");
        System.out.println("King-kong more shows: " + String.join(" | ", texts(view(more, "recycleView"))));
        // Ten entries in all, the first page's four and six more, so a page loaded twice would
        // make the count fail.
        assertEquals(10, texts(view(more, "recycleView")).size());
    }

    /** Officials whose news have no pictures: their news are text rows, in the column and on the "more" page. */
    @Test
    public void governmentVoiceWithoutPicturesListsTheOfficialsAndTheirNews() throws Exception {
        // The column is described by the JSON given to NewsColumnsTest.tab, here with the jumpId
        // officials.
        FragmentActivity column = NewsColumnsTest.newsHome(NewsColumnsTest.tab(
                "{\"title\":\"政声\",\"jumpType\":\"1\",\"jumpContentType\":\"1\",\"jumpId\":\"officials\",\"subType\":\"1\"}"));
        // The list may not exist yet, so it is null-checked before its texts are read.
        waitFor("the officials and their news", () -> view(column, "recyclerView") != null && texts(view(column, "recyclerView"))
                .containsAll(List.of("张市长", "李副市长", "市长调研城市更新项目", "副市长检查地铁运营安全")));
        // The more page is opened by route with the same node id as the column.
        TheRouter.build("/news/officialMore").withString("nodeId", "officials").withString("jumpId", "401").navigation();
        Activity more = started();
        waitFor("the officials on the more page", () -> texts(view(more, "recyclerView")).containsAll(List.of("张市长", "李副市长")));
    }

    @Test
    public void footerMoreListsTheWholeComponent() throws Exception {
        FragmentActivity column = NewsColumnsTest.newsHome(NewsColumnsTest.tab(
                "{\"title\":\"区县\",\"jumpType\":\"1\",\"jumpContentType\":\"1\",\"jumpId\":\"c2\",\"subType\":\"1\"}"));
        // withText skips hidden views, so only a visible footer with this text ends the wait.
        waitFor("the list's footer", () -> view(column, "recyclerView") != null && withText(view(column, "recyclerView"), "更多") != null);
        withText(view(column, "recyclerView"), "更多").performClick();
        Activity more = started();
        waitFor("page 1", () -> texts(view(more, "recycleView")).containsAll(List.of("区县特色农产品展销", "乡村道路改造完工")));
        // Pages load until a later item shows, and every listed title must then be present; each
        // failing assertion names the missing title.
        loadMoreUntil(more, "recycleView", "古镇修缮工程启动");
        List<String> shown = texts(view(more, "recycleView"));
        for (String title : List.of("镇卫生院新楼启用", "山区小学迎来新校车")) assertTrue(title, shown.contains(title));
    }
}
