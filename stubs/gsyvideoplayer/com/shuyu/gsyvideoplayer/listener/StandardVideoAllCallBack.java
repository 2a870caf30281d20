package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for the GSY player's (old API) callbacks that the app listens to.
 */
public interface StandardVideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
