/*
 * Shows an anchor's name, current work and introduction in three text views, writing an empty
 * string when a value is null or empty so that a reused row never keeps text from the item it
 * showed before.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.AFileItem;

public class AnchorIntroHolder extends BaseAnchorHolder<AFileItem>{
    @BindView(R.id.item_anchor_intro_name)
    protected CustomFontTextView name;
    @BindView(R.id.item_anchor_intro_column)
    protected CustomFontTextView column;
    @BindView(R.id.item_anchor_intro_intro)
    protected CustomFontTextView intro;
    public AnchorIntroHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    protected void initInject() {
        // Runs ButterKnife binding over itemView, which fills the three @BindView fields.
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void setData(AFileItem data) {
        // TextUtils.isEmpty is true for both null and "", so a missing name is handled the same
        // way as an empty one.
        if (!TextUtils.isEmpty(data.getAnchorName())){
            name.setText(data.getAnchorName());
        }else {
            name.setText("");
        }
        if (!TextUtils.isEmpty(data.getCurrentWork())){
            column.setText(data.getCurrentWork());
        }else {
            column.setText("");
        }
        if (!TextUtils.isEmpty(data.getAnchorIntro())){
            intro.setText(data.getAnchorIntro());
        }else {
            intro.setText("");
        }
    }
}
