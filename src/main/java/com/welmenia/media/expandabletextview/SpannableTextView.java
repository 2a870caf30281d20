/*
 * Renders body text with tappable web addresses. While the text is collapsed, it is cut to a
 * preview that ends in a tappable expand word. Every public setter that changes what is shown
 * calls render(), which rebuilds the whole spanned text from content, statusFix, expandString and
 * the colors. The color setters other than setExpandableLinkTextColor only store the color, which
 * takes effect at the next render. The expanded state lives in the bound ExpandableStatusFix, so
 * rebinding a recycled view to another item redraws that item's state.
 */
package com.welmenia.media.expandabletextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.welmenia.media.expandabletextview.model.ExpandableStatusFix;
import com.welmenia.media.expandabletextview.model.LinkType;
import com.welmenia.media.expandabletextview.model.StatusType;

import java.util.regex.Matcher;

/**
 * Body text that is collapsed to a few lines with an "expand" word at its end, and whose web addresses can be
 * tapped. A list item keeps its own expanded state (ExpandableStatusFix) so that recycled views show it again.
 */
public class SpannableTextView extends AppCompatTextView {
    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    public interface OnLinkClickListener {
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }

    /**
     * A text counts as long when it has more than 4 lines or more than 160 characters (4 × 40).
     */
    private static final int MAX_LINES = 4, CHARS_PER_LINE = 40;
    private CharSequence content = "";
    private String expandString = "全文";
    private int expandTextColor, contractTextColor, selfTextColor, linkTextColor;
    private ExpandableStatusFix statusFix;
    private OnExpandOrContractClickListener expandListener;
    private boolean needRealExpandOrContract = true;
    private OnLinkClickListener linkClickListener;

    public SpannableTextView(Context context) {
        this(context, null);
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        expandTextColor = contractTextColor = selfTextColor = linkTextColor = getCurrentTextColor();
        // Without LinkMovementMethod, taps never reach the ClickableSpans.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setContent(CharSequence content) {
        this.content = content == null ? "" : content;
        render();
    }

    public void bind(ExpandableStatusFix statusFix) {
        this.statusFix = statusFix;
        render();
    }

    public String getExpandString() {
        return expandString;
    }

    public void setExpandString(String expandString) {
        this.expandString = expandString;
        render();
    }

    /**
     * With needRealExpandOrContract false, tapping the expand word only calls the listener and
     * leaves the text collapsed.
     */
    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener, boolean needRealExpandOrContract) {
        this.expandListener = listener;
        this.needRealExpandOrContract = needRealExpandOrContract;
    }

    public void setExpandTextColor(int color) {
        expandTextColor = color;
    }

    public void setContractTextColor(int color) {
        contractTextColor = color;
    }

    public void setSelfTextColor(int color) {
        selfTextColor = color;
    }

    public void setExpandableLinkTextColor(int color) {
        linkTextColor = color;
        render();
    }

    public void setLinkClickListener(OnLinkClickListener listener) {
        this.linkClickListener = listener;
    }

    private boolean collapsed() {
        // Without a bound statusFix the text stays collapsed, and the expand word cannot change
        // that. The text is shown in full only while the status is STATUS_CONTRACT.
        return statusFix == null || statusFix.getStatus() != StatusType.STATUS_CONTRACT;
    }

    private void render() {
        SpannableStringBuilder text = new SpannableStringBuilder(content);
        Matcher m = Patterns.WEB_URL.matcher(content);
        while (m.find()) {
            final String url = m.group();
            text.setSpan(new Clickable(linkTextColor) {
                @Override
                public void onClick(@NonNull View widget) {
                    // The URL is passed as both content and selfContent.
                    if (linkClickListener != null) linkClickListener.onLinkClickListener(LinkType.LINK_TYPE, url, url);
                }
            }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The -1 limit keeps trailing empty pieces, so a text ending in a newline counts one more
        // line; two lines plus a final newline split into 3.
        String[] lines = content.toString().split("\n", -1);
        boolean longText = lines.length > MAX_LINES || content.length() > MAX_LINES * CHARS_PER_LINE;
        if (longText && collapsed()) {
            int end = Math.min(content.length(), MAX_LINES * CHARS_PER_LINE);
            int lineEnd = 0;
            for (int i = 0; i < MAX_LINES && i < lines.length; i++) lineEnd += lines[i].length() + 1;
            // Cuts after the fourth line's text or at 160 characters, whichever comes first. For
            // example, with six lines of 10 characters, end starts at min(65, 160) = 65 and
            // lineEnd = 4 × 11 = 44, so end = 43, just before the fourth newline. With one
            // 200-character line, end = min(160, 200) = 160.
            end = Math.min(end, Math.max(0, lineEnd - 1));
            // Link spans that lie in the kept range come along with subSequence.
            text = new SpannableStringBuilder(text.subSequence(0, end)).append("… ");
            int start = text.length();
            text.append(expandString);
            text.setSpan(new Clickable(expandTextColor) {
                @Override
                public void onClick(@NonNull View widget) {
                    if (needRealExpandOrContract && statusFix != null) {
                        // STATUS_CONTRACT marks the text as expanded here, so the re-render shows
                        // it in full without the expand word.
                        statusFix.setStatus(StatusType.STATUS_CONTRACT);
                        render();
                    }
                    // The listener is told STATUS_EXPAND whether or not the text actually
                    // expanded.
                    if (expandListener != null) expandListener.onClick(StatusType.STATUS_EXPAND);
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }

    private abstract static class Clickable extends ClickableSpan {
        private final int color;

        Clickable(int color) {
            this.color = color;
        }

        @Override
        public void updateDrawState(@NonNull android.text.TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }
}
