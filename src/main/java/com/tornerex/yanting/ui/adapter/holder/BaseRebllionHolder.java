/*
 * Binds a tip-off row. setData fills the shared header fields, calls the subclass's showContent
 * for the text, then lays out the media and the like state. Media follows one rule for every
 * subclass: a video first, then one picture, four pictures or a grid. All taps except picture taps
 * go through doInternalClick, so the list decides what they do.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.DateUtils;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.FRebellion;
import com.tornerex.yanting.beans.ImageUr;
import com.tornerex.yanting.ui.adapter.PicAdapter;
import com.tornerex.yanting.ui.utils.GlideCircleTransform;
import com.tornerex.yanting.ui.utils.GlideUtil;

import java.util.List;

/**
 * A tip-off in a list (ReportHolder, RebllionPicHolder, ShareHolder show it each with their own parts): who sent it
 * and when, its column, text and place, its video, one picture, four pictures in a square or the others in a grid,
 * and its likes. A tap on the row, its like or its comments goes to the list (internalClick); its pictures open in
 * the preview.
 */
public abstract class BaseRebllionHolder extends BaseAbsHolder<FRebellion> {
    protected CustomEXImageView avatar;
    protected CustomFontTextView userName;
    protected CustomFontTextView time;
    protected CustomFontTextView type;
    protected CustomFontTextView address;
    protected RecyclerView pic_list;
    protected ImageView video_img;
    protected ImageView play;
    protected View singleTemp;
    protected ViewGroup video_rl;
    protected ViewGroup four_ll;
    protected CustomEXImageView img1;
    protected CustomEXImageView img2;
    protected CustomEXImageView img3;
    protected CustomEXImageView img4;
    protected CustomEXImageView img5;
    protected CustomEXImageView img6;
    protected CustomFontTextView tv_anchor_up;
    /**
     * The tip-off last bound; onlyImgClick and preview read it.
     */
    protected FRebellion item;

    public BaseRebllionHolder(Context context, View itemView) {
        super(context, itemView);
        // A tap anywhere on the row reaches internalClick with the row itself as the clicked view.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doInternalClick(v);
            }
        });
    }

    /**
     * The text of the tip-off in the row's own text views.
     */
    protected abstract void showContent(FRebellion data);

    @Override
    public void setData(FRebellion data) {
        item = data;
        // Anonymous tip-offs (isAnon 1) always show the default avatar and the anonymous label,
        // even when a user avatar and name are present.
        if (data.getIsAnon() == 1 || TextUtils.isEmpty(data.getUserAvator())) {
            avatar.setImageResource(R.mipmap.icon_circle_avatar);
        } else {
            GlideUtil.getGlid(context, data.getUserAvator()).error(R.mipmap.icon_circle_avatar)
                    .transform(new GlideCircleTransform(context)).into(avatar);
        }
        userName.setText(data.getIsAnon() == 1 ? context.getText(R.string.tv_apply_person_annoy) : data.getUserName());
        time.setText(DateUtils.timeAgo(DateUtils.getDataDate(data)));
        String[] types = context.getResources().getStringArray(R.array.rebllion_types);
        // The type indexes the string array with bounds checks: with four entries, type 2 shows
        // the third, while -1 or 7 shows nothing.
        type.setText(data.getType() >= 0 && data.getType() < types.length ? types[data.getType()] : "");
        address.setText(data.getLocation());
        address.setVisibility(TextUtils.isEmpty(data.getLocation()) ? View.GONE : View.VISIBLE);
        // showContent runs before the media and like parts, so a subclass sees item already set.
        showContent(data);
        showMedia(data);
        showUp(data);
    }

    private void showMedia(FRebellion data) {
        List<ImageUr> images = data.getDiscloseImage();
        boolean video = !TextUtils.isEmpty(data.getDiscloseVideo());
        int count = images == null ? 0 : images.size();
        // The video block also holds a single picture. With 1 picture and no video, video_rl shows
        // the picture in video_img with the play icon hidden. 4 pictures show the square, and 2, 3
        // or 5 or more show the grid.
        video_rl.setVisibility(video || count == 1 ? View.VISIBLE : View.GONE);
        play.setVisibility(video ? View.VISIBLE : View.GONE);
        four_ll.setVisibility(!video && count == 4 ? View.VISIBLE : View.GONE);
        pic_list.setVisibility(!video && count > 1 && count != 4 ? View.VISIBLE : View.GONE);
        if (video) {
            GlideUtil.getGlideWithMid169DefNoFit(context, TextUtils.isEmpty(data.getCoverImage()) ? "" : data.getCoverImage()).into(video_img);
        } else if (count == 1) {
            GlideUtil.getGlideWith11DefNoFit(context, images.get(0).getImageUrl()).into(video_img);
        } else if (count == 4) {
            GlideUtil.loadImgWith11Def(context, images.get(0).getImageUrl(), img1);
            GlideUtil.loadImgWith11Def(context, images.get(1).getImageUrl(), img2);
            GlideUtil.loadImgWith11Def(context, images.get(2).getImageUrl(), img4);
            GlideUtil.loadImgWith11Def(context, images.get(3).getImageUrl(), img5);
            // img3 and img6 are not part of the square and are cleared, so a recycled row shows
            // nothing in them.
            img3.setImageDrawable(null);
            img6.setImageDrawable(null);
        } else if (count > 1) {
            pic_list.setLayoutManager(new GridLayoutManager(context, 3));
            pic_list.setNestedScrollingEnabled(false);
            // The grid gets the tip-off's own list, not a copy.
            pic_list.setAdapter(new PicAdapter(context, images));
        }
    }

    /**
     * The likes: their count (or the word) and the icon of whether the user likes the tip-off.
     */
    public void showUp(FRebellion data) {
        // A liked tip-off gets the pressed icon and the liked text colour. Bounds are set to the
        // drawable's minimum size before it is handed to the text view.
        Drawable icon = context.getResources().getDrawable(data.getIsDigg() ? R.mipmap.icon_compere_btn_press : R.mipmap.icon_compere_btn_normal);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        tv_anchor_up.setDrawables(icon, null, null, null);
        tv_anchor_up.setTextColor(context.getResources().getColor(data.getIsDigg() ? R.color.colorTxRedMain_ : R.color.colorOpinionSelectNo));
        // A positive count shows the number, so 12 shows "12". A count of 0 or less shows the
        // fixed label instead.
        tv_anchor_up.setText(data.getCountDigg() > 0 ? String.valueOf(data.getCountDigg()) : "点赞");
    }

    public void itemClick(View view) {
        doInternalClick(view);
    }

    /**
     * One of the four pictures: the preview of them all from it.
     */
    public void imgClick(View view) {
        int id = view.getId();
        // img2 opens the preview at index 1; any id other than img1, img2 and img4 gives 3.
        preview(id == R.id.item_rebllion_pic_img1 ? 0 : id == R.id.item_rebllion_pic_img2 ? 1 : id == R.id.item_rebllion_pic_img4 ? 2 : 3);
    }

    /**
     * The video's cover plays it; the one picture opens in the preview.
     */
    public void onlyImgClick(View view) {
        if (item == null) return;
        if (!TextUtils.isEmpty(item.getDiscloseVideo())) {
            // The video is not played here: the play view is reported as the clicked view, so the
            // list handles it.
            doInternalClick(play);
        } else if (ListUtils.isListValued(item.getDiscloseImage())) {
            preview(0);
        }
    }

    /**
     * Reads the picture list from item, so setData must have run first.
     */
    private void preview(int position) {
        PicAdapter.preview(context, item.getDiscloseImage(), position);
    }
}
