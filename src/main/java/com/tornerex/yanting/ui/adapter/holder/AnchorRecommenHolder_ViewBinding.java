/*
 * Finds the nested RecyclerView under source and stores it in the holder's recommenList field.
 * unbind sets that field back to null and throws if it is called a second time.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tornerex.yanting.R;

public class AnchorRecommenHolder_ViewBinding implements Unbinder {
  private AnchorRecommenHolder target;

  @UiThread
  public AnchorRecommenHolder_ViewBinding(AnchorRecommenHolder target, View source) {
    this.target = target;

    target.recommenList = Utils.findRequiredViewAsType(source, R.id.item_anchor_recommen_list, "field 'recommenList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorRecommenHolder target = this.target;
    // A null target means unbind has already run, so the call fails instead of clearing the field
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommenList = null;
  }
}
