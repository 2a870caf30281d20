package com.welmenia.media.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welmenia.media.style.widget.AmountView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.mall.R;

/**
 * Binds R.layout.mall_dialog_exchange: the exchange sheet: goods, amount, address, cost.
 */
public final class MallDialogExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final AmountView amountView;

  @NonNull
  public final View llAddAddress;

  @NonNull
  public final View addressRoot;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView addressContent;

  @NonNull
  public final TextView tvSpend;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView btnExchange;

  private MallDialogExchangeBinding(@NonNull View view) {
    root = (LinearLayout) view;
    ivCover = view.findViewById(R.id.iv_cover);
    goodsName = view.findViewById(R.id.goods_name);
    tvIntegral = view.findViewById(R.id.tv_integral);
    tvStock = view.findViewById(R.id.tv_stock);
    amountView = view.findViewById(R.id.amount_view);
    llAddAddress = view.findViewById(R.id.ll_add_address);
    addressRoot = view.findViewById(R.id.address_root);
    addressName = view.findViewById(R.id.address_name);
    addressContent = view.findViewById(R.id.address_content);
    tvSpend = view.findViewById(R.id.tv_spend);
    tvBalance = view.findViewById(R.id.tv_balance);
    btnExchange = view.findViewById(R.id.btn_exchange);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MallDialogExchangeBinding bind(@NonNull View rootView) {
    return new MallDialogExchangeBinding(rootView);
  }
}
