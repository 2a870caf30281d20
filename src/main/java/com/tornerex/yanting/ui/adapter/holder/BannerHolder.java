/*
 * Builds each home banner page in code as a FrameLayout with a centre-cropped picture filling it
 * and a one-line title laid over its bottom edge. UpdateUI then fills both from a NewsItem.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.NewsItem;
import com.tornerex.yanting.ui.utils.GlideUtil;

/**
 * A page of the home banner: the news' picture with its title over the bottom.
 */
public class BannerHolder implements Holder<NewsItem> {
    private ImageView image;
    private TextView title;

    @Override
    public View createView(Context context) {
        FrameLayout page = new FrameLayout(context);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        // ARGB 0x80000000 is black at alpha 128 of 255, about half opacity, so the picture shows
        // through behind the white text.
        title.setBackgroundColor(0x80000000);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        // 8 dp in pixels: density 2.0 gives 16 and 1.5 gives 12, and the cast drops any fraction.
        int p = (int) (8 * context.getResources().getDisplayMetrics().density);
        title.setPadding(p, p, p, p);
        page.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return page;
    }

    @Override
    public void UpdateUI(Context context, int position, NewsItem data) {
        title.setText(data.getNewsTitle());
        // The same default picture shows while loading and when loading fails.
        GlideUtil.getGlid(context, data.getNewsImage()).centerCrop().placeholder(R.mipmap.icon_def_8_3)
                .error(R.mipmap.icon_def_8_3).into(image);
    }
}
