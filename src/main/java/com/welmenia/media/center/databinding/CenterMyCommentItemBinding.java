/*
 * Exposes a comment row's selection checkbox, picture, content, time, title and name views, found
 * by id in an already inflated root. The root must be a LinearLayout or the cast throws
 * ClassCastException.
 */
package com.welmenia.media.center.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.center.R;

/**
 * Binds R.layout.center_my_comment_item.
 */
public final class CenterMyCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox checkRem;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvName;

  /**
   * All six lookups are unchecked and independent, so an id absent from the layout yields a null
   * field while the rest are still set.
   */
  private CenterMyCommentItemBinding(@NonNull View view) {
    root = (LinearLayout) view;
    checkRem = view.findViewById(R.id.check_rem);
    ivPic = view.findViewById(R.id.iv_pic);
    tvContent = view.findViewById(R.id.tv_content);
    tvTime = view.findViewById(R.id.tv_time);
    tvTitle = view.findViewById(R.id.tv_title);
    tvName = view.findViewById(R.id.tv_name);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CenterMyCommentItemBinding bind(@NonNull View rootView) {
    return new CenterMyCommentItemBinding(rootView);
  }
}
