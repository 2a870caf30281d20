/*
 * Adds its own views to the GSY standard player: a surface container with a center-cropped cover
 * image at the back, top and bottom containers, and a lock-screen image. A tap on the surface
 * toggles the controls and, when they become shown, schedules hideControls after the
 * dismiss-control time. Each tap cancels the pending hide first, so at most one is queued.
 * showControls is the one place that changes control visibility and reports it to the hide
 * listener; the other members store content details for callers and gate screenshots and mute.
 */
package com.welmenia.media.style.widget.gsyvideo;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.welmenia.media.factory.SupportKt;
import com.welmenia.media.style.share.ShareModel;

/**
 * 列表、详情与直播的视频：封面图，播放时记下所播内容（分享、统计用）；点画面显示控件，dismissControlTime 后隐藏，
 * 显隐告诉 mhideListener；全屏时 fullVideoPlayer 是全屏的那个播放器。短视频（tiktok）与广告（cleanMode）不显示控件，
 * 点按由页面处理；截图只在 screenshotEnable 时截取
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    /** 控件隐藏（true）或显示（false） */
    public interface HideListener {
        void onHide(boolean isHidden);
    }

    /**
     * contentType, contentId, activity and shareModel are only stored here for callers to read
     * back.
     */
    private int contentType;
    private String contentId;
    private Activity activity;
    private ShareModel shareModel;
    private boolean trackerEnable;
    private HideListener mhideListener;
    /**
     * Mirrors the last showControls call; the surface click flips it.
     */
    private boolean controlsShown;
    private boolean tiktok, cleanMode, screenshotEnable, mute;
    private final ImageView coverImage;
    /** 画面区域（封面在其中） */
    private final FrameLayout surfaceContainer;
    private final FrameLayout topContainer, bottomContainer;
    private final ImageView lockScreen;
    /**
     * Kept as one instance so removeCallbacks cancels the exact runnable that postDelayed queued.
     */
    private final Runnable hideControls = () -> showControls(false);

    public SampleCoverVideo(Context context) {
        this(context, null);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        surfaceContainer = new FrameLayout(context);
        surfaceContainer.addView(coverImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Index 0 puts the surface and its cover behind every other child, both those the
        // superclass constructor added and the containers added next.
        addView(surfaceContainer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        topContainer = new FrameLayout(context);
        bottomContainer = new FrameLayout(context);
        lockScreen = new ImageView(context);
        addView(topContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(bottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        addView(lockScreen);
        surfaceContainer.setOnClickListener(v -> {
            // In either mode a tap leaves the controls and any queued hide untouched.
            if (tiktok || cleanMode) return;
            removeCallbacks(hideControls);
            showControls(!controlsShown);
            // controlsShown is read after the toggle, so a hide is queued only when the tap showed
            // the controls; a tap while shown hides them at once with nothing queued.
            if (controlsShown) postDelayed(hideControls, getDismissControlTime());
        });
    }

    private void showControls(boolean show) {
        controlsShown = show;
        showBottomContainer(show);
        topContainer.setVisibility(show ? VISIBLE : GONE);
        getStartButton().setVisibility(show ? VISIBLE : GONE);
        // The listener gets the inverse of show, so hiding reports true.
        if (mhideListener != null) mhideListener.onHide(!show);
    }

    /**
     * Public so callers can show or hide the bottom row alone, without changing controlsShown or
     * telling the listener.
     */
    public void showBottomContainer(boolean show) {
        bottomContainer.setVisibility(show ? VISIBLE : GONE);
    }

    public void loadCoverImage(String url, int placeholder) {
        SupportKt.imageLoaderOf().loadImage(coverImage, url, placeholder, placeholder);
    }

    /** 全屏播放时的播放器，不在全屏时为空 */
    public SampleCoverVideo getFullVideoPlayer() {
        // Returns this same instance while in full screen, not a separate player.
        return isIfCurrentIsFullscreen() ? this : null;
    }

    public String getVideoUrl() {
        // mUrl belongs to the base player and is set by setUp.
        return mUrl;
    }

    public void setMhideListener(HideListener listener) {
        mhideListener = listener;
    }

    public FrameLayout getSurfaceContainer() {
        return surfaceContainer;
    }

    public View getTopContainer() {
        return topContainer;
    }

    public View getLockScreen() {
        return lockScreen;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ShareModel getShareModel() {
        return shareModel;
    }

    public void setShareModel(ShareModel shareModel) {
        this.shareModel = shareModel;
    }

    public boolean isTiktok() {
        return tiktok;
    }

    public void setTiktok(boolean tiktok) {
        this.tiktok = tiktok;
    }

    public void setCleanMode(boolean cleanMode) {
        this.cleanMode = cleanMode;
        // Turning it on hides the controls at once; turning it off does not bring them back.
        if (cleanMode) showControls(false);
    }

    public boolean isScreenshotEnable() {
        return screenshotEnable;
    }

    public void setScreenshotEnable(boolean screenshotEnable) {
        this.screenshotEnable = screenshotEnable;
    }

    @Override
    public void taskShotPic(GSYVideoShotListener listener) {
        // When screenshots are disabled the listener is never called.
        if (screenshotEnable) super.taskShotPic(listener);
    }

    /** 静音：播放中的声音由播放管理器静音 */
    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        // The mute is set on the shared GSYVideoManager instance, so it applies to what that
        // manager plays, not just to this view.
        GSYVideoManager.instance().setNeedMute(mute);
    }

    /** 准备好后才开始统计播放 */
    public void setTrackerEnable(boolean trackerEnable) {
        this.trackerEnable = trackerEnable;
    }
}
