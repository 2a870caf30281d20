/*
 * Looks up each view of an anchor dynamics list item inside the source view, stores it on the
 * AnchorCircleHolder's fields, and routes clicks on eight of those views to the holder's handler
 * methods. The constructor does all lookups and listener wiring at once, and unbind reverses it by
 * nulling the holder's fields and detaching every listener. Views that carry a listener are also
 * kept in this object's own fields, because unbind still needs them after the holder's fields are
 * gone. The object is single-use: after unbind, target is null and a second unbind throws.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.TextViewExpandableAnimation;
import com.tornerex.yanting.R;

public class AnchorCircleHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private AnchorCircleHolder target;

  /**
   * Kept only so unbind can detach the click listener; the other View fields below serve the same
   * purpose for their own views.
   */
  private View coverImageView;

  private View playView;

  private View img1View;

  private View img2View;

  private View img4View;

  private View img5View;

  private View deleteView;

  private View singleView;

  /**
   * Must run on the main thread. Each required lookup throws an exception naming the field when
   * the id is absent from source or the view has the wrong type, so a layout that drops one of
   * these ids breaks construction instead of leaving a null field. target is final because the
   * anonymous listeners capture it.
   */
  @UiThread
  public AnchorCircleHolder_ViewBinding(final AnchorCircleHolder target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the same instance is cast
    // into the field and remembered for unbind.
    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.item_anchor_home_dynamics_img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_name, "field 'name'", CustomFontTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_time, "field 'time'", CustomFontTextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_intro, "field 'intro'", TextViewExpandableAnimation.class);
    target.pic_list = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamic_home_pic, "field 'pic_list'", RecyclerView.class);
    target.video_rl = Utils.findRequiredViewAsType(source, R.id.item_anchor_home_dynamics_video_rl, "field 'video_rl'", ViewGroup.class);
    // The cover image and the item_anchor_home_single view further down both call onlyImgClick, so
    // a tap on either takes the same path.
    view = Utils.findRequiredView(source, R.id.item_anchor_home_dynamics_video_coverImg, "field 'coverImage' and method 'onlyImgClick'");
    target.coverImage = Utils.castView(view, R.id.item_anchor_home_dynamics_video_coverImg, "field 'coverImage'", ImageView.class);
    coverImageView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlyImgClick(p0);
      }
    });
    target.divider = Utils.findRequiredView(source, R.id.item_anchor_home_dynamic_divider, "field 'divider'");
    view = Utils.findRequiredView(source, R.id.item_anchor_home_dynamics_video_play, "field 'play' and method 'playClick'");
    target.play = Utils.castView(view, R.id.item_anchor_home_dynamics_video_play, "field 'play'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playClick(p0);
      }
    });
    target.singleTemp = Utils.findRequiredView(source, R.id.item_achor_single_temp, "field 'singleTemp'");
    target.four_ll = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_ll_four, "field 'four_ll'", ViewGroup.class);
    // img1, img2, img4 and img5 all share imgClick and pass the tapped view as the argument, so
    // the handler has to tell them apart by that view; img3 and img6 are bound as fields with no
    // listener.
    view = Utils.findRequiredView(source, R.id.item_anchor_dynamics_home_page_img1, "field 'img1' and method 'imgClick'");
    target.img1 = Utils.castView(view, R.id.item_anchor_dynamics_home_page_img1, "field 'img1'", CustomEXImageView.class);
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_anchor_dynamics_home_page_img2, "field 'img2' and method 'imgClick'");
    target.img2 = Utils.castView(view, R.id.item_anchor_dynamics_home_page_img2, "field 'img2'", CustomEXImageView.class);
    img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    target.img3 = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_img3, "field 'img3'", CustomEXImageView.class);
    view = Utils.findRequiredView(source, R.id.item_anchor_dynamics_home_page_img4, "field 'img4' and method 'imgClick'");
    target.img4 = Utils.castView(view, R.id.item_anchor_dynamics_home_page_img4, "field 'img4'", CustomEXImageView.class);
    img4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_anchor_dynamics_home_page_img5, "field 'img5' and method 'imgClick'");
    target.img5 = Utils.castView(view, R.id.item_anchor_dynamics_home_page_img5, "field 'img5'", CustomEXImageView.class);
    img5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    target.img6 = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_img6, "field 'img6'", CustomEXImageView.class);
    target.rl_type = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_rl, "field 'rl_type'", ViewGroup.class);
    // The delete control is stored as a plain View with no cast, and its clicks go to delectClick.
    view = Utils.findRequiredView(source, R.id.item_anchor_home_delete, "field 'deleteBtn' and method 'delectClick'");
    target.deleteBtn = view;
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delectClick(p0);
      }
    });
    target.headView = Utils.findRequiredView(source, R.id.layout_title, "field 'headView'");
    target.ivHeadView = Utils.findRequiredViewAsType(source, R.id.iv_item_anchor_title, "field 'ivHeadView'", ImageView.class);
    target.tvHeadText = Utils.findRequiredViewAsType(source, R.id.tv_item_anchor_title_name, "field 'tvHeadText'", CustomFontTextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_anchor_dynamics_home_page_more, "field 'tvMore'", CustomFontTextView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_anchor_up, "field 'tvUp'", CustomFontTextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_anchor_comment, "field 'tvComment'", CustomFontTextView.class);
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
    target.llComment = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_comment, "field 'llComment'", LinearLayout.class);
    // This view is bound for its click only; the holder has no field for it, so singleView is the
    // sole reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.item_anchor_home_single, "method 'onlyImgClick'");
    singleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlyImgClick(p0);
      }
    });
  }

  /**
   * Nulls this.target before anything else so that a repeated call hits the IllegalStateException
   * instead of clearing twice. Subclass overrides must call super because of CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    AnchorCircleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.time = null;
    target.intro = null;
    target.pic_list = null;
    target.video_rl = null;
    target.coverImage = null;
    target.divider = null;
    target.play = null;
    target.singleTemp = null;
    target.four_ll = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img6 = null;
    target.rl_type = null;
    target.deleteBtn = null;
    target.headView = null;
    target.ivHeadView = null;
    target.tvHeadText = null;
    target.tvMore = null;
    target.tvUp = null;
    target.tvComment = null;
    target.vBottomLine = null;
    target.llComment = null;

    // The listeners are anonymous classes that hold target, so detaching them stops the views from
    // keeping the holder reachable after release.
    coverImageView.setOnClickListener(null);
    coverImageView = null;
    playView.setOnClickListener(null);
    playView = null;
    img1View.setOnClickListener(null);
    img1View = null;
    img2View.setOnClickListener(null);
    img2View = null;
    img4View.setOnClickListener(null);
    img4View = null;
    img5View.setOnClickListener(null);
    img5View = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    singleView.setOnClickListener(null);
    singleView = null;
  }
}
