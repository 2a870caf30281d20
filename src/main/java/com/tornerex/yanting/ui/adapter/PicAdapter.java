/*
 * Shows picture rows in a grid through one anonymous holder and opens a full preview on tap. The
 * preview method is static and takes the list and a start position. It builds absolute picture
 * addresses from the relative image paths.
 */
package com.tornerex.yanting.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.utils.UrlUtils;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.ImageUr;
import com.tornerex.yanting.ui.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a tip-off in a grid; a tapped one opens the preview of them all at it.
 */
public class PicAdapter extends BaseHolderAbsAdapter<ImageUr, BaseRecylerHolder<ImageUr>> {

    public PicAdapter(Context context, List<ImageUr> data) {
        super(context, data);
    }

    @Override
    public BaseRecylerHolder<ImageUr> onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_pic, parent, false);
        // The row's root view is cast to ImageView, so the root of item_pic must be an ImageView.
        final BaseRecylerHolder<ImageUr> holder = new BaseRecylerHolder<ImageUr>(context, view) {
            @Override
            public void setData(ImageUr data) {
                GlideUtil.loadImgWith11Def(context, data.getImageUrl(), (ImageView) itemView);
            }
        };
        // Set once per holder, with the position read at tap time so it matches the row currently
        // bound; the adapter's whole list goes to the preview.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preview(context, data, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    /**
     * Opens the preview of the pictures (on the tip-offs' file host) at position.
     */
    public static void preview(Context context, List<ImageUr> images, int position) {
        // One preview entry per picture, in list order, so position indexes the same picture in
        // both lists.
        ArrayList<LocalMedia> pictures = new ArrayList<>();
        for (ImageUr image : images) {
            // Each relative image path is joined to one fixed host to form the address the preview
            // loads.
            pictures.add(new LocalMedia(UrlUtils.linkUrls("http://file.media-center.example/", image.getImageUrl()), "", "image"));
        }
        // The preview screen gets the list and the index of the picture to open first.
        context.startActivity(new Intent(context, PictureExternalPreviewActivity.class)
                .putExtra("previewSelectList", pictures).putExtra("position", position));
    }
}
