/*
 * Inflates or wraps the news_fragment_article layout. Its FrameLayout root holds a list in a
 * refresh layout and a state layout, plus a root_layer frame and a btn_layer image. bind finds the
 * five children by ID and throws a NullPointerException naming the first absent one, so a returned
 * binding has every field set. Callers reach the outer view through getRoot and the rest through
 * the public fields.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.media.news.R;
import com.welmenia.media.widget.statelayout.StateLayout;

public final class NewsFragmentArticleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnLayer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * rootLayer is a separate child found by R.id.root_layer, not the binding's root; getRoot
   * returns the outer FrameLayout instead.
   */
  @NonNull
  public final FrameLayout rootLayer;

  @NonNull
  public final StateLayout stateLayout;

  private NewsFragmentArticleBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnLayer, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull FrameLayout rootLayer, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.btnLayer = btnLayer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayer = rootLayer;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. A true attachToParent then requires a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.news_fragment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentArticleBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID the error names. If both btn_layer and stateLayout are
    // absent, the message names btn_layer, since it is checked first.
    missingId: {
      id = R.id.btn_layer;
      ImageView btnLayer = rootView.findViewById(id);
      if (btnLayer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.root_layer;
      FrameLayout rootLayer = rootView.findViewById(id);
      if (rootLayer == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      return new NewsFragmentArticleBinding((FrameLayout) rootView, btnLayer, recyclerView, refreshLayout, rootLayer, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
