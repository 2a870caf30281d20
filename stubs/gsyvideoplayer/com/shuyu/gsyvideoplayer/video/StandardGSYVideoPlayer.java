package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Plain stand-in for the GSY video player (video decoding cannot be had here): a view that keeps the url and title
 * it is set up with and goes through the player's states (playing, paused) without decoding anything; it tells
 * its callbacks when playing starts. One player at a time can be in full screen ("window full"), which
 * backFromWindowFull ends for the screen that shows it.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    protected String mUrl;
    protected String mTitle;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected StandardVideoAllCallBack mStandardVideoAllCallBack;
    protected VideoAllCallBack mVideoAllCallBack;
    protected ImageView mBackButton, mFullscreenButton;
    protected TextView mTitleTextView;
    protected ImageView mStartButton;
    protected int mDismissControlTime = 2500;
    private static StandardGSYVideoPlayer windowFull;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackButton = new ImageView(context);
        mFullscreenButton = new ImageView(context);
        mTitleTextView = new TextView(context);
        mStartButton = new ImageView(context);
        addView(mTitleTextView);
        addView(mStartButton);
        addView(mBackButton);
        addView(mFullscreenButton);
        mStartButton.setOnClickListener(v -> {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                onVideoPause();
                if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
            } else {
                onVideoResume();
                if (mVideoAllCallBack != null) mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
            }
        });
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    /** pauses a playing video (the user's stop, told to onClickStop) and resumes a paused one (told to onClickResume) */
    public ImageView getStartButton() {
        return mStartButton;
    }

    public int getDismissControlTime() {
        return mDismissControlTime;
    }

    public void setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /**
     * Ends the full screen of the player that the screen (context) shows in full screen; false when it has none.
     */
    public static boolean backFromWindowFull(Context context) {
        if (windowFull == null || windowFull.getContext() != context) return false;
        windowFull = null;
        return true;
    }

    protected void setWindowFull(boolean full) {
        if (full) windowFull = this;
        else if (windowFull == this) windowFull = null;
    }

    public boolean isIfCurrentIsFullscreen() {
        return windowFull == this;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        mStandardVideoAllCallBack = callBack;
    }

    public void startPlayLogic() {
        if (mUrl == null) return;
        mCurrentState = CURRENT_STATE_PLAYING;
        GSYVideoManager.instance().setPlaying(this);
        if (mStandardVideoAllCallBack != null) mStandardVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) mCurrentState = CURRENT_STATE_PAUSE;
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) mCurrentState = CURRENT_STATE_PLAYING;
    }

    /** no decoding: the player only keeps its state; a release returns it to normal */
    public void release() {
        mCurrentState = CURRENT_STATE_NORMAL;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getCurrentState() {
        return mCurrentState;
    }
}
