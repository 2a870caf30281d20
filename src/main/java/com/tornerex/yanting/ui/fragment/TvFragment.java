/*
 * Shows live TV and radio channels and plays them in a floating video player. On view creation it
 * fetches a channel list from channelUrl, builds two tabs ("电视频道" and "广播电台") in a ViewPager, and
 * auto-plays the first TV channel, or the first radio channel when the Cache home-to-audio flag is
 * set. Playback goes through setVideoPlayer and playVideo into a BasePlayerView, which
 * FloatVideoUtils2 places over the img placeholder. The URL, title, channel id, radio flag and
 * sendId/sendType are shared by the playback, show/hide and reporting paths. Two 60-second loops
 * run alongside: a Handler runnable reports viewing to StatisticsMainInit, and a Timer posts
 * message 22 so the watched channel is reported as online.
 */
package com.tornerex.yanting.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.util.FloatVideoUtils2;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.NetModeUtil;
import com.briberen.generalibrary.utils.UrlUtils;
import com.briberen.ijkplaylib.widget.GPlayerView;
import com.tornerex.yanting.R;
import com.tornerex.yanting.application.Cache;
import com.tornerex.yanting.beans.FChannel;
import com.tornerex.yanting.beans.FProgram;
import com.tornerex.yanting.beans.TvItem;
import com.tornerex.yanting.beans.TvLivingList;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.adapter.TVPagerAdapter;
import com.tornerex.yanting.ui.dialog.NetModeDiaFragment;
import com.tornerex.yanting.ui.utils.GSFPlayerScreenControllImp;
import com.tornerex.yanting.ui.utils.GlideUtil;
import com.tornerex.yanting.ui.utils.OnFullClick;
import com.tornerex.yanting.ui.utils.SampleListener;
import com.tornerex.yanting.ui.utils.SkipUtil;
import com.tornerex.yanting.ui.utils.TVBottomControllerImp;
import com.tornerex.yanting.ui.utils.TVTopControllerImp;
import com.tornerex.yanting.ui.widget.BasePlayerView;
import com.tornerex.yanting.utils.UserManager;
import com.shuyu.gsyvideoplayer.listener.INetPromt;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.util.LogUtil;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * channelUrl, isFront, isParentShowing and floatVideoUtils are inherited fields. isFront gates
 * whether setVideoPlayer actually plays, so show and unshow callbacks must keep it current.
 */
