package com.shuyu.gsyvideoplayer.listener;

/** The player's events that the apps listen to. */
public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    /** the user paused a playing video */
    void onClickStop(String url, Object... objects);

    /** the user resumed a paused video */
    void onClickResume(String url, Object... objects);

    /** the video played to its end */
    void onAutoComplete(String url, Object... objects);
}
