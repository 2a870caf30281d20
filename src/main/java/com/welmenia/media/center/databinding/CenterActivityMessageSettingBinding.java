/*
 * Exposes the message settings screen's title bar and its read-all and clear text views, found by
 * id in an already inflated root. The root must be a LinearLayout or the cast throws
 * ClassCastException.
 */
package com.welmenia.media.center.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welmenia.media.widget.toolbar.TitleBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.center.R;

/**
 * Binds R.layout.center_activity_message_setting.
 */
public final class CenterActivityMessageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvReadAll;

  @NonNull
  public final TextView tvClear;

  /**
   * No lookup is checked, so an absent id leaves its field null.
   */
  private CenterActivityMessageSettingBinding(@NonNull View view) {
    root = (LinearLayout) view;
    titleBar = view.findViewById(R.id.titleBar);
    tvReadAll = view.findViewById(R.id.tv_read_all);
    tvClear = view.findViewById(R.id.tv_clear);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CenterActivityMessageSettingBinding bind(@NonNull View rootView) {
    return new CenterActivityMessageSettingBinding(rootView);
  }
}
