/*
 * View binding for the goods detail layout, built by bind from an already inflated root. The
 * constructor casts the root to LinearLayout and fetches the title bar, state layout, cover, name,
 * points, stock, list and exchange button by ID. Lookups search the root and everything under it.
 * A view whose ID is absent comes back as null and is stored without any check.
 */
package com.welmenia.media.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.mall.R;

/**
 * Binds R.layout.mall_activity_goods_detail: the goods detail.
 */
public final class MallActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView btnExchange;

  private MallActivityGoodsDetailBinding(@NonNull View view) {
    // A root that is not a LinearLayout throws ClassCastException before any lookup runs.
    root = (LinearLayout) view;
    titleBar = view.findViewById(R.id.titleBar);
    stateLayout = view.findViewById(R.id.stateLayout);
    ivCover = view.findViewById(R.id.iv_cover);
    tvName = view.findViewById(R.id.tv_name);
    tvIntegral = view.findViewById(R.id.tv_integral);
    tvStock = view.findViewById(R.id.tv_stock);
    recyclerView = view.findViewById(R.id.recyclerView);
    btnExchange = view.findViewById(R.id.btn_exchange);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MallActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Every call repeats all eight lookups and returns a new binding.
    return new MallActivityGoodsDetailBinding(rootView);
  }
}
