/*
 * View binding for the earn-points layout. Callers inflate it themselves and pass the root to
 * bind. The constructor then looks up the balance text, screen image, title bar, state layout,
 * refresh layout and list by ID. findViewById returns null for an ID not in the tree, and nothing
 * here checks the results.
 */
package com.welmenia.media.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.mall.R;

/**
 * Binds R.layout.mall_activity_earn_integral: the earn-points page: balance, tasks.
 */
public final class MallActivityEarnIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView currentIntegralTv;

  @NonNull
  public final ImageView integralScreenImage;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private MallActivityEarnIntegralBinding(@NonNull View view) {
    // The root must be a LinearLayout; any other root type throws ClassCastException here.
    root = (LinearLayout) view;
    currentIntegralTv = view.findViewById(R.id.current_integral_tv);
    integralScreenImage = view.findViewById(R.id.integral_screen_image);
    titleBar = view.findViewById(R.id.titleBar);
    stateLayout = view.findViewById(R.id.stateLayout);
    refreshLayout = view.findViewById(R.id.refreshLayout);
    recyclerView = view.findViewById(R.id.recyclerView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MallActivityEarnIntegralBinding bind(@NonNull View rootView) {
    // Each call builds a new binding and repeats all the lookups.
    return new MallActivityEarnIntegralBinding(rootView);
  }
}
