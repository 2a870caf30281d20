/*
 * A FrameLayout subclass that only passes its constructors through, so layouts can name it.
 */
package com.briberen.generalibrary.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The app's frame layout.
 */
public class CustomFrameLayout extends FrameLayout {

    public CustomFrameLayout(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor.
     */
    public CustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
