/*
 * Opens the search screen from the side menu's menu7 row, then checks the hot words, the refusal
 * of an empty keyword, a typed search, the history, an article and the video kind. rows unwraps
 * HeaderViewListAdapter, so the hot-word list and the pull-to-refresh results list are read the
 * same way. One SearchResultActivity is used throughout: after the video type is picked, its list
 * is read again.
 */
package com.belvebex.zbmy.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvebex.zbmy.main.activity.SearchResultActivity;
import com.belvebex.zbmy.main.activity.SearchValueActivity;
import com.belvebex.zbmy.main.activity.TxtImgNewActivity;
import com.belvebex.zbmy.main.activity.home.MainActivity;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.yanting.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 18: the side menu's search item (menu7, its type_value the hot words' content) shows the hot words; an empty
 * keyword is refused; a typed keyword lists the contents whose titles hold it, is kept in the history, and a row opens
 * its article; the video kind lists none of them.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static List<String> rows(ListView list) {
        // Pull-to-refresh lists wrap their adapter to add a header. Unwrapping skips the header,
        // so index 0 is the first real item.
        ListAdapter adapter = list.getAdapter() instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // ContentStruct items give their title, and other items, such as hot words, their
            // string value.
            out.add(item instanceof ContentStruct ? ((ContentStruct) item).title : String.valueOf(item));
        }
        return out;
    }

    @Test
    public void hotWordsTypedKeywordResultsHistoryAndArticle() throws Exception {
        StandIn standIn = StandIn.fresh();
        MainActivity main = StandIn.startApp();
        ListView menu = main.findViewById(R.id.left_menu_list);
        JSONArray menus = new JSONArray(Files.readString(standIn.data.resolve("menus.json")));
        // Waits until every menus.json item is in the menu, so the index found below is a valid
        // row.
        StandIn.waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getCount() == menus.length());
        int item = 0;
        while (!"menu7".equals(menus.getJSONObject(item).getString("type"))) item++;
        menu.performItemClick(menu.getAdapter().getView(item, null, menu), item, item);
        // StandIn.opened returns the SearchValueActivity that the click started.
        SearchValueActivity search = StandIn.opened(main, SearchValueActivity.class);

        ListView words = search.findViewById(R.id.sHotHisListView);
        StandIn.waitFor(() -> !rows(words).isEmpty());
        System.out.println("hot words: " + rows(words));
        assertEquals(List.of("夜市", "通车"), rows(words));

        // With the keyword field still empty, the search button must only show the toast and start
        // nothing.
        search.findViewById(R.id.headRight).performClick();
        assertEquals("关键字不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        EditText input = search.findViewById(R.id.headTitle);
        input.setText("公园");
        // IME_ACTION_SEARCH on the keyword field runs the search as the keyboard's search key
        // would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity result = StandIn.opened(search, SearchResultActivity.class);
        ListView found = ((PullToRefreshListView) result.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        StandIn.waitFor(() -> !rows(found).isEmpty());
        System.out.println("results for 公园: " + rows(found));
        // Both titles hold 公园, in the order the results list gives them.
        assertEquals(List.of("城区新建三座公园", "评论：让公园更亲民"), rows(found));

        // the search screen's next visit lists the keyword under the history tab
        SearchValueActivity again = Robolectric.buildActivity(SearchValueActivity.class).setup().get();
        // rd_his switches the list to history. The keyword searched above must be its only entry.
        again.findViewById(R.id.rd_his).performClick();
        assertEquals(List.of("公园"), rows(again.findViewById(R.id.sHotHisListView)));

        // a row (below the list's pull header) opens its article
        found.performItemClick(found.getAdapter().getView(1, null, found), 1, 1);
        TxtImgNewActivity article = StandIn.opened(result, TxtImgNewActivity.class);
        TextView title = article.findViewById(R.id.titTv);
        StandIn.waitFor(() -> "城区新建三座公园".equals(title.getText().toString()));

        // no video holds the keyword
        result.findViewById(R.id.rd_type_video).performClick();
        // No video matches, so a toast must show and the list must end up empty.
        StandIn.waitFor(() -> "没有找到相关内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(), rows(found));
    }
}
