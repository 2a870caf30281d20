/*
 * Connects the anchor post holder to its layout: each view field is looked up by ID and
 * type-checked, and two views get click listeners that call the holder's MoreClick and onClick.
 * References to those two views are kept so that unbind can detach their listeners after clearing
 * the holder's fields.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class HomeAnchorHolder_ViewBinding implements Unbinder {
  private HomeAnchorHolder target;

  /**
   * Clickable views kept only so that unbind can remove their listeners.
   */
  private View view2131296702;

  private View view2131296690;

  @UiThread
  public HomeAnchorHolder_ViewBinding(final HomeAnchorHolder target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.item_anchor_home_dynamics_img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_name, "field 'name'", CustomFontTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_time, "field 'time'", CustomFontTextView.class);
    // The more view is found once and then cast, so the same view serves both as the field and as
    // the MoreClick target.
    view = Utils.findRequiredView(source, R.id.item_anchor_dynamics_home_more, "field 'more' and method 'MoreClick'");
    target.more = Utils.castView(view, R.id.item_anchor_dynamics_home_more, "field 'more'", CustomFontTextView.class);
    view2131296690 = view;
    // DebouncingOnClickListener ignores repeat clicks until a reset posted to the main thread
    // runs, so a quick double tap calls MoreClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MoreClick(p0);
      }
    });
    target.pic_list = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamic_home_pic, "field 'pic_list'", RecyclerView.class);
    target.video_rl = Utils.findRequiredViewAsType(source, R.id.item_anchor_home_dynamics_video_rl, "field 'video_rl'", ViewGroup.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.item_anchor_intro, "field 'intro'", CustomFontTextView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.item_anchor_home_dynamics_video_coverImg, "field 'coverImage'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.item_anchor_home_dynamics_video_play, "field 'play'", ImageView.class);
    // This view has no holder field; it is looked up only to attach the onClick listener.
    view = Utils.findRequiredView(source, R.id.item_anchor_dynamics_home_page_rl, "method 'onClick'");
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAnchorHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.time = null;
    target.more = null;
    target.pic_list = null;
    target.video_rl = null;
    target.intro = null;
    target.coverImage = null;
    target.play = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the holder.
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
  }
}
