/*
 * Shows one news item as a video card with its title, cover image, a voice or play badge chosen by
 * news type, and a formatted media length. A click anywhere on the card goes to internalClick with
 * the holder's adapter position, when a listener is set.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.NewsItem;
import com.tornerex.yanting.ui.utils.GlideUtil;
import com.tornerex.yanting.utils.TimeUtils;

public class HomeHotVideoContentHolder extends BaseRecylerHolder<NewsItem> implements View.OnClickListener {
  @BindView(R.id.item_home_hot_video_con_time)
  protected CustomFontTextView time;
  @BindView(R.id.item_home_hot_video_con_title)
  protected CustomFontTextView title;
  @BindView(R.id.item_home_hot_video_con_img)
  protected CustomEXImageView img;
  @BindView(R.id.item_home_hot_video_con_type)
  protected ImageView type_iv;

  private boolean isOnly;

  private CustomEXImageView.InternalRatio ratio;


  /**
   * @param context  上下文
   * @param itemView itemView
   */
  public HomeHotVideoContentHolder(Context context, View itemView) {
    super(context, itemView);
    // The whole card is the click target, so the clicked view passed on in onClick is itemView
    // itself.
    itemView.setOnClickListener( this );
  }

  @Override
  protected void initInject() {
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void onClick(View view) {
    // With no listener, the click is dropped. getAdapterPosition can be RecyclerView.NO_POSITION
    // while the item is being laid out or removed.
    if (internalClick != null) {
      internalClick.onItemInternalClick(itemView, view, getAdapterPosition());
    }
  }

  @Override
  public void setData(NewsItem item) {
    // A null or empty title shows as an empty string.
    title.setText(TextUtils.isEmpty(item.getNewsTitle()) ? "" : item.getNewsTitle());
    // Without an image URL, a fixed default image is set instead of loading one.
    if (!TextUtils.isEmpty(item.getNewsImage())) {
      GlideUtil.getGlideWithLarge169Def(context, item.getNewsImage()).into(img);
    } else {
      img.setImageResource(R.mipmap.icon_def_16_9_s);
    }
    // Type 2 gets the voice badge, type 3 the play badge, and any other type hides the badge.
    if (item.getNewsType() == 2) {
      type_iv.setImageResource(R.mipmap.icon_home_voice);
      type_iv.setVisibility(View.VISIBLE);
    } else if (item.getNewsType() == 3) {
      type_iv.setImageResource(R.mipmap.icon_home_play);
      type_iv.setVisibility(View.VISIBLE);
    } else {
      type_iv.setVisibility(View.GONE);
    }
    // The time label appears only when a media length is present, formatted by
    // TimeUtils.formatTimeToHM.
    if (!TextUtils.isEmpty(item.getNewsMediaLength())) {
      time.setVisibility(View.VISIBLE);
      time.setText(TimeUtils.formatTimeToHM(item.getNewsMediaLength()));
    } else {
      time.setVisibility(View.GONE);
    }
  }

  /**
   * Returns this so the call can be chained after construction.
   */
  public HomeHotVideoContentHolder setOnly(boolean only) {
    isOnly = only;
    return this;
  }
}
