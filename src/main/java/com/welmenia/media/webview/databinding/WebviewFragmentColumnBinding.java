/*
 * Binds the column fragment layout to five typed view fields. It follows the same
 * inflate-then-bind path: inflate parses the layout and hands its root to bind, which looks up
 * each required child by ID in a fixed order and builds the holder only when all are found. The
 * first missing view ends the lookup and raises an exception naming its resource.
 */
package com.welmenia.media.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.tbs.DWebView;
import com.welmenia.media.webview.R;

/**
 * The root view and the five children are final references, filled once by the private constructor
 * from bind.
 */
public final class WebviewFragmentColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnSnapshot;

  @NonNull
  public final AppCompatImageView placeholderImage;

  @NonNull
  public final AppCompatImageView snapshotImage;

  @NonNull
  public final AppCompatImageView snapshotImageBg;

  @NonNull
  public final DWebView webView;

  private WebviewFragmentColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnSnapshot, @NonNull AppCompatImageView placeholderImage,
      @NonNull AppCompatImageView snapshotImage, @NonNull AppCompatImageView snapshotImageBg,
      @NonNull DWebView webView) {
    this.rootView = rootView;
    this.btnSnapshot = btnSnapshot;
    this.placeholderImage = placeholderImage;
    this.snapshotImage = snapshotImage;
    this.snapshotImageBg = snapshotImageBg;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewFragmentColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewFragmentColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then calls addView itself, so the binding always wraps the
    // layout root. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.webview_fragment_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewFragmentColumnBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_snapshot, placeholder_image, snapshot_image, snapshot_image_bg,
    // webView. If several are missing, only the first in this order is reported.
    missingId: {
      id = R.id.btn_snapshot;
      FrameLayout btnSnapshot = rootView.findViewById(id);
      if (btnSnapshot == null) {
        break missingId;
      }

      id = R.id.placeholder_image;
      AppCompatImageView placeholderImage = rootView.findViewById(id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.snapshot_image;
      AppCompatImageView snapshotImage = rootView.findViewById(id);
      if (snapshotImage == null) {
        break missingId;
      }

      id = R.id.snapshot_image_bg;
      AppCompatImageView snapshotImageBg = rootView.findViewById(id);
      if (snapshotImageBg == null) {
        break missingId;
      }

      id = R.id.webView;
      DWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new WebviewFragmentColumnBinding((ConstraintLayout) rootView, btnSnapshot,
          placeholderImage, snapshotImage, snapshotImageBg, webView);
    }
    // id still holds the failed lookup's value. Example: a null snapshotImage leaves id as
    // R.id.snapshot_image, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
