/*
 * Shows one related news item in a list row: a title, a label, a small thumbnail, an optional
 * media length and an icon for the media type. Clicks anywhere on the row reach onClick, which
 * hands them on to the base holder's doInternalClick.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.NewsItem;
import com.tornerex.yanting.ui.utils.GlideUtil;

public class RelateHolder extends BaseAbsHolder<NewsItem> implements View.OnClickListener{
    @BindView(R.id.item_relate_img)
    protected CustomEXImageView img;
    @BindView(R.id.item_relate_title)
    protected CustomFontTextView title;
    @BindView(R.id.item_relate_state)
    protected CustomFontTextView state;
    @BindView(R.id.item_relate_time)
    protected CustomFontTextView play_length;
    @BindView(R.id.item_reate_img_media)
    protected ImageView news_type;

    /**
     * The row's root view is the click target, and this holder is its listener.
     */
    public RelateHolder(Context context, View view) {
        super(context, view);
        view.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        // Fills the @BindView fields from itemView through the matching view binding.
        ButterKnife.bind(this,itemView);
    }

    /**
     * Each call sets every view, hiding the optional ones when they are not used, so a reused row
     * never keeps the previous item's length or icon.
     */
    @Override
    public void setData(NewsItem data) {
        title.setText(data.getNewsTitle());
        state.setText(data.getLable());
        GlideUtil.loadImgSmall169Def(context,data.getNewsImage(),img);
        // A null or empty length hides the label: "" gives GONE, while "03:20" makes the label
        // visible and shows that text.
        if(!TextUtils.isEmpty(data.getNewsMediaLength())){
            play_length.setVisibility(View.VISIBLE);
            play_length.setText(data.getNewsMediaLength());
        }else{
            play_length.setVisibility(View.GONE);
        }
        // news type 2 shows the voice icon, 3 the play icon
        if(data.getNewsType()==2){
            news_type.setImageResource(R.mipmap.icon_home_voice);
            news_type.setVisibility(View.VISIBLE);
        }else if(data.getNewsType()==3){
            news_type.setImageResource(R.mipmap.icon_home_play);
            news_type.setVisibility(View.VISIBLE);
        }else{
            news_type.setVisibility(View.GONE);
        }
    }

    /**
     * Adds nothing beyond the base class cleanup.
     */
    @Override
    public void onDestory() {
        super.onDestory();
    }

    @Override
    public void onClick(View v) {
        doInternalClick(v);
    }
}
