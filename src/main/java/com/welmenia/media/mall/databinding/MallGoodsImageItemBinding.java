package com.welmenia.media.mall.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds R.layout.mall_goods_image_item: one picture of a goods detail.
 */
public final class MallGoodsImageItemBinding implements ViewBinding {
  @NonNull
  private final ImageView root;

  @NonNull
  public final ImageView imageView;

  private MallGoodsImageItemBinding(@NonNull View view) {
    root = (ImageView) view;
    imageView = root;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static MallGoodsImageItemBinding bind(@NonNull View rootView) {
    return new MallGoodsImageItemBinding(rootView);
  }
}
