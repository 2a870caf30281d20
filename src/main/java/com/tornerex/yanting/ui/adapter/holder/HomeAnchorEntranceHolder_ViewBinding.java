/*
 * Finds the entrance holder's three tile layouts and three title views by ID and assigns them to
 * its fields, so a missing view or a wrong type fails here rather than later. unbind releases the
 * fields so the holder no longer keeps the views.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tornerex.yanting.R;

public class HomeAnchorEntranceHolder_ViewBinding implements Unbinder {
  private HomeAnchorEntranceHolder target;

  @UiThread
  public HomeAnchorEntranceHolder_ViewBinding(HomeAnchorEntranceHolder target, View source) {
    this.target = target;

    // Each lookup checks both that the view exists and that it has the declared class.
    target.anchorLayout = Utils.findRequiredViewAsType(source, R.id.anchor_layout, "field 'anchorLayout'", RelativeLayout.class);
    target.radioLayout = Utils.findRequiredViewAsType(source, R.id.radio_layout, "field 'radioLayout'", RelativeLayout.class);
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.goods_layout, "field 'goodsLayout'", RelativeLayout.class);
    target.titleAnchor = Utils.findRequiredViewAsType(source, R.id.title_anchor, "field 'titleAnchor'", TextView.class);
    target.titleRadio = Utils.findRequiredViewAsType(source, R.id.title_radio, "field 'titleRadio'", TextView.class);
    target.titleGoods = Utils.findRequiredViewAsType(source, R.id.title_goods, "field 'titleGoods'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAnchorEntranceHolder target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anchorLayout = null;
    target.radioLayout = null;
    target.goodsLayout = null;
    target.titleAnchor = null;
    target.titleRadio = null;
    target.titleGoods = null;
  }
}
