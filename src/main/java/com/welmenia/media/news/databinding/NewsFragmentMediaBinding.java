/*
 * Inflates or wraps the news_fragment_media layout, whose StateLayout root contains a refresh
 * layout and a list. bind checks the two children by ID and takes the state layout from the root
 * rather than by lookup, so stateLayout and getRoot() return the same object.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.media.news.R;
import com.welmenia.media.widget.statelayout.StateLayout;

public final class NewsFragmentMediaBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  private NewsFragmentMediaBinding(@NonNull StateLayout rootView, @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.news_fragment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null. id then names recycleView or refreshLayout in the
      // exception thrown after the block.
      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // There is no ID lookup and no null check here. The root is cast to StateLayout, which
      // throws a ClassCastException if the layout's root type changes.
      StateLayout stateLayout = (StateLayout) rootView;

      return new NewsFragmentMediaBinding((StateLayout) rootView, recycleView, refreshLayout, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
