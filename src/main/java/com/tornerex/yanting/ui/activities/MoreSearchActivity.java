/*
 * Runs a paged keyword search limited to one content kind and shows the results in a
 * pull-to-refresh list. The keyword and kind come from the starting intent, then from the search
 * box on Enter or from SpeakActivity's result, and each of these leads to a refresh that resets
 * the page index. onRefresh and onLoadMore set index and call searchForPage, whose callback hands
 * results to setSeaechData: it replaces the list on page 0 and appends on later pages, while
 * onNetFinish stops whichever indicator is running. keyword, index and type are shared state read
 * by each request, so they must be set before a search starts.
 */
package com.tornerex.yanting.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.beans.AFileItem;
import com.tornerex.yanting.beans.LiveItem;
import com.tornerex.yanting.beans.SearchResult;
import com.tornerex.yanting.beans.TopicItem;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.adapter.MoreSearchResultAdapter;
import com.tornerex.yanting.ui.util.IListShowData;
import com.tornerex.yanting.ui.util.RBaseItemDecoration;
import com.tornerex.yanting.ui.utils.KeyBoardUtils;
import com.tornerex.yanting.ui.utils.TitleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */

public class MoreSearchActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener{

    @BindView(R.id.search_key_ct)
    protected CustomFontEditText search_ct;
    @BindView(R.id.search_refresh)
    protected CanRefreshLayout refreshLayout;
    @BindView(R.id.can_content_view)
    protected RecyclerView search_result_list;

    private String keyword;
    /**
     * Zero-based page number sent with each request; onRefresh resets it and onLoadMore raises it.
     */
    private int index = 0;
    /**
     * Page size; a page returning this many items or more keeps load-more enabled.
     */
    private int count = 10;
    /**
     * Zero means no kind was passed, and onCreate finishes on it; a value other than 2, 3 or 4
     * yields an empty list in setSeaechData.
     */
    private int type = 0;//搜索 2/专栏，3/直播，4/作者
    private LinearLayoutManager searchResultManager;
    private MoreSearchResultAdapter searchResultAdapter;
    @BindView(R.id.search_result_no_result)
    protected CustomFontTextView no_result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new TitleUtils(this);
        // A missing or empty keyword, or a type of 0, closes the screen before initView, so the
        // views are only set up for a usable search.
        keyword = getIntent().getStringExtra("ex_data");
        if(TextUtils.isEmpty(keyword)){
            finish();
            return;
        }
        type = getIntent().getIntExtra("ex_type", 0);
        if(type == 0){
            finish();
            return;
        }

