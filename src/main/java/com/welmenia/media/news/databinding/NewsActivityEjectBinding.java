/*
 * Gives typed access to the news_activity_eject layout: a FrameLayout container and a TitleBar
 * under a LinearLayout root. inflate builds the tree and hands its root to bind. bind finds each
 * view by id and throws NullPointerException naming the first one it cannot find.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.news.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class NewsActivityEjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TitleBar titleBar;

  private NewsActivityEjectBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.container = container;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityEjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityEjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root itself when attachToParent is true; parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.news_activity_eject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityEjectBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one exit, with id holding the id being
    // searched; for example, a missing titleBar leaves id at R.id.titleBar for the message.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new NewsActivityEjectBinding((LinearLayout) rootView, container, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
