/*
 * Shows up to nine image thumbnails in a RecyclerView, with each row bound by the base adapter
 * through HomePicHolder. Tapping a thumbnail builds a preview list from every ImageUr in the data.
 * Each entry's path is a fixed base URL followed by the item's image URL. The picture library's
 * external preview then opens at the tapped position.
 */
package com.tornerex.yanting.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.ImageUr;
import com.tornerex.yanting.ui.adapter.holder.HomePicHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomePicAdapter extends BaseHolderAbsAdapter<ImageUr,HomePicHolder> {

    public HomePicAdapter(Context context, List<ImageUr> data) {
        super(context, data);
    }

    @Override
    public HomePicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.home_anchor_pic_item, parent, false);
        return new HomePicHolder(context,v);

    }


    @Override
    public int getItemCount() {
        // Caps the rendered rows at nine. For 12 items only positions 0 to 8 are bound; a shorter
        // list shows all of its items.
        int count = data.size();
        if(count > 9){
            return 9;
        }
        return  count;
    }

    @Override
    public void onBindViewHolder(final HomePicHolder holder, final int position) {
        super.onBindViewHolder(holder,position);
        /**
         * 为RecyclerView的每一项设置监听器
         */
        holder.img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Rebuilt on each tap, so it reflects the data at click time and includes items
                // past the ninth that never get a row. The tapped position still points at the
                // same item because the shown rows are the first nine.
                List<LocalMedia> selectList = new ArrayList<>();
                for(ImageUr ur : data){
                    LocalMedia media = new LocalMedia();

                    StringBuilder sb = new StringBuilder("http://files.example/");
                    sb.append(ur.getImageUrl());
                    media.setPath(sb.toString());
                    selectList.add(media);
                }
                Intent intent = new Intent(context, PictureExternalPreviewActivity.class);
                intent.putExtra("type",1);
                // The cast is needed because the List-typed variable does not match the
                // Serializable overload of putExtra.
                intent.putExtra("previewSelectList", (Serializable)selectList);
                intent.putExtra("position",position);
                context.startActivity(intent);

            }
        });
    }
}
