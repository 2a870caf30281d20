/*
 * Wraps an already inflated view whose root is a StateLayout holding a refresh layout and a list
 * found by ID. There is no inflate method, so the caller inflates the layout and passes its root
 * to bind.
 */
package com.welmenia.media.news.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.media.news.R;
import com.welmenia.media.widget.statelayout.StateLayout;

/**
 * Binds R.layout.news_fragment_common_recycleview: a list that pulls to refresh and loads more, in a state layout.
 */
public final class NewsFragmentCommonRecycleviewBinding implements ViewBinding {
  @NonNull
  private final StateLayout root;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * root and stateLayout are one object, so getRoot() and stateLayout can be used interchangeably.
   * The cast throws a ClassCastException when the view is not a StateLayout.
   */
  private NewsFragmentCommonRecycleviewBinding(@NonNull View view) {
    root = (StateLayout) view;
    stateLayout = (StateLayout) view;
    refreshLayout = view.findViewById(R.id.refreshLayout);
    recycleView = view.findViewById(R.id.recycleView);
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsFragmentCommonRecycleviewBinding bind(@NonNull View rootView) {
    return new NewsFragmentCommonRecycleviewBinding(rootView);
  }
}
