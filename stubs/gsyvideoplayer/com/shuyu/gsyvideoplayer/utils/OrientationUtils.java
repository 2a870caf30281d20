package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Stand-in for the GSY player's orientation helper: turns the activity to landscape for full screen and back.
 */
public class OrientationUtils {
    private final Activity activity;
    /**
     * These flags are only kept and turn nothing: the library's helper listens to the device's
     * rotation sensor while enabled, and no such listener exists here.
     */
    private boolean enable = true;
    private boolean rotateWithSystem = true;

    public OrientationUtils(Activity activity) {
        this.activity = activity;
    }

    /** the player whose full screen this follows is not needed here: the activity turns */
    public OrientationUtils(Activity activity, Object player) {
        this(activity);
    }

    public void resolveByClick() {
        boolean portrait = activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public int backToProtVideo() {
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return 500;
        }
        return 0;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isRotateWithSystem() {
        return rotateWithSystem;
    }

    public void releaseListener() {
        enable = false;
    }
}
