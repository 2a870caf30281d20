/*
 * Wires a TopicDetailCommentHolder to its item view: every field of both the comment and the
 * answer layout is looked up as a required view, and the comment reply view also gets a debouncing
 * click listener that calls the holder's reply method. unbind clears all fourteen fields and
 * detaches that one listener, and may run once; a second call throws.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.TextViewExpandableAnimation;
import com.tornerex.yanting.R;

public class TopicDetailCommentHolder_ViewBinding implements Unbinder {
    private TopicDetailCommentHolder target;

    /**
     * Kept so unbind can remove the reply listener; it is the same view stored in target.reply.
     */
    private View replyClickView;

    /**
     * Lookups throw if an id is missing or its view has the wrong class, so the item layout must
     * contain the ids of both the comment and the answer layout even though setData shows only
     * one.
     */
    @UiThread
    public TopicDetailCommentHolder_ViewBinding(final TopicDetailCommentHolder target, View source) {
        this.target = target;

        View view;
        target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", RelativeLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.item_topic_detail_comment_icon, "field 'img'", CustomEXImageView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.item_topic_detail_comment_username, "field 'username'", CustomFontTextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.item_topic_detail_comment_time, "field 'time'", CustomFontTextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.item_topic_detail_comment_comment, "field 'content'", TextViewExpandableAnimation.class);
        // The reply view is found once, then cast into the field and given the listener, so both
        // refer to the same view.
        view = Utils.findRequiredView(source, R.id.item_topic_detail_comment_reply, "field 'reply' and method 'reply'");
        target.reply = Utils.castView(view, R.id.item_topic_detail_comment_reply, "field 'reply'", CustomFontTextView.class);
        replyClickView = view;
        // Debouncing drops a second tap that arrives before the main thread re-enables clicks, so
        // a double tap calls reply once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reply(p0);
            }
        });
        // divider, answer_reply and answerDivider are bound as plain View, so any view class fits
        // there; answer_reply gets no listener.
        target.divider = Utils.findRequiredView(source, R.id.item_topic_detail_comment_divider, "field 'divider'");
        target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answer_layout, "field 'answerLayout'", RelativeLayout.class);
        target.answer_img = Utils.findRequiredViewAsType(source, R.id.answer_item_topic_detail_comment_icon, "field 'answer_img'", CustomEXImageView.class);
        target.answer_username = Utils.findRequiredViewAsType(source, R.id.answer_item_topic_detail_comment_username, "field 'answer_username'", CustomFontTextView.class);
        target.answer_time = Utils.findRequiredViewAsType(source, R.id.answer_item_topic_detail_comment_time, "field 'answer_time'", CustomFontTextView.class);
        target.answer_content = Utils.findRequiredViewAsType(source, R.id.answer_item_topic_detail_comment_comment, "field 'answer_content'", TextViewExpandableAnimation.class);
        target.answer_reply = Utils.findRequiredView(source, R.id.answer_item_topic_detail_comment_reply, "field 'answer_reply'");
        target.answerDivider = Utils.findRequiredView(source, R.id.answer_item_topic_detail_comment_divider, "field 'answerDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicDetailCommentHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first so a repeated unbind throws instead of clearing again.
        this.target = null;

        target.commentLayout = null;
        target.img = null;
        target.username = null;
        target.time = null;
        target.content = null;
        target.reply = null;
        target.divider = null;
        target.answerLayout = null;
        target.answer_img = null;
        target.answer_username = null;
        target.answer_time = null;
        target.answer_content = null;
        target.answer_reply = null;
        target.answerDivider = null;

        // Detaching the listener stops later taps from calling reply on the unbound holder.
        replyClickView.setOnClickListener(null);
        replyClickView = null;
    }
}
