/*
 * Binds the views and click handlers of a commit screen for RebllionCommitActivity and releases
 * them on unbind(). The constructor finds each required view under the root, fills the activity's
 * fields and attaches debounced listeners that all forward to rebllionClick. unbind() may be
 * called only once and clears the fields and those three listeners.
 */
package com.tornerex.yanting.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RebllionCommitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); null marks the bindings as cleared.
   */
  private RebllionCommitActivity target;

  /**
   * These three fields keep the views given listeners so unbind() can detach them.
   */
  private View view2131297615;

  private View view2131297374;

  private View view2131297381;

  @UiThread
  public RebllionCommitActivity_ViewBinding(RebllionCommitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from the root view, or of the wrong type, makes construction throw
   * IllegalStateException.
   */
  @UiThread
  public RebllionCommitActivity_ViewBinding(final RebllionCommitActivity target, View source) {
    this.target = target;

    View view;
    // The publish view is both a field and a click target, so it is looked up once, cast and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.title_top_edit_topic, "field 'publish' and method 'rebllionClick'");
    target.publish = Utils.castView(view, R.id.title_top_edit_topic, "field 'publish'", CustomFontTextView.class);
    view2131297615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rebllionClick(p0);
      }
    });
    target.rebllion_commit = Utils.findRequiredViewAsType(source, R.id.rebllion_commit_content, "field 'rebllion_commit'", CustomFontEditText.class);
    target.type_cv = Utils.findRequiredViewAsType(source, R.id.rebllion_commit_type_title, "field 'type_cv'", CustomFontTextView.class);
    // All three clickable views call rebllionClick, which receives the clicked view as its
    // argument to tell them apart.
    view = Utils.findRequiredView(source, R.id.rebllion_commit_address_title, "field 'addree_cv' and method 'rebllionClick'");
    target.addree_cv = Utils.castView(view, R.id.rebllion_commit_address_title, "field 'addree_cv'", CustomFontTextView.class);
    view2131297374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rebllionClick(p0);
      }
    });
    target.pic_list = Utils.findRequiredViewAsType(source, R.id.rebllion_commit_pic_list, "field 'pic_list'", RecyclerView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.rebllion_commit_prompt, "field 'prompt'", CustomFontTextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    // This type view gets only a listener, with no activity field.
    view = Utils.findRequiredView(source, R.id.rebllion_commit_type, "method 'rebllionClick'");
    view2131297381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rebllionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RebllionCommitActivity target = this.target;
    // Calling unbind() twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publish = null;
    target.rebllion_commit = null;
    target.type_cv = null;
    target.addree_cv = null;
    target.pic_list = null;
    target.prompt = null;
    target.flowlayout = null;

    // Detaching the listeners stops the views from reaching the activity through the captured
    // target.
    view2131297615.setOnClickListener(null);
    view2131297615 = null;
    view2131297374.setOnClickListener(null);
    view2131297374 = null;
    view2131297381.setOnClickListener(null);
    view2131297381 = null;
  }
}
