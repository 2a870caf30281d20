/*
 * An AppCompat image view subclass whose constructors only pass through. Its nested InternalRatio
 * type is empty and holds nothing.
 */
package com.briberen.generalibrary.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The app's image view.
 */
public class CustomEXImageView extends AppCompatImageView {

    public CustomEXImageView(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor, so the view can be declared in XML.
     */
    public CustomEXImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A width-to-height ratio of the view (named by the list rows, not set by them).
     */
    public static class InternalRatio {
    }
}
