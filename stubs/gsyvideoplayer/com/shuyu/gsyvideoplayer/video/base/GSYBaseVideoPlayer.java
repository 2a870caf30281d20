package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/** Stand-in for the GSY players' base view: what an option builder sets on a player. */
public abstract class GSYBaseVideoPlayer extends FrameLayout {
    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract boolean setUp(String url, boolean cacheWithPlay, String title);

    public abstract void setVideoAllCallBack(VideoAllCallBack callBack);
}
