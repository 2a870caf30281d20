/*
 * Binds the exchange success screen. title is looked up by id, and the title-bar edit view is both
 * stored in rightEdit and given a click listener. The convert-record view only gets a listener.
 * Both listeners call the activity's single click method, which branches on the view id. unbind
 * clears both fields and both listeners, and throws on a second call.
 */
package com.tornerex.yanting.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class CommodityExchangeSuccessActivity_ViewBinding implements Unbinder {
  private CommodityExchangeSuccessActivity target;

  private View titleTopEditView;

  private View checkConvertRecordView;

  @UiThread
  public CommodityExchangeSuccessActivity_ViewBinding(CommodityExchangeSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityExchangeSuccessActivity_ViewBinding(final CommodityExchangeSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title_top_title, "field 'title'", CustomFontTextView.class);
    // One lookup serves both the field and the click binding, so the found view is cast instead of
    // being searched for twice.
    view = Utils.findRequiredView(source, R.id.title_top_edit, "field 'rightEdit' and method 'click'");
    target.rightEdit = Utils.castView(view, R.id.title_top_edit, "field 'rightEdit'", CustomFontTextView.class);
    titleTopEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_check_convert_record, "method 'click'");
    checkConvertRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityExchangeSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rightEdit = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the anonymous listeners that capture it.
    titleTopEditView.setOnClickListener(null);
    titleTopEditView = null;
    checkConvertRecordView.setOnClickListener(null);
    checkConvertRecordView = null;
  }
}
