/*
 * Wraps an inflated LinearLayout row and exposes the programme name, a more icon and a look-back
 * text, each found by ID. bind is the only factory and performs no checks beyond casting the root.
 */
package com.welmenia.media.news.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.news.R;

/**
 * Binds R.layout.news_item_tv_right: one programme of the day.
 */
public final class NewsItemTvRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvNewsName;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvLookback;

  private NewsItemTvRightBinding(@NonNull View view) {
    root = (LinearLayout) view;
    tvNewsName = view.findViewById(R.id.tv_news_name);
    ivMore = view.findViewById(R.id.iv_more);
    tvLookback = view.findViewById(R.id.tv_lookback);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsItemTvRightBinding bind(@NonNull View rootView) {
    return new NewsItemTvRightBinding(rootView);
  }
}
