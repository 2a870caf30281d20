/*
 * Holds the player, the anchor image and a scroll amount. place() is the only code that computes
 * the floating position: the anchor's size and left edge, and its top plus offsetY minus
 * scrolledY. showPlayer, setScrolledY and the return to portrait all go through place(); landscape
 * fills the layer instead, and onDestory detaches the player and drops it.
 */
package com.briberen.generalibrary.ui.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Floats a player over an image: the player is put into a layer at the image's place and size, follows the page's
 * scrolling, fills the layer in landscape, and pauses and resumes with the page.
 */
public class FloatVideoUtils2 {
    private final AbsoluteLayout container;
    private final int offsetY;
    private ImageView anchor;
    private StandardGSYVideoPlayer player;
    /**
     * Last scroll amount passed in; it is subtracted from the anchor's top, so the player moves up
     * as the page scrolls down.
     */
    private int scrolledY;

    public FloatVideoUtils2(Context context, ImageView anchor, AbsoluteLayout container, int offsetY, boolean living) {
        this.anchor = anchor;
        this.container = container;
        this.offsetY = offsetY;
    }

    public void setPlayerView(StandardGSYVideoPlayer player) {
        this.player = player;
    }

    /**
     * Puts the player over image; withAnim is not used.
     */
    public void showPlayer(ImageView image, boolean withAnim) {
        anchor = image;
        if (player == null) return;
        // Moves the player into the layer only when it sits elsewhere, removing it from its old
        // parent first, because a view can have only one parent.
        if (player.getParent() != container) {
            if (player.getParent() != null) ((ViewGroup) player.getParent()).removeView(player);
            container.addView(player);
        }
        place();
        player.setVisibility(View.VISIBLE);
    }

    private void place() {
        // Does nothing until both a player and an anchor exist; a scroll amount set earlier is
        // still applied on the next call.
        if (player == null || anchor == null) return;
        // Example: anchor top 300, offsetY 50 and scrolledY 120 put the player at y 230.
        player.setLayoutParams(new AbsoluteLayout.LayoutParams(anchor.getWidth(), anchor.getHeight(),
                anchor.getLeft(), anchor.getTop() + offsetY - scrolledY));
    }

    public void setScrolledY(int scrolledY) {
        this.scrolledY = scrolledY;
        place();
    }

    public void onChangeToPortrait() {
        place();
    }

    public void onChangeToPortraitLandscape() {
        // The player fills the layer from 0,0 until onChangeToPortrait anchors it to the image
        // again.
        if (player != null) {
            player.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
        }
    }

    public boolean isPlaying() {
        return player != null && player.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING;
    }

    public void onResume() {
        if (player != null) player.onVideoResume();
    }

    public void onPause() {
        if (player != null) player.onVideoPause();
    }

    public void onDestory() {
        if (player != null) {
            player.onVideoPause();
            container.removeView(player);
            // Nulled so that later calls on this object skip the player.
            player = null;
        }
    }
}
