package com.welmenia.media.mall.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welmenia.media.widget.toolbar.TitleBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.mall.R;

/**
 * Binds R.layout.mall_activity_pay: the payment of an exchange.
 */
public final class MallActivityPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView btnPay;

  private MallActivityPayBinding(@NonNull View view) {
    root = (LinearLayout) view;
    titleBar = view.findViewById(R.id.titleBar);
    tvName = view.findViewById(R.id.tv_name);
    tvCount = view.findViewById(R.id.tv_count);
    tvIntegral = view.findViewById(R.id.tv_integral);
    tvBalance = view.findViewById(R.id.tv_balance);
    btnPay = view.findViewById(R.id.btn_pay);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MallActivityPayBinding bind(@NonNull View rootView) {
    return new MallActivityPayBinding(rootView);
  }
}
