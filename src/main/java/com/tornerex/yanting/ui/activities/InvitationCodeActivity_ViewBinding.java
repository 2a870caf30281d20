/*
 * Connects InvitationCodeActivity's code field and submit button to their views. The constructor
 * looks both up in the given root, which defaults to the window's decor view. It stores the button
 * and wraps submitClick in a debouncing click listener, and unbind reverses this.
 */
package com.tornerex.yanting.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.tornerex.yanting.R;

public class InvitationCodeActivity_ViewBinding implements Unbinder {
  private InvitationCodeActivity target;

  private View view2131296673;

  @UiThread
  public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationCodeActivity_ViewBinding(final InvitationCodeActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is absent or of the wrong type, quoting the description string.
    // The field is assigned directly, which needs it to be non-private in the activity.
    target.invitation_code = Utils.findRequiredViewAsType(source, R.id.invitation_code_number, "field 'invitation_code'", CustomFontEditText.class);
    view = Utils.findRequiredView(source, R.id.invitation_code_submit, "method 'submitClick'");
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationCodeActivity target = this.target;
    // A second unbind fails fast rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invitation_code = null;

    view2131296673.setOnClickListener(null);
    view2131296673 = null;
  }
}
