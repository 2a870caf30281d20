/*
 * Holds the views of a short-video list item, looked up once by id when the holder is created so
 * binding code can fill image, title, digg text, layout and divider without searching again.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;
import com.tornerex.yanting.ui.widget.RoundCornerImageView;

public class ShortVideoHolder extends RecyclerView.ViewHolder {
    public RoundCornerImageView img;
    public LinearLayout videoLayout;
    public CustomFontTextView title, digg;
    public View topDivider;
    public ShortVideoHolder(View itemView) {
        super(itemView);
        // Plain findViewById lookups: a missing id leaves the field null instead of throwing.
        videoLayout = (LinearLayout) itemView.findViewById(R.id.video_layout);
        title = itemView.findViewById(R.id.short_video_title);
        img = itemView.findViewById(R.id.iv_short_img);
        digg = itemView.findViewById(R.id.short_video_digg);
        topDivider = itemView.findViewById(R.id.top_divider);
    }
}
