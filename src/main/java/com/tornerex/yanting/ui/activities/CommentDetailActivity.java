/*
 * The news detail loads first, because comments are asked for by the news id it returns; until
 * then a pull-down refresh just ends at once. Each load replaces the adapter's whole list and
 * switches the footer between the all-loaded view and the empty view. Answering a comment and
 * writing a new one both go through showCommentDialog, with the comment's id or an empty id, and a
 * posted comment reloads the list.
 */
package com.tornerex.yanting.ui.activities;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.utils.ListUtils;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.other.CanRecyclerViewHeaderFooter;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseDetailActivity;
import com.tornerex.yanting.beans.FComment;
import com.tornerex.yanting.beans.FNewsDetail;
import com.tornerex.yanting.http.AbsListNetCallback;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.adapter.CommentDetailAdapter;
import com.tornerex.yanting.ui.util.IListShowData;

import java.util.ArrayList;
import java.util.List;

/**
 * All comments of a news (its detail url: extra ex_url), newest first, with writing one or answering one; the
 * footer shows the loading, that all are shown, or that there are none. Pulled down, it loads again.
 */
public class CommentDetailActivity extends BaseDetailActivity {
    protected CanRefreshLayout refreshLayout;
    protected RecyclerView comment_list;
    protected CanRecyclerViewHeaderFooter footer;
    protected ProgressBar pb;
    protected View allLoaded;
    protected ViewGroup layFootNormal;
    protected View layFootEmpty;

    private String url;
    private FNewsDetail news;
    private CommentDetailAdapter commentAdapter;

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_comment_detail);
        // Fills the protected view fields, which are used right below, so this must come first.
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("ex_url");
        comment_list.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentDetailAdapter(this, new OnItemInternalClick() {
            @Override
            public void onItemInternalClick(View parent, View clicked, int position) {
                // The tapped row's comment becomes the one answered. Rows only come from
                // loadComments, which needs news, so news is set here.
                FComment comment = (FComment) commentAdapter.getItem(position);
                showCommentDialog(news.getNewsId(), news.getNewsTitle(), comment.getCommentId(), news.getNewsType());
            }
        });
        comment_list.setAdapter(commentAdapter);
        refreshLayout.setOnRefreshListener(new CanRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadComments();
            }
        });
        NetUtils.getNetAdapter().getNewsDetail(getOwnerName(), url, new AbsNetCallBack<FNewsDetail>(FNewsDetail.class) {
            @Override
            public void onSuc(FNewsDetail data) {
                news = data;
                // Only now can comments load; if the detail fails, news stays null and every later
                // load returns at once.
                loadComments();
            }

            @Override
            public void onError(Throwable ex, String msg) {
                toast(R.string.data_wrong);
            }
        });
    }

    private void loadComments() {
        // Without the detail there is no news id to ask for, so the refresh indicator is closed
        // here and does not keep spinning.
        if (news == null) {
            refreshLayout.refreshComplete();
            return;
        }
        pb.setVisibility(View.VISIBLE);
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("newsId", news.getNewsId());
        NetUtils.getNetAdapter().getCommentList(getOwnerName(), params, new AbsListNetCallback<FComment>(null) {
            @Override
            public void onSuc(List<FComment> data) {
                // Replaces rather than appends, since every load asks for the news's whole list.
                commentAdapter.setData(new ArrayList<IListShowData>(data));
                // When isListValued is false, the empty footer shows instead of the all-loaded
                // one.
                boolean any = ListUtils.isListValued(data);
                allLoaded.setVisibility(any ? View.VISIBLE : View.GONE);
                layFootEmpty.setVisibility(any ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onEnd() {
                pb.setVisibility(View.GONE);
                refreshLayout.refreshComplete();
            }
        });
    }

    @Override
    protected void onCommentPosted() {
        loadComments();
    }

    /**
     * Writes a new comment, where the empty id means it answers no comment; before the detail has
     * loaded, the tap does nothing.
     */
    public void commentClick(View view) {
        if (news != null) showCommentDialog(news.getNewsId(), news.getNewsTitle(), "", news.getNewsType());
    }
}
