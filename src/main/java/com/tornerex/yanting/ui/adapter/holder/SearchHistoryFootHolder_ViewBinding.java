/*
 * Binds the history footer row by first running the parent binding for the keyword text view and
 * then adding the claean view.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class SearchHistoryFootHolder_ViewBinding extends SearchHistoryHolder_ViewBinding {
  private SearchHistoryFootHolder target;

  @UiThread
  public SearchHistoryFootHolder_ViewBinding(SearchHistoryFootHolder target, View source) {
    // The parent constructor binds search_history first, so both fields are set once this
    // constructor ends.
    super(target, source);

    this.target = target;

    target.claean = Utils.findRequiredViewAsType(source, R.id.item_search_history_clean, "field 'claean'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    SearchHistoryFootHolder target = this.target;
    // This binding keeps its own target, so a repeated unbind throws here before the parent is
    // reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.claean = null;

    // The parent clears search_history last, and its own target check keeps that step to a single
    // run.
    super.unbind();
  }
}
