/*
 * Binds the single keyword text view of a search history row to SearchHistoryHolder and clears it
 * again in unbind.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class SearchHistoryHolder_ViewBinding implements Unbinder {
  private SearchHistoryHolder target;

  @UiThread
  public SearchHistoryHolder_ViewBinding(SearchHistoryHolder target, View source) {
    this.target = target;

    // Fails with an exception naming search_history if the layout lacks this id or it is not a
    // CustomFontTextView.
    target.search_history = Utils.findRequiredViewAsType(source, R.id.item_search_history, "field 'search_history'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryHolder target = this.target;
    // Throws on a second unbind, including one reached through the footer subclass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_history = null;
  }
}
