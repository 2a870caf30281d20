/*
 * Two panels share the screen: the history and hot words panel, shown first, and the result panel
 * that a search switches to. Every route to a search ends in search(). It stores the keyword in
 * the preference history as a JSON list, redraws the history and starts a refresh. onRefresh and
 * onLoadMore set the page index, and searchForPage fetches that page for the current keyword and
 * type. Tapped history or hot words, the type menu, the voice screen's result and the enter key
 * all feed search().
 */
package com.tornerex.yanting.ui.activities;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.beans.SearchKeyWords;
import com.tornerex.yanting.beans.SearchResult;
import com.tornerex.yanting.http.AbsListNetCallback;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.adapter.MoreSearchResultAdapter;
import com.tornerex.yanting.ui.adapter.holder.SearchHistoryFootHolder;
import com.tornerex.yanting.ui.adapter.holder.SearchHistoryHolder;
import com.tornerex.yanting.ui.adapter.holder.SearchHotHolder;
import com.tornerex.yanting.ui.util.IListShowData;
import com.tornerex.yanting.ui.util.RBaseItemDecoration;
import com.tornerex.yanting.ui.utils.KeyBoardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Search: the user's past keywords (kept on the device, newest first, with a row that cleans them) and the hot
 * words of the backend; a keyword typed (enter), tapped or spoken lists the topics or, by the type menu, the lives
 * or the authors that match it, page by page.
 */
