/*
 * Holds the account row's head image, name and cancel views, looked up once by id from an already
 * inflated root. That root must be a LinearLayout, otherwise the cast throws ClassCastException.
 */
package com.welmenia.media.center.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.center.R;

/**
 * Binds R.layout.center_account_item.
 */
public final class CenterAccountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvCancel;

  /**
   * No presence check is made: findViewById returns null for an absent id, and that null is stored
   * as is.
   */
  private CenterAccountItemBinding(@NonNull View view) {
    root = (LinearLayout) view;
    ivHead = view.findViewById(R.id.iv_head);
    tvName = view.findViewById(R.id.tv_name);
    tvCancel = view.findViewById(R.id.tv_cancel);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CenterAccountItemBinding bind(@NonNull View rootView) {
    return new CenterAccountItemBinding(rootView);
  }
}
