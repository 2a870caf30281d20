/*
 * Binds an anchor's post to a home row: name, relative time, text and avatar, then either a
 * horizontal strip of images or a video cover with a play button. The row's tag is set to 1 for
 * sticky posts and 3 otherwise. Taps on the more button and on the post area go to two listeners
 * given at construction; the second one receives the last item bound.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.DateUtils;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.ADynamicsItem;
import com.tornerex.yanting.beans.ContentImage;
import com.tornerex.yanting.beans.ImageUr;
import com.tornerex.yanting.ui.adapter.HomePicAdapter;
import com.tornerex.yanting.ui.utils.GlideCircleTransform;
import com.tornerex.yanting.ui.utils.GlideUtil;

import java.util.ArrayList;

/**
 * 首页主播动态适配
 */

public class HomeAnchorHolder extends BaseAbsHolder<ADynamicsItem> {

    @BindView(R.id.item_anchor_home_dynamics_img)
    protected ImageView img;//头像
    @BindView(R.id.item_anchor_dynamics_home_name)
    protected CustomFontTextView name;//主播名
    @BindView(R.id.item_anchor_dynamics_home_time)
    protected CustomFontTextView time;//发布时间
    @BindView(R.id.item_anchor_dynamics_home_more)
    protected CustomFontTextView more;//查看更多
    @BindView(R.id.item_anchor_dynamic_home_pic)
    protected RecyclerView pic_list;//图片列表视图
    @BindView(R.id.item_anchor_home_dynamics_video_rl)
    protected ViewGroup video_rl;//视频相关rl布局
    @BindView(R.id.item_anchor_intro)
    protected CustomFontTextView intro;//简介

    @BindView(R.id.item_anchor_home_dynamics_video_coverImg)
    protected ImageView coverImage;

    @BindView(R.id.item_anchor_home_dynamics_video_play)
    protected ImageView play;       //播放按钮

    /**
     * Images of the last bound post, kept between binds.
     */
    private ArrayList<ContentImage> contentImage;
    /**
     * Created on the first bind that has images and refilled after that, so later binds reuse one
     * adapter.
     */
    private HomePicAdapter picAdapter;


    private String title;
    private String homePageUrl;
    private String anchorId;
    /**
     * Last item bound; handed to the item listener on tap.
     */
    private ADynamicsItem dyTemp;
    private OnAnchorSelectMoreListener listener;
    private GridLayoutManager manager;
    private OnAnchorSelectItemListener itemListener;

    public HomeAnchorHolder(Context context, View itemView,OnAnchorSelectMoreListener listener,OnAnchorSelectItemListener itemListener) {
        super(context, itemView);
        this.listener = listener;
        this.itemListener = itemListener;
    }

    @Override
    public void setData(ADynamicsItem item) {
        this.dyTemp = item;
        // Empty names and texts become empty strings, and the time is formatted only when a
        // publish time is present.
        name.setText(!TextUtils.isEmpty(item.getAnchorName())?item.getAnchorName():"");

        time.setText(!TextUtils.isEmpty(item.getPubTime())? DateUtils.timeAgo(DateUtils.getDataDate(item)):"");
        intro.setText(!TextUtils.isEmpty(item.getContentText())?item.getContentText():"");
        title = item.getAnchorName();
        homePageUrl = item.getAnchorInfoUrl();
        anchorId = item.getAnchorId();
        // Boxed Integer tags: 1 for sticky posts, 3 otherwise.
        if (item.isSticky()) {
            itemView.setTag((Integer) 1);
        } else {
            itemView.setTag((Integer) 3);
        }

        // Without an avatar URL the default avatar is set directly, which also replaces any image
        // left from an earlier bind of this recycled view.
        if(!TextUtils.isEmpty(item.getAnchorAvatar())){
            GlideUtil.getGlid(context,item.getAnchorAvatar()).error(R.mipmap.icon_circle_avatar).placeholder(R.mipmap.icon_circle_avatar).transform(new GlideCircleTransform(context)).into(img);
        }else{
            img.setImageResource(R.mipmap.icon_circle_avatar);

        }
        int dimensionPixelOffset = context.getResources().getDimensionPixelOffset(R.dimen.item_list_large_margin_top);

        // Posts without a video URL hide the cover and play button, and show the image strip only
        // if the image list has values.
        if(TextUtils.isEmpty(item.getContentVideo())){
            play.setVisibility(View.GONE);
            coverImage.setVisibility(View.GONE);
            contentImage = item.getContentImage();

            if(ListUtils.isListValued(contentImage)){
                initView(contentImage);
                pic_list.setVisibility(View.VISIBLE);
                video_rl.setVisibility(View.GONE);
            }else{
                pic_list.setVisibility(View.GONE);
            }
        }else{

            pic_list.setVisibility(View.GONE);
            video_rl.setVisibility(View.VISIBLE);
            coverImage.setVisibility(View.VISIBLE);
            play.setVisibility(View.VISIBLE);

            // A video URL means getVideoImage() must return an object here; its URL is loaded as
            // the cover.
            String imageUrl = item.getVideoImage().getImageUrl();
            GlideUtil.getGlideWithMid169DefNoFit(context, imageUrl ).into(coverImage);

        }

    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    /**
     * Copies entries that are non-null and have non-empty URLs into ImageUr objects, so nulls and
     * blank URLs never reach the adapter; for example, entries [a, null, ""] give one image.
     */
    private void initView(ArrayList<ContentImage> contentImage) {
        ArrayList<ImageUr> list = new ArrayList<>();
        for (ContentImage contentImageTemp : contentImage) {
            if(contentImageTemp!=null){
                if(!TextUtils.isEmpty(contentImageTemp.getImageUrl())){
                    ImageUr imageUr = new ImageUr();
                    imageUr.setImageUrl(contentImageTemp.getImageUrl());
                    list.add(imageUr);
                }
            }
        }


        int margin_bottom = context.getResources().getDimensionPixelOffset(R.dimen.item_list_margin_bottom);

        // A new horizontal layout manager is set on every bind.
        LinearLayoutManager manage = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        pic_list.setLayoutManager(manage);
        pic_list.setItemAnimator(new DefaultItemAnimator());
        if(picAdapter == null) {
            picAdapter = new HomePicAdapter(context, list);
        }else{
            picAdapter.setData(list);
        }
        pic_list.setAdapter(picAdapter);
    }

    /**
     * Wired by the generated binding; notifies the more listener, if there is one.
     */
    @OnClick(R.id.item_anchor_dynamics_home_more)
    public void MoreClick(View view){
        if(listener!=null){
            listener.OnAnchorSelectMore();
        }
    }

    /**
     * Also wired by the generated binding, on the post area; passes the item from the latest
     * setData.
     */
    @OnClick(R.id.item_anchor_dynamics_home_page_rl)
    public void onClick(View view){
        if(itemListener!=null){
            itemListener.OnAnchorSelectItem(dyTemp);
        }
    }


    public interface OnAnchorSelectMoreListener{
        void OnAnchorSelectMore();
    }

    public interface OnAnchorSelectItemListener{
        void OnAnchorSelectItem(ADynamicsItem dynamicsItem);
    }
}
