/*
 * Binds the fragment's player, play button, refresh layout and list fields from the inflated view
 * and sends play-button clicks to click(). unbind clears those fields and the listener, and it may
 * run only once per binding.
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

public class RadioNewFragment_ViewBinding implements Unbinder {
  private RadioNewFragment target;

  private View playView;

  @UiThread
  public RadioNewFragment_ViewBinding(final RadioNewFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the layout lacks a view or the view has the wrong type.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", BasePlayerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_tv_img_play, "field 'play' and method 'click'");
    target.play = Utils.castView(view, R.id.fragment_tv_img_play, "field 'play'", ImageView.class);
    playView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so click() runs
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.tv_living_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.living_list = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'living_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioNewFragment target = this.target;
    // A second unbind fails because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.play = null;
    target.refreshLayout = null;
    target.living_list = null;

    // Removing the listener stops the view from keeping the fragment reachable after unbinding.
    playView.setOnClickListener(null);
    playView = null;
  }
}
