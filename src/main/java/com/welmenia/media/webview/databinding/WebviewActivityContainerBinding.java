/*
 * Binds the web view container layout to typed view fields. Both inflate overloads parse the
 * layout and pass its root to bind, which looks up four required children by ID and wraps them in
 * an immutable holder. If any lookup fails, bind throws with that view's resource name, so callers
 * get a complete binding or an exception, never a partial one.
 */
package com.welmenia.media.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.tbs.DWebView;
import com.welmenia.media.webview.R;
import com.welmenia.media.widget.toolbar.TitleBar;

/**
 * All fields are final and set only by the private constructor, so each child view is looked up
 * once, at bind time.
 */
public final class WebviewActivityContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView placeholderImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final DWebView webView;

  private WebviewActivityContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView placeholderImage, @NonNull ProgressBar progressBar,
      @NonNull TitleBar titleBar, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.placeholderImage = placeholderImage;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so the returned
    // binding wraps the layout root, not the parent. When attachToParent is true, parent must be
    // non-null, or addView fails.
    View root = inflater.inflate(R.layout.webview_activity_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewActivityContainerBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so the code after the labeled block knows which view was missing.
    int id;
    // A successful pass returns from inside the block; control reaches the code below it only
    // through a break.
    missingId: {
      id = R.id.placeholder_image;
      AppCompatImageView placeholderImage = rootView.findViewById(id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webView;
      DWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new WebviewActivityContainerBinding((ConstraintLayout) rootView, placeholderImage,
          progressBar, titleBar, webView);
    }
    // Example: if the progressBar lookup returns null, id still holds R.id.progressBar, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
