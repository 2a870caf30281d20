package com.welmenia.media.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.mall.R;

/**
 * Binds R.layout.mall_address_item: one delivery address.
 */
public final class MallAddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ImageView ivEdit;

  private MallAddressItemBinding(@NonNull View view) {
    root = (LinearLayout) view;
    tvDefault = view.findViewById(R.id.tv_default);
    tvName = view.findViewById(R.id.tv_name);
    tvAddress = view.findViewById(R.id.tv_address);
    ivEdit = view.findViewById(R.id.iv_edit);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MallAddressItemBinding bind(@NonNull View rootView) {
    return new MallAddressItemBinding(rootView);
  }
}
