/*
 * Renders one entry of a topic's comment list in one of two layouts: a top-level comment, or a
 * reply when the comment names someone it answers. setData picks the layout from getAnswerTo,
 * fills name, time, text and a circular avatar, and restores the text's expanded or collapsed
 * state from the comment. A listener set in the constructor writes each expand or collapse back
 * into the current comment, so the state comes back when the holder is bound to that comment
 * again. Taps on the reply view hand the comment and adapter position to the internal click
 * callback.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.TextViewExpandableAnimation;
import com.briberen.generalibrary.utils.DateUtils;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.FComment;
import com.tornerex.yanting.ui.util.IListShowData;
import com.tornerex.yanting.ui.utils.GlideCircleTransform;
import com.tornerex.yanting.ui.utils.GlideUtil;

import java.util.List;

public class TopicDetailCommentHolder extends BaseAbsHolder<FComment> {

    @BindView(R.id.comment_layout)
    protected RelativeLayout commentLayout;
    @BindView(R.id.answer_layout)
    protected RelativeLayout answerLayout;
    @BindView(R.id.item_topic_detail_comment_icon)
    protected CustomEXImageView img;
    @BindView(R.id.item_topic_detail_comment_username)
    protected CustomFontTextView username;
    @BindView(R.id.item_topic_detail_comment_time)
    protected CustomFontTextView time;
    @BindView(R.id.item_topic_detail_comment_comment)
    protected TextViewExpandableAnimation content;
    @BindView(R.id.item_topic_detail_comment_reply)
    protected CustomFontTextView reply;
    @BindView(R.id.item_topic_detail_comment_divider)
    protected View divider;

    @BindView(R.id.answer_item_topic_detail_comment_icon)
    protected CustomEXImageView answer_img;
    @BindView(R.id.answer_item_topic_detail_comment_username)
    protected CustomFontTextView answer_username;
    @BindView(R.id.answer_item_topic_detail_comment_time)
    protected CustomFontTextView answer_time;
    @BindView(R.id.answer_item_topic_detail_comment_comment)
    protected TextViewExpandableAnimation answer_content;
    @BindView(R.id.answer_item_topic_detail_comment_reply)
    protected View answer_reply;
    @BindView(R.id.answer_item_topic_detail_comment_divider)
    protected View answerDivider;

    private boolean lastCommentIsReply = false;

    private FComment comment;

    private List<IListShowData> list;

    public TopicDetailCommentHolder(Context context, List<IListShowData> data, View itemView) {
        super(context, itemView);
        this.list = data;
        // content must already be bound when this runs. The setting resets the expand label to the
        // see-all string and turns the state icon to 90 degrees when shrunk and -90 when expanded;
        // only content gets these listeners, answer_content has none attached here.
        content.setOnStateChangeSetting(new TextViewExpandableAnimation.OnStateChangeSetting() {
            @Override
            public void reInitStateView(TextView expandStateView) {
                expandStateView.setText(R.string.newes_see_all);
            }

            @Override
            public void onStateChanged(TextView expandStateView, boolean shrinkState) {
                JLog.e(" is shrink=" + shrinkState + "   " + this);
                content.getStateImg().setRotation(shrinkState ? 90 : -90);
            }
        });
        content.setOnStateChangeListener(new TextViewExpandableAnimation.OnStateChangeListener() {
            @Override
            public void onStateChange(boolean isShrink) {
                // comment is null until the first setData, so a state change before that is
                // ignored.
                if (comment != null) {
                    comment.setShrink(isShrink);
                }
            }
        });
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void setData(FComment data) {
        comment = data;
        int position = getAdapterPosition();
        int size = 0;
        if (list != null) size = list.size();
        // A null or empty answer-to value means a top-level comment; any other value uses the
        // reply layout.
        if (TextUtils.isEmpty(comment.getAnswerTo())) {
            // Position 0 hides the divider so the first row has no line above it.
            if (position == 0) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            commentLayout.setVisibility(View.VISIBLE);
            answerLayout.setVisibility(View.GONE);
            reply.setVisibility(View.GONE);
            username.setText(comment.getNickName());
            reply.setVisibility(View.VISIBLE);
            time.setText(DateUtils.formatDate(DateUtils.getDataDate(comment), ""));
            content.setText(comment.getComment());
            // resetState applies the comment's saved shrink flag, so a recycled view does not keep
            // the previous comment's expanded state.
            content.resetState(data.isShrink());
            // With an empty avatar URL nothing is loaded and the default avatar is shown instead.
            if (!TextUtils.isEmpty(comment.getAvatar())) {
                GlideUtil.getGlideWithAvatorDef(context, comment.getAvatar())
                        .error(R.mipmap.icon_circle_avatar)
                        .placeholder(R.mipmap.icon_circle_avatar)
                        .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})
                        .into(img);
            } else {
                img.setImageResource(R.mipmap.icon_circle_avatar);
            }
        } else {
            // Reply layout: the name comes as a Spanned from the comment, so it can carry styling,
            // and the reply view of this layout is hidden.
            commentLayout.setVisibility(View.GONE);
            answerLayout.setVisibility(View.VISIBLE);
            answer_username.setText(comment.getNameSpanned());
            answer_reply.setVisibility(View.GONE);
            if (lastCommentIsReply) {
                answerDivider.setVisibility(View.VISIBLE);
            } else {
                answerDivider.setVisibility(View.GONE);
            }
            answer_time.setText(DateUtils.formatDate(DateUtils.getDataDate(comment), ""));
            answer_content.setText(comment.getComment());
            answer_content.resetState(data.isShrink());
            if (!TextUtils.isEmpty(comment.getAvatar())) {
                GlideUtil.getGlideWithAvatorDef(context, comment.getAvatar())
                        .error(R.mipmap.icon_circle_avatar)
                        .placeholder(R.mipmap.icon_circle_avatar)
                        .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})
                        .into(answer_img);
            } else {
                answer_img.setImageResource(R.mipmap.icon_circle_avatar);
            }
        }

    }

    /**
     * Bound by ButterKnife to the comment reply view; the comment is set as the row's tag before
     * the callback so the listener can read it, and with no callback the tap is ignored.
     */
    @OnClick(R.id.item_topic_detail_comment_reply)
    public void reply(View v) {
        if (null != internalClick) {
            itemView.setTag(R.id.adapter_item_data_key, comment);
            internalClick.onItemInternalClick(itemView, v, getAdapterPosition());
        }
    }

    /**
     * Returns this typed as TopicDetailCommentHolder so calls can be chained on the concrete
     * holder.
     */
    @Override
    public TopicDetailCommentHolder setInternalClick(OnItemInternalClick internalClick) {
        super.setInternalClick(internalClick);
        return this;
    }


    /**
     * Mode 0 shows the divider and any other mode hides it; whichever of this and setData runs
     * last decides the divider's visibility.
     */
    @Override
    public void setItemMode(int itemMode) {
        super.setItemMode(itemMode);
        if (itemMode == 0) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
    }
}
