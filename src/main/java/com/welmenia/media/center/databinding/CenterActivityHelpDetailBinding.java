/*
 * Exposes the help detail screen's title bar and content text, found by id in an already inflated
 * root. That root must be a LinearLayout or the cast throws ClassCastException.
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
 * Binds R.layout.center_activity_help_detail.
 */
public final class CenterActivityHelpDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvContent;

  /**
   * An id absent from the layout leaves its field null, because no check follows the lookup.
   */
  private CenterActivityHelpDetailBinding(@NonNull View view) {
    root = (LinearLayout) view;
    titleBar = view.findViewById(R.id.titleBar);
    tvContent = view.findViewById(R.id.tv_content);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CenterActivityHelpDetailBinding bind(@NonNull View rootView) {
    return new CenterActivityHelpDetailBinding(rootView);
  }
}
