/*
 * An AppCompat edit text subclass that only passes its constructors through, so layouts can name
 * it.
 */
package com.briberen.generalibrary.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The app's text field.
 */
public class CustomFontEditText extends AppCompatEditText {

    public CustomFontEditText(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor.
     */
    public CustomFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
