package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Plain stand-in for the GSY video player (video decoding cannot be had here): a view that keeps the url and title
 * it is set up with and goes through the player's states (playing, paused) without decoding anything; it tells
 * its callbacks when playing starts and its state listener each state. A screenshot is the view as drawn. One player at a time can be in full screen ("window full"), which
 * backFromWindowFull ends for the screen that shows it.
 */
public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    protected String mUrl;
    protected String mTitle;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected StandardVideoAllCallBack mStandardVideoAllCallBack;
    protected VideoAllCallBack mVideoAllCallBack;
    protected ImageView mBackButton, mFullscreenButton;
    protected TextView mTitleTextView;
    protected ImageView mStartButton;
    protected int mDismissControlTime = 2500;
    protected GSYStateUiListener mStateUiListener;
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

    @Override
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

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        setState(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        mStateUiListener = listener;
    }

    protected void setState(int state) {
        mCurrentState = state;
        if (mStateUiListener != null) mStateUiListener.onStateChanged(state);
    }

    public boolean isPlaying() {
        return mCurrentState == CURRENT_STATE_PLAYING;
    }

    /** this player in full screen (the window-full one), told to onEnterFullscreen */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        setWindowFull(true);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
        return this;
    }

    public void taskShotPic(GSYVideoShotListener listener) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        listener.getBitmap(bitmap);
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        mStandardVideoAllCallBack = callBack;
    }

    /**
     * The library goes through a preparing state and calls onPrepared only once the media is
     * ready; here the state turns to playing and onPrepared follows at once, with no network or
     * decoding.
     */
    public void startPlayLogic() {
        if (mUrl == null) return;
        setState(CURRENT_STATE_PLAYING);
        GSYVideoManager.instance().setPlaying(this);
        if (mStandardVideoAllCallBack != null) mStandardVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) setState(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) setState(CURRENT_STATE_PLAYING);
    }

    /** no decoding: the player only keeps its state; a release returns it to normal */
    public void release() {
        setState(CURRENT_STATE_NORMAL);
    }

    public String getUrl() {
        return mUrl;
    }

    public int getCurrentState() {
        return mCurrentState;
    }
}
