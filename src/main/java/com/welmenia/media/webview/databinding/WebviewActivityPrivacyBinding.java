/*
 * Holds the progress bar, title bar and WebView of webview_activity_privacy once they are found by
 * id. The inflate overloads build the layout and pass its root to bind. bind looks up each
 * required view in turn and throws, naming the first id it could not find.
 */
package com.welmenia.media.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.welmenia.media.widget.toolbar.TitleBar;

import com.welmenia.media.webview.R;

/**
 * Binds webview_activity_privacy: 协议页：标题栏、进度与系统 WebView.
 */
public final class WebviewActivityPrivacyBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final WebView webView;

  private WebviewActivityPrivacyBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull TitleBar titleBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so its layout params still come from parent,
    // then it is added by hand. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.webview_activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewActivityPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path below. id keeps the
    // last id tried, so found progressBar and titleBar views but an absent webView report the
    // webView id.
    missingId: {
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
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, matching getRoot's type.
      return new WebviewActivityPrivacyBinding((LinearLayout) rootView, progressBar, titleBar, webView);
    }
    // Reached only from a break. getResourceName turns the numeric id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