public class TvFragment extends ColumnBaseFragment {
    @BindView(R.id.fragment_tv_img_play)
    protected ImageView play;
    @BindView(R.id.video_container)
    protected AbsoluteLayout videoContainer;
    @BindView(R.id.view_pager)
    protected ViewPager viewPager;
    @BindView(R.id.tab_layout)
    protected TabLayout tabLayout;
    /**
     * Placeholder image whose size and position FloatVideoUtils2 copies when laying the player
     * over it. initVideoPlayer is deferred while its height is still 0.
     */
    @BindView(R.id.fragment_tv_img)
    protected CustomEXImageView img;
    /**
     * Created lazily, once, inside initVideoPlayer and null before that. Most callers check for
     * null before use.
     */
    public BasePlayerView videoPlayer;
    private GSFPlayerScreenControllImp screenController;
    private TVBottomControllerImp bottomControllerImp;
    private TVTopControllerImp topController;
    /**
     * Non-null only after initVideoPlayer has run once. It owns the player view's placement and
     * its pause and resume. onDestroyView tears down the inherited floatVideoUtils instead, and
     * onDestroy tears down this one.
     */
    private FloatVideoUtils2 floatVideoUtilss;
    /**
     * When this is null, full-screen toggling and back handling fall back to actionToPortrait and
     * actionToLandscape.
     */
    private OrientationUtils orientationUtils2;
    private TvLivingList tvLivingList;//电视直播对象
    /**
     * Task that posts message 22. It is created at most once per timer and cancelled and cleared
     * in onDestroyView.
     */
    private TimerTask RHTask;
    private String mProgramBackUrl; // 节目回看地址
    private boolean mIsLoading = false;
    /**
     * Set when requestProgramBackUrl arrives while loading or before a back URL is known. setData
     * then runs the pending getProgramBackData.
     */
    private boolean mIsProgramBackUrlRequesting = false; // 节目回看数据是否等待请求
    /**
     * Raw live URL from the channel. mVideoUrl is whatever the player was last set up with, which
     * may be a prefixed channel URL or a programme URL.
     */
    private String liveUrl;
    private String mVideoUrl;
    private List<FChannel> channel;
    private List<FChannel> radioChannel;
    private Timer readyOnlineTimer;
    /**
     * Holds exactly two TvItems after initTvData, TV first and radio second. Tab listeners index
     * into it by tab position.
     */
    private List<TvItem> dataList = new ArrayList<>();
    private boolean isPortrait = true;
    private String titleTemp;
    /**
     * Live channel title kept separately, so that reselecting tab 0 can restore it into titleTemp
     * after a programme has replaced it.
     */
    private String liveTitleTemp;
    private String liveImgUrl;
    private boolean isRadio;
    /**
     * Id of the current channel or programme. The statistics runnable reports it.
     */
    private String titleId;
    private TVPagerAdapter adapter;
    private Handler handler;
    /**
     * True only until the first playVideo, which is the one call that unmutes the player.
     */
    private boolean isFirst = true;
    /**
     * Tab index restored by onFragmentShow. It starts as the ex_id argument and then follows tab
     * selection.
     */
    private int currentItem = 0;
    private boolean isParentFragmentShow = true;
    private ColumnBaseFragment showingFragment;
    /**
     * Guards getTvData against overlapping requests. It is cleared only in the callback's onEnd.
     */
    private boolean isRequesting = false;
    /**
     * Live channel now playing, or null while a programme plays. Completion of a radio stream
     * replays it, and onFragmentShow re-plays it.
     */
    private FChannel livingChannel;//当前播放的频道
    /**
     * Remembers that playback was running (state 2) when the fragment was hidden, so it can be
     * resumed when shown again.
     */
    private boolean isPlayingWhenPause;
    /**
     * Tab requested through the ex_id argument. A value of 1 means start on the radio tab.
     */
    private int pos;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tv, container, false);//布局引入
        ButterKnife.bind(this, view);//绑定
        // Tab listeners restyle the custom tab views and keep currentItem and the ViewPager in
        // step with the selected tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                // Returning to the TV tab while something other than the live URL is loaded (for
                // example a programme) only restores the live title; it does not change the
                // player.
                if (tab.getPosition() == 0) {
                    if (!TextUtils.isEmpty(liveUrl) && !TextUtils.equals(liveUrl, mVideoUrl)) {
                        titleTemp = liveTitleTemp;
                    }
                }
                // Custom views exist only after initTabData, so any selection before that skips
                // restyling.
                if (tab.getCustomView() != null) {
                    View v = tab.getCustomView();
                    ImageView img = (ImageView) v.findViewById(R.id.tab_img);
                    img.setImageDrawable(getContext().getResources()
                            .getDrawable(dataList.get(tabPosition).getSelectImg()));
                    TextView textView = (TextView) v.findViewById(R.id.tab_text);
                    textView.setTextColor(getContext().getResources().getColor(R.color.colorRedMain));

                }
                currentItem = tab.getPosition();
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Any tab change clears the home-to-audio flag, so later shows restore currentItem
                // instead of forcing the radio tab.
                Cache.getInstance().setHomeToAudio(false);
                int tabPosition = tab.getPosition();
                if (tab.getCustomView() != null) {
                    View v = tab.getCustomView();
                    ImageView img = (ImageView) v.findViewById(R.id.tab_img);
                    img.setImageDrawable(getContext().getResources()
                            .getDrawable(dataList.get(tabPosition).getNormalImg()));
                    TextView textView = (TextView) v.findViewById(R.id.tab_text);
                    textView.setTextColor(getContext().getResources().getColor(R.color.colorTabColor));

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // An empty or missing ex_url keeps the inherited channelUrl.
        if (getArguments() != null) {
            if (!TextUtils.isEmpty(getArguments().getString("ex_url"))) {
                channelUrl = getArguments().getString("ex_url");
            }
        }
        // A missing ex_id reads as 0 (the TV tab). Example: ex_id = 1 sets home-to-audio, so
        // initTvData plays radioChannel.get(0) and initTabData shows tab 1.
        if (getArguments() != null) {
            pos = getArguments().getInt("ex_id");
            currentItem = pos;

            if (pos == 1) {
                Cache.getInstance().setHomeToAudio(true);
            } else {
                Cache.getInstance().setHomeToAudio(false);
            }


        }
        // Loads at view creation. If a load is already in flight, a later call from onFragmentShow
        // returns at once because of isRequesting.
        getTvData();
        return view;
    }

    @Override
    protected void initViews(View view, @Nullable Bundle savedInstanceState) {
        // All delayed player setup and the statistics runnable are posted to this handler, so it
        // must exist before onFragmentShow or initVideoPlayer run.
        handler = new Handler();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the floating player only if the fragment was already in front before this
        // resume. isFront is then set because isThisPageShowing returns true unconditionally.
        if (floatVideoUtilss != null && isFront) {
            floatVideoUtilss.onResume();
        }
        if(isThisPageShowing()){
            isFront = true;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (floatVideoUtilss != null) {
            // Playback resumes only when the parent is showing and this fragment is not hidden;
            // every other combination pauses it.
            if (isParentShowing && !hidden) {
                isParentFragmentShow = true;
                floatVideoUtilss.onResume();
            } else {
                isParentFragmentShow = false;
                floatVideoUtilss.onPause();
            }
        }
    }

    /**
     * Pauses playback when the parent title is tapped and records whether it was playing. Clearing
     * sendId makes the online heartbeat skip reporting until a live channel is played again.
     */
    public void parentTitleClick() {
        if (videoPlayer != null) {

            // 2: playing
            if (videoPlayer.getCurrentState() == 2) {
                isPlayingWhenPause = true;
            }
            videoPlayer.onVideoPause();
            videoPlayer.setOrientationChangeEnable(false);
            sendId = "";
            sendType = 0;
        }
    }

    private boolean isThisPageShowing() {
        return true;
    }

    /**
     * Reloads the list if nothing was loaded yet; otherwise it reselects a tab. A pending
     * home-to-audio request wins over currentItem and is consumed here.
     */
    @Override
    protected boolean onFragmentShow(boolean fromUser, boolean fromColumn) {
        isFront = true;

        if (tvLivingList == null || tvLivingList.getChannel() == null
                || tvLivingList.getChannel().size() == 0) {
            getTvData();

        } else {
            if (viewPager != null) {

                if (Cache.getInstance().isHomeToAudio()) {
                    viewPager.setCurrentItem(1);
                    Cache.getInstance().setHomeToAudio(false);
                } else {
                    viewPager.setCurrentItem(currentItem);
                }


            }
        }




        // A user-driven show replays the known URL, or sets up the player. Setup waits 300 ms when
        // img has not been measured yet (height 0), because the floating player copies img's
        // bounds.
        if (fromUser) {
            if (!TextUtils.isEmpty(mVideoUrl)) {
                // The replay always passes live = true and radio = false, whatever was playing
                // before.
                playVideo(true, false);
            } else {
                if (img != null && img.getHeight() != 0) {
                    initVideoPlayer();
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initVideoPlayer();
                        }
                    }, 300);

                }


            }
        } else {
            // A programmatic show resumes the floating player only if it was playing when hidden.
            // The statistics runnable restarts at once.
            if (floatVideoUtilss != null) {
                if (isPlayingWhenPause) {
                    floatVideoUtilss.onResume();
                }
            } else if (videoPlayer != null) {
                videoPlayer.onVideoResume();
            }
            handler.postDelayed(runnable, 0);

        }
        // Re-issues the live channel so the player is set up again with its prefixed URL.
        if (livingChannel != null) {
            setPlayMedia(livingChannel, isRadio);
        }


        return super.onFragmentShow(fromUser, fromColumn);
    }

    /**
     * Pauses playback and stops statistics when the fragment leaves the screen. pauseType 1, set
     * by onPause for radio, skips pausing the player so audio keeps going. pauseType is reset to 0
     * afterwards.
     */
    @Override
    protected void onFragmentUnShowed(boolean fromChild) {
        super.onFragmentUnShowed(fromChild);
        isFront = false;
        if (floatVideoUtilss != null && floatVideoUtilss.isPlaying()) {
            JLog.e("ddac   will to pause");
            isPlayingWhenPause = true;
            floatVideoUtilss.onPause();
        }
        if (videoPlayer != null && pauseType != 1) {
            if (videoPlayer.getCurrentState() == 2) {
                isPlayingWhenPause = true;
            }
            videoPlayer.onVideoPause();
            videoPlayer.setOrientationChangeEnable(false);
            // An empty sendId stops the online heartbeat from reporting while hidden.
            sendId = "";
            sendType = 0;

        }
        pauseType = 0;
        if (orientationUtils2 != null) {
            orientationUtils2.setEnable(false);
        }
        handler.removeCallbacks(runnable);
    }

    /**
     * Count of started requests, used only in log output.
     */
    int aaa = 0;

    /**
     * Fetches the channel list from channelUrl. On success it stores the list and builds the tabs
     * and playback. An empty channelUrl shows a toast and sends no request.
     */
    private void getTvData() {
        if (isRequesting) {
            return;
        }

        JLog.e("getTvData=" + channelUrl);

        if (TextUtils.isEmpty(channelUrl)) {

            toast(R.string.data_wrong);

            return;
        }

        aaa++;

        JLog.e("getTvData count=" + aaa);


        isRequesting = true;

        NetUtils.getNetAdapter()
                .getTvLivingList(getOwnerName(), channelUrl,
                        new AbsNetCallBack<TvLivingList>(TvLivingList.class) {
                            @Override
                            public void onSuc(TvLivingList successData) {
                                JLog.e("getTvData=onSuconSuconSuc");
                                if (successData != null) {
                                    tvLivingList = successData;
                                    initTvData(successData);
                                }
                            }


                            @Override
                            public void onError(Throwable baseError, String erroMsg) {
                                JLog.e("getTvData=onErro+" + erroMsg);
                                super.onError(baseError, erroMsg);
                            }

                            @Override
                            public void onEnd() {
                                super.onEnd();

                                JLog.e("getTvData=onEnd+");
                                // Until this runs, every new getTvData call returns without a
                                // request.
                                isRequesting = false;
                            }
                        });
    }

    /**
     * Picks the channel to auto-play before building the adapter, so playback setup does not wait
     * for the tabs. A radio start happens only if the home-to-audio flag is set and the radio list
     * is non-empty; otherwise the first TV channel plays, if any.
     */
    private void initTvData(TvLivingList lisst) {
        channel = lisst.getChannel();
        radioChannel = lisst.getAudioChannel();
        mProgramBackUrl = lisst.getLookbackUrl();
        if (Cache.getInstance().isHomeToAudio() && ListUtils.isListValued(radioChannel)) {
            getTvLivingData(radioChannel.get(0), true);
        } else {
            if (ListUtils.isListValued(channel)) {
                getTvLivingData(channel.get(0), false);
            }
        }
        dataList.clear();
        // Each item carries a display title, an id, its selected and normal icons and its channel
        // list. An item can hold a null list if the response had none.
        TvItem item = new TvItem("电视频道", 1, R.mipmap.icon_tv_play_press,
                R.mipmap.icon_tv_play_normal, channel, "");
        TvItem item1 = new TvItem("广播电台", 2, R.mipmap.icon_tv_fm_press,
                R.mipmap.icon_tv_fm_normal, radioChannel, "");

        dataList.add(item);
        dataList.add(item1);
        // The adapter and the tab-to-pager link are made only once. Later loads only swap the
        // data, which keeps the existing tabs.
        if (adapter == null) {
            adapter = new TVPagerAdapter(getContext(), this, getActivity().getSupportFragmentManager(), dataList);
            viewPager.setAdapter(adapter);

            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);

        } else {
            adapter.setData(dataList);

        }
        adapter.notifyDataSetChanged();
        // Runs after notifyDataSetChanged so that getTabAt finds a tab for each of the two items.
        initTabData(dataList);

    }

    /**
     * Gives every tab a custom view with normal styling, highlights tab 0, then selects the pager
     * page from the home-to-audio flag. getTabAt(i) assumes the tab count matches dataList.
     */
    private void initTabData(List<TvItem> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i));
            //Vertical dividers between the tabs.
            LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
            linearLayout.setDividerPadding(30);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.layout_divider_vertical));

            if (tab.getCustomView() != null) {
                View v = tab.getCustomView();
                ImageView img = (ImageView) v.findViewById(R.id.tab_img);
                img.setImageDrawable(getContext().getResources()
                        .getDrawable(dataList.get(i).getNormalImg()));

                TextView textView = (TextView) v.findViewById(R.id.tab_text);
                textView.setTextColor(getContext().getResources().getColor(R.color.colorTabColor));
            }
            // Tab 0 gets the selected icon and red text at first, since a fresh pager starts on
            // page 0.
            if (i == 0) {
                View v = tab.getCustomView();
                ImageView img = (ImageView) v.findViewById(R.id.tab_img);
                img.setImageDrawable(getContext().getResources()
                        .getDrawable(dataList.get(0).getSelectImg()));
                TextView textView = (TextView) v.findViewById(R.id.tab_text);
                textView.setTextColor(getContext().getResources().getColor(R.color.colorRedMain));

            }
        }
        if (Cache.getInstance().isHomeToAudio()) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * True only once the player exists and is visible.
     */
    @Override
    public boolean hasShowPlayer() {
        return videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE;
    }

    /**
     * Clears tabs so a recreated view rebuilds them. It cancels and nulls the online timer and
     * task, which lets startOnlineService schedule a fresh one later.
     */
    @Override
    public void onDestroyView() {
        if (tabLayout != null) {

            tabLayout.removeAllTabs();

        }
        if (floatVideoUtils != null) {
            floatVideoUtils.onDestory();
        }
        if (orientationUtils2 != null) {
            orientationUtils2.releaseListener();

        }
        if (RHTask != null) {
            RHTask.cancel();
            RHTask = null;

        }
        if (readyOnlineTimer != null) {
            readyOnlineTimer.cancel();
            readyOnlineTimer.purge();
            readyOnlineTimer = null;


        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The play overlay only warns when there is no URL; a click with a URL does nothing here.
     */
    @OnClick(R.id.fragment_tv_img_play)
    public void click(View view) {
        if (TextUtils.isEmpty(mVideoUrl)) {
            toast("数据错误");
            return;
        }
    }

    /**
     * Only clears the pending flag, so a deferred request is treated as served.
     */
    private void getProgramBackData() {
        mIsProgramBackUrlRequesting = false;
    }

    /**
     * Defers while loading or before a back URL exists. setData later completes a deferred
     * request.
     */
    public void requestProgramBackUrl() {
        if (mIsLoading || mProgramBackUrl == null) {
            mIsProgramBackUrlRequesting = true;
        } else {
            getProgramBackData();
        }
    }

    public void setLoadingState(boolean isLoading) {
        this.mIsLoading = isLoading;
    }

    public String getProgramBackUrl() {
        return mProgramBackUrl;
    }

    /**
     * Plays liveUrl0 as neither live nor radio, so setVideoPlayer clears sendId and logs no user
     * operation. The new title is then pushed to the top controller.
     */
    public void setData(String url, String imgUrl, String titleTemp0, String liveUrl0) {
        mProgramBackUrl = url;
        JLog.e("dada=" + liveUrl0);
        liveUrl = liveUrl0;
        setVideoPlayer(liveUrl, false, false);
        titleTemp = titleTemp0;
        liveTitleTemp = titleTemp0;
        if (topController != null) {
            topController.setTitle(titleTemp);
        }
        if (mIsProgramBackUrlRequesting) {
            getProgramBackData();
        }
    }

    @Override
    public String getChannelUrl() {
        return channelUrl;
    }

    /**
     * Always records the URL and radio flag, but sets up playback only while isFront, and returns
     * whether it did. For a live channel it sets sendId and the pair (value, sendType), which is
     * (6, 3) for radio and (5, 2) for video. A user operation is logged only when the channel id
     * differs from lastSendId, compared ignoring case. Example: playing channel A twice logs once,
     * and switching to B logs again.
     */
    private boolean setVideoPlayer(String url, boolean isLive, boolean isRadio) {
        this.isRadio = isRadio;
        mVideoUrl = url;
        if (isFront) {
            if (livingChannel != null && isLive) {
                sendId = livingChannel.getChannelId();
                int value;
                if (isRadio) {
                    value = 6;
                    sendType = 3;
                } else {
                    value = 5;
                    sendType = 2;
                }
                if (!lastSendId.equalsIgnoreCase(sendId)) {
                    lastSendId = sendId;
                    SkipUtil.skipToAddUserOperate(getContext(), getOwnerName(), value, 0,
                            "频道/广播 播放", sendId,
                            Cache.getInstance().getCurrentChannelId());
                }
            } else {
                sendId = "";
                sendType = 0;
            }

            playVideo(isLive, isRadio);

            return true;
        } else {
            return false;
        }


    }

    private String lastSendId = "";

    /**
     * Creates the player on first use, sets the live, radio and thumbnail flags, loads the live
     * image for live content, then calls setUp with mVideoUrl and titleTemp. It starts playback by
     * itself only on Wi-Fi while in front; on other networks the player is set up but left idle.
     */
    private void playVideo(boolean isLive, boolean isRadio) {

        //获取网络类型
        int netype = NetModeUtil.GetNetype(getContext());
        if (getContext() == null) {
            return;
        }
        if (initVideoPlayer()) {

        }

        videoPlayer.setLiving(isLive);
        videoPlayer.setRadio(isRadio);
        // Radio content plays with the thumbnail shown in place of video.
        videoPlayer.setThumbPlay(isRadio);
        if (isFirst) {
            videoPlayer.setMute(false);
        }
        if (isLive && videoPlayer.getThumbImge() != null) {
            GlideUtil.getGlideWithLarge169DefNotFit(getContext(),
                    liveImgUrl).into(videoPlayer.getThumbImge());
        }
        //设置地址,以及标题
        videoPlayer.setUp(mVideoUrl, false, titleTemp);
        if (netype == NetModeUtil.WIFI && isFront) {
            videoPlayer.startPlay();
        }
        isFirst = false;
    }

    /**
     * CONTINUE stores the user's consent in Cache, so showNetProt skips the dialog next time, and
     * starts playback. CANCEL leaves the player idle.
     */
    BaseDialogFragment.ICallBack netBack = new BaseDialogFragment.ICallBack() {
        @Override
        public void onCallBackMsg(BaseDialogFragment baseDialogFragment, Message backMsg) {
            if (backMsg.what == NetModeDiaFragment.CANCEL) {

            } else if (backMsg.what == NetModeDiaFragment.CONTINUE) {
                //确认网络ok
                Cache.getInstance().setCheckNet(true);
                videoPlayer.startPlayLogic();
            }
        }
    };
    private NetModeDiaFragment netDiaFragment;

    /**
     * The player calls this through its network-prompt hook. Playback starts at once if consent is
     * already stored; otherwise one reusable dialog is shown, and isAdded stops it from being
     * shown twice.
     */
    private void showNetProt() {
        if (Cache.getInstance().isCheckNet()) {
            videoPlayer.startPlayLogic();

        } else {
            if (netDiaFragment == null) {
                netDiaFragment = new NetModeDiaFragment();
            }
            if (!netDiaFragment.isAdded()) {
                netDiaFragment.setCallBack(netBack);
                netDiaFragment.show(getChildFragmentManager(), "dia_net_mode_fragment");
            }
        }
    }

    private boolean isInitListener = false;

    /**
     * Returns false when detached, or when setup was already done, and true only on the call that
     * creates FloatVideoUtils2. That call attaches the player (built here if null), wires its
     * callbacks, starts the statistics runnable and places the player over img.
     */
    private synchronized boolean initVideoPlayer() {
        JLog.e("jjaj   c=" + getContext());
        if (getContext() == null) {
            return false;
        }

        JLog.e("jjaj    img h=" + img.getHeight());
        if (floatVideoUtilss == null) {

            floatVideoUtilss = new FloatVideoUtils2(getContext(), img, videoContainer, 0, true);
            if (videoPlayer == null) {
                videoPlayer = new BasePlayerView(getContext());
                JLog.e("vvav  tv player has created");
                videoPlayer.setLiving(true);
                // Shows the network dialog and returns false from the hook.
                videoPlayer.setNetPromt(new INetPromt() {
                    @Override
                    public boolean onNetPromt() {
                        showNetProt();
                        return false;
                    }
                });

                videoPlayer.setFullClick(new OnFullClick() {
                    @Override
                    public void onFullClick(StandardGSYVideoPlayer player, boolean isFull) {
                        JLog.e("rrsr player=" + player + "   islandscape=" + isFull);
                        // isFull means the player is in full screen now, so the tap goes back to
                        // portrait. backFromWindowFull also leaves the in-window full-screen mode.
                        if (isFull) {
                            if (orientationUtils2 != null) {
                                orientationUtils2.resolveByClick();
                                orientationUtils2.backToProtVideo();
                            } else {
                                actionToPortrait();

                            }

                            //伪装全屏也要返回
                            StandardGSYVideoPlayer.backFromWindowFull(getContext());
                        } else {

                            if (orientationUtils2 != null) {
                                orientationUtils2.resolveByClick();

                            } else {
                                actionToLandscape();

                            }
                        }
                    }
                });
                videoPlayer.setStandardVideoAllCallBack(
                        new SampleListener() {
                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);
                                // Orientation following is enabled only once a stream is prepared.
                                if (orientationUtils2 != null) {
                                    orientationUtils2.setEnable(true);

                                }
                            }

                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);
                                if (orientationUtils2 != null) {
                                    JLog.e(
                                            "ttat  "
                                                    + orientationUtils2.isEnable()
                                                    + "   "
                                                    + orientationUtils2.isRotateWithSystem()
                                                    + "   "
                                                    + videoPlayer.getOrientationUtils());
                                }
                            }
                        });
                videoPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(IMediaPlayer iMediaPlayer) {
                        LogUtil.e("videoPlayer----------onCompletion--");
                        // A live radio stream that ends is replayed from livingChannel. Video and
                        // programmes just stop.
                        if (livingChannel != null && isRadio) {
                            LogUtil.e("videoPlayer----------onCompletion--reset");
                            setPlayMedia(livingChannel, isRadio);
                        }
                    }
                });
                // The player is attached only when it is created here. Later calls that find
                // floatVideoUtilss null reuse the existing view without attaching it again.
                floatVideoUtilss.setPlayerView(videoPlayer);
                handler.postDelayed(runnable, 0);

            }

            floatVideoUtilss.showPlayer(img, false);


            return true;
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // In portrait the floating player re-anchors using scroll 0 (see getCurrentScrollY); in
        // landscape it switches to its landscape layout.
        if (floatVideoUtilss != null) {
            isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
            if (isPortrait) {
                floatVideoUtilss.setScrolledY(getCurrentScrollY());
                floatVideoUtilss.onChangeToPortrait();
            } else {
                floatVideoUtilss.onChangeToPortraitLandscape();
            }
        }
        // Only the front fragment forwards rotation to the player, so a hidden instance does not
        // resize it.
        if (videoPlayer != null && isFront) {
            videoPlayer.onConfigurationChanged(getActivity(), newConfig, orientationUtils2);
        }
    }

    @Override
    protected void onChangedToPortrait(Configuration newConfig) {
    }

    @Override
    protected void onChangedToLandscape(Configuration newConfig) {
        if (videoPlayer != null) {

        }
    }

    /**
     * Video pauses with the host and marks pauseType -1. Radio sets pauseType 1 without pausing,
     * and onFragmentUnShowed reads that to keep audio running in the background.
     */
    @Override
    public void onPause() {
        if (!isRadio) {

            if (floatVideoUtilss != null) {
                floatVideoUtilss.onPause();
            }
            pauseType = -1;
        } else {
            pauseType = 1;
        }


        super.onPause();
    }

    /**
     * Back first restores portrait, then returns true, consuming the press, when a window
     * full-screen was exited. Only otherwise does the base class handle it.
     */
    @Override
    public boolean onBackPressed() {
        JLog.e("float VideoUtils " + floatVideoUtilss);
        if (orientationUtils2 != null) {
            orientationUtils2.backToProtVideo();

        }
        if (StandardGSYVideoPlayer.backFromWindowFull(getContext())) {
            if (orientationUtils2 == null) {

                actionToPortrait();
            }

            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (floatVideoUtilss != null) {
            floatVideoUtilss.onDestory();
        }
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * The fragment does not scroll, so the floating player is always anchored at offset 0.
     */
    @Override
    protected int getCurrentScrollY() {
        return 0;
    }

    public List<FChannel> getChannel() {
        return channel;
    }

    /**
     * Fields change only for non-empty values, so a channel without a live URL keeps the previous
     * liveUrl and livingChannel. It starts the online timer (a no-op if one is running) and plays
     * liveUrl as it is, without the base prefix that setPlayMedia adds.
     */
    private void getTvLivingData(FChannel channel, boolean isAudio) {
        if (!TextUtils.isEmpty(channel.getLiveUrl())) {
            liveUrl = channel.getLiveUrl();
            livingChannel = channel;
        }

        if (!TextUtils.isEmpty(channel.getChannelName())) {
            titleTemp = channel.getChannelName();
            liveTitleTemp = channel.getChannelName();
        }
        if (!TextUtils.isEmpty(channel.getChannelId())) {

            titleId = channel.getChannelId();

        }

        liveImgUrl = channel.getDataImg();
        if (topController != null) {
            topController.setTitle(titleTemp);
        }

        startOnlineService(handlerOnline);
        setVideoPlayer(liveUrl, true, isAudio);
    }

    /**
     * Plays a programme rather than a live channel. Clearing livingChannel stops completion
     * replays and the live operation log. Nothing happens when the programme URL is empty. On
     * Wi-Fi it also forces the radio flag off and starts playback again after setup.
     */
    public void setPlayMedia(FProgram channel) {
        livingChannel = null;
        isRadio = false;

        String live = channel.getProgrammeTitle();

        if (!TextUtils.isEmpty(channel.getProgrammeUrl())) {
            // Programme URLs are relative and are joined to a fixed base address.
            mVideoUrl = UrlUtils.linkUrls("http://files.example/", channel.getProgrammeUrl());
            titleTemp = channel.getProgrammeTitle();

            titleId = channel.getProgrammeId();

            if (setVideoPlayer(mVideoUrl, false, false)) {
                int netype = NetModeUtil.GetNetype(getContext());
                if (videoPlayer.getThumbImge() != null) {
                    GlideUtil.getGlideWithLarge169DefNotFit(getContext(),channel.getProgrammeImage()).into(videoPlayer.getThumbImge());
                }
                JLog.e("bbab  net type=" + netype + "  img=" + channel.getProgrammeImage());

                if (netype == NetModeUtil.WIFI) {

                    if (floatVideoUtilss != null && videoPlayer != null) {
                        videoPlayer.setRadio(false);
                        videoPlayer.startPlay();
                    }
                }
            }
        }


    }


    /**
     * Plays a live TV or radio channel. A null channel or an empty live URL only shows a toast.
     * The URL gets the same base prefix as programmes.
     */
    public void setPlayMedia(FChannel channel, boolean isAudio) {
        if (channel == null) {
            toast("无效播放地址");


            return;
        }
        livingChannel = channel;
        this.isRadio = isAudio;

        String live = channel.getChannelName();
        if (!TextUtils.isEmpty(channel.getLiveUrl())) {
            mVideoUrl = UrlUtils.linkUrls("http://files.example/", channel.getLiveUrl());
            titleTemp = channel.getChannelName();
            titleId = channel.getChannelId();

            if (setVideoPlayer(mVideoUrl, true, isAudio)) {
                int netype = NetModeUtil.GetNetype(getContext());


                if (videoPlayer.getThumbImge() != null) {
                    GlideUtil.getGlideWithLarge169DefNotFit(getContext(),channel.getChannelImage()).into(videoPlayer.getThumbImge());
                }



                // playVideo only auto-starts on Wi-Fi, so on mobile data playback is started here
                // directly and the floating player is resumed.
                if (netype == NetModeUtil.MOBILE) {

                    if (floatVideoUtilss != null && videoPlayer != null) {
                        videoPlayer.setLiving(true);
                        videoPlayer.setRadio(isAudio);
                        videoPlayer.startPlay();


                        floatVideoUtilss.onResume();
                    }


                }


            }
        } else {
            toast("播放地址为空");
        }


    }

    private void onPlayerConstructor(GPlayerView player, ViewGroup root) {
    }

    /**
     * Receives the timer's message 22 on this handler's thread and reports the online state there,
     * since TimerTask.run executes on the timer thread.
     */
    Handler handlerOnline = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                // 22: keep the user counted as online
                if (msg.what == 22) {
                    sendOnlineMsg();
                }
            }
        }
    };
    /**
     * Channel id reported as online. An empty value suppresses the report.
     */
    private String sendId = "";
    /**
     * Set by onPause: 1 for radio and -1 for video. onFragmentUnShowed reads it once and resets it
     * to 0.
     */
    private int pauseType = 0;
    /**
     * Kind code sent with the online report: 2 for video, 3 for radio, 0 when there is nothing to
     * report.
     */
    private int sendType = 0;
    private boolean isFirstStart = true;

    // Reports the watched channel to the statistics SDK every minute.
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Reports and reposts itself only while the channel list is non-empty; an empty list
            // stops the loop until it is posted again. Both branches report identically, the first
            // call just clearing isFirstStart. A logged-in user is identified by phone number,
            // otherwise by an empty string.
            if (ListUtils.isListValued(channel)) {
                if (isFirstStart) {
                    isFirstStart = false;
                    if (UserManager.isLoginS()) {
                        StatisticsMainInit.tvPlay(UserManager.getInstance().getUser().getPhoneNumber(),
                                titleId, titleTemp, 60);
                    } else {
                        StatisticsMainInit.tvPlay("", titleId, titleTemp, 60);
                    }
                    handler.postDelayed(this, 60000);
                } else {
                    if (UserManager.isLoginS()) {
                        StatisticsMainInit.tvPlay(UserManager.getInstance().getUser().getPhoneNumber(),
                                titleId, titleTemp, 60);
                    } else {
                        StatisticsMainInit.tvPlay("", titleId, titleTemp, 60);
                    }
                    handler.postDelayed(this, 60000);
                }
            }
        }
    };

    /**
     * Skips the report when sendId is empty, for example after a pause or while a programme plays.
     */
    private void sendOnlineMsg() {
        if (!TextUtils.isEmpty(sendId)) {
            SkipUtil.skipToAddOnline(getContext(), getOwnerName(), sendId, sendType);
        }
    }


    /**
     * Only the first call while no timer exists schedules anything, and later handlers are
     * ignored. A daemon timer fires at once and then every 60000 ms, posting message 22 to
     * mHandler. A scheduling failure is printed and leaves readyOnlineTimer set, so no retry
     * happens.
     */
    public void startOnlineService(Handler mHandler) {
        if (readyOnlineTimer == null) {
            try {
                readyOnlineTimer = new Timer(true);
                Date date = new Date();
                if (RHTask == null) {
                    RHTask = new TimerTask() {
                        @Override
                        public void run() {
                            Message xiaoST = new Message();
                            xiaoST.what = 22;
                            mHandler.sendMessage(xiaoST); // 发送消息
                        }
                    };
                }

                readyOnlineTimer.schedule(RHTask, date, 60000);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void onChangeToStop() {
    }

    private void onChangeToPlaying() {
    }
}
