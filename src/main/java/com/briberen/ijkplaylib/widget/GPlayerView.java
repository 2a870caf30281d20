/*
 * An empty FrameLayout subclass with only a code constructor. With no AttributeSet constructor, it
 * cannot be inflated from XML.
 */
package com.briberen.ijkplaylib.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The ijk player view of the player library (the TV page names it in a method it never calls).
 */
public class GPlayerView extends FrameLayout {

    public GPlayerView(Context context) {
        super(context);
    }
}
