/*
 * Holds the PDF view and progress bar of webview_fragment_doc once they are found by id. The
 * inflate overloads build the layout and pass its root to bind. bind looks up each required view
 * in turn and throws, naming the first id it could not find.
 */
package com.welmenia.media.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import com.github.barteksc.pdfviewer.PDFView;

import com.welmenia.media.webview.R;

/**
 * Binds webview_fragment_doc: 文档栏目：PDF 与加载进度.
 */
public final class WebviewFragmentDocBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progress;

  private WebviewFragmentDocBinding(@NonNull FrameLayout rootView, @NonNull PDFView pdfView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewFragmentDocBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewFragmentDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so its layout params still come from parent,
    // then it is added by hand. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.webview_fragment_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewFragmentDocBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path below. id keeps the
    // last id tried, so a found pdfView but an absent progress reports the progress id.
    missingId: {
      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout, matching getRoot's type.
      return new WebviewFragmentDocBinding((FrameLayout) rootView, pdfView, progress);
    }
    // Reached only from a break. getResourceName turns the numeric id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
