package com.shuyu.gsyvideoplayer.listener;

/** Empty handlers, to override the ones that are needed. */
public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) { }

    @Override
    public void onEnterFullscreen(String url, Object... objects) { }

    @Override
    public void onQuitFullscreen(String url, Object... objects) { }

    @Override
    public void onClickStop(String url, Object... objects) { }

    @Override
    public void onClickResume(String url, Object... objects) { }

    @Override
    public void onAutoComplete(String url, Object... objects) { }
}
