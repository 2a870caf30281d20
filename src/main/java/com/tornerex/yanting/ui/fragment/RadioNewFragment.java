/*
 * Loads a list of audio channels from the network and plays the selected one in an embedded
 * player, with the list shown in a RecyclerView. getTvData runs at most one request at a time and
 * hands the result to initTvData, which appends the channels to fPrograms, builds or refreshes the
 * adapter and calls setPlayMedia for the selected row. setPlayMedia and setVideoPlayer record
 * which channel id and type to report, and playVideo configures the player, starting it by itself
 * only on Wi-Fi while the page is in front. A once-a-minute timer posts message 22 to
 * handlerOnline, which reports sendId whenever it is non-empty. The lifecycle callbacks pause
 * playback and reset the reporting state, and onDestroyView cancels the timer.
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

/**
 * Listens for pull-to-refresh and for row clicks from RadioLivingHolder. It also gets internal
 * item clicks through livingOnItemClick.
 */
public class RadioNewFragment extends ColumnBaseFragment implements CanRefreshLayout.OnRefreshListener, RadioLivingHolder.OnItemClickListener {
    @BindView(R.id.video_player)
    protected BasePlayerView videoPlayer;
    @BindView(R.id.fragment_tv_img_play)
    protected ImageView play;
    @BindView(R.id.tv_living_refresh)
    protected CanRefreshLayout refreshLayout;
    @BindView(R.id.can_content_view)
    protected RecyclerView living_list;
    private Handler handler;
    private String mVideoUrl;
    private String titleTemp;
    private FChannel currentChannel;
    private boolean isRadio;
    /**
     * onRefresh sets this on its first call and returns early while it stays true. It does not
     * request data.
     */
    private boolean mIsLoading = false;
    private LinearLayoutManager manager;
    /**
     * Shared with the adapter as its data. initTvData only appends to it, so each successful load
     * adds its channels after any already present.
     */
    private List<FChannel> fPrograms = new ArrayList<>();
    private TvLivingList tvLivingList;
    private List<TvItem> dataList = new ArrayList<>();
    private boolean isPortrait = true;
    /**
     * playVideo unmutes the player only while this is true. It clears the flag after the first
     * call, so later calls keep whatever mute state the user chose.
     */
    private boolean isFirst = true;
    private int currentItem = 0;
    /**
     * Kept in step with onHiddenChanged and read by isThisPageShowing.
     */
    private boolean isParentFragmentShow = true;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tv_new, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    protected void initViews(View view, @Nullable Bundle savedInstanceState) {
        handler = new Handler();
        refreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used; loading more at the bottom is turned off.
        refreshLayout.setLoadMoreEnabled(false);
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        living_list.setItemAnimator(new DefaultItemAnimator());
        living_list.addItemDecoration(new RBaseItemDecoration(2));
        living_list.setLayoutManager(manager);
        // Starts the first fetch as soon as the views exist. onFragmentShow repeats it if no
        // channels arrived.
        getTvData();
    }
    @Override
    public void onRefresh() {
        if (mIsLoading) {
            return;
        }
        mIsLoading = true;
    }
    private TvFragment parentFragment;
    private boolean isRequesting = false;
    /**
     * isRequesting stops overlapping requests and is cleared in onEnd, so a call made during a
     * request is dropped, not queued.
     */
    private void getTvData() {
        if (isRequesting)return;
        // With no channel URL, it shows an error toast and sends no request.
        if (TextUtils.isEmpty(channelUrl)) {
            toast(R.string.data_wrong);
            return;
        }
        isRequesting = true;
        NetUtils.getNetAdapter().getTvLivingList(getOwnerName(), channelUrl, new AbsNetCallBack<TvLivingList>(TvLivingList.class) {
            @Override
            public void onSuc(TvLivingList data) {
                JLog.e("getTvData=onSuconSuconSuc");
                // A null result leaves tvLivingList and the list unchanged.
                if (data != null) {
                    tvLivingList = data;
                    initTvData(tvLivingList.getAudioChannel());
                }
            }
            @Override
            public void onError(Throwable e, String msg) {
                super.onError(e, msg);
            }
            @Override
            public void onEnd() {
                super.onEnd();
                isRequesting = false;
            }
        });
    }
    private TvListAdapter livingAdapter;
    /**
     * An empty or null list does nothing. On the first load it creates the adapter, selects row 0
     * and plays it. On later loads it keeps the current selection. For example, with row 2
     * selected, the new data is set and fPrograms.get(2) is played again, while a negative
     * selection falls back to row 0.
     */
    private void initTvData(List<FChannel> tvItems) {
        if (ListUtils.isListValued(tvItems)) {
            fPrograms.addAll(tvItems);
            if (livingAdapter==null) {
                livingAdapter = new TvListAdapter(getActivity(), fPrograms, this).setItemInternalClick(livingOnItemClick);
                livingAdapter.setSelectPos(0);
                living_list.setAdapter(livingAdapter);
                setPlayMedia(fPrograms.get(0),true);
            }else{
                livingAdapter.setData(fPrograms);
                if (livingAdapter.getSelectPos() >= 0) {
                    livingAdapter.setSelectPos(livingAdapter.getSelectPos());
                    setPlayMedia(fPrograms.get(livingAdapter.getSelectPos()),true);
                }else {
                    livingAdapter.setSelectPos(0);
                    setPlayMedia(fPrograms.get(0),true);
                }
                livingAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * position indexes fPrograms directly. A null entry is ignored, so it neither plays nor moves
     * the highlight.
     */
    private OnItemInternalClick livingOnItemClick = new OnItemInternalClick() {
        @Override
        public void onItemInternalClick(View internalView, View outsideView, int position) {
            FChannel program = fPrograms.get(position);
            if (program != null) {
                setPlayMedia(program,true);
                livingAdapter.setSelectPos(position);
                livingAdapter.notifyDataSetChanged();
            }
        }
    };
    private TVBottomControllerImp bottomControllerImp;
    private GSFPlayerScreenControllImp screenController;
    private TVTopControllerImp topController;
    private int lastIndex = -1;
    private RadioLivingHolder lastViewHolder;
    /**
     * The parameter shadows the field of the same name: the parameter is the newly clicked holder,
     * and the field is the one highlighted before. Clicking the row that is already selected does
     * nothing. For example, after rows 3 and then 5 are clicked, row 3's holder is reset, row 5's
     * holder shows as selected and lastIndex becomes 5.
     */
    @Override
    public void OnItemClick(RadioLivingHolder lastViewHolder, int position) {
        if (lastIndex != position) {
            // If no holder is remembered, the code looks up the view at lastIndex so that the old
            // row can still be un-highlighted.
            if (this.lastViewHolder == null) {
                View itemView = living_list.getLayoutManager().findViewByPosition(lastIndex);
                if (itemView != null && living_list.getChildViewHolder(itemView) instanceof RadioLivingHolder) {
                    this.lastViewHolder = (RadioLivingHolder) living_list.getChildViewHolder(itemView);
                    this.lastViewHolder.resetUnSelected();
                }
            }
            if (this.lastViewHolder != null) {
                this.lastViewHolder.resetUnSelected();
            }
            lastViewHolder.showSelected();
            lastIndex = position;
            this.lastViewHolder = lastViewHolder;
        }
    }
    private boolean isThisPageShowing() {
        // Casts the parent to HomeFragment, so a different parent type throws ClassCastException.
        return ((HomeFragment) getParentFragment()).getCurrentFragment() instanceof RadioNewFragment && isParentFragmentShow;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the player's own mute state when the fragment resumes.
        if (videoPlayer != null)
            videoPlayer.setMute(videoPlayer.isMute());
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isParentFragmentShow = true;
        } else {
            isParentFragmentShow = false;
            videoPlayer.onVideoPause();
        }
    }
    /**
     * Pauses playback and remembers whether it was playing. It turns off rotation-driven screen
     * changes and clears sendId, so the minute timer stops reporting until another channel is set.
     */
    public void parentTitleClick() {
        if (videoPlayer != null) {
            if (videoPlayer.getCurrentState() == videoPlayer.CURRENT_STATE_PLAYING) {
                isPlayingWhenPause = true;
            }
            videoPlayer.onVideoPause();
            videoPlayer.setOrientationChangeEnable(false);
            sendId = "";
            sendType = 0;
        }
    }
    @Override
    protected boolean onFragmentShow(boolean executeLazy, boolean forceShow) {
        isFront = true;
        // Fetches the list again when the page is shown with no channels loaded yet.
        if (tvLivingList == null || !ListUtils.isListValued(tvLivingList.getAudioChannel())) {
            getTvData();
        }
        return super.onFragmentShow(executeLazy, forceShow);
    }
    private boolean isInitListener = false;
    @Override
    protected void onFragmentUnShowed(boolean executedLazy) {
        // Pauses a playing player. pauseType 1, set by onPause for radio, skips the second block,
        // which pauses again, disables rotation and clears the reporting id. pauseType is reset to
        // 0 afterwards.
        super.onFragmentUnShowed(executedLazy);
        isFront = false;
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            JLog.e("ddac   will to pause");
            isPlayingWhenPause = true;
            videoPlayer.onVideoPause();
        }
        if (videoPlayer != null && pauseType != 1) {
            if (videoPlayer.getCurrentState() == videoPlayer.CURRENT_STATE_PLAYING) {
                isPlayingWhenPause = true;
            }
            videoPlayer.onVideoPause();
            videoPlayer.setOrientationChangeEnable(false);
            sendId = "";
            sendType = 0;
        }
        pauseType = 0;
    }
    @Override
    public boolean hasShowPlayer() {
        return videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE;
    }
    @Override
    public void onDestroyView() {
        // Releases the floating-player helper and stops the online timer. The task and timer are
        // set to null because a cancelled TimerTask cannot be scheduled again, and the null timer
        // lets startOnlineService create fresh ones.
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
    @Override
    protected int getCurrentScrollY() {
        return 0;
    }
    @Override
    protected void onChangedToLandscape(Configuration newConfig) {
    }
    @Override
    protected void onChangedToPortrait(Configuration newConfig) {
    }
    @OnClick(R.id.fragment_tv_img_play)
    public void click(View view) {
        // Only handles an empty URL by showing a toast. Playback is not started here.
        if (TextUtils.isEmpty(mVideoUrl)) {
            toast("数据错误");
        }
    }
    @Override
    public String getChannelUrl() {
        return channelUrl;
    }
    private NetModeDiaFragment netDiaFragment;
    /**
     * CONTINUE records the user's consent in Cache, so showNetProt starts playback directly next
     * time. CANCEL leaves the player as it is.
     */
    BaseDialogFragment.ICallBack netBack = new BaseDialogFragment.ICallBack() {
        @Override
        public void onCallBackMsg(BaseDialogFragment from, Message msg) {
            // 101 is ignored, 202 confirms playback from the network prompt
            switch (msg.what) {
                case NetModeDiaFragment.CANCEL:
                    break;
                case NetModeDiaFragment.CONTINUE:
                    Cache.getInstance().setCheckNet(true);
                    videoPlayer.startPlayLogic();
                    break;
            }
        }
    };
    private FChannel livingChannel;
    /**
     * Stores the URL and the radio flag, then sets the reporting id and type. Radio uses type 3
     * and target 6, video uses type 2 and target 5. The operation log is sent only when the
     * channel id differs from lastSendId, so selecting the same channel twice logs it once. The
     * method always returns true after calling playVideo.
     */
    private boolean setVideoPlayer(String url, boolean isLiving, boolean isRadio) {
        this.isRadio = isRadio;
        mVideoUrl = url;
        if (livingChannel != null && isLiving) {
            int skipTo = 5;
            sendId = livingChannel.getChannelId();
            if (isRadio) {
                sendType = 3;
                skipTo = 6;
            } else {
                sendType = 2;
                skipTo = 5;
            }
            if (!lastSendId.equalsIgnoreCase(sendId)) {
                lastSendId = sendId;
                SkipUtil.skipToAddUserOperate(getContext(), getOwnerName(), skipTo, 0, "频道/广播 播放", sendId, Cache.getInstance().getCurrentChannelId());
            }
        } else {
            sendId = "";
            sendType = 0;
        }
        playVideo(isLiving, isRadio);
        return true;
    }
    private void playVideo(boolean isLiving, boolean isRadio) {
        // The network type decides below whether playback may start without user action.
        int netType = NetModeUtil.GetNetype(getContext());
        if (getContext() == null) return;
        videoPlayer.setLiving(isLiving);
        videoPlayer.setRadio(isRadio);
        videoPlayer.setThumbPlay(isRadio);
        if (isFirst) {
            videoPlayer.setMute(false);
        }
        //增加封面
        if (isLiving && videoPlayer.getThumbImge() != null)
            GlideUtil.getGlideWithLarge169DefNotFit(getContext(), liveImgUrl).into(videoPlayer.getThumbImge());
        // Prepares the player with the current URL and title. Starting is a separate step.
        videoPlayer.setUp(mVideoUrl, false, titleTemp);
        // only start automatically on net type 1 while the page is in front
        if ( netType == NetModeUtil.WIFI&&isFront) {
             videoPlayer.startPlay();
        }
        isFirst = false;
    }
    /**
     * If the user has already agreed to mobile-data playback, it plays at once. Otherwise it shows
     * the network-mode dialog, and isAdded prevents a second copy while one is already showing.
     */
    private void showNetProt() {
        if (Cache.getInstance().isCheckNet()) {
            videoPlayer.startPlayLogic();
            return;
        }
        if (netDiaFragment == null) {
            netDiaFragment = new NetModeDiaFragment();
        }
        if (!netDiaFragment.isAdded()) {
            netDiaFragment.setCallBack(netBack);
            netDiaFragment.show(getChildFragmentManager(), "dia_net_mode_fragment");
        }
    }
    @Override
    public boolean onBackPressed() {
        //先返回正常状态
        if (StandardGSYVideoPlayer.backFromWindowFull(getContext())) {
            actionToPortrait();
            return true;
        }
        return super.onBackPressed();
    }
    @Override
    public void onPause() {
        // radio keeps playing in the background, video is paused
        if (!isRadio) {
            if (videoPlayer != null)
                videoPlayer.onVideoPause();
            pauseType = -1;
        } else {
            pauseType = 1;
        }
        super.onPause();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    private TimerTask RHTask;
    //创建并启动一个定时器
    private Timer readyOnlineTimer;
    private String liveUrl, liveImgUrl, liveTitleTemp;
    /**
     * Runs the report on the handler's thread whenever the timer posts message 22.
     */
    Handler handlerOnline = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null && msg.what == 22) {
                sendOnlineMsg();
            }
        }
    };
    private boolean isPlayingWhenPause;
    /**
     * Keeps the previous liveUrl and titles when the channel has empty ones, then starts the
     * online timer and plays as a live stream.
     */
    private void getTvLivingData(FChannel livingChannel, boolean isRadio) {
        if (!TextUtils.isEmpty(livingChannel.getLiveUrl())) {
            liveUrl = livingChannel.getLiveUrl();
            this.livingChannel = livingChannel;
        }
        if (!TextUtils.isEmpty(livingChannel.getChannelName())) {
            titleTemp = livingChannel.getChannelName();
            liveTitleTemp = livingChannel.getChannelName();
        }
        liveImgUrl = livingChannel.getDataImg();
        if (topController != null) {
            topController.setTitle(titleTemp);
        }
        //在线统计
        startOnlineService(handlerOnline);
        setVideoPlayer(liveUrl, true, isRadio);
    }
    /**
     * Makes program the current channel. A null program shows a toast, and a channel without a
     * live URL shows a different toast and does not play.
     */
    public void setPlayMedia(FChannel program,boolean isRadio) {
        if (program == null) {
            toast("无效播放地址");
            return;
        }
        livingChannel=program;
        this.isRadio=isRadio;
        String liveTitle = program.getChannelName();
        if (!TextUtils.isEmpty(program.getLiveUrl())) {
            // The channel's live URL is joined onto a fixed base address.
            mVideoUrl =UrlUtils.linkUrls("http://file.example/",program.getLiveUrl()) ;
            titleTemp = program.getChannelName();
            //在线统计
            startOnlineService(handlerOnline);
            // setVideoPlayer always returns true, so the channel image is always loaded into the
            // thumbnail. On Wi-Fi with the page in front, the player's flags are reapplied and
            // playback starts.
            if (setVideoPlayer(mVideoUrl, true, isRadio)) {
                int netType = NetModeUtil.GetNetype(getContext());
                if (videoPlayer.getThumbImge() != null)
                    GlideUtil.getGlideWithLarge169DefNotFit(getContext(), program.getChannelImage()).into(videoPlayer.getThumbImge());
                if (netType == NetModeUtil.WIFI&&isFront&&videoPlayer!=null) {
                    videoPlayer.setMute(videoPlayer.isMute());
                    videoPlayer.setLiving(true);
                    videoPlayer.setRadio(isRadio);
                    videoPlayer.startPlay();
                }
            }
        } else {
            toast("播放地址为空");
        }
    }
    /**
     * Creates the timer only once. Later calls do nothing until onDestroyView clears it. The Timer
     * is a daemon, so it does not keep the process alive.
     */
    public void startOnlineService(Handler mHandler) {
        if (readyOnlineTimer == null) {
            try {
                // posts message 22 to the handler once a minute
                readyOnlineTimer = new Timer(true);
                Date curDate = new Date();
                if (RHTask == null) {
                    RHTask = new TimerTask() {
                        @Override
                        public void run() {
                            Message msg = new Message();
                            msg.what = 22;
                            mHandler.sendMessage(msg);
                        }
                    };
                }
                // The first run happens immediately, then every 1000 * 60 * 1 = 60000 ms.
                readyOnlineTimer.schedule(RHTask, curDate, 1000 * 60 * 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private String sendId = "", lastSendId = "";
    private int sendType = 0;
    /**
     * An empty sendId, set for non-live playback or after a pause, skips the report.
     */
    private void sendOnlineMsg() {
        if (!TextUtils.isEmpty(sendId)) {
            SkipUtil.skipToAddOnline(getContext(), getOwnerName(), sendId, sendType);
        }
    }

    private int pauseType = 0;
}