        initView();
    }

    private void initView(){
        search_ct.setText(keyword);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        searchResultManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        search_result_list.setLayoutManager(searchResultManager);
        search_result_list.addItemDecoration(new RBaseItemDecoration(0));
        search_result_list.setItemAnimator(new DefaultItemAnimator());

        search_ct.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Moves the cursor to the end after each change, including text set by code such
                // as a voice result.
                if (s.length() > 0) {
                    search_ct
                            .setSelection(s.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Starts the first search through the refresh layout, whose refresh listener was set to
        // this activity above.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_special_more_search);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.search_cancel, R.id.search_speak_iv,
            R.id.search_speak_ll, R.id.tv_type_menu})
    public void speakClick(View view){
        switch (view.getId()) {
            case R.id.search_cancel://取消
                finish();
                break;
            case R.id.tv_type_menu://类型选择
                break;
            case R.id.search_speak_iv://语音搜索
            case R.id.search_speak_ll:
                // Request code 0 is the one onActivityResult checks for the spoken keyword.
                startActivityForResult(new Intent(this, SpeakActivity.class), 0);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // While a refresh is running, load-more is closed at once without moving index, so a next
        // page is not appended onto data the refresh is about to replace.
        if(refreshLayout.isRefreshing()){
            refreshLayout.loadMoreComplete();
        }else {
            index++;
            searchForPage(keyword);
        }
    }

    @Override
    public void onRefresh() {
        // Page 0 makes setSeaechData replace the adapter data instead of appending.
        index = 0;
        searchForPage(keyword);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 0 && data != null){
            String speakresult = data.getStringExtra("search_key");
            if(!TextUtils.isEmpty(speakresult)){
                search_ct.setText(speakresult);
                // The field must change too, because later load-more pages search with the stored
                // keyword, not the text box.
                keyword = speakresult;
                onRefresh();
            }
        }
    }

    private void searchForPage(String keyword){
        KeyBoardUtils.closeKeyboard(this);
        ArrayMap<String, Object> para = new ArrayMap<>();
        para.put("keyword", keyword);
        para.put("siteNumber", "405");
        para.put("index", index);
        // option carries the content kind, and setSeaechData reads only the response list that
        // matches the same type.
        para.put("option", type);//type
        para.put("count", count);
        NetUtils.getNetAdapter().keywordOptionSearchFulltext(getOwnerName(), para, new AbsNetCallBack<SearchResult>(SearchResult.class) {
            @Override
            public void onSuc(SearchResult result) {
                // A null result shows the empty message and hides the list; a non-null result with
                // no matching items leaves the list visible but empty.
                if (result == null) {
                    no_result.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    return;
                }
                JLog.e("=====search=="+result.toString());
                no_result.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                setSeaechData(result);
            }

            @Override
            public void onError(Throwable error, String msg) {
                super.onError(error, msg);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Indicator cleanup sits in onEnd rather than onSuc, so it does not depend on
                // which branch of onSuc ran.
                onNetFinish();
            }
        });
    }

    /**
     * 网络访问完成处理
     */
    private synchronized void onNetFinish() {
        // Each indicator is ended only if active, so one call serves both a finished refresh and a
        // finished load-more.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.refreshComplete();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.loadMoreComplete();
        }
    }

    private void setSeaechData(SearchResult result){
        List<TopicItem> topicItems = result.getSpecialList();
        List<LiveItem> liveItems = result.getLiveList();
        List<AFileItem> authors = result.getAnchorList();

        List<IListShowData> data = new ArrayList<>();
        // Only the list matching type is used; load-more stays on only when the page came back
        // full, so with count 10, ten topics enable it and seven disable it. A null or empty list
        // adds nothing and leaves the load-more setting unchanged.
        if(type == 2){
            if(ListUtils.isListValued(topicItems)){//搜索专栏
                if (topicItems.size() >= count) {
                    refreshLayout.setLoadMoreEnabled(true);
                } else {
                    refreshLayout.setLoadMoreEnabled(false);
                }
                data.addAll(topicItems);
            }
        }else if(type == 3){//搜索直播
            if(ListUtils.isListValued(liveItems)){
                if (liveItems.size() >= count) {
                    refreshLayout.setLoadMoreEnabled(true);
                } else {
                    refreshLayout.setLoadMoreEnabled(false);
                }
                data.addAll(liveItems);
            }
        }else if(type == 4){//搜索作者
            if(ListUtils.isListValued(authors)){
                if (authors.size() >= count) {
                    refreshLayout.setLoadMoreEnabled(true);
                } else {
                    refreshLayout.setLoadMoreEnabled(false);
                }
                data.addAll(authors);
            }
        }


        // Page 0 creates the adapter on first use and otherwise replaces its data, so results of a
        // new keyword are not mixed with old ones.
        if (index == 0) {
            if (searchResultAdapter == null) {
                searchResultAdapter = new MoreSearchResultAdapter(this, data);
                search_result_list.setAdapter(searchResultAdapter);
            } else {
                searchResultAdapter.setData(data);
            }
        } else {
            // Later pages append, and the former last row is refreshed: with 10 rows before the
            // append, item 9 is notified.
            int oldSize = searchResultAdapter.getItemCount();
            searchResultAdapter.addDatas(data);
            if (oldSize > 0) {
                searchResultAdapter.notifyItemChanged(oldSize - 1);
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down half of Enter starts a search, so the key-up passes through without a
        // second search.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event
                .getAction() == KeyEvent.ACTION_DOWN)) {
            keyword = search_ct.getText().toString();
            if (!TextUtils.isEmpty(keyword)) {//搜索
                // A non-empty keyword triggers a refresh, and the event still goes on to the
                // default dispatch below.
                refreshLayout.autoRefresh();
            } else {
                // An empty box shows a toast and returns false without passing the event on, so no
                // search starts.
                toast("搜索关键词不能为空");
                return false;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
