/*
 * Connects a ServiceH5Activity to its views. The constructor finds the web view, the full-screen
 * video container and the share text view in a given root and writes them to the activity's
 * fields. It also attaches a debouncing listener to the share view and to the back view, and both
 * forward to itemClick. unbind undoes this once, using the two view references the binder keeps
 * for itself.
 */
package com.tornerex.yanting.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class ServiceH5Activity_ViewBinding implements Unbinder {
  private ServiceH5Activity target;

  private View view2131297618;

  private View view2131297617;

  @UiThread
  public ServiceH5Activity_ViewBinding(ServiceH5Activity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceH5Activity_ViewBinding(final ServiceH5Activity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView_h5, "field 'webView'", WebView.class);
    target.videoFullContainer = Utils.findRequiredViewAsType(source, R.id.webView_video_full_contain, "field 'videoFullContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.title_top_layout_edit, "field 'share' and method 'itemClick'");
    target.share = Utils.castView(view, R.id.title_top_layout_edit, "field 'share'", CustomFontTextView.class);
    view2131297618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // The back view gets no activity field, so the binder field set next is the only reference
    // kept to it for detaching the listener in unbind.
    view = Utils.findRequiredView(source, R.id.title_top_layout_back, "method 'itemClick'");
    view2131297617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.videoFullContainer = null;
    target.share = null;

    view2131297618.setOnClickListener(null);
    view2131297618 = null;
    view2131297617.setOnClickListener(null);
    view2131297617 = null;
  }
}
