/*
 * Shows a live room's feed of posts in a RecyclerView, optionally headed by a compere title row at
 * index 0 that comperePos tracks. Each bind works out an item mode from the row's place relative
 * to that title, the end of the list and the base adapter's isReverse flag. hanleImages turns the
 * content images of every post into LocalMedia entries in imags, with a fixed base URL prefix and
 * the post text as the description. setData and setDatas clear imags before rebuilding it, while
 * addData(List) adds to it. Image taps in post rows open the picture library's preview through
 * clickImage.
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
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.ILiveDy;
import com.tornerex.yanting.beans.ImageInfo;
import com.tornerex.yanting.beans.LiveDyTitle;
import com.tornerex.yanting.ui.adapter.holder.BaseAbsHolder;
import com.tornerex.yanting.ui.adapter.holder.LiveRoomDynamicHolder;
import com.tornerex.yanting.ui.adapter.holder.OnlyTitleHolder;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomAdapter extends BaseHolderAbsAdapter<ILiveDy, BaseAbsHolder<ILiveDy>> {

    /**
     * Index of the compere title row: -1 until setCompere first runs, 0 after that. Every insert
     * and clear offset below uses comperePos + 1, which is 0 when there is no title.
     */
    private int comperePos = -1;

    public static final int VIEWTYPE_DYNAMIC = 0;
    public static final int VIEWTYPE_COMPERE = 1;

    private ArrayList<LocalMedia> imags = new ArrayList<>();

    public LiveRoomAdapter(Context context, List<ILiveDy> data) {
        super(context, data);
        hanleImages();
    }

    @Override
    public BaseAbsHolder<ILiveDy> onCreateViewHolder(ViewGroup parent, int viewType) {

        View v;
        BaseAbsHolder holder;

        if(viewType == VIEWTYPE_COMPERE){
            v = LayoutInflater.from(context).inflate(R.layout.item_title_live_room,parent,false);
            holder = new OnlyTitleHolder(context,v);
        }else {
            v = LayoutInflater.from(context).inflate(R.layout.item_live_room2, parent, false);
            holder = new LiveRoomDynamicHolder(context, v);
            holder.setInternalClick(this);
            // Only the variant that carries a media list opens the preview; the single-path
            // variant does nothing.
            holder.setOnImageClickListener(new BaseAbsHolder.OnImageClickListener() {
                @Override
                public void onClick(String place,ArrayList<LocalMedia> localMedias) {
                    clickImage(place, localMedias);
                }

                @Override
                public void onClick(String place) {

                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseAbsHolder<ILiveDy> holder, int position) {
        super.onBindViewHolder(holder, position);

        // Not reversed, with a title at 0 and 4 rows: position 1 gets -10, position 3 gets -11 and
        // the rest get 0. With only 2 rows, position 1 is both the first post and the last row, so
        // it gets -12. Reversed: the last position gets -10, or -12 if it is also position 0, and
        // position 0 gets -11.
        int extra = 0;
        if(this.isReverse){
            if(position == getItemCount() - 1){
                extra = position == 0 ? -12 : -10;
            }else{
                if(position == 0){
                    extra = -11;
                }
            }
        }else{
            // Without a title comperePos is -1, so this first-post check matches position 0.
            if(position - comperePos == 1){
                extra = position == getItemCount() - 1 ? -12 : -10;
            }else{
                if(position == getItemCount() - 1){
                    extra = -11;
                }
            }
        }

        holder.setItemMode(extra);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getDataViewType();
    }

    @Override
    public ILiveDy getItem(int position) {
        return super.getItem(position);
    }

    public LiveRoomAdapter setCompere(String name){
        LiveDyTitle dyTitle = new LiveDyTitle();
        dyTitle.setTitle(name);
        dyTitle.setType(VIEWTYPE_COMPERE);

        // A repeat call removes the old title first, so only one title row sits at index 0.
        if(comperePos == 0){
            data.remove(0);
        }else if(data == null){
            data = new ArrayList<>();
        }
        data.add(0,dyTitle);



        // The first title is an inserted row, a later one replaces row 0; the row modes above
        // depend on comperePos being 0 from here on.
        if(comperePos == 0){
            notifyItemChanged(0);
        }else{
            notifyItemInserted(0);
        }
        comperePos = 0;

        return this;
    }

    public void addData(List<ILiveDy> list){

        if(imags == null){
            imags = new ArrayList<>();
        }

        if(ListUtils.isListValued(list)){
            // New items go to the front, after any compere row at index 0.
            data.addAll(comperePos + 1,list);

            // The whole list is refreshed because every row shifts and any row's mode may change.
            notifyDataSetChanged();

            // Walks the whole data again, not only the added list.
            hanleImages();
        }
    }

    public LiveRoomAdapter setDatas(List<? extends ILiveDy> datas){

        // A null or empty list leaves the current data and images as they are; a compere row is kept
        // at index 0, as setData keeps it.
        if(ListUtils.isListValued(datas)) {
            if (ListUtils.isListValued(data)) {
                // When comperePos is -1 this clears from index 0, which empties the list.
                data.subList(comperePos + 1, data.size()).clear();
            } else if (data == null) {
                data = new ArrayList<>();
            }
            data.addAll(datas);

            if(imags == null){
                imags = new ArrayList<>();
            }
            imags.clear();

            hanleImages();

            notifyDataSetChanged();
        }

        return this;
    }

    @Override
    public int addData(ILiveDy dyCurrent){
        int position = super.addData(dyCurrent);

        // Modes depend on getItemCount, so the row that used to be last is rebound to get its new
        // mode; position 0 has no row before it.
        if(position > 0){
            notifyItemChanged(position - 1);
        }

        return position;
    }

    @Override
    public LiveRoomAdapter setData(List<ILiveDy> datas){
        if(ListUtils.isListValued(datas)) {
            // Captures the title before the list is replaced, so the new list can start with it
            // again.
            ILiveDy compere = comperePos == 0 && ListUtils.isListValued(data) ? data.get(0) : null;

            // The incoming items are copied into a new list, so later edits through this adapter
            // do not touch the caller's list.
            data = new ArrayList<>();
            if(compere != null){
                data.add(compere);
            }
            data.addAll(datas);

            if(imags == null){
               imags = new ArrayList<>();
            }
            imags.clear();
            hanleImages();
            notifyDataSetChanged();
        }
        return this;
    }

    @Override
    public LiveRoomAdapter setItemInternalClick(OnItemInternalClick internalClick) {
        super.setItemInternalClick(internalClick);
        return this;
    }

    private void hanleImages(){
        // Empty or null data leaves imags untouched.
        if(data == null || !ListUtils.isListValued(data)){
            return;
        }

        for(ILiveDy liveDy : data){
            List<ImageInfo> list = liveDy.getContentImage();
            String contentText = liveDy.getContentText();
            if(ListUtils.isListValued(list)){

                for(ImageInfo info : list){

                    boolean flag = imags.contains(info);
                    if(!flag){

                        String imageUrl = UrlUtils.linkUrls("http://files.example/",info.getImageUrl());
                        LocalMedia media = new LocalMedia();
                        media.setPath(imageUrl);
                        // The post's text travels with each of its images into the preview.
                        media.setDescribe(contentText);
                        imags.add(media);
                    }
                }
            }
        }
    }

    private void clickImage(String path, ArrayList<LocalMedia> list){
        Intent intent = new Intent(context, PictureExternalPreviewActivity.class);
        intent.putExtra("previewSelectList",list);
        // The loop does not stop at a match, so the last entry whose path contains the given
        // string sets the position. If entries 1 and 3 both match, position is 3. With no match,
        // no position extra is put.
        for(int i = 0,len = list.size();i < len;i++){

            LocalMedia media = list.get(i);
            if(media.getPath().contains(path)){
                intent.putExtra("position",i);
            }
        }

        intent.putExtra("type",1);
        context.startActivity(intent);

    }
}
