/*
 * Connects a ShareCommitActivity to its views. The constructor finds each required view in a given
 * root, writes it to the matching activity field, and sends taps on four views to rebllionClick
 * through debouncing listeners. The tapped view is passed as the argument, so one handler receives
 * whichever of the publish view, the address title, the rules text or the type row was pressed.
 * unbind clears the fields and detaches the four listeners through the view references the binder
 * kept, and it can run only once.
 */
package com.tornerex.yanting.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShareCommitActivity_ViewBinding implements Unbinder {
  private ShareCommitActivity target;

  private View view2131297615;

  private View view2131297374;

  private View view2131297381;

  private View view2131297717;

  @UiThread
  public ShareCommitActivity_ViewBinding(ShareCommitActivity target) {
    // Binds against the whole window's decor view, so setContentView must have run first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCommitActivity_ViewBinding(final ShareCommitActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_top_edit_topic, "field 'publish' and method 'rebllionClick'");
    // castView checks that the found view is a CustomFontTextView and throws on a mismatch, so
    // changing this widget's type in the layout breaks binding here.
    target.publish = Utils.castView(view, R.id.title_top_edit_topic, "field 'publish'", CustomFontTextView.class);
    view2131297615 = view;
    // The anonymous listener captures the final target parameter, which keeps the activity
    // reachable from this view until unbind detaches the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rebllionClick(p0);
      }
    });
    target.rebllion_commit = Utils.findRequiredViewAsType(source, R.id.rebllion_commit_content, "field 'rebllion_commit'", CustomFontEditText.class);
    target.type_cv = Utils.findRequiredViewAsType(source, R.id.rebllion_commit_type_title, "field 'type_cv'", CustomFontTextView.class);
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
    view = Utils.findRequiredView(source, R.id.tv_rules, "field 'tv_rules' and method 'rebllionClick'");
    target.tv_rules = Utils.castView(view, R.id.tv_rules, "field 'tv_rules'", TextView.class);
    view2131297717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rebllionClick(p0);
      }
    });
    target.title_top_logo_layout = Utils.findRequiredViewAsType(source, R.id.title_top_logo_layout, "field 'title_top_logo_layout'", LinearLayout.class);
    target.title_top_title = Utils.findRequiredViewAsType(source, R.id.title_top_title, "field 'title_top_title'", CustomFontTextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.re_topic = Utils.findRequiredViewAsType(source, R.id.re_topic, "field 're_topic'", RelativeLayout.class);
    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", CustomFontTextView.class);
    // The type row is bound for clicks only and gets no activity field; its binder field is the
    // only handle used later to detach the listener.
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
    ShareCommitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a second unbind fails the null check above
    // instead of nulling fields and listeners again.
    this.target = null;

    target.publish = null;
    target.rebllion_commit = null;
    target.type_cv = null;
    target.addree_cv = null;
    target.pic_list = null;
    target.prompt = null;
    target.tv_rules = null;
    target.title_top_logo_layout = null;
    target.title_top_title = null;
    target.flowlayout = null;
    target.re_topic = null;
    target.tv_topic = null;

    view2131297615.setOnClickListener(null);
    view2131297615 = null;
    view2131297374.setOnClickListener(null);
    view2131297374 = null;
    view2131297717.setOnClickListener(null);
    view2131297717 = null;
    view2131297381.setOnClickListener(null);
    view2131297381 = null;
  }
}
