package com.welmenia.media.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.mall.R;

/**
 * Binds R.layout.mall_order_list_item: one order.
 */
public final class MallOrderListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvNumber;

  private MallOrderListItemBinding(@NonNull View view) {
    root = (LinearLayout) view;
    tvTime = view.findViewById(R.id.tv_time);
    tvStatus = view.findViewById(R.id.tv_status);
    ivPic = view.findViewById(R.id.iv_pic);
    tvTitle = view.findViewById(R.id.tv_title);
    tvScore = view.findViewById(R.id.tv_score);
    tvNumber = view.findViewById(R.id.tv_number);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MallOrderListItemBinding bind(@NonNull View rootView) {
    return new MallOrderListItemBinding(rootView);
  }
}
