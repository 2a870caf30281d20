/*
 * Wires TopicDetailActivity's views: twelve fields are filled, and clicks on six views are
 * forwarded to writeComment, commentClick or itemClick. Four views are both stored and clickable;
 * each is found once with findRequiredView, then cast for the field, so field and listener share
 * one lookup. The back view and the comment-bar share view get listeners only. Every clicked view
 * is also kept in a private field so unbind can detach its listener after the activity's fields
 * are nulled.
 */
package com.tornerex.yanting.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.CustomLinearLayout;
import com.tornerex.yanting.R;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  /**
   * Each of these six fields keeps one clicked view for unbind; two of them, back and comment
   * share, are held nowhere else.
   */
  private View view2131296474;

  private View view2131296472;

  private View view2131296469;

  private View view2131297618;

  private View view2131297617;

  private View view2131296473;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    target.subLayout = Utils.findRequiredViewAsType(source, R.id.sub_layout, "field 'subLayout'", RelativeLayout.class);
    target.topImag = Utils.findRequiredViewAsType(source, R.id.item_top_detail_top_img, "field 'topImag'", CustomEXImageView.class);
    target.topicTitle = Utils.findRequiredViewAsType(source, R.id.item_top_detail_top_title, "field 'topicTitle'", CustomFontTextView.class);
    target.subTopicTab = Utils.findRequiredViewAsType(source, R.id.topic_tablay, "field 'subTopicTab'", SlidingTabLayout.class);
    target.topicContentViewPager = Utils.findRequiredViewAsType(source, R.id.topic_content_vp, "field 'topicContentViewPager'", ViewPager.class);
    // The description names both the field and the method, so a missing id reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.comment_layout_write_comment, "field 'comment_ct' and method 'writeComment'");
    // castView throws if the found view is not a CustomFontTextView, even though the lookup
    // succeeded.
    target.comment_ct = Utils.castView(view, R.id.comment_layout_write_comment, "field 'comment_ct'", CustomFontTextView.class);
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeComment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_layout_number, "field 'comment_number' and method 'commentClick'");
    target.comment_number = Utils.castView(view, R.id.comment_layout_number, "field 'comment_number'", CustomFontTextView.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick(p0);
      }
    });
    // itemClick is shared by four views (collect, title-bar edit, back, comment share); the
    // clicked view passed as p0 is the only thing telling them apart.
    view = Utils.findRequiredView(source, R.id.comment_layout_collection, "field 'mBtnCollect' and method 'itemClick'");
    target.mBtnCollect = Utils.castView(view, R.id.comment_layout_collection, "field 'mBtnCollect'", CustomFontTextView.class);
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // The title-bar edit view is stored as 'share', while the comment-bar share view at
    // comment_layout_share has no field; both go to itemClick.
    view = Utils.findRequiredView(source, R.id.title_top_layout_edit, "field 'share' and method 'itemClick'");
    target.share = Utils.castView(view, R.id.title_top_layout_edit, "field 'share'", CustomFontTextView.class);
    view2131297618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // These three views are only stored; no listener is attached, so unbind has nothing to detach
    // for them.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.topic_detail_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'detail'", CustomLinearLayout.class);
    target.topic_list = Utils.findRequiredViewAsType(source, R.id.topic_newes_list, "field 'topic_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_top_layout_back, "method 'itemClick'");
    view2131297617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_layout_share, "method 'itemClick'");
    view2131296473 = view;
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
    TopicDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than touch views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subLayout = null;
    target.topImag = null;
    target.topicTitle = null;
    target.subTopicTab = null;
    target.topicContentViewPager = null;
    target.comment_ct = null;
    target.comment_number = null;
    target.mBtnCollect = null;
    target.share = null;
    target.refreshLayout = null;
    target.detail = null;
    target.topic_list = null;

    // Listeners are removed through the private view fields, not the activity's fields, which are
    // already null at this point; each removal releases a listener holding the activity.
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131297618.setOnClickListener(null);
    view2131297618 = null;
    view2131297617.setOnClickListener(null);
    view2131297617 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
  }
}
