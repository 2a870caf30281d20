/*
 * Wires the fragment's four view fields and the play button's click to target.click when
 * constructed, and undoes both in unbind, which may be called only once.
 */
package com.tornerex.yanting.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.yanting.R;
import com.tornerex.yanting.ui.widget.BasePlayerView;

public class TVNewFragment_ViewBinding implements Unbinder {
  private TVNewFragment target;

  /**
   * Keeps the play view so unbind can remove the click listener it set.
   */
  private View view2131296586;

  @UiThread
  public TVNewFragment_ViewBinding(final TVNewFragment target, View source) {
    this.target = target;

    View view;
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", BasePlayerView.class);
    // The play view is looked up once and serves both the play field and the click handler.
    view = Utils.findRequiredView(source, R.id.fragment_tv_img_play, "field 'play' and method 'click'");
    target.play = Utils.castView(view, R.id.fragment_tv_img_play, "field 'play'", ImageView.class);
    view2131296586 = view;
    // The debouncing listener forwards the click to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.tv_living_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.living_list = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'living_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TVNewFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.play = null;
    target.refreshLayout = null;
    target.living_list = null;

    // Removing the listener releases its reference to the fragment.
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
  }
}
