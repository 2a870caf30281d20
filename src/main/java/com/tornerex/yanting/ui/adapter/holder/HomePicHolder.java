/*
 * Shows one ImageUr picture of the anchor grid in the home list, loading its URL into the single
 * image view.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.ImageUr;
import com.tornerex.yanting.ui.utils.GlideUtil;

/**
 * A picture of an anchor's dynamics in the home list.
 */
public class HomePicHolder extends BaseRecylerHolder<ImageUr> {
    public ImageView img;

    public HomePicHolder(Context context, View itemView) {
        super(context, itemView);
        // Looked up once in the constructor and kept in the public field.
        img = itemView.findViewById(R.id.home_anchor_pic_img);
    }

    @Override
    public void setData(ImageUr data) {
        // The URL goes to the loader as it comes, without being joined to a base host.
        GlideUtil.loadImgWith11Def(context, data.getImageUrl(), img);
    }
}
