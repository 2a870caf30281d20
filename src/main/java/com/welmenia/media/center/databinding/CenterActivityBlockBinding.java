/*
 * Exposes the block screen's title bar, tab strip, state layout, refresh layout and list, found by
 * id in an already inflated root. bind is the only way to create it, and the root must be a
 * LinearLayout or the cast throws ClassCastException.
 */
package com.welmenia.media.center.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.google.android.material.tabs.TabLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.center.R;

/**
 * Binds R.layout.center_activity_block.
 */
public final class CenterActivityBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Lookups are independent and unchecked, so one absent id leaves just that field null while the
   * others are still filled.
   */
  private CenterActivityBlockBinding(@NonNull View view) {
    root = (LinearLayout) view;
    titleBar = view.findViewById(R.id.titleBar);
    tabLayout = view.findViewById(R.id.tabLayout);
    stateLayout = view.findViewById(R.id.stateLayout);
    refreshLayout = view.findViewById(R.id.refreshLayout);
    recycleView = view.findViewById(R.id.recycleView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CenterActivityBlockBinding bind(@NonNull View rootView) {
    return new CenterActivityBlockBinding(rootView);
  }
}
