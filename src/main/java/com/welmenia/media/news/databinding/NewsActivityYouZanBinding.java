/*
 * Inflates or wraps the news_activity_you_zan layout, a LinearLayout holding a title bar and a
 * YouzanBrowser view. inflate delegates to bind, which finds both children by ID and builds the
 * binding only when both exist.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.news.R;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.youzan.androidsdk.hybrid.YouzanBrowser;

public final class NewsActivityYouZanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final YouzanBrowser youZan;

  private NewsActivityYouZanBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull YouzanBrowser youZan) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.youZan = youZan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityYouZanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityYouZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. With attachToParent true the view is added to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.news_activity_you_zan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityYouZanBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to that view, so the thrown message names titleBar or
    // you_zan, whichever is missing first.
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.you_zan;
      YouzanBrowser youZan = rootView.findViewById(id);
      if (youZan == null) {
        break missingId;
      }

      return new NewsActivityYouZanBinding((LinearLayout) rootView, titleBar, youZan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
