package com.welmenia.media.mall.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welmenia.media.widget.toolbar.TitleBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.mall.R;

/**
 * Binds R.layout.mall_activity_pay_result: the result of an exchange.
 */
public final class MallActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView btnOrder;

  @NonNull
  public final TextView btnBack;

  private MallActivityPayResultBinding(@NonNull View view) {
    root = (LinearLayout) view;
    titleBar = view.findViewById(R.id.titleBar);
    tvState = view.findViewById(R.id.tv_state);
    tvIntegral = view.findViewById(R.id.tv_integral);
    btnOrder = view.findViewById(R.id.btn_order);
    btnBack = view.findViewById(R.id.btn_back);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MallActivityPayResultBinding bind(@NonNull View rootView) {
    return new MallActivityPayResultBinding(rootView);
  }
}
