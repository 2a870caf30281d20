/*
 * Binds app_common_item_topic_child, a LinearLayout root holding a RoundCornerImageView at
 * iv_jingang and a TextView at tv_news_title. Either inflate overload feeds bind, which returns a
 * fully populated instance or throws naming the first missing id.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

public final class AppCommonItemTopicChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RoundCornerImageView here, while the binding for app_common_item_jingang types a view
   * with the same id as RatioImageView; each binding casts to its own type, so each layout must
   * use the matching class.
   */
  @NonNull
  public final RoundCornerImageView ivJingang;

  @NonNull
  public final TextView tvNewsTitle;

  private AppCommonItemTopicChildBinding(@NonNull LinearLayout rootView, @NonNull RoundCornerImageView ivJingang, @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivJingang = ivJingang;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemTopicChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemTopicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added at the end of the parent's children through
    // addView; otherwise the parent is used only to build layout params.
    View root = inflater.inflate(R.layout.app_common_item_topic_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemTopicChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_jingang;
      RoundCornerImageView ivJingang = rootView.findViewById(id);
      if (ivJingang == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new AppCommonItemTopicChildBinding((LinearLayout) rootView, ivJingang, tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
