package com.shuyu.gsyvideoplayer.listener;

/** A player's state changes (its CURRENT_STATE_* codes). */
public interface GSYStateUiListener {
    void onStateChanged(int state);
}
