package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** The player that started last (no decoding here): pause, resume, release and mute act on it. */
public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private StandardGSYVideoPlayer playing;
    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** the player that started last; pause, resume and release act on it */
    public void setPlaying(StandardGSYVideoPlayer player) {
        playing = player;
    }

    public StandardGSYVideoPlayer getPlaying() {
        return playing;
    }

    /**
     * Only stores the flag; in the library, setting it also mutes or unmutes the playing core at
     * once.
     */
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public boolean getNeedMute() {
        return needMute;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public static void onPause() {
        if (INSTANCE.playing != null) INSTANCE.playing.onVideoPause();
    }

    public static void onResume() {
        if (INSTANCE.playing != null) INSTANCE.playing.onVideoResume();
    }

    /** resumes the paused player (seek: from where it stopped, the only way here) */
    public static void onResume(boolean seek) {
        onResume();
    }

    public static void releaseAllVideos() {
        if (INSTANCE.playing != null) INSTANCE.playing.release();
        INSTANCE.playing = null;
    }
}
