/*
 * The header is filled twice. First it comes from the intent's extras, so the picture or
 * appointment shows at once. Then the live detail fetched by ex_url overwrites tag, introduction
 * and picture. The detail is kept in detail; play shows an error toast and share does nothing
 * until it has arrived. The player is made on the first play and paused with the screen.
 */
package com.tornerex.yanting.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briberen.generalibrary.ui.widget.CustomCheckBox;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.CustomFrameLayout;
import com.briberen.generalibrary.utils.DateUtils;
import com.briberen.generalibrary.utils.IDataDate;
import com.briberen.generalibrary.utils.ServerTime;
import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.beans.FLiveDetail;
import com.tornerex.yanting.beans.ILiveDy;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.adapter.LiveRoomAdapter;
import com.tornerex.yanting.ui.utils.GlideUtil;
import com.tornerex.yanting.ui.utils.TitleUtils;
import com.tornerex.yanting.ui.widget.BasePlayerView;

import java.util.ArrayList;
import java.util.Date;

import butterknife.ButterKnife;

/**
 * A live room (ex_url): the live's picture, where its stream plays, its state, time, source, plays and
 * introduction, and its dynamics (LiveRoomAdapter, under the compere). Opened for an appointment (advance_type),
 * it shows the appointment's title, picture and the time left until it starts. Once the live has loaded, the
 * title's share button shares its title and address. The chat and comment buttons stay hidden until their jobs.
 */
