/*
 * Holds one mute flag in an eagerly created singleton, read through isMute and written through
 * setMute.
 */
package com.welmenia.media.utils;

/**
 * Whether videos play muted; one setting shared by every player of the process.
 */
public final class VideoMuteHolder {
    private static final VideoMuteHolder INSTANCE = new VideoMuteHolder();
    /**
     * Starts false, so videos play with sound until setMute(true) is called.
     */
    private boolean mute;

    private VideoMuteHolder() {
    }

    public static VideoMuteHolder getInstance() {
        return INSTANCE;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }
}
