/*
 * Holds one comment for list display. The list reads its view type through getDataViewType, which
 * is always 0, and its date through getDateString. Whether its text is folded is kept in shrink,
 * which starts true and is changed with setShrink.
 */
package com.tornerex.yanting.beans;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.briberen.generalibrary.utils.IDataDate;
import com.tornerex.yanting.ui.util.IListShowData;

import java.io.Serializable;

/**
 * A comment: who wrote it and when, its text, and for a reply the name of the one it answers (answerTo).
 */
public class FComment implements Serializable, IListShowData, IDataDate {
    private String commentId;
    private String nickName;
    private String avatar;
    private String comment;
    private String pubTime;
    private String answerTo;
    /**
     * Starts true, so every new comment shows folded until setShrink(false) is called.
     */
    private boolean shrink = true;

    public String getCommentId() {
        return commentId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getComment() {
        return comment;
    }

    public String getAnswerTo() {
        return answerTo;
    }

    /**
     * "name 回复 answered", the names in colour.
     */
    public Spanned getNameSpanned() {
        // htmlEncode escapes both names before they go into the markup, so a name holding
        // characters such as < or & shows as text instead of being read as tags; only the font
        // colours come from markup.
        return Html.fromHtml("<font color='#3F6FB5'>" + TextUtils.htmlEncode(String.valueOf(nickName)) + "</font> 回复 "
                + "<font color='#3F6FB5'>" + TextUtils.htmlEncode(String.valueOf(answerTo)) + "</font>");
    }

    public boolean isShrink() {
        return shrink;
    }

    public void setShrink(boolean shrink) {
        this.shrink = shrink;
    }

    @Override
    public String getDateString() {
        return pubTime;
    }

    /**
     * Fixed at 0, so every comment uses the same row layout.
     */
    @Override
    public int getDataViewType() {
        return 0;
    }
}
