/*
 * Looks up each view field of a MyCollectionHolder by id in the row, stores it on the holder, and
 * clears it again in unbind. No click listener is set here because the holder registers its own on
 * the whole row, so unbind has only fields to clear.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class MyCollectionHolder_ViewBinding implements Unbinder {
    private MyCollectionHolder target;

    /**
     * findRequiredViewAsType throws IllegalStateException naming the field if its id is absent
     * from source or the view has another type. The layout must therefore contain all eight ids
     * with matching types.
     */
    @UiThread
    public MyCollectionHolder_ViewBinding(MyCollectionHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'tvTitle'", CustomFontTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_tv_time, "field 'tvTime'", CustomFontTextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.item_tv_type, "field 'tvType'", CustomFontTextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.item_iv_img, "field 'ivImg'", CustomEXImageView.class);
        target.news_type = Utils.findRequiredViewAsType(source, R.id.item_news_type, "field 'news_type'", ImageView.class);
        target.play_length = Utils.findRequiredViewAsType(source, R.id.item_video_play_length, "field 'play_length'", CustomFontTextView.class);
        target.item_iv_img_layout = Utils.findRequiredViewAsType(source, R.id.item_iv_img_layout, "field 'item_iv_img_layout'", RelativeLayout.class);
        target.clickcount = Utils.findRequiredViewAsType(source, R.id.newes_detail_click_count, "field 'clickcount'", CustomFontTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectionHolder target = this.target;
        // target doubles as the bound flag: it is null after the first unbind, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.tvType = null;
        target.ivImg = null;
        target.news_type = null;
        target.play_length = null;
        target.item_iv_img_layout = null;
        target.clickcount = null;


    }
}
