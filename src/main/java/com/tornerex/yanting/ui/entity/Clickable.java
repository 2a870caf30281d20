/*
 * Wraps a View.OnClickListener as a text span. A tap on the spanned text goes straight to the
 * listener, and every draw takes the text colour from the app's colour resource and the underline
 * from the constructor flag.
 */
package com.tornerex.yanting.ui.entity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.tornerex.yanting.R;

/**
 * A link in a text: hands the click on; underlined or not, in the app's link colour.
 */
public class Clickable extends ClickableSpan {
    private final Context context;
    private final View.OnClickListener listener;
    private final boolean underline;

    public Clickable(Context context, View.OnClickListener listener, boolean underline) {
        this.context = context;
        this.listener = listener;
        this.underline = underline;
    }

    @Override
    public void onClick(View widget) {
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(context, R.color.colorFontSelect));
        // Replaces ClickableSpan's default underline with the caller's choice;
        // UserAgreementDiaFragment passes false for both of its links.
        ds.setUnderlineText(underline);
    }
}
