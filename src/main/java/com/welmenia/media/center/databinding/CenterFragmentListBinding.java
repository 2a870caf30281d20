/*
 * Binds the list fragment layout whose root is the StateLayout itself: root and stateLayout are
 * one object, while the refresh layout and recycler view are looked up inside it by id.
 */
package com.welmenia.media.center.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.media.widget.statelayout.StateLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.center.R;

/**
 * Binds R.layout.center_fragment_list.
 */
public final class CenterFragmentListBinding implements ViewBinding {
  @NonNull
  private final StateLayout root;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * The root must be a StateLayout or both casts throw. Absent child ids leave null fields.
   */
  private CenterFragmentListBinding(@NonNull View view) {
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
  public static CenterFragmentListBinding bind(@NonNull View rootView) {
    return new CenterFragmentListBinding(rootView);
  }
}
