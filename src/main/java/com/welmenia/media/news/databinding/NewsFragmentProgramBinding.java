/*
 * Wraps an inflated LinearLayout for a channel's programme list and exposes the close text, the
 * channel name, a state layout and two lists. There is no inflate; bind passes the root straight
 * to the constructor, which does all the lookups.
 */
package com.welmenia.media.news.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.news.R;
import com.welmenia.media.widget.statelayout.StateLayout;

/**
 * Binds R.layout.news_fragment_program: a channel's programme list, days on the left and their programmes on the right.
 */
public final class NewsFragmentProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the same LinearLayout as root, so getRoot() and this public field return one object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final RecyclerView recycleViewTvLeft;

  @NonNull
  public final RecyclerView recycleViewTvRight;

  private NewsFragmentProgramBinding(@NonNull View view) {
    root = (LinearLayout) view;
    rootView = (LinearLayout) view;
    close = view.findViewById(R.id.close);
    tvChannelName = view.findViewById(R.id.tv_channel_name);
    // Here stateLayout is a child found by ID, not the root view. A state switch therefore leaves
    // the header with close and the channel name outside it.
    stateLayout = view.findViewById(R.id.stateLayout);
    recycleViewTvLeft = view.findViewById(R.id.recycle_view_tv_left);
    recycleViewTvRight = view.findViewById(R.id.recycle_view_tv_right);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsFragmentProgramBinding bind(@NonNull View rootView) {
    return new NewsFragmentProgramBinding(rootView);
  }
}
