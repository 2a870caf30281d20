/*
 * Loads a topic's detail from its url, then its comments, and fills the screen from them. load
 * sets topic and only then calls loadComments, so comment rows and every handler that reads topic
 * see a loaded topic. The first open and every pull-to-refresh both go through load. The sub-topic
 * pager is rebuilt on each load, with one list page per sub-topic, and the sliding tabs follow it.
 */
package com.tornerex.yanting.ui.activities;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.CustomLinearLayout;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.UrlUtils;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseDetailActivity;
import com.tornerex.yanting.beans.FComment;
import com.tornerex.yanting.beans.FNewsDetail;
import com.tornerex.yanting.http.AbsListNetCallback;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.adapter.CommentDetailAdapter;
import com.tornerex.yanting.ui.adapter.GreatestAdapter;
import com.tornerex.yanting.ui.util.IListShowData;
import com.tornerex.yanting.ui.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic (its detail url: extra ex_url): its picture and title, its sub-topics as tabs over their news, and its
 * comments, with writing one or answering one; the comment count opens all comments; the share buttons share it.
 */
public class TopicDetailActivity extends BaseDetailActivity {
    protected RelativeLayout subLayout;
    protected CustomEXImageView topImag;
    protected CustomFontTextView topicTitle;
    protected SlidingTabLayout subTopicTab;
    protected ViewPager topicContentViewPager;
    protected CustomFontTextView comment_ct;
    protected CustomFontTextView comment_number;
    protected CustomFontTextView mBtnCollect;
    protected CustomFontTextView share;
    protected CanRefreshLayout refreshLayout;
    protected CustomLinearLayout detail;
    protected RecyclerView topic_list;

    /**
     * The topic's relative detail url, read once from the launching intent. It is reused for
     * reloads and for the all-comments screen, and it is joined to the base url for sharing.
     */
    private String url;
    /**
     * Null until the first load succeeds; the handlers below either check it or run only after it
     * is set.
     */
    private FNewsDetail topic;
    private CommentDetailAdapter commentAdapter;

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_topic_detail);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("ex_url");
        topic_list.setLayoutManager(new LinearLayoutManager(this));
        // A reply targets the tapped comment: its id goes to the dialog along with the topic's id,
        // title and type. Comments are listed only after topic is set, so topic is non-null here.
        commentAdapter = new CommentDetailAdapter(this, new OnItemInternalClick() {
            @Override
            public void onItemInternalClick(View parent, View clicked, int position) {
                FComment comment = (FComment) commentAdapter.getItem(position);
                showCommentDialog(topic.getNewsId(), topic.getNewsTitle(), comment.getCommentId(), topic.getNewsType());
            }
        });
        topic_list.setAdapter(commentAdapter);
        // Pulling down reloads the detail and, after it, the comments.
        refreshLayout.setOnRefreshListener(new CanRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });
        load();
    }

    private void load() {
        NetUtils.getNetAdapter().getNewsDetail(getOwnerName(), url, new AbsNetCallBack<FNewsDetail>(FNewsDetail.class) {
            @Override
            public void onSuc(FNewsDetail data) {
                topic = data;
                showTopic(data);
                loadComments();
            }

            @Override
            public void onError(Throwable ex, String msg) {
                // A failed load only shows a toast: topic keeps its previous value, the screen
                // keeps what it showed, and comments are not reloaded.
                toast(R.string.data_wrong);
            }

            @Override
            public void onEnd() {
                // Ends the refresh indicator for this request; the comment request that may follow
                // never touches it.
                refreshLayout.refreshComplete();
            }
        });
    }

    private void showTopic(FNewsDetail data) {
        topicTitle.setText(data.getNewsTitle());
        // An empty or missing picture url leaves the image view as it was.
        if (!TextUtils.isEmpty(data.getNewsImage())) GlideUtil.loadImgLarge169Def(this, data.getNewsImage(), topImag);
        // Missing sub-topics count as none: the pager then has zero pages and the tab area is
        // hidden.
        final List<FNewsDetail.SubTopic> subs = data.getSubTopics() == null
                ? new ArrayList<FNewsDetail.SubTopic>() : data.getSubTopics();
        subLayout.setVisibility(subs.isEmpty() ? View.GONE : View.VISIBLE);
        // A new adapter is made on each load, so a refresh replaces every page; it reads the final
        // subs list captured here.
        topicContentViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return subs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return subs.get(position).getTitle();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so key and view are
                // compared by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a plain list of the sub-topic's news, with no fragment and no live
                // listener. It is added to the container here and removed in destroyItem.
                RecyclerView news = new RecyclerView(TopicDetailActivity.this);
                news.setLayoutManager(new LinearLayoutManager(TopicDetailActivity.this));
                news.setAdapter(new GreatestAdapter(TopicDetailActivity.this, subs.get(position).getNewsList(), null, null));
                container.addView(news);
                return news;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Called after setAdapter so the tabs can read this adapter's page titles.
        subTopicTab.setViewPager(topicContentViewPager);
    }

    private void loadComments() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Comments are requested by the topic's news id, not by the url.
        params.put("newsId", topic.getNewsId());
        NetUtils.getNetAdapter().getCommentList(getOwnerName(), params, new AbsListNetCallback<FComment>(null) {
            @Override
            public void onSuc(List<FComment> data) {
                // The rows are copied into a new list of IListShowData before they are handed to
                // the adapter.
                commentAdapter.setData(new ArrayList<IListShowData>(data));
                // The count is the size of this list, or 0 when ListUtils.isListValued rejects the
                // list.
                comment_number.setText(String.valueOf(ListUtils.isListValued(data) ? data.size() : 0));
            }
        });
    }

    @Override
    protected void onCommentPosted() {
        // Refetches the whole comment list so that the new comment and the new count both show.
        loadComments();
    }

    public void writeComment(View view) {
        // An empty comment id opens a comment on the topic itself, unlike a reply, which passes
        // the tapped comment's id. Taps before the topic loads are ignored.
        if (topic != null) showCommentDialog(topic.getNewsId(), topic.getNewsTitle(), "", topic.getNewsType());
    }

    public void commentClick(View view) {
        // The all-comments screen gets the same relative url, not the topic's id.
        startActivity(new Intent(this, CommentDetailActivity.class).putExtra("ex_url", url));
    }

    public void itemClick(View view) {
        // Back closes the screen. The top edit button and the bottom share button both share the
        // topic's title and its full url, and both do nothing until the topic loads.
        if (view.getId() == R.id.title_top_layout_back) finish();
        else if (view.getId() == R.id.title_top_layout_edit || view.getId() == R.id.comment_layout_share) {
            if (topic != null) share(topic.getNewsTitle(), UrlUtils.linkUrls(NetUtils.getBaseUrl(), url));
        }
    }
}
