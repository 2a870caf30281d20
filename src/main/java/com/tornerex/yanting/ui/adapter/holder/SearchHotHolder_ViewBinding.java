/*
 * Binds the hot keyword text view to SearchHotHolder and releases it in unbind.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class SearchHotHolder_ViewBinding implements Unbinder {
  private SearchHotHolder target;

  @UiThread
  public SearchHotHolder_ViewBinding(SearchHotHolder target, View source) {
    this.target = target;

    // A missing id or a view that is not a CustomFontTextView fails here with an exception naming
    // hotWords.
    target.hotWords = Utils.findRequiredViewAsType(source, R.id.search_item_order_name, "field 'hotWords'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHotHolder target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotWords = null;
  }
}