public class LivingActivity extends BaseActivity {
    protected CustomFrameLayout container;
    protected ViewGroup layTab, layIntro, layTitle, baseLay;
    protected CustomEXImageView topImg;
    protected CustomFontTextView intro, date, liveSource, liveClickCount, tabLive, tabChat, livtTag, share,
            countDownTime, commentDoup;
    protected Button subscribeLiving;
    protected CustomCheckBox introToggle;
    protected LinearLayoutCompat linear;
    protected AbsoluteLayout videoContainer;
    protected ImageView img;
    protected LinearLayout advanceLayout, commentLayout;
    private LiveRoomAdapter adapter;
    /**
     * The live detail from the network; null until it arrives, and it stays null if loading fails.
     */
    private FLiveDetail detail;
    /**
     * Created on the first play and reused after that.
     */
    private BasePlayerView player;

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_living);
        ButterKnife.bind(this);
        new TitleUtils(this).useAndSetTxTitle(R.string.text_live);
        RecyclerView list = findViewById(R.id.living_dynamic_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LiveRoomAdapter(this, new ArrayList<ILiveDy>());
        list.setAdapter(adapter);
        // The live tab starts selected, as tabClick would leave it for that tab.
        tabLive.setSelected(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An appointment opening takes tag, introduction and picture from the advance_* extras;
        // the countdown shows only when the start time parses.
        if (getIntent().getBooleanExtra("advance_type", false)) {
            livtTag.setText(R.string.live_advance);
            intro.setText(getIntent().getStringExtra("advance_title"));
            showImage(getIntent().getStringExtra("advance_image_url"));
            final String start = getIntent().getStringExtra("advance_start_time");
            Date startDate = DateUtils.getDataDate(new IDataDate() {
                @Override
                public String getDateString() {
                    return start;
                }
            });
            if (startDate != null) {
                // Whole minutes until the start by server time, never negative, so a start already
                // passed shows zero. For 1565 minutes the text gets 1 day, 2 hours (1565 / 60 =
                // 26, 26 % 24 = 2) and 5 minutes.
                long minutes = Math.max(0, (startDate.getTime() - ServerTime.getInstance(0L).getServerRealTimeMilByEla()) / 60000);
                countDownTime.setText(getString(R.string.live_count_down, minutes / (24 * 60), minutes / 60 % 24, minutes % 60));
                advanceLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Otherwise ex_data is the picture's address, shown until the detail brings its own.
            showImage(getIntent().getStringExtra("ex_data"));
        }
        String url = getIntent().getStringExtra("ex_url");
        // Without an address nothing is fetched, so detail stays null and play only shows a toast.
        if (TextUtils.isEmpty(url)) {
            toast(R.string.data_wrong);
            return;
        }
        NetUtils.getNetAdapter().getLiveDetail(getOwnerName(), url, new AbsNetCallBack<FLiveDetail>(FLiveDetail.class) {
            @Override
            public void onSuc(FLiveDetail data) {
                detail = data;
                // Share appears only now, because shareClick needs detail.
                share.setVisibility(View.VISIBLE);
                // A live in progress gets the living tag. Otherwise the replay tag is set only
                // when no countdown is shown, so an appointment keeps its tag.
                if (data.isLiving()) livtTag.setText(R.string.livinging);
                else if (advanceLayout.getVisibility() != View.VISIBLE) livtTag.setText(R.string.retrospect);
                intro.setText(data.getLiveIntro());
                date.setText(DateUtils.formatDate(DateUtils.getDataDate(data), "MM-dd HH:mm"));
                liveSource.setText(data.getLiveSource());
                liveClickCount.setText(getString(R.string.live_play_count, data.getClickCount()));
                showImage(data.getLiveImage());
                // Compere and dynamics are set only when present, so a missing value leaves what
                // is shown as it was.
                if (!TextUtils.isEmpty(data.getCompere())) adapter.setCompere(getString(R.string.live_compere, data.getCompere()));
                if (data.getDynamics() != null) adapter.setData(new ArrayList<ILiveDy>(data.getDynamics()));
            }

            @Override
            public void onError(Throwable ex, String msg) {
                toast(R.string.data_wrong);
            }
        });
    }

    private void showImage(String url) {
        // An empty address keeps the current picture rather than clearing it.
        if (!TextUtils.isEmpty(url)) GlideUtil.loadImgLarge169Def(this, url, topImg);
    }

    /**
     * The play button: the live's stream plays over its picture.
     */
    public void click(View view) {
        if (detail == null || TextUtils.isEmpty(detail.getLiveUrl())) {
            toast(R.string.data_wrong);
            return;
        }
        // When first created, the player covers the picture at the picture's current size; later
        // taps reuse it and only set the stream again.
        if (player == null) {
            player = new BasePlayerView(this);
            videoContainer.addView(player, new AbsoluteLayout.LayoutParams(topImg.getWidth(), topImg.getHeight(), 0, 0));
        }
        player.setLiving(detail.isLiving());
        // The stream address is joined to the backend's base URL and played as live or recorded,
        // following isLiving.
        player.setUp(UrlUtils.linkUrls(NetUtils.getBaseUrl(), detail.getLiveUrl()), false, detail.getLiveTitle());
        player.startPlay();
        // Hidden once playback starts.
        img.setVisibility(View.GONE);
    }

    public void tabClick(View view) {
        tabLive.setSelected(view == tabLive);
        tabChat.setSelected(view == tabChat);
        // Only the live tab shows the linear content; the chat tab hides it.
        linear.setVisibility(view == tabLive ? View.VISIBLE : View.GONE);
    }

    public void toggleChange(CompoundButton button, boolean checked) {
        // Unchecked, the introduction is cut to two lines; checked, it shows in full.
        intro.setMaxLines(checked ? Integer.MAX_VALUE : 2);
    }

    public void shareClick(View view) {
        // Serves both the title's back and share buttons. Share does nothing before detail
        // arrives, and it sends the page address built from ex_url.
        if (view.getId() == R.id.title_top_layout_back) finish();
        else if (detail != null) share(detail.getLiveTitle(), UrlUtils.linkUrls(NetUtils.getBaseUrl(), getIntent().getStringExtra("ex_url")));
    }

    /**
     * The chat bar stays hidden until the chat job.
     */
    public void commentClick(View view) {
    }

    @Override
    protected void onPause() {
        // Pauses playback when the screen leaves the foreground; before the first play there is no
        // player to pause.
        if (player != null) player.onVideoPause();
        super.onPause();
    }
}
