/*
 * An AppCompat text view subclass with two additions. One places compound drawables using their
 * preset bounds. The other plays a short grow-and-shrink pulse of the whole view.
 */
package com.briberen.generalibrary.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The app's text view: setDrawables sets its pictures as they are bounded, setDrawableEnlarge has them grow and
 * shrink once (a like).
 */
public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context) {
        super(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Unlike the intrinsic-bounds variant, this uses each drawable's bounds as the caller
        // already set them. A drawable whose bounds were never set has zero size.
        setCompoundDrawables(left, top, right, bottom);
    }

    public void setDrawableEnlarge() {
        // Scales the whole view, not just the drawables, to 130% over 150 ms. The end action then
        // scales it back to 100% over another 150 ms, for 300 ms in all.
        animate().scaleX(1.3f).scaleY(1.3f).setDuration(150).withEndAction(new Runnable() {
            @Override
            public void run() {
                animate().scaleX(1f).scaleY(1f).setDuration(150);
            }
        });
    }
}
