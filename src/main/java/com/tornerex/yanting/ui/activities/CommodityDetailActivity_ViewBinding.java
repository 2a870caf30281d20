/*
 * Connects the commodity detail screen's redeem view to CommodityDetailActivity.btnClick and
 * removes that link on unbind. No fields are bound, so unbind only detaches the listener and
 * clears target. Calling it a second time throws.
 */
package com.tornerex.yanting.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerex.yanting.R;

public class CommodityDetailActivity_ViewBinding implements Unbinder {
  private CommodityDetailActivity target;

  private View commodityRedeemView;

  @UiThread
  public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailActivity_ViewBinding(final CommodityDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.commodity_detail_redeem, "method 'btnClick'");
    commodityRedeemView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not open the buy
    // dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    commodityRedeemView.setOnClickListener(null);
    commodityRedeemView = null;
  }
}
