/*
 * View binding for the order detail layout. bind hands an inflated root to the constructor, which
 * casts it to LinearLayout. It then fetches the title bar, state layout, picture, title, points,
 * number, status, time, receiver, address and cancel button by ID. findViewById searches the root
 * and its descendants and returns null for an absent ID; these results are stored unchecked.
 */
package com.welmenia.media.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.mall.R;

/**
 * Binds R.layout.mall_activity_order_detail: an order with its address.
 */
public final class MallActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView btnCancel;

  private MallActivityOrderDetailBinding(@NonNull View view) {
    // The cast runs first, so a root of another type fails before any field is set.
    root = (LinearLayout) view;
    titleBar = view.findViewById(R.id.titleBar);
    stateLayout = view.findViewById(R.id.stateLayout);
    ivPic = view.findViewById(R.id.iv_pic);
    tvTitle = view.findViewById(R.id.tv_title);
    tvScore = view.findViewById(R.id.tv_score);
    tvNumber = view.findViewById(R.id.tv_number);
    tvStatus = view.findViewById(R.id.tv_status);
    tvTime = view.findViewById(R.id.tv_time);
    tvReceiver = view.findViewById(R.id.tv_receiver);
    tvAddress = view.findViewById(R.id.tv_address);
    btnCancel = view.findViewById(R.id.btn_cancel);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind.
    return root;
  }

  @NonNull
  public static MallActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each call builds a fresh binding with eleven new lookups.
    return new MallActivityOrderDetailBinding(rootView);
  }
}
