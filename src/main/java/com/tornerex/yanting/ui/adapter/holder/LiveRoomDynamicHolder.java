/*
 * Binds one ILiveDy entry of a live room's time line. setData turns each ImageInfo into a
 * LocalMedia with the base URL joined and keeps them in medias. It then shows either the single
 * large picture or a grid of up to nine. The image click methods later map the tapped view back to
 * an index in that same list, and setItemMode hides the connector lines at the ends.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.DateUtils;
import com.briberen.generalibrary.utils.UrlUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.tornerex.yanting.beans.FLiveDetail;
import com.tornerex.yanting.beans.ILiveDy;
import com.tornerex.yanting.beans.ImageInfo;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * A dynamic of a live room on its time line: when, its text and its pictures (one large, or up to nine in rows of
 * three); a tapped picture goes to the image click listener with the row's pictures, the play button to the internal
 * click. The line above the first and below the last row is left out (item mode -10 first, -11 last, -12 both).
 */
public class LiveRoomDynamicHolder extends BaseAbsHolder<ILiveDy> {
    protected CustomFontTextView time, content;
    protected View up, top, bottom;
    protected ViewGroup imgListLay, imgLay, imgLay1, imgLay2;
    protected ImageView playBtn, img1, img2, img3, img4, img5, img6, img7, img8, img9, ivSingle;
    /**
     * Rebuilt on every bind. It holds every picture of the entry, even past nine, and it is the
     * list the image listener receives.
     */
    private final ArrayList<LocalMedia> medias = new ArrayList<>();

    public LiveRoomDynamicHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    protected void initInject() {
        // The view fields are filled here by ButterKnife, not by the constructor.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(ILiveDy data) {
        // Only an FLiveDetail.Dynamic carries a time; other entries show an empty time.
        time.setText(data instanceof FLiveDetail.Dynamic ? DateUtils.formatDate(DateUtils.getDataDate((FLiveDetail.Dynamic) data), "HH:mm") : "");
        content.setText(data.getContentText());
        medias.clear();
        List<ImageInfo> images = data.getContentImage();
        // A null image list leaves medias empty, so neither picture branch below reads images.
        if (images != null) {
            for (ImageInfo image : images) {
                LocalMedia media = new LocalMedia();
                media.setPath(UrlUtils.linkUrls(NetUtils.getBaseUrl(), image.getImageUrl()));
                medias.add(media);
            }
        }
        ImageView[] grid = {img1, img2, img3, img4, img5, img6, img7, img8, img9};
        ivSingle.setVisibility(medias.size() == 1 ? View.VISIBLE : View.GONE);
        imgListLay.setVisibility(medias.size() > 1 ? View.VISIBLE : View.GONE);
        if (medias.size() == 1) GlideUtil.loadImgLarge169Def(context, images.get(0).getImageUrl(), ivSingle);
        for (int i = 0; i < grid.length; i++) {
            // Unused cells are INVISIBLE rather than GONE, so a partly filled row of three keeps
            // its column widths. Example: with five pictures, cells 0 to 4 show and 5 to 8 are
            // hidden. The second row shows (more than three) and the third is dropped (not more
            // than six).
            grid[i].setVisibility(medias.size() > 1 && i < medias.size() ? View.VISIBLE : View.INVISIBLE);
            if (medias.size() > 1 && i < medias.size()) GlideUtil.loadImgSmall169Def(context, images.get(i).getImageUrl(), grid[i]);
        }
        imgLay1.setVisibility(medias.size() > 3 ? View.VISIBLE : View.GONE);
        imgLay2.setVisibility(medias.size() > 6 ? View.VISIBLE : View.GONE);
        playBtn.setVisibility(View.GONE);
    }

    @Override
    public void setItemMode(int itemMode) {
        super.setItemMode(itemMode);
        // INVISIBLE keeps the line's space, so the entries stay aligned.
        up.setVisibility(itemMode == -10 || itemMode == -12 ? View.INVISIBLE : View.VISIBLE);
        bottom.setVisibility(itemMode == -11 || itemMode == -12 ? View.INVISIBLE : View.VISIBLE);
    }

    public void playCLick(View v) {
        doInternalClick(v);
    }

    public void imgClick1(View v) {
        openImage(v);
    }

    public void imgClick2(View v) {
        openImage(v);
    }

    public void imgClick3(View v) {
        openImage(v);
    }

    public void singleClick(View v) {
        openImage(v);
    }

    private void openImage(View v) {
        ImageView[] grid = {img1, img2, img3, img4, img5, img6, img7, img8, img9};
        // The single view maps to 0, a grid cell to its place, and any other view to the last
        // place, 8. Nothing opens when the index is past the pictures there are.
        int index = v == ivSingle ? 0 : grid.length - 1;
        for (int i = 0; i < grid.length; i++) {
            if (grid[i] == v) index = i;
        }
        if (index < medias.size() && onImageClickListener != null) {
            onImageClickListener.onClick(medias.get(index).getPath(), medias);
        }
    }
}
