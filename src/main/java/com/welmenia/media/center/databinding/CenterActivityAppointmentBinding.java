/*
 * Exposes the appointment screen's title bar, state layout, refresh layout and list, found by id
 * inside a root that bind expects to be already inflated. The root must be a LinearLayout or the
 * cast throws ClassCastException.
 */
package com.welmenia.media.center.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.center.R;

/**
 * Binds R.layout.center_activity_appointment.
 */
public final class CenterActivityAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Each lookup searches the whole subtree. An id absent from the layout leaves its field null,
   * since nothing here checks for it.
   */
  private CenterActivityAppointmentBinding(@NonNull View view) {
    root = (LinearLayout) view;
    titleBar = view.findViewById(R.id.titleBar);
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
  public static CenterActivityAppointmentBinding bind(@NonNull View rootView) {
    return new CenterActivityAppointmentBinding(rootView);
  }
}
