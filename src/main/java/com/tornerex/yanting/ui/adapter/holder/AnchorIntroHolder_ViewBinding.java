/*
 * Looks up the three intro text views under source, assigns them to the holder's fields, and sets
 * those fields back to null in unbind; a second unbind call throws.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class AnchorIntroHolder_ViewBinding implements Unbinder {
  private AnchorIntroHolder target;

  @UiThread
  public AnchorIntroHolder_ViewBinding(AnchorIntroHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a CustomFontTextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_anchor_intro_name, "field 'name'", CustomFontTextView.class);
    target.column = Utils.findRequiredViewAsType(source, R.id.item_anchor_intro_column, "field 'column'", CustomFontTextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.item_anchor_intro_intro, "field 'intro'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorIntroHolder target = this.target;
    // The cleared target marks the binding as spent, so a repeat call fails instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.column = null;
    target.intro = null;
  }
}
