/*
 * Binds the views of the news_fragment_main layout to final fields: a ConstraintLayout root with a
 * title bar, a top image and its frame, and two FrameLayouts. Both inflate overloads end in bind,
 * which looks up all five children by id in a fixed order. It stops at the first missing child
 * with a NullPointerException that names it. Here the root is exposed only through getRoot, not as
 * a named field.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.toolbar.TitleBarMultiLayout;

public final class NewsFragmentMainBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; the cast in bind makes it a ConstraintLayout or throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout barLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TitleBarMultiLayout titleBar;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final FrameLayout topImageRoot;

  private NewsFragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout barLayout, @NonNull FrameLayout container,
      @NonNull TitleBarMultiLayout titleBar, @NonNull AppCompatImageView topImage,
      @NonNull FrameLayout topImageRoot) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.container = container;
    this.titleBar = titleBar;
    this.topImage = topImage;
    this.topImageRoot = topImageRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the layout params but does not receive the view until the
    // attachToParent check below.
    View root = inflater.inflate(R.layout.news_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order bar_layout, container, titleBar, top_image, top_image_root, so when
    // two are missing only the earlier one is reported.
    missingId: {
      id = R.id.bar_layout;
      FrameLayout barLayout = rootView.findViewById(id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarMultiLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_image;
      AppCompatImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.top_image_root;
      FrameLayout topImageRoot = rootView.findViewById(id);
      if (topImageRoot == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a wrong root type surfaces as a
      // ClassCastException, not as a missing-id error.
      return new NewsFragmentMainBinding((ConstraintLayout) rootView, barLayout, container,
          titleBar, topImage, topImageRoot);
    }
    // For example, if container and top_image are both absent, id holds R.id.container, since that
    // lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
