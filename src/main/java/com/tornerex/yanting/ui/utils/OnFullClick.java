/*
 * Passes the player itself along, so one listener can serve several players.
 */
package com.tornerex.yanting.ui.utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * A tap on the player's full-screen button; isFull says whether the player is in full screen now.
 */
public interface OnFullClick {
    void onFullClick(StandardGSYVideoPlayer player, boolean isFull);
}
