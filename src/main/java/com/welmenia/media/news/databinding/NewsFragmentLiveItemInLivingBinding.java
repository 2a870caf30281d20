/*
 * Wraps an inflated list item view and exposes its cover image, its title text and a nested
 * AppCommonItem17Binding. All work happens in one pass in the constructor, which is reached only
 * through bind.
 */
package com.welmenia.media.news.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.news.R;
import com.welmenia.media.style.databinding.AppCommonItem17Binding;

/**
 * Binds R.layout.news_fragment_live_item_in_living: another live, its cover, live mark and title.
 */
public final class NewsFragmentLiveItemInLivingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final AppCommonItem17Binding hotRoot;

  @NonNull
  public final TextView tvNewsContent;

  private NewsFragmentLiveItemInLivingBinding(@NonNull View view) {
    root = (LinearLayout) view;
    ivNews = view.findViewById(R.id.iv_news);
    // The hot_root subtree is wrapped by AppCommonItem17Binding.bind rather than stored as a plain
    // view, so its children are reached through hotRoot.
    hotRoot = AppCommonItem17Binding.bind(view.findViewById(R.id.hot_root));
    tvNewsContent = view.findViewById(R.id.tv_news_content);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsFragmentLiveItemInLivingBinding bind(@NonNull View rootView) {
    return new NewsFragmentLiveItemInLivingBinding(rootView);
  }
}
