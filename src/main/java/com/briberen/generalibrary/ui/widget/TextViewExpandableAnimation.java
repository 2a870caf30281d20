/*
 * A vertical layout that holds a text view and, under it, a state row made of a text and an arrow
 * image. When the text takes more than four lines, the state row shows and the text is capped at
 * four lines while shrunk. Tapping the row flips the shrink flag and the line cap. The
 * OnStateChangeSetting then relabels the state text, and the OnStateChangeListener hears the new
 * state. The shrink flag is kept across setText calls, so a new text opens in whatever state the
 * user left it.
 */
package com.briberen.generalibrary.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text that, when longer than a few lines, shows shrunk to them with a state row under it (its text and an
 * arrow image, set up by the OnStateChangeSetting); a tap on the row expands or shrinks it and tells the
 * OnStateChangeListener.
 */
public class TextViewExpandableAnimation extends LinearLayout {
    /**
     * The number of lines shown while shrunk. A text counts as long only if it needs more than
     * this.
     */
    private static final int SHRINK_LINES = 4;
    private final TextView textView;
    private final LinearLayout stateRow;
    private final TextView stateText;
    private final ImageView stateImg;
    /**
     * Starts true, so a long text first appears capped at four lines.
     */
    private boolean shrink = true;
    private OnStateChangeListener stateChangeListener;
    private OnStateChangeSetting stateChangeSetting;

    public interface OnStateChangeListener {
        void onStateChange(boolean isShrink);
    }

    public interface OnStateChangeSetting {
        void reInitStateView(TextView expandStateView);

        void onStateChanged(TextView expandStateView, boolean shrinkState);
    }

    public TextViewExpandableAnimation(Context context) {
        this(context, null);
    }

    /**
     * Builds its child views in code, so the layout needs no XML of its own.
     */
    public TextViewExpandableAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        addView(textView);
        stateRow = new LinearLayout(context);
        stateRow.setGravity(Gravity.CENTER_VERTICAL);
        stateText = new TextView(context);
        stateImg = new ImageView(context);
        stateImg.setImageResource(android.R.drawable.arrow_down_float);
        stateRow.addView(stateText);
        stateRow.addView(stateImg);
        // The state row stays hidden until setText finds the text longer than four lines.
        stateRow.setVisibility(GONE);
        addView(stateRow);
        stateRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the state before telling the listener, so the listener receives the state
                // that now applies.
                resetState(!shrink);
                if (stateChangeListener != null) stateChangeListener.onStateChange(shrink);
            }
        });
    }

    public void setText(CharSequence text) {
        // Lifts any earlier cap first, so the laid-out text reports its full line count and not a
        // capped one.
        textView.setMaxLines(Integer.MAX_VALUE);
        textView.setText(text);
        // The line count is known only after layout, so the check is posted to run after the new
        // text has been laid out.
        textView.post(new Runnable() {
            @Override
            public void run() {
                boolean longText = textView.getLineCount() > SHRINK_LINES;
                stateRow.setVisibility(longText ? VISIBLE : GONE);
                // Short texts keep the lifted cap. Long texts follow the current flag, so a text
                // the user expanded stays expanded.
                if (longText) textView.setMaxLines(shrink ? SHRINK_LINES : Integer.MAX_VALUE);
            }
        });
    }

    /**
     * Does not check the text's length. On a short text, shrinking only sets a cap of four lines
     * that the text never reaches.
     */
    public void resetState(boolean shrink) {
        this.shrink = shrink;
        textView.setMaxLines(shrink ? SHRINK_LINES : Integer.MAX_VALUE);
        // Only the state text goes to the setting. The arrow image is not changed here, and
        // callers reach it through getStateImg.
        if (stateChangeSetting != null) stateChangeSetting.onStateChanged(stateText, shrink);
    }

    public ImageView getStateImg() {
        return stateImg;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    public void setOnStateChangeSetting(OnStateChangeSetting setting) {
        this.stateChangeSetting = setting;
        // Labels the state text at once for the current state. A null setting throws here.
        setting.reInitStateView(stateText);
        setting.onStateChanged(stateText, shrink);
    }
}
