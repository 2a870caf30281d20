package com.shuyu.gsyvideoplayer.listener;

import android.graphics.Bitmap;

/** The picture a player's screenshot took. */
public interface GSYVideoShotListener {
    void getBitmap(Bitmap bitmap);
}
