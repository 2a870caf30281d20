/*
 * Connects a TvFragment to its layout. The constructor looks up five required views and assigns
 * them to the fragment's fields, then gives the play image a debounced listener that calls the
 * fragment's click. unbind reverses this by clearing the fields and the listener, and throws if it
 * is called twice.
 */
package com.tornerex.yanting.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.tornerex.yanting.R;

/**
 * Binds the TV page's views (player image and layer, TV/radio tabs and pages) and routes the play image's tap to click.
 */
public class TvFragment_ViewBinding implements Unbinder {
  private TvFragment target;

  /**
   * Kept so unbind can remove the listener even though target.play has already been cleared.
   */
  private View viewFragmentTvImgPlay;

  @UiThread
  public TvFragment_ViewBinding(final TvFragment target, View source) {
    this.target = target;

    View view;
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", AbsoluteLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.fragment_tv_img, "field 'img'", CustomEXImageView.class);
    // One lookup serves both the play field and the click listener. The description names both for
    // the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.fragment_tv_img_play, "field 'play' and method 'click'");
    target.play = Utils.castView(view, R.id.fragment_tv_img_play, "field 'play'", ImageView.class);
    viewFragmentTvImgPlay = view;
    // Quickly repeated taps are dropped, so click does not run twice for one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TvFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.play = null;
    target.videoContainer = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.img = null;

    // Detaching the listener stops a later tap from calling click on a fragment whose bindings are
    // gone.
    viewFragmentTvImgPlay.setOnClickListener(null);
    viewFragmentTvImgPlay = null;
  }
}
