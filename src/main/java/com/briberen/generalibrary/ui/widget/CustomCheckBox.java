/*
 * An AppCompat check box subclass that only passes its constructors through, so layouts and code
 * can name it.
 */
package com.briberen.generalibrary.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v7.widget.AppCompatCheckBox;

/**
 * The app's check box.
 */
public class CustomCheckBox extends AppCompatCheckBox {

    public CustomCheckBox(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor.
     */
    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
