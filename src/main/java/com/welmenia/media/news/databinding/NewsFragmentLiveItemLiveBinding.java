/*
 * Wraps an inflated RelativeLayout row and exposes the poster's round avatar, name, time, text, a
 * single image and a NineGridView. bind is the only entry point, and the constructor does all the
 * lookups. Callers inflate the row themselves and hand its root in.
 */
package com.welmenia.media.news.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.ninegridview.NineGridView;

/**
 * Binds R.layout.news_fragment_live_item_live: an anchor's post in the live room.
 */
public final class NewsFragmentLiveItemLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final NineGridView nineGridView;

  private NewsFragmentLiveItemLiveBinding(@NonNull View view) {
    root = (RelativeLayout) view;
    ivHead = view.findViewById(R.id.iv_head);
    tvName = view.findViewById(R.id.tv_name);
    tvTime = view.findViewById(R.id.tv_time);
    tvNewsTitle = view.findViewById(R.id.tv_news_title);
    // ivImg and nineGridView are both bound every time. Which of them a caller shows for a given
    // post is not decided here.
    ivImg = view.findViewById(R.id.iv_img);
    nineGridView = view.findViewById(R.id.nine_grid_view);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsFragmentLiveItemLiveBinding bind(@NonNull View rootView) {
    return new NewsFragmentLiveItemLiveBinding(rootView);
  }
}
