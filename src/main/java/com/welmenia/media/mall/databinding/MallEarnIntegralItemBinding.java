package com.welmenia.media.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.mall.R;

/**
 * Binds R.layout.mall_earn_integral_item: one points task.
 */
public final class MallEarnIntegralItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView taskImage;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView taskDesc;

  @NonNull
  public final TextView taskIntro;

  private MallEarnIntegralItemBinding(@NonNull View view) {
    root = (LinearLayout) view;
    taskImage = view.findViewById(R.id.task_image);
    taskTitle = view.findViewById(R.id.task_title);
    taskDesc = view.findViewById(R.id.task_desc);
    taskIntro = view.findViewById(R.id.task_intro);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MallEarnIntegralItemBinding bind(@NonNull View rootView) {
    return new MallEarnIntegralItemBinding(rootView);
  }
}
