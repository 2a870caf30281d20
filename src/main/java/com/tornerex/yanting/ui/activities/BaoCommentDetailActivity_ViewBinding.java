/*
 * Looks up the views of a BaoCommentDetailActivity layout, stores them in the activity's fields
 * and attaches seven click handlers; unbind later undoes both. Every field comes from a required
 * lookup under one root view, so a missing id or a wrong class stops construction with an
 * exception. The clickable views use ids that are not used for any field, so they are fetched
 * separately and kept only in this class. commentClick is reached from one view, onlyImgClick from
 * two and imgClick from four. unbind may be called at most once.
 */
package com.tornerex.yanting.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.other.CanRecyclerViewHeaderFooter;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.TextViewExpandableAnimation;
import com.tornerex.yanting.R;

public class BaoCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, and a second unbind detects that null.
   */
  private BaoCommentDetailActivity target;

  /**
   * These fields hold the seven views that were given listeners, so that unbind can clear the
   * listeners.
   */
  private View view2131296479;

  private View view2131296900;

  private View view2131296915;

  private View view2131296903;

  private View view2131296904;

  private View view2131296906;

  private View view2131296907;

  @UiThread
  public BaoCommentDetailActivity_ViewBinding(BaoCommentDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // constructor runs, or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoCommentDetailActivity_ViewBinding(final BaoCommentDetailActivity target, View source) {
    // Kept for unbind. The listeners use the final constructor parameter rather than this field.
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if the id is not found
    // or the view has another class. Fields bound before the failure stay assigned.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.comment_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.comment_list = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'comment_list'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.comment_footer, "field 'footer'", CanRecyclerViewHeaderFooter.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.comment_foot_pb, "field 'pb'", ProgressBar.class);
    // Only the view's presence is checked here, and no class cast is applied.
    target.allLoaded = Utils.findRequiredView(source, R.id.comment_foot_loadmore, "field 'allLoaded'");
    target.layFootNormal = Utils.findRequiredViewAsType(source, R.id.comment_foot_lay_normal, "field 'layFootNormal'", ViewGroup.class);
    target.layFootEmpty = Utils.findRequiredView(source, R.id.comment_foot_lay_empty, "field 'layFootEmpty'");
    target.img = Utils.findRequiredViewAsType(source, R.id.item_anchor_home_dynamics_img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_name, "field 'name'", CustomFontTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_time, "field 'time'", CustomFontTextView.class);
    // Unlike the other text fields, intro is bound as a TextViewExpandableAnimation, so the
    // layout's view with this id must be of that class.
    target.intro = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_intro, "field 'intro'", TextViewExpandableAnimation.class);
    target.pic_list = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamic_home_pic, "field 'pic_list'", RecyclerView.class);
    target.video_rl = Utils.findRequiredViewAsType(source, R.id.item_anchor_home_dynamics_video_rl, "field 'video_rl'", ViewGroup.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.item_anchor_home_dynamics_video_coverImg, "field 'coverImage'", ImageView.class);
    target.singleTemp = Utils.findRequiredView(source, R.id.item_achor_single_temp, "field 'singleTemp'");
    target.play = Utils.findRequiredViewAsType(source, R.id.item_anchor_home_dynamics_video_play, "field 'play'", ImageView.class);
    target.four_ll = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_ll_four, "field 'four_ll'", ViewGroup.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_img1, "field 'img1'", CustomEXImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_img2, "field 'img2'", CustomEXImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_img3, "field 'img3'", CustomEXImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_img4, "field 'img4'", CustomEXImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_img5, "field 'img5'", CustomEXImageView.class);
    target.img6 = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_img6, "field 'img6'", CustomEXImageView.class);
    target.rl_type = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_rl, "field 'rl_type'", ViewGroup.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_anchor_up, "field 'tvUp'", CustomFontTextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_anchor_comment, "field 'tvComment'", CustomFontTextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.item_anchor_dynamics_home_page_comment, "field 'llComment'", LinearLayout.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", CustomFontTextView.class);
    target.bao_title = Utils.findRequiredViewAsType(source, R.id.bao_title, "field 'bao_title'", CustomFontTextView.class);
    target.address_cv = Utils.findRequiredViewAsType(source, R.id.rebllion_commit_address_title, "field 'address_cv'", CustomFontTextView.class);
    // The view is fetched only for its listener and is not given to any field on the activity. The
    // debouncing listener filters repeated clicks and passes the clicked view, as p0, to
    // commentClick.
    view = Utils.findRequiredView(source, R.id.comment_write_comment, "method 'commentClick'");
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick(p0);
      }
    });
    // This view and the one below both call onlyImgClick, and the clicked view passed as p0 is the
    // only thing that tells the two calls apart.
    view = Utils.findRequiredView(source, R.id.item_rebllion_img_single, "method 'onlyImgClick'");
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlyImgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rebllion_video_img, "method 'onlyImgClick'");
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlyImgClick(p0);
      }
    });
    // img1, img2, img4 and img5 all call imgClick, and each passes its own view as p0. No listener
    // is installed for img3 or img6.
    view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img1, "method 'imgClick'");
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img2, "method 'imgClick'");
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img4, "method 'imgClick'");
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rebllion_pic_img5, "method 'imgClick'");
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the activity's fields can still be nulled
    // afterwards.
    BaoCommentDetailActivity target = this.target;
    // Calling unbind twice reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field on the activity becomes null, so activity code that touches these views
    // after unbind sees null.
    target.refreshLayout = null;
    target.comment_list = null;
    target.footer = null;
    target.pb = null;
    target.allLoaded = null;
    target.layFootNormal = null;
    target.layFootEmpty = null;
    target.img = null;
    target.name = null;
    target.time = null;
    target.intro = null;
    target.pic_list = null;
    target.video_rl = null;
    target.coverImage = null;
    target.singleTemp = null;
    target.play = null;
    target.four_ll = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img6 = null;
    target.rl_type = null;
    target.tvUp = null;
    target.tvComment = null;
    target.llComment = null;
    target.tv_comment_count = null;
    target.bao_title = null;
    target.address_cv = null;

    // Clearing each listener removes the captured reference to the activity from that view. The
    // stored view is then dropped.
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
  }
}
