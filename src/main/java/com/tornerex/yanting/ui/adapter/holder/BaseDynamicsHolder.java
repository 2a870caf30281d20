/*
 * Shows one anchor dynamic. setData fills the name, relative time, text and avatar, rebuilds the
 * row's picture list and picks exactly one media layout: a video cover, one picture, a two-by-two
 * square or a three-column grid. The click methods read the stored item and picture list, and send
 * picture taps to PicAdapter.preview and the video to SkipUtil.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.TextViewExpandableAnimation;
import com.briberen.generalibrary.utils.DateUtils;
import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.ADynamicsItem;
import com.tornerex.yanting.beans.ContentImage;
import com.tornerex.yanting.beans.ImageUr;
import com.tornerex.yanting.ui.activities.AnchorHomePageActivity;
import com.tornerex.yanting.ui.adapter.PicAdapter;
import com.tornerex.yanting.ui.utils.GlideCircleTransform;
import com.tornerex.yanting.ui.utils.GlideUtil;
import com.tornerex.yanting.ui.utils.SkipUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A dynamic of an anchor (AnchorHomeDynamicsHolder, AnchorCommentDynamicsHolder): the anchor (a tap opens the
 * anchor's home page, unless it is the page shown), when, the text and its video, one picture, four in a square or
 * the others in a grid.
 */
public abstract class BaseDynamicsHolder extends BaseAnchorHolder<ADynamicsItem> {
    protected ImageView img;
    protected CustomFontTextView name;
    protected CustomFontTextView time;
    protected TextViewExpandableAnimation intro;
    protected RecyclerView pic_list;
    protected View divider;
    protected ViewGroup video_rl;
    protected CustomEXImageView oneImage;
    protected ImageView coverImage;
    protected View singleTemp;
    protected ImageView play;
    protected ViewGroup four_ll;
    protected CustomEXImageView img1;
    protected CustomEXImageView img2;
    protected CustomEXImageView img3;
    protected CustomEXImageView img4;
    protected CustomEXImageView img5;
    protected CustomEXImageView img6;
    protected ViewGroup rl_type;
    protected CustomFontTextView tvUp;
    private ADynamicsItem item;
    /**
     * Cleared and refilled on every bind, so a recycled row never keeps the previous dynamic's
     * pictures. The previews read this list.
     */
    private final List<ImageUr> images = new ArrayList<>();

    public BaseDynamicsHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void setData(ADynamicsItem data) {
        item = data;
        name.setText(data.getAnchorName());
        time.setText(DateUtils.timeAgo(DateUtils.getDataDate(data)));
        // A null text becomes an empty string.
        intro.setText(TextUtils.isEmpty(data.getContentText()) ? "" : data.getContentText());
        if (TextUtils.isEmpty(data.getAnchorAvatar())) {
            img.setImageResource(R.mipmap.icon_circle_avatar);
        } else {
            GlideUtil.getGlid(context, data.getAnchorAvatar()).error(R.mipmap.icon_circle_avatar)
                    .transform(new GlideCircleTransform(context)).into(img);
        }
        images.clear();
        if (data.getContentImage() != null) {
            // Each content image url is wrapped in an ImageUr, the type PicAdapter takes. A null
            // image list leaves the row with no pictures.
            for (ContentImage c : data.getContentImage()) {
                ImageUr image = new ImageUr();
                image.setImageUrl(c.getImageUrl());
                images.add(image);
            }
        }
        boolean video = !TextUtils.isEmpty(data.getContentVideo());
        int count = images.size();
        // A video wins over pictures: a video plus 3 pictures shows only the video block. With no
        // video, 3 pictures show the grid, 4 the square and 1 the single view, and 0 hides the
        // whole media area.
        rl_type.setVisibility(video || count > 0 ? View.VISIBLE : View.GONE);
        video_rl.setVisibility(video ? View.VISIBLE : View.GONE);
        oneImage.setVisibility(!video && count == 1 ? View.VISIBLE : View.GONE);
        four_ll.setVisibility(!video && count == 4 ? View.VISIBLE : View.GONE);
        pic_list.setVisibility(!video && count > 1 && count != 4 ? View.VISIBLE : View.GONE);
        if (video) {
            // A missing video image object becomes an empty url instead of a null dereference.
            GlideUtil.getGlideWithMid169DefNoFit(context, data.getVideoImage() == null ? "" : data.getVideoImage().getImageUrl()).into(coverImage);
        } else if (count == 1) {
            GlideUtil.getGlideWith11DefNoFit(context, images.get(0).getImageUrl()).into(oneImage);
        } else if (count == 4) {
            // The square uses img1, img2, img4 and img5, and imgClick maps those same ids back to
            // indexes 0 to 3.
            GlideUtil.loadImgWith11Def(context, images.get(0).getImageUrl(), img1);
            GlideUtil.loadImgWith11Def(context, images.get(1).getImageUrl(), img2);
            GlideUtil.loadImgWith11Def(context, images.get(2).getImageUrl(), img4);
            GlideUtil.loadImgWith11Def(context, images.get(3).getImageUrl(), img5);
        } else if (count > 1) {
            pic_list.setLayoutManager(new GridLayoutManager(context, 3));
            pic_list.setNestedScrollingEnabled(false);
            // The grid gets a copy of the list, so clearing images on the next bind leaves this
            // adapter's data intact. Nested scrolling is off so the grid moves with the outer
            // list.
            pic_list.setAdapter(new PicAdapter(context, new ArrayList<>(images)));
        }
    }

    public void homePageClick(View view) {
        // Does nothing until setData has run, when the host already is the anchor home page, or
        // when the dynamic has no anchor url.
        if (item == null || context instanceof AnchorHomePageActivity || TextUtils.isEmpty(item.getAnchorInfoUrl())) return;
        context.startActivity(new Intent(context, AnchorHomePageActivity.class)
                .putExtra("ex_url", item.getAnchorInfoUrl()).putExtra("ex_title", item.getAnchorName()));
    }

    public void playClick(View view) {
        // The context must be an Activity here. The video path is joined to a fixed file-server
        // base and sent with the saved play position and the current adapter position.
        SkipUtil.skipToVideoPlay((Activity) context, UrlUtils.linkUrls("http://file.media-center.example/", item.getContentVideo()),
                item.getPlayedPos(), getAdapterPosition());
    }

    public void imgClick(View view) {
        int id = view.getId();
        // A tap on img4 opens the preview at index 2; any id other than img1, img2 and img4 gives
        // 3.
        PicAdapter.preview(context, images, id == R.id.item_anchor_dynamics_home_page_img1 ? 0
                : id == R.id.item_anchor_dynamics_home_page_img2 ? 1 : id == R.id.item_anchor_dynamics_home_page_img4 ? 2 : 3);
    }

    /**
     * The video's cover plays it; the one picture opens in the preview.
     */
    public void onlyImgClick(View view) {
        // The video is checked first, matching setData, where a video hides the pictures.
        if (!TextUtils.isEmpty(item.getContentVideo())) playClick(view);
        else if (!images.isEmpty()) PicAdapter.preview(context, images, 0);
    }
}
