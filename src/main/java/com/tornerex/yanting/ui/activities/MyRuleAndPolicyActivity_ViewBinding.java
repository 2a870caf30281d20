/*
 * Wires the two entries of MyRuleAndPolicyActivity's layout to its OnClick method through
 * debouncing listeners; the activity has no bound view fields. The one-argument constructor uses
 * the window's decor view, and a missing entry id fails at construction. unbind detaches both
 * listeners and throws on a second call.
 */
package com.tornerex.yanting.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerex.yanting.R;

public class MyRuleAndPolicyActivity_ViewBinding implements Unbinder {
  private MyRuleAndPolicyActivity target;

  /**
   * Both entry views are kept only so unbind can remove their listeners.
   */
  private View view2131297207;

  private View view2131297199;

  @UiThread
  public MyRuleAndPolicyActivity_ViewBinding(MyRuleAndPolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRuleAndPolicyActivity_ViewBinding(final MyRuleAndPolicyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mine_user_agreement, "method 'OnClick'");
    view2131297207 = view;
    // Both listeners forward to the same OnClick, which tells the entries apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_privacy_policy, "method 'OnClick'");
    view2131297199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRuleAndPolicyActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131297207.setOnClickListener(null);
    view2131297207 = null;
    view2131297199.setOnClickListener(null);
    view2131297199 = null;
  }
}
