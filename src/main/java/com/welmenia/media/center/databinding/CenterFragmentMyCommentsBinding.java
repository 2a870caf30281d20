/*
 * Exposes the my-comments page's state layout, refresh layout, list and delete text, found by id
 * in an already inflated root. The root must be a LinearLayout, so stateLayout here is a child
 * rather than the root, and the cast throws ClassCastException otherwise.
 */
package com.welmenia.media.center.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.media.widget.statelayout.StateLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.center.R;

/**
 * Binds R.layout.center_fragment_my_comments.
 */
public final class CenterFragmentMyCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvDelete;

  /**
   * No check follows the lookups, so any id missing from the layout is stored as null.
   */
  private CenterFragmentMyCommentsBinding(@NonNull View view) {
    root = (LinearLayout) view;
    stateLayout = view.findViewById(R.id.stateLayout);
    refreshLayout = view.findViewById(R.id.refreshLayout);
    recycleView = view.findViewById(R.id.recycleView);
    tvDelete = view.findViewById(R.id.tv_delete);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CenterFragmentMyCommentsBinding bind(@NonNull View rootView) {
    return new CenterFragmentMyCommentsBinding(rootView);
  }
}
