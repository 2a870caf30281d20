package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/** Collects a player's options and sets them on it in build(player). */
public class GSYVideoOptionBuilder {
    private String url, title;
    private View thumbImageView;
    private VideoAllCallBack callBack;
    private boolean cacheWithPlay;

    public GSYVideoOptionBuilder setUrl(String url) { this.url = url; return this; }

    public GSYVideoOptionBuilder setVideoTitle(String title) { this.title = title; return this; }

    public GSYVideoOptionBuilder setThumbImageView(View view) { this.thumbImageView = view; return this; }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) { this.cacheWithPlay = cacheWithPlay; return this; }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) { this.callBack = callBack; return this; }

    public View getThumbImageView() { return thumbImageView; }

    /**
     * Unlike the library's build, this one never sets the thumb view on the player.
     */
    public void build(GSYBaseVideoPlayer player) {
        player.setUp(url, cacheWithPlay, title);
        if (callBack != null) player.setVideoAllCallBack(callBack);
    }
}
