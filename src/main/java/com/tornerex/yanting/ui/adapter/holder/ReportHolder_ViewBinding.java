/*
 * Binds a report list row's views to the ReportHolder fields using ButterKnife and routes its
 * click events to the holder's handlers. The constructor looks up every view in the row, casts it
 * and assigns it to the holder. On eight views it also installs a debouncing click listener that
 * calls onlyImgClick, itemClick or imgClick. It keeps its own reference to each clickable view so
 * that unbind can detach the listeners later. unbind then nulls the holder fields; it may run only
 * once per instance.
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

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.TextViewExpandableAnimation;
import com.tornerex.yanting.R;

public class ReportHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; set to null by unbind, and a null value means the bindings are
   * already cleared.
   */
  private ReportHolder target;

  /**
   * This and the other View fields below are kept only so unbind can remove the click listeners
   * attached in the constructor.
   */
  private View videoImgView;

  private View playView;

  private View img1View;

  private View img2View;

  private View img4View;

  private View img5View;

  private View tvAnchorUpView;

  private View imgSingleView;

  @UiThread
  public ReportHolder_ViewBinding(final ReportHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the id up in source and casts it. A missing id or a wrong type
    // fails with an exception whose message includes the quoted field description.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.item_rebllion_avatar, "field 'avatar'", CustomEXImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.item_rebllion_username, "field 'userName'", CustomFontTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_rebllion_time, "field 'time'", CustomFontTextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.item_rebllion_type, "field 'type'", CustomFontTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_title, "field 'content'", TextViewExpandableAnimation.class);
    target.item_rebllion_content = Utils.findRequiredViewAsType(source, R.id.item_rebllion_content, "field 'item_rebllion_content'", CustomFontTextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_address, "field 'address'", CustomFontTextView.class);
    target.pic_list = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_list, "field 'pic_list'", RecyclerView.class);

    //只有一张图片
    view = Utils.findRequiredView(source, R.id.item_rebllion_video_img, "field 'video_img' and method 'onlyImgClick'");
    // The view is found first and cast second because the same view both fills a holder field and
    // gets a click listener.
    target.video_img = Utils.castView(view, R.id.item_rebllion_video_img, "field 'video_img'", ImageView.class);
    videoImgView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the picture calls
    // onlyImgClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlyImgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rebllion_video_play, "field 'play' and method 'itemClick'");
    target.play = Utils.castView(view, R.id.item_rebllion_video_play, "field 'play'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // singleTemp is stored as a plain View with no cast, so any view type with this id is
    // accepted.
    target.singleTemp = Utils.findRequiredView(source, R.id.item_achor_single_temp, "field 'singleTemp'");
    target.video_rl = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_fl, "field 'video_rl'", ViewGroup.class);
    target.four_ll = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_ll_four, "field 'four_ll'", ViewGroup.class);

    // img1, img2, img4 and img5 all forward to imgClick with the tapped view. img3 and img6 are
    // bound without a listener.
    view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img1, "field 'img1' and method 'imgClick'");
    target.img1 = Utils.castView(view, R.id.item_rebllion_pic_img1, "field 'img1'", CustomEXImageView.class);
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img2, "field 'img2' and method 'imgClick'");
    target.img2 = Utils.castView(view, R.id.item_rebllion_pic_img2, "field 'img2'", CustomEXImageView.class);
    img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    // img3 only fills the field; taps on it reach no handler from this binding.
    target.img3 = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_img3, "field 'img3'", CustomEXImageView.class);

    view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img4, "field 'img4' and method 'imgClick'");
    target.img4 = Utils.castView(view, R.id.item_rebllion_pic_img4, "field 'img4'", CustomEXImageView.class);
    img4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img5, "field 'img5' and method 'imgClick'");
    target.img5 = Utils.castView(view, R.id.item_rebllion_pic_img5, "field 'img5'", CustomEXImageView.class);
    img5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    target.img6 = Utils.findRequiredViewAsType(source, R.id.item_rebllion_pic_img6, "field 'img6'", CustomEXImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_anchor_up_apply, "field 'tv_anchor_up' and method 'itemClick'");
    target.tv_anchor_up = Utils.castView(view, R.id.tv_anchor_up_apply, "field 'tv_anchor_up'", CustomFontTextView.class);
    tvAnchorUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tv_comments_type = Utils.findRequiredViewAsType(source, R.id.tv_comments_type, "field 'tv_comments_type'", CustomFontTextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", CustomFontTextView.class);
    // This view is looked up only to attach onlyImgClick. It is not assigned to any holder field,
    // so unbind only clears its listener.
    view = Utils.findRequiredView(source, R.id.item_rebllion_img_single, "method 'onlyImgClick'");
    imgSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlyImgClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportHolder target = this.target;
    // A second call on the same binding throws instead of failing on the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.userName = null;
    target.time = null;
    target.type = null;
    target.content = null;
    target.item_rebllion_content = null;
    target.address = null;
    target.pic_list = null;
    target.video_img = null;
    target.play = null;
    target.singleTemp = null;
    target.video_rl = null;
    target.four_ll = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img6 = null;
    target.tv_anchor_up = null;
    target.tv_comments_type = null;
    target.tv_status = null;

    // Removing each listener breaks the link from the row's views back to the holder through the
    // anonymous listeners.
    videoImgView.setOnClickListener(null);
    videoImgView = null;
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
    tvAnchorUpView.setOnClickListener(null);
    tvAnchorUpView = null;
    imgSingleView.setOnClickListener(null);
    imgSingleView = null;
  }
}
