/*
 * Supplies convenientbanner pages that show either a drawable resource or a remote image, chosen
 * by the runtime type of each data item.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.briberen.generalibrary.utils.UrlUtils;
import com.bumptech.glide.Glide;
import com.tornerex.yanting.http.NetUtils;

/**
 * A page of the start screen: a guide image of the app (a resource id) or an ad image (its url, relative to the
 * backend's base URL unless it is a full URL).
 */
public class AdInfoHolder implements Holder<Object> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        // createView must run before UpdateUI, which writes into this view.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        // An Integer is taken as a drawable resource id. Any other non-null item becomes a url
        // through toString, and null leaves the view as it is.
        if (data instanceof Integer) {
            imageView.setImageResource((Integer) data);
        } else if (data != null) {
            String url = UrlUtils.linkUrls(NetUtils.getBaseUrl(), data.toString());
            Glide.with(context).load(url).into(imageView);
        }
    }
}
