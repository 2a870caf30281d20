/*
 * Drives the search screens through the home fragment and the activities they start, against the
 * backend that StandIn provides. Robolectric never launches a started activity. So each step reads
 * the intent the previous screen recorded and builds the next activity from it by hand. The first
 * test carries state between its steps: the keyword searched early must later show up in the
 * history and hot-word lists of a fresh SearchActivity. waitFor from StartTest pumps the main
 * looper while the responses arrive on other threads.
 */
package com.tornerex.yanting;

import static com.tornerex.yanting.NewsTest.find;
import static com.tornerex.yanting.NewsTest.row;
import static com.tornerex.yanting.NewsTest.tabs;
import static com.tornerex.yanting.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.tornerex.yanting.ui.activities.LivingActivity;
import com.tornerex.yanting.ui.activities.MoreSearchActivity;
import com.tornerex.yanting.ui.activities.MyMainActivity;
import com.tornerex.yanting.ui.activities.SearchActivity;
import com.tornerex.yanting.ui.activities.TopicDetailActivity;
import com.tornerex.yanting.ui.fragment.HomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * Search from the home: a keyword lists the stand-in's topics that match it (and its lives by the type menu), a
 * result opens its page, and the keyword stays in the history and becomes a hot word; the page of one type refuses
 * an empty keyword.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h780dp")
public class SearchTest {

    /**
     * Runs once for the class, so every test here talks to the same backend process.
     */
    @BeforeClass
    public static void standIn() throws Exception {
        StandIn.start();
    }

    @Test
    public void aKeywordListsItsTopicsThenByTheTypeMenuItsLivesAndStaysInTheHistory() {
        MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // The search icon is clicked only after the home view exists and NewsTest.tabs reports at
        // least one entry, so the fragment has finished its first load.
        waitFor(() -> home.getView() != null && !tabs(home).isEmpty());
        home.getView().findViewById(R.id.home_search_iv).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());

        // Built from the recorded intent, because the click above only recorded it and started
        // nothing.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        ((EditText) search.findViewById(R.id.search_key_ct)).setText("嫘祖");
        // ENTER dispatched on the activity submits what was typed into the keyword box.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView results = search.findViewById(R.id.can_content_view);
        // Both the adapter count and the child count must reach two. getChildCount counts only
        // rows already laid out, so this also waits for layout on the tall screen the class
        // configures.
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 2 && results.getChildCount() == 2);
        assertEquals(1, find(results, "嫘祖故里踏青专题").size());
        row(results, find(results, "嫘祖文化专题").get(0)).performClick();
        Intent topic = shadowOf(search).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("sctv/news/topic_1.json", topic.getStringExtra("ex_url"));

        search.findViewById(R.id.tv_type_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with the second menu item, which by the test name
        // switches the results to lives. The list refills later, hence the wait that follows.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        waitFor(() -> find(results, "嫘祖文化节开幕式").size() == 1);
        assertEquals("the two lives, not the third", 2, results.getAdapter().getItemCount());
        row(results, find(results, "嫘祖故里音乐会").get(0)).performClick();
        Intent live = shadowOf(search).getNextStartedActivity();
        assertEquals(LivingActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("sctv/live/room_a2.json", live.getStringExtra("ex_url"));

        // A new SearchActivity with no extras must show what the search earlier in this same test
        // saved, both in the history and among the hot words.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView history = again.findViewById(R.id.search_history_list);
        RecyclerView hot = again.findViewById(R.id.search_hot_gl);
        waitFor(() -> find(hot, "嫘祖").size() == 1);
        assertEquals(1, find(history, "嫘祖").size());
        row(history, find(history, "清除历史记录").get(0)).performClick();
        // Lets the work posted by the clear action run before the list and the empty view are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, history.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, again.findViewById(R.id.search_noresult_cv).getVisibility());
    }

    @Test
    public void thePageOfOneTypeRefusesAnEmptyKeyword() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreSearchActivity.class)
                .putExtra("ex_data", "嫘祖").putExtra("ex_type", 3);
        MoreSearchActivity more = Robolectric.buildActivity(MoreSearchActivity.class, intent).setup().get();
        RecyclerView results = more.findViewById(R.id.can_content_view);
        // The page opens with the keyword from ex_data already searched; this wait shows its
        // results arrived before the box is blanked and ENTER is sent again.
        waitFor(() -> find(results, "嫘祖故里音乐会").size() == 1);
        ((EditText) more.findViewById(R.id.search_key_ct)).setText("");
        more.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("搜索关键词不能为空", ShadowToast.getTextOfLatestToast());
    }
}