public class SearchActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener,
        CanRefreshLayout.OnLoadMoreListener {
    /**
     * Preference key of the history, saved as a JSON array of strings.
     */
    private static final String HISTORY_KEY = "search_history";
    /**
     * At most ten keywords are kept, and the oldest falls off first.
     */
    private static final int HISTORY_MAX = 10;
    /**
     * TYPE_NAMES and TYPES are parallel arrays: menu item i shows TYPE_NAMES[i] and sends TYPES[i]
     * as option, so "直播" is item 1 and sends 3.
     */
    private static final String[] TYPE_NAMES = {"专题", "直播", "作者"};
    private static final int[] TYPES = {2, 3, 4};

    protected CustomFontEditText search_ct;
    protected LinearLayout view_ll;
    protected RelativeLayout histories_rl;
    protected CustomFontTextView no_result_tv;
    protected RecyclerView search_history_list;
    protected LinearLayout result_ll;
    protected CanRefreshLayout refreshLayout;
    protected RecyclerView search_result_list;
    protected RecyclerView hot_list;
    protected CustomFontTextView no_result;
    protected TextView mSelectTv;

    /**
     * Keyword of the current search; searchForPage sends it, and a type change re-runs it.
     */
    private String keyword;
    private int type = TYPES[0];
    /**
     * Zero-based page number, sent as index.
     */
    private int index = 0;
    /**
     * Page size: a page shorter than this turns loading more off.
     */
    private final int count = 10;
    private MoreSearchResultAdapter resultAdapter;
    private BaseHolderAbsAdapter<SearchKeyWords, SearchHistoryHolder> historyAdapter;
    private BaseHolderAbsAdapter<SearchKeyWords, SearchHotHolder> hotAdapter;

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        mSelectTv.setText(TYPE_NAMES[0]);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        search_result_list.setLayoutManager(new LinearLayoutManager(this));
        search_result_list.addItemDecoration(new RBaseItemDecoration(0));

        // Shared by every history holder. The last row is the clean row that showHistory appends,
        // so tapping it wipes the history; any other row searches its keyword, and a negative
        // position is ignored.
        final OnItemInternalClick historyClick = new OnItemInternalClick() {
            @Override
            public void onItemInternalClick(View parent, View clicked, int position) {
                if (position == historyAdapter.getItemCount() - 1) cleanHistory();
                else if (position >= 0) search(historyAdapter.getItem(position).getKeywords());
            }
        };
        historyAdapter = new BaseHolderAbsAdapter<SearchKeyWords, SearchHistoryHolder>(this, null) {
            @Override
            public int getItemViewType(int position) {
                // View type 1 marks the last row, so it gets the foot holder and its layout.
                return position == getItemCount() - 1 ? 1 : 0;
            }

            @Override
            public SearchHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(context);
                SearchHistoryHolder holder = viewType == 1
                        ? new SearchHistoryFootHolder(context, inflater.inflate(R.layout.item_search_history_foot, parent, false))
                        : new SearchHistoryHolder(context, inflater.inflate(R.layout.item_search_history, parent, false));
                return holder.setInternalClick(historyClick);
            }
        };
        search_history_list.setLayoutManager(new LinearLayoutManager(this));
        search_history_list.setAdapter(historyAdapter);

        hotAdapter = new BaseHolderAbsAdapter<SearchKeyWords, SearchHotHolder>(this, null) {
            @Override
            public SearchHotHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                SearchHotHolder holder = new SearchHotHolder(context,
                        LayoutInflater.from(context).inflate(R.layout.item_search_hot, parent, false));
                holder.setInternalClick(new OnItemInternalClick() {
                    @Override
                    public void onItemInternalClick(View parent, View clicked, int position) {
                        // A hot word searches just like a history keyword; the guard skips a
                        // negative position.
                        if (position >= 0) search(hotAdapter.getItem(position).getKeywords());
                    }
                });
                return holder;
            }
        };
        // Hot words are laid out in two columns.
        hot_list.setLayoutManager(new GridLayoutManager(this, 2));
        hot_list.setAdapter(hotAdapter);

        // The stored keywords are drawn from the device at once, before the hot words request
        // answers.
        showHistory();
        NetUtils.getNetAdapter().getSearchHotWords(getOwnerName(), new AbsListNetCallback<SearchKeyWords>(null) {
            @Override
            public void onSuc(List<SearchKeyWords> data) {
                // The hot words replace the grid's data.
                hotAdapter.setData(data);
            }
        });
    }

    public void speakClick(View view) {
        switch (view.getId()) {
            case R.id.search_cancel:
                finish();
                break;
            case R.id.tv_type_menu:
                PopupMenu menu = new PopupMenu(this, view);
                // Each item's id and order are its array index, which onMenuItemClick uses to pick
                // the type.
                for (int i = 0; i < TYPE_NAMES.length; i++) menu.getMenu().add(Menu.NONE, i, i, TYPE_NAMES[i]);
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        type = TYPES[item.getItemId()];
                        mSelectTv.setText(TYPE_NAMES[item.getItemId()]);
                        // A type change re-runs the current keyword from page 0; with no keyword
                        // yet, only the type and its label change.
                        if (!TextUtils.isEmpty(keyword)) search(keyword);
                        return true;
                    }
                });
                menu.show();
                break;
            case R.id.search_speak_iv:
            case R.id.search_speak_ll:
                // Request code 0 is what onActivityResult checks before it reads the spoken
                // keyword.
                startActivityForResult(new Intent(this, SpeakActivity.class), 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-empty search_key starts a search, so a voice screen that closes with no data
        // changes nothing.
        if (requestCode == 0 && data != null && !TextUtils.isEmpty(data.getStringExtra("search_key"))) {
            search(data.getStringExtra("search_key"));
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter is caught on key down only and consumed, so each press searches once and is not
        // passed on to the edit text.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            search(search_ct.getText().toString().trim());
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Keeps the keyword in the history and lists its first page.
     */
    private void search(String word) {
        if (TextUtils.isEmpty(word)) {
            toast("搜索关键词不能为空");
            return;
        }
        keyword = word;
        search_ct.setText(word);
        // Puts the cursor at the end of a keyword that was set by a tap or by voice.
        search_ct.setSelection(word.length());
        KeyBoardUtils.closeKeyboard(this);
        List<String> words = histories();
        // Removing the word first moves a repeated keyword to the front instead of keeping two
        // copies.
        words.remove(word);
        words.add(0, word);
        // At most one word is added, so dropping index 10 is enough: ten stored words plus a new
        // one make eleven, and the oldest goes.
        if (words.size() > HISTORY_MAX) words.remove(HISTORY_MAX);
        SharedPreferencesUtil.setParam(this, HISTORY_KEY, new Gson().toJson(words));
        showHistory();
        view_ll.setVisibility(View.GONE);
        result_ll.setVisibility(View.VISIBLE);
        // autoRefresh shows the refresh indicator and calls onRefresh, which loads page 0.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh() {
        index = 0;
        searchForPage();
    }

    @Override
    public void onLoadMore() {
        // While a refresh runs, the load-more ends at once and index is left alone, so a next page
        // is not mixed into page 0's result.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.loadMoreComplete();
        } else {
            index++;
            searchForPage();
        }
    }

    private void searchForPage() {
        // The page is captured so the callback knows which page it asked for, even if index
        // changes before the answer comes.
        final int page = index;
        ArrayMap<String, Object> para = new ArrayMap<>();
        para.put("keyword", keyword);
        para.put("siteNumber", "405");
        para.put("index", page);
        para.put("option", type);
        para.put("count", count);
        NetUtils.getNetAdapter().keywordOptionSearchFulltext(getOwnerName(), para, new AbsNetCallBack<SearchResult>(SearchResult.class) {
            @Override
            public void onSuc(SearchResult result) {
                List<IListShowData> data = new ArrayList<>();
                // Only the list for the selected type is shown; a null result or a null list gives
                // no rows.
                if (result != null && type == 2 && result.getSpecialList() != null) data.addAll(result.getSpecialList());
                if (result != null && type == 3 && result.getLiveList() != null) data.addAll(result.getLiveList());
                if (result != null && type == 4 && result.getAnchorList() != null) data.addAll(result.getAnchorList());
                // More pages are offered only after a full page: 10 rows allow loading more, 7 do
                // not.
                refreshLayout.setLoadMoreEnabled(data.size() >= count);
                // Page 0 replaces the rows and shows the no-result note when empty; the adapter is
                // made on the first search. Later pages are appended.
                if (page == 0) {
                    if (resultAdapter == null) {
                        resultAdapter = new MoreSearchResultAdapter(SearchActivity.this, data);
                        search_result_list.setAdapter(resultAdapter);
                    } else {
                        resultAdapter.setData(data);
                    }
                    no_result.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    resultAdapter.addDatas(data);
                }
            }

            @Override
            public void onEnd() {
                // Stops whichever of the two indicators is running.
                if (refreshLayout.isRefreshing()) refreshLayout.refreshComplete();
                if (refreshLayout.isLoading()) refreshLayout.loadMoreComplete();
            }
        });
    }

    private List<String> histories() {
        // With nothing saved, the default "[]" parses to an empty list, and a null from Gson also
        // becomes an empty list; search changes the returned list in place.
        String saved = (String) SharedPreferencesUtil.getParam(this, HISTORY_KEY, "[]");
        List<String> words = new Gson().fromJson(saved, new TypeToken<List<String>>() {
        }.getType());
        return words == null ? new ArrayList<String>() : words;
    }

    private void cleanHistory() {
        // Saving "[]" makes histories() return an empty list, so showHistory hides the list and
        // shows the note.
        SharedPreferencesUtil.setParam(this, HISTORY_KEY, "[]");
        showHistory();
    }

    /**
     * The past keywords, then the row that cleans them; a note when there are none.
     */
    private void showHistory() {
        List<SearchKeyWords> rows = new ArrayList<>();
        for (String word : histories()) rows.add(new SearchKeyWords(word));
        boolean any = ListUtils.isListValued(rows);
        // The empty-keyword row is the clean row; it is added only when there are keywords, so an
        // empty history has no clean row.
        if (any) rows.add(new SearchKeyWords(""));
        historyAdapter.setData(rows);
        histories_rl.setVisibility(any ? View.VISIBLE : View.GONE);
        no_result_tv.setVisibility(any ? View.GONE : View.VISIBLE);
    }
}
