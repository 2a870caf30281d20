/*
 * Loads a news detail from the ex_url extra and lays it out. load fetches it and keeps it in
 * detail, then fills the header, web text, media, vote and related list, and then fetches the
 * comments. Most handlers read detail and do nothing until a load has succeeded. The text zoom,
 * the hidden audio player and the text-to-speech engine last across reloads, while the web view
 * and the vote adapter are rebuilt on each one. Posting a comment through the base class reloads
 * only the comments.
 */
package com.tornerex.yanting.ui.activities;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.briberen.generalibrary.utils.UrlUtils;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseDetailActivity;
import com.tornerex.yanting.beans.FComment;
import com.tornerex.yanting.beans.FNewsDetail;
import com.tornerex.yanting.beans.FVote;
import com.tornerex.yanting.beans.SingleResult;
import com.tornerex.yanting.http.AbsListNetCallback;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.adapter.CommentDetailAdapter;
import com.tornerex.yanting.ui.adapter.GreatestAdapter;
import com.tornerex.yanting.ui.util.IListShowData;
import com.tornerex.yanting.ui.utils.GlideUtil;
import com.tornerex.yanting.ui.utils.SkipUtil;
import com.tornerex.yanting.ui.widget.BasePlayerView;
import com.tornerex.yanting.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A news (its detail url: extra ex_url): title, time, source and click count, its text, its video or audio (the
 * top plays it; collapsed, the bar's play opens it again), the text read aloud, the editor, a vote, related news
 * and the comments, with writing one; the comment count opens all comments; the bar's share shares it. Pulled
 * down, it loads again.
 */
public class NewesDetailActivity extends BaseDetailActivity {
    /**
     * Web text zoom percentages, indexed by the stored font size: 0 gives 100, 1 gives 125 and 2
     * gives 150.
     */
    private static final int[] TEXT_ZOOMS = {100, 125, 150};
    protected CanRefreshLayout refreshLayout;
    protected LinearLayout contentLay;
    protected AppBarLayout appBarLayout;
    protected CollapsingToolbarLayout collapsingToolbar;
    protected ViewGroup titleLay;
    protected ViewGroup commentLay;
    protected ViewGroup topttLay;
    protected ViewGroup audioLay;
    protected AbsoluteLayout videoLay;
    protected AbsoluteLayout audioPlayLay;
    protected CustomEXImageView topImg;
    protected CustomFontTextView newes_title;
    protected CustomFontTextView newes_time;
    protected CustomFontTextView newes_clickCount;
    protected CustomFontTextView newes_source;
    protected CustomFontTextView voteTitle;
    protected ViewGroup webContainer;
    protected Toolbar toolbar;
    protected CustomFontTextView comment_et;
    protected LinearLayout opinion_ll;
    protected ViewGroup commentShowedLay;
    protected ViewGroup editorLay;
    protected CustomFontTextView editor;
    protected CustomFontTextView comment_number;
    protected CustomFontTextView comment_doup;
    protected CustomFontTextView voteBtn;
    protected ImageView audioPlayImg;
    protected TextView mBtnCollect;
    protected RecyclerView vote_list;
    protected RecyclerView comment_list;
    protected RecyclerView newes_list;
    protected CustomFontTextView relate_title;
    protected CustomFontTextView audioTime;
    protected NestedScrollView scrollView;
    protected BasePlayerView videoPlayer;
    protected Space bottomSpace;
    protected LinearLayout voicePlayLayout;
    protected ImageView voicePlayIcon;
    protected CustomFontTextView voicePlayText;

    protected String url;
    protected FNewsDetail detail;
    private WebView webView;
    /**
     * Index into TEXT_ZOOMS, read from FONT_SIZE_KEY at start and stepped by the top's size
     * button.
     */
    private int zoom;
    /**
     * Made for the first audio news and reused on later loads, so only one hidden player is ever
     * added.
     */
    private BasePlayerView audioPlayer;
    private VoteAdapter voteAdapter;
    private CommentDetailAdapter commentAdapter;
    private TextToSpeech speech;

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_newes_detail);
        // Read before any web view exists; showDetail applies it to each new web view.
        zoom = (int) SharedPreferencesUtil.getParam(this, MineSettingActivity.FONT_SIZE_KEY, 0);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("ex_url");
        comment_list.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentDetailAdapter(this, new OnItemInternalClick() {
            @Override
            public void onItemInternalClick(View parent, View clicked, int position) {
                // Replying to a row passes that row's comment id, unlike writing a new comment,
                // which passes an empty one.
                FComment comment = (FComment) commentAdapter.getItem(position);
                showCommentDialog(detail.getNewsId(), detail.getNewsTitle(), comment.getCommentId(), detail.getNewsType());
            }
        });
        comment_list.setAdapter(commentAdapter);
        newes_list.setLayoutManager(new LinearLayoutManager(this));
        vote_list.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(new CanRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout bar, int offset) {
                // Collapsed means scrolled by the whole range: with a range of 400, an offset of
                // -400 counts. A range of 0 is excluded, so a bar with nothing to collapse never
                // shows the play strip.
                boolean collapsed = bar.getTotalScrollRange() > 0 && -offset >= bar.getTotalScrollRange();
                topttLay.setVisibility(collapsed && hasMedia() ? View.VISIBLE : View.GONE);
            }
        });
        // The same load runs at start and on every pull.
        load();
    }

    private void load() {
        NetUtils.getNetAdapter().getNewsDetail(getOwnerName(), url, new AbsNetCallBack<FNewsDetail>(FNewsDetail.class) {
            @Override
            public void onSuc(FNewsDetail data) {
                // detail is set before showDetail because hasMedia, which showMedia calls, reads
                // the field rather than the argument. Comments load only afterwards, since they
                // need the news id.
                detail = data;
                showDetail(data);
                loadComments();
            }

            @Override
            public void onError(Throwable ex, String msg) {
                toast(R.string.data_wrong);
            }

            @Override
            public void onEnd() {
                // Ends the pull-down refresh once the request is over.
                refreshLayout.refreshComplete();
            }
        });
    }

    protected void showDetail(FNewsDetail data) {
        newes_title.setText(data.getNewsTitle());
        newes_time.setText(data.getPubTime());
        newes_source.setText(data.getNewsSource());
        if (newes_clickCount != null) newes_clickCount.setText(getString(R.string.news_click_count, data.getClickCount()));
        if (voicePlayLayout != null) {
            voicePlayLayout.setVisibility(TextUtils.isEmpty(data.getNewsContent()) ? View.GONE : View.VISIBLE);
        }
        editorLay.setVisibility(TextUtils.isEmpty(data.getEditor()) ? View.GONE : View.VISIBLE);
        editor.setText(getString(R.string.news_editor, data.getEditor()));
        // The old web view is dropped and a new one made on every load, so a reload never stacks
        // two pages.
        webContainer.removeAllViews();
        webView = new WebView(this);
        webView.getSettings().setTextZoom(TEXT_ZOOMS[zoom]);
        // Relative links in the HTML resolve against the app's base url.
        webView.loadDataWithBaseURL(NetUtils.getBaseUrl(), String.valueOf(data.getNewsContent()), "text/html", "utf-8", null);
        webContainer.addView(webView);
        showMedia(data);
        showVote(data);
        boolean related = ListUtils.isListValued(data.getRelateList());
        relate_title.setVisibility(related ? View.VISIBLE : View.GONE);
        // A null adapter clears related rows left over from an earlier load.
        newes_list.setAdapter(related ? new GreatestAdapter(this, data.getRelateList(), null, null) : null);
    }

    private boolean hasMedia() {
        // True only for video or audio news that carry a media url; the play strip and both
        // players depend on it.
        return detail != null && !TextUtils.isEmpty(detail.getMediaUrl())
                && (detail.getNewsType() == SkipUtil.NEWS_VIDEO || detail.getNewsType() == SkipUtil.NEWS_AUDIO);
    }

    /**
     * A video plays in the top's player, an audio in a player of its own (its picture shown); other news show
     * their picture.
     */
    private void showMedia(FNewsDetail data) {
        boolean video = hasMedia() && data.getNewsType() == SkipUtil.NEWS_VIDEO;
        boolean audio = hasMedia() && data.getNewsType() == SkipUtil.NEWS_AUDIO;
        String media = UrlUtils.linkUrls(NetUtils.getBaseUrl(), data.getMediaUrl());
        videoLay.setVisibility(video ? View.VISIBLE : View.GONE);
        audioLay.setVisibility(audio ? View.VISIBLE : View.GONE);
        // Video news hide the top picture because it goes into the player's thumbnail instead.
        topImg.setVisibility(video || TextUtils.isEmpty(data.getNewsImage()) ? View.GONE : View.VISIBLE);
        if (topImg.getVisibility() == View.VISIBLE) GlideUtil.loadImgLarge169Def(this, data.getNewsImage(), topImg);
        if (video) {
            videoPlayer.setUp(media, true, data.getNewsTitle());
            if (!TextUtils.isEmpty(data.getNewsImage())) {
                GlideUtil.loadImgLarge169Def(this, data.getNewsImage(), videoPlayer.getThumbImge());
            }
        } else if (audio) {
            if (audioPlayer == null) {
                audioPlayer = new BasePlayerView(this);
                audioPlayer.setRadio(true);
                // A 1 by 1 pixel player at the corner keeps it out of sight while it plays the
                // sound; the audio row's own views drive it.
                audioPlayLay.addView(audioPlayer, new AbsoluteLayout.LayoutParams(1, 1, 0, 0));
            }
            audioPlayer.setUp(media, true, data.getNewsTitle());
            showAudioState();
        }
    }

    private void showAudioState() {
        // With no player yet, the audio counts as not playing.
        boolean playing = audioPlayer != null && audioPlayer.isPlaying();
        audioTime.setText(playing ? R.string.news_audio_playing : R.string.news_audio_paused);
        if (audioPlayImg != null) {
            audioPlayImg.setImageResource(playing ? R.mipmap.icon_tv_play_press : R.mipmap.icon_tv_play_normal);
        }
    }

    private void showVote(FNewsDetail data) {
        boolean vote = ListUtils.isListValued(data.getVoteList());
        voteTitle.setVisibility(vote ? View.VISIBLE : View.GONE);
        vote_list.setVisibility(vote ? View.VISIBLE : View.GONE);
        voteBtn.setVisibility(vote ? View.VISIBLE : View.GONE);
        if (!vote) return;
        voteTitle.setText(data.getVoteTitle());
        // Each load makes the button usable again and builds a new adapter with nothing chosen.
        voteBtn.setEnabled(true);
        voteBtn.setText(R.string.news_vote);
        voteAdapter = new VoteAdapter(data.getVoteList());
        vote_list.setAdapter(voteAdapter);
    }

    private void loadComments() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("newsId", detail.getNewsId());
        NetUtils.getNetAdapter().getCommentList(getOwnerName(), params, new AbsListNetCallback<FComment>(null) {
            @Override
            public void onSuc(List<FComment> data) {
                commentAdapter.setData(new ArrayList<IListShowData>(data));
                boolean any = ListUtils.isListValued(data);
                // Shows either the comments or the prompt to comment, never both.
                commentShowedLay.setVisibility(any ? View.VISIBLE : View.GONE);
                opinion_ll.setVisibility(any ? View.GONE : View.VISIBLE);
                // The count is the number of comments received; no list gives 0.
                comment_number.setText(String.valueOf(data == null ? 0 : data.size()));
            }
        });
    }

    @Override
    protected void onCommentPosted() {
        // Runs after the base class posts a comment; before the first load there is no news id to
        // ask with.
        if (detail != null) loadComments();
    }

    public void newesClick(View view) {
        // Ignored until a detail has loaded.
        if (detail == null) return;
        switch (view.getId()) {
            case R.id.comment_layout_write_comment:
                showCommentDialog(detail.getNewsId(), detail.getNewsTitle(), "", detail.getNewsType());
                break;
            case R.id.comment_layout_number:
                // The comment page gets the same ex_url as this page.
                startActivity(new Intent(this, CommentDetailActivity.class).putExtra("ex_url", url));
                break;
            case R.id.newes_detail_vote:
                vote();
                break;
        }
    }

    /**
     * Sends the chosen answer of the vote; one vote a user.
     */
    private void vote() {
        // chosen stays -1 until an answer is tapped.
        if (voteAdapter == null || voteAdapter.chosen < 0) {
            toast(R.string.news_vote_choose);
            return;
        }
        if (!UserManager.isLoginS()) {
            // Login opens without waiting for a result, so nothing is sent until the user comes
            // back and taps vote again.
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("newsId", detail.getNewsId());
        // The chosen index points into the same list the adapter was built from.
        params.put("voteId", detail.getVoteList().get(voteAdapter.chosen).getVoteId());
        params.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
        params.put("token", UserManager.getInstance().getToken());
        NetUtils.getNetAdapter().postGetSingle(getOwnerName(), "addVote", params, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult data) {
                // Disabled so a second vote can't be sent from this screen; the next load enables
                // it again.
                voteBtn.setEnabled(false);
                voteBtn.setText(R.string.news_voted);
            }

            @Override
            public void onError(Throwable ex, String msg) {
                // Shows the server's message when there is one, otherwise a generic one.
                toast(TextUtils.isEmpty(msg) ? getString(R.string.data_wrong) : msg);
            }
        });
    }

    public void audioPlayClick(View view) {
        if (audioPlayer == null) return;
        // Playing pauses, paused resumes, and any other state starts playing; the label and icon
        // follow.
        if (audioPlayer.isPlaying()) audioPlayer.onVideoPause();
        else if (audioPlayer.getCurrentState() == BasePlayerView.CURRENT_STATE_PAUSE) audioPlayer.onVideoResume();
        else audioPlayer.startPlay();
        showAudioState();
    }

    public void topClick(View view) {
        switch (view.getId()) {
            case R.id.newes_detail_back:
                finish();
                break;
            case R.id.newes_detail_font_size:
                // Cycles 100, 125, 150 and back round: from index 2, (2 + 1) % 3 = 0. The step
                // isn't stored, so the value in settings stays as it was.
                zoom = (zoom + 1) % TEXT_ZOOMS.length;
                if (webView != null) webView.getSettings().setTextZoom(TEXT_ZOOMS[zoom]);
                break;
            case R.id.comment_layout_share:
                // The shared link is the detail url joined to the base url.
                if (detail != null) share(detail.getNewsTitle(), UrlUtils.linkUrls(NetUtils.getBaseUrl(), url));
                break;
        }
    }

    /**
     * The collapsed bar's play: the top opens again and its video or audio plays.
     */
    public void topttClick(View view) {
        // Expands first so the player comes into view before it starts.
        appBarLayout.setExpanded(true);
        if (videoLay.getVisibility() == View.VISIBLE) videoPlayer.startPlay();
        else if (audioPlayer != null && !audioPlayer.isPlaying()) audioPlayClick(view);
    }

    /**
     * Reads the text aloud, or stops reading.
     */
    public void OnClick(View view) {
        if (detail == null) return;
        // A tap while speaking stops the reading and restores the play label.
        if (speech != null && speech.isSpeaking()) {
            speech.stop();
            voicePlayText.setText(R.string.news_voice_play);
            return;
        }
        // The engine starts asynchronously, so the first tap speaks only from onInit and only if
        // the engine started; later taps reuse it.
        if (speech == null) {
            speech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) speak();
                }
            });
        } else {
            speak();
        }
    }

    private void speak() {
        // Html.fromHtml drops the tags so only the text is read. QUEUE_FLUSH cuts off anything
        // still queued, and the news id names the utterance.
        speech.speak(Html.fromHtml(String.valueOf(detail.getNewsContent())).toString(), TextToSpeech.QUEUE_FLUSH, null,
                detail.getNewsId());
        voicePlayText.setText(R.string.news_voice_stop);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both players pause when the screen leaves the foreground.
        videoPlayer.onVideoPause();
        if (audioPlayer != null) audioPlayer.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        // The speech engine is released before the activity goes away.
        if (speech != null) speech.shutdown();
        super.onDestroy();
    }

    /**
     * The answers of the vote, one of which is chosen.
     */
    private class VoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<FVote> votes;
        /**
         * Index of the chosen answer, -1 while none is chosen.
         */
        private int chosen = -1;

        VoteAdapter(List<FVote> votes) {
            this.votes = votes;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_news_vote, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            CheckedTextView item = (CheckedTextView) holder.itemView;
            item.setText(votes.get(position).getVoteName());
            item.setChecked(position == chosen);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's current position is used because the bound position may be out
                    // of date by the time of the click. Redrawing every row clears the earlier
                    // check, so only one answer is ever checked.
                    chosen = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return votes.size();
        }
    }
}
