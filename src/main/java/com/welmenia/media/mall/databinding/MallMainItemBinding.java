package com.welmenia.media.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.mall.R;

/**
 * Binds R.layout.mall_main_item: one goods of the mall.
 */
public final class MallMainItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsIntegral;

  private MallMainItemBinding(@NonNull View view) {
    root = (LinearLayout) view;
    goodsImage = view.findViewById(R.id.goods_image);
    goodsName = view.findViewById(R.id.goods_name);
    goodsIntegral = view.findViewById(R.id.goods_integral);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MallMainItemBinding bind(@NonNull View rootView) {
    return new MallMainItemBinding(rootView);
  }
}
