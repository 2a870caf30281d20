/*
 * Exposes the code card's avatar, title, subtitle, image and code image, found by id in an already
 * inflated root. Unlike most of these bindings, the root here must be a FrameLayout, otherwise the
 * cast throws ClassCastException.
 */
package com.welmenia.media.center.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.center.R;

/**
 * Binds R.layout.center_code_item.
 */
public final class CenterCodeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView codeView;

  /**
   * Lookups are unchecked: an id missing from the layout is stored as a null field.
   */
  private CenterCodeItemBinding(@NonNull View view) {
    root = (FrameLayout) view;
    avatar = view.findViewById(R.id.avatar);
    title = view.findViewById(R.id.title);
    subTitle = view.findViewById(R.id.subTitle);
    imageView = view.findViewById(R.id.imageView);
    codeView = view.findViewById(R.id.codeView);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CenterCodeItemBinding bind(@NonNull View rootView) {
    return new CenterCodeItemBinding(rootView);
  }
}
