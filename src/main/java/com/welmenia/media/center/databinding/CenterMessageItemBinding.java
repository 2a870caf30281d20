/*
 * Exposes a message row's time and content text views, found by id in an already inflated
 * LinearLayout root. A different root type makes the cast throw.
 */
package com.welmenia.media.center.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.center.R;

/**
 * Binds R.layout.center_message_item.
 */
public final class CenterMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvContent;

  /**
   * An absent id leaves its field null, since the lookup is unchecked.
   */
  private CenterMessageItemBinding(@NonNull View view) {
    root = (LinearLayout) view;
    tvTime = view.findViewById(R.id.tv_time);
    tvContent = view.findViewById(R.id.tv_content);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CenterMessageItemBinding bind(@NonNull View rootView) {
    return new CenterMessageItemBinding(rootView);
  }
}
