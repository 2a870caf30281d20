/*
 * Shows a list of live channels fetched from the network, plays the selected channel in an
 * embedded video player, and reports playback to the server once a minute. getTvData requests the
 * list, initTvData fills fPrograms and the adapter, and setPlayMedia plays the chosen entry
 * through setVideoPlayer and playVideo. The player is started automatically only on Wi-Fi while
 * isFront is set. sendId and sendType are shared between the play path, the pause and hide
 * callbacks that clear them, and a timer that posts message 22 to handlerOnline, which sends a
 * report while sendId is non-empty.
 */
package com.tornerex.yanting.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.NetModeUtil;
import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.yanting.R;
import com.tornerex.yanting.application.Cache;
import com.tornerex.yanting.beans.FChannel;
import com.tornerex.yanting.beans.TvItem;
import com.tornerex.yanting.beans.TvLivingList;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.adapter.TvListAdapter;
import com.tornerex.yanting.ui.adapter.holder.RadioLivingHolder;
import com.tornerex.yanting.ui.dialog.NetModeDiaFragment;
import com.tornerex.yanting.ui.util.RBaseItemDecoration;
import com.tornerex.yanting.ui.utils.GSFPlayerScreenControllImp;
import com.tornerex.yanting.ui.utils.GlideUtil;
import com.tornerex.yanting.ui.utils.SkipUtil;
import com.tornerex.yanting.ui.utils.TVBottomControllerImp;
import com.tornerex.yanting.ui.utils.TVTopControllerImp;
import com.tornerex.yanting.ui.widget.BasePlayerView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TVNewFragment extends ColumnBaseFragment implements CanRefreshLayout.OnRefreshListener,
        RadioLivingHolder.OnItemClickListener {


    /**
     * These four views are assigned by the generated binding when onCreateView calls
     * ButterKnife.bind, and they are set back to null on unbind.
     */
    @BindView(R.id.video_player)
    protected BasePlayerView videoPlayer;

    @BindView(R.id.fragment_tv_img_play)
    protected ImageView play;//点击播放

    @BindView(R.id.tv_living_refresh)
    protected CanRefreshLayout refreshLayout;

    @BindView(R.id.can_content_view)
    protected RecyclerView living_list;

    private Handler handler;
    private boolean mIsLoading = false;
    /**
     * Channels shown in the list; initTvData appends each fetched list here, and the adapter and
     * click listener index into it by position.
     */
    private List<FChannel> fPrograms = new ArrayList<>();
    private List<TvItem> dataList = new ArrayList<>();
    private TVBottomControllerImp bottomControllerImp;
    private boolean isPortrait = true;
    /**
     * True until the first playVideo call, which is the only call that unmutes the player.
     */
    private boolean isFirst = true;
    private int currentItem = 0;
    private String liveUrl;
    private String liveTitleTemp;//直播title
    private TimerTask RHTask;
    private Timer readyOnlineTimer;
    private String titleTemp;
    private FChannel currentChannel;
    /**
     * Set by setPlayMedia and setVideoPlayer; onPause reads it to let a radio keep playing while
     * other media is paused.
     */
    private boolean isRadio;//是否是电台
    /**
     * Toggled by onHiddenChanged and read by isThisPageShowing.
     */
    private boolean isParentFragmentShow = true;
    private boolean isPlayingWhenPause;
    private FChannel livingChannel;//直播的频道
    private String liveImgUrl;
    private LinearLayoutManager manager;
    private TvListAdapter livingAdapter;
    private TvFragment parentFragment;
    //播放的视频的地址
    private String mVideoUrl;

    /**
     * Together with lastViewHolder, this tracks the row OnItemClick last marked as selected; -1
     * means no row has been marked yet.
     */
    private int lastIndex = -1;
    private RadioLivingHolder lastViewHolder;
    /**
     * Plays the tapped channel and moves the adapter's selection to it; notifyDataSetChanged
     * redraws every row so the previous highlight goes away.
     */
    private OnItemInternalClick livingOnItemClick = new OnItemInternalClick() {
        @Override
        public void onItemInternalClick(View parent, View child, int position) {


            // The position must be within fPrograms, the same list the adapter was given.
            FChannel livingData = fPrograms.get(position);
            if (livingData != null) {
                setPlayMedia(livingData, false);
                livingAdapter.setSelectPos(position);
                livingAdapter.notifyDataSetChanged();
            }
        }
    };
    private GSFPlayerScreenControllImp screenController;
    private TVTopControllerImp topController;
    /**
     * Guards getTvData against overlapping requests: it is set before the call and cleared in
     * onEnd.
     */
    private boolean isRequesting = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tv_new, container, false);
        // Binding must follow inflation, because it looks the annotated views up inside the
        // inflated layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        handler = new Handler();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setLoadMoreEnabled(false);
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        living_list.setItemAnimator(new DefaultItemAnimator());
        living_list.addItemDecoration(new RBaseItemDecoration(2));
        living_list.setLayoutManager(manager);


        // Starts the channel request; the list and the first playback follow in initTvData once
        // the response arrives.
        getTvData();
        initVideoPlayer(videoPlayer);
    }

    @Override
    public void onRefresh() {
        if (mIsLoading) return;
        mIsLoading = true;


    }

    /**
     * Requests the channel list for channelUrl. An empty channelUrl shows a data error toast and
     * sends nothing, leaving isRequesting false.
     */
    private void getTvData() {
        if (isRequesting) return;
        if (TextUtils.isEmpty(channelUrl)) {
            toast(R.string.data_wrong);
            return;
        }
        isRequesting = true;
        NetUtils.getNetAdapter()
                .getTvLivingList(getOwnerName(), channelUrl, new AbsNetCallBack<TvLivingList>(TvLivingList.class) {
                    @Override
                    public void onSuc(TvLivingList livingListData) {
                        JLog.e("getTvData=onSuconSuconSuc");
                        // A null response leaves tvLivingList unset, so onFragmentShow will
                        // request the list again.
                        if (livingListData != null) {
                            tvLivingList = livingListData;
                            initTvData(livingListData.getChannel());
                        }
                    }


                    @Override
                    public void onError(Throwable t, String errMsg) {
                        super.onError(t, errMsg);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // Cleared in onEnd so that a later getTvData call can send a new request.
                        isRequesting = false;
                    }
                });
    }

    /**
     * Appends the fetched channels and plays the selected one; a null or empty list changes
     * nothing. Example: the first load of 3 channels creates the adapter, selects row 0 and plays
     * fPrograms[0]. A later load keeps the adapter's selection, say 2, and plays fPrograms[2], or
     * falls back to 0 when the selection is negative.
     */
    private void initTvData(List<FChannel> list) {
        if (ListUtils.isListValued(list)) {
            fPrograms.addAll(list);

            if (livingAdapter == null) {
                livingAdapter = new TvListAdapter(getActivity(), fPrograms, this).setItemInternalClick(livingOnItemClick);
                livingAdapter.setSelectPos(0);
                living_list.setAdapter(livingAdapter);
                setPlayMedia(fPrograms.get(0), false);
            } else {
                livingAdapter.setData(fPrograms);
                if (livingAdapter.getSelectPos() >= 0) {
                    livingAdapter.setSelectPos(livingAdapter.getSelectPos());
                    setPlayMedia(fPrograms.get(livingAdapter.getSelectPos()), false);
                } else {
                    livingAdapter.setSelectPos(0);
                    setPlayMedia(fPrograms.get(0), false);
                }
                livingAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Moves the selected look from the previous row to the tapped one; tapping the same position
     * again does nothing. When no holder is remembered, it looks up the row at lastIndex, which is
     * found only if that row is currently laid out (never on the first tap, where lastIndex is
     * -1).
     */
    @Override
    public void OnItemClick(RadioLivingHolder holder, int position) {
        if (lastIndex != position) {
            if (lastViewHolder == null) {
                View view = living_list.getLayoutManager().findViewByPosition(lastIndex);
                if (view != null && living_list.getChildViewHolder(view) instanceof RadioLivingHolder) {
                    lastViewHolder = (RadioLivingHolder) living_list.getChildViewHolder(view);
                    lastViewHolder.resetUnSelected();
                }
            }
            if (lastViewHolder != null) {
                lastViewHolder.resetUnSelected();
            }
            holder.showSelected();
            lastIndex = position;
            lastViewHolder = holder;
        }


    }


    /**
     * True only when the parent's current page is this fragment and the parent is not hidden; the
     * cast requires the parent fragment to be a HomeFragment.
     */
    private boolean isThisPageShowing() {
        return ((HomeFragment) getParentFragment()).getCurrentFragment() instanceof TVNewFragment && isParentFragmentShow;

    }

    @Override
    public void onResume() {

        super.onResume();
        if (videoPlayer != null) {
            // Reapplies the player's own current mute state on resume.
            videoPlayer.setMute(videoPlayer.isMute());

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isParentFragmentShow = true;
        } else {

            isParentFragmentShow = false;
            // Hiding pauses playback but leaves sendId set, so the minute timer keeps reporting.
            videoPlayer.onVideoPause();

        }
    }

    /**
     * Pauses playback, records whether it was playing, stops the player from following rotation,
     * and clears sendId so the timer stops sending reports.
     */
    public void parentTitleClick() {
        if (videoPlayer != null) {
            // state 2: currently playing
            if (videoPlayer.getCurrentState() == 2)
                isPlayingWhenPause = true;
            videoPlayer.onVideoPause();
            videoPlayer.setOrientationChangeEnable(false);
            sendId = "";
            sendType = 0;


        }
    }

    @Override
    protected boolean onFragmentShow(boolean show, boolean changed) {

            // Marks the page as in front whatever show and changed are; playVideo and setPlayMedia
            // start playback only while this is set.
            isFront = true;
            // Loads the list again when no response has been stored yet or it holds no channels.
            if (tvLivingList == null || !ListUtils.isListValued(tvLivingList.getChannel())) {
                getTvData();
            }
        return super.onFragmentShow(show, changed);
    }

    @Override
    protected void onFragmentUnShowed(boolean fromUser) {
        super.onFragmentUnShowed(fromUser);
        isFront = false;
        //播放器的状态需要注意，因为isPause并不一定是当前fragment中的视频在播放，有可能是别的地方的，所以需要加限制
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            JLog.e("ddac   will to pause");
            isPlayingWhenPause = true;
            videoPlayer.onVideoPause();
        }

        if (videoPlayer != null && pauseType != 1) {
            // state 2: currently playing
            if (videoPlayer.getCurrentState() == 2)
                isPlayingWhenPause = true;
            videoPlayer.onVideoPause();
            videoPlayer.setOrientationChangeEnable(false);
            sendId = "";
            sendType = 0;


        }pauseType = 0;
    }

    @Override
    public boolean hasShowPlayer() {
        return videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onDestroyView() {
        // Stops the periodic report before the view goes. Both timer and task are cancelled and
        // nulled, because a cancelled TimerTask cannot be scheduled again, and a null
        // readyOnlineTimer lets startOnlineService create a fresh pair.
        if (floatVideoUtils != null) {
            floatVideoUtils.onDestory();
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

    @OnClick(R.id.fragment_tv_img_play)
    public void click(View view) {
        // Shows a toast when no stream URL has been set yet.
        if (TextUtils.isEmpty(mVideoUrl)) {
            toast("数据错误");
            return;
        }
    }


    /**
     * Last non-null channel list response; onFragmentShow requests the list again while this is
     * null or has no channels.
     */
    private TvLivingList tvLivingList;

    @Override
    public String getChannelUrl() {
        return channelUrl;
    }

    //根据 状态设置视频播放地址，直播直播还是点播
    private boolean setVideoPlayer(String videoUrl, boolean isLiveData, boolean isRadio) {
        this.isRadio = isRadio;
        this.mVideoUrl = videoUrl;//需要记录，因为有自动播放逻辑
        if (livingChannel != null && isLiveData) {
            sendId = livingChannel.getChannelId();
            int addUserOperateType = 0;
            if (isRadio) {
                addUserOperateType = 6;//广播播放
                sendType = 3;
            } else {
                sendType = 2;
                addUserOperateType = 5;
            }
            // lastSendId starts as an empty string, so the first live channel is always logged.
            if (!lastSendId.equalsIgnoreCase(sendId)) {
                lastSendId = sendId;
                SkipUtil.skipToAddUserOperate(getContext(), getOwnerName(), addUserOperateType, 0, "频道/广播 播放", sendId, Cache.getInstance().getCurrentChannelId());
            }
        } else {//是点播
            sendId = "";
            sendType = 0;
        }
        playVideo(isLiveData, isRadio);//设置播放地址之外，设置一系列标签
        return true;
    }

    /**
     * Configures the player for live or radio, loads the live thumbnail, and sets the URL and
     * title. It starts playback only on Wi-Fi while the page is in front; on any other network the
     * player is left set up but not started.
     */
    private void playVideo(boolean isLiveData, boolean isRadio) {
        int netType = NetModeUtil.GetNetype(getContext());
        if (getContext() == null) {
            return;
        }
        videoPlayer.setLiving(isLiveData);
        videoPlayer.setRadio(isRadio);
        videoPlayer.setThumbPlay(isRadio);//点击是否可以播放
        if (isFirst) {
            videoPlayer.setMute(false);
            //3g下，是不自动播的
        }
        if (isLiveData && videoPlayer.getThumbImge() != null) {
                GlideUtil.getGlideWithLarge169DefNotFit(getContext(), liveImgUrl).into(videoPlayer.getThumbImge());
        }
        // Uses the mVideoUrl field that setVideoPlayer stored just before this call.
        videoPlayer.setUp(mVideoUrl, false, titleTemp);
        if (netType == NetModeUtil.WIFI && isFront) {//wifi网不需要提示
            videoPlayer.startPlay();
        }
        isFirst = false;

    }

    /**
     * Starts playback if the user already accepted playing on a non-Wi-Fi network; otherwise it
     * shows the network dialog. The isAdded check keeps a second tap from adding the dialog twice,
     * and the dialog's answer comes back through netBack.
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

    private NetModeDiaFragment netDiaFragment;
    /**
     * Set to -1 by onPause for video and 1 for radio, and reset to 0 at the end of
     * onFragmentUnShowed.
     */
    private int pauseType = 0;//首先需要判断，是在哪些状态下保持了 音乐状态
    BaseDialogFragment.ICallBack netBack = new BaseDialogFragment.ICallBack() {
        @Override
        public void onCallBackMsg(BaseDialogFragment dialog, Message msg) {
            // CANCEL leaves the player stopped. CONTINUE stores the user's consent in Cache, so
            // later showNetProt calls start playback without asking.
            if (msg.what == NetModeDiaFragment.CANCEL) {
                //点击取消

            } else if (msg.what == NetModeDiaFragment.CONTINUE) {
                Cache.getInstance().setCheckNet(true);
                videoPlayer.startPlayLogic();
            }

        }
    };


    @Override
    protected void onChangedToPortrait(Configuration newConfig) {

    }

    @Override
    protected void onChangedToLandscape(Configuration newConfig) {
    }

    /**
     * Pauses video but lets a radio keep playing; pauseType tells onFragmentUnShowed which of the
     * two cases happened.
     */
    @Override
    public void onPause() {
        //保持原来的播放状态
        if (!isRadio) {
            if (videoPlayer != null) {
                videoPlayer.onVideoPause();
            }
            pauseType = -1;
        } else {
            pauseType = 1;
        }
        super.onPause();
    }

    @Override
    protected int getCurrentScrollY() {
        return 0;
    }


    private boolean isInitListener = false;

    @Override
    public boolean onBackPressed() {
        // When the player was in its full-window mode, this leaves that mode, returns to portrait
        // and consumes the back press.
        if (StandardGSYVideoPlayer.backFromWindowFull(getContext())) {
            actionToPortrait();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    //点直播里面的频道才会用
    private void getTvLivingData(FChannel livingData, boolean isRadio) {

        if (!TextUtils.isEmpty(livingData.getLiveUrl())) {
            liveUrl = livingData.getLiveUrl();
            livingChannel = livingData;
        }
        if (!TextUtils.isEmpty(livingData.getChannelName())) {
            titleTemp = livingData.getChannelName();
            liveTitleTemp = livingData.getChannelName();
        }

        // Always replaced, even with an empty value, unlike the URL and title above.
        liveImgUrl = livingData.getDataImg();

        if (topController != null) {
            topController.setTitle(titleTemp);
        }
        startOnlineService(handlerOnline);

        setVideoPlayer(liveUrl, true, isRadio);
    }

    //播放视频地址
    public void setPlayMedia(FChannel livingData, boolean isRadio) {
        if (livingData == null) {
            toast("无效播放地址");
            return;
        }
        livingChannel = livingData;
        this.isRadio = isRadio;
        // Safe to call on every play: after the first call, the timer already exists and the call
        // does nothing.
        startOnlineService(handlerOnline);
        String title = livingData.getChannelName();
        if (!TextUtils.isEmpty(livingData.getLiveUrl())) {
            String temp = "http://media.example/";
            mVideoUrl = UrlUtils.linkUrls(temp, livingData.getLiveUrl());
            titleTemp = livingData.getChannelName();

            // setVideoPlayer always returns true, so this block runs for every channel with a URL.
            if (setVideoPlayer(mVideoUrl, true, isRadio)) {
                int netType = NetModeUtil.GetNetype(getContext());

                {
                    if (videoPlayer.getThumbImge() != null) {

                        GlideUtil.getGlideWithLarge169DefNotFit(getContext(), livingData.getChannelImage()).into(videoPlayer.getThumbImge());
                    }
                    if (netType == NetModeUtil.WIFI && isFront) {//wifi网不需要提示
                        if (videoPlayer != null) {
                            // Reapplies the current mute state before starting.
                            videoPlayer.setMute(videoPlayer.isMute());
                            videoPlayer.setLiving(true);
                            videoPlayer.setRadio(isRadio);
                            videoPlayer.startPlay();
                        }
                    }
                }
            }
        } else {
            toast("播放地址为空");
        }

    }


    /**
     * Creates the daemon timer once; later calls do nothing while readyOnlineTimer is set. The
     * task fires at once and then every 60 000 ms, posting what 22 to mHandler, so sendOnlineMsg
     * runs on that handler's thread rather than the timer thread.
     */
    public void startOnlineService(final Handler mHandler) {

        if (readyOnlineTimer == null) {
            try {
                readyOnlineTimer = new java.util.Timer(true);
                Date currentTime = new Date();
                if (RHTask == null) {
                    RHTask = new TimerTask() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = 22;
                            mHandler.sendMessage(message);
                        }
                    };
                }
                // Period of 60 * 1000 ms, so one report a minute for as long as the view lives.
                readyOnlineTimer.schedule(RHTask, currentTime, 60 * 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }


    }

    /**
     * Receives the timer's messages; only what 22 leads to a report.
     */
    Handler handlerOnline = new Handler() {
        @Override
        public void handleMessage(Message msg) {//当前控制循环调用sendOnlineMsg 时间使用的
            super.handleMessage(msg);
            if (msg != null && msg.what == 22) {
                sendOnlineMsg();
            }
        }

    };
    /**
     * An empty sendId means no reports are sent. lastSendId holds the last channel logged as
     * played, and sendType is 2 for TV, 3 for radio and 0 otherwise.
     */
    private String sendId = "";
    private String lastSendId = "";
    private int sendType = 0;

    /**
     * Sends one online report for the current channel. It sends nothing while sendId is empty,
     * which happens after non-live playback, after parentTitleClick, or after the page is left.
     */
    private void sendOnlineMsg() {
        if (!TextUtils.isEmpty(sendId)) { //只需要得到id
            SkipUtil.skipToAddOnline(getContext(), getOwnerName(), sendId, sendType);

        }
    }

}
