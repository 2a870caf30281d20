/*
 * Finds the seven views of a programme list item inside the source view and stores them on
 * AnchorColumnHolder's fields. Clicks on the latest-episode row are routed to latestOnClick.
 * unbind undoes all of this, and it can run only once.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class AnchorColumnHolder_ViewBinding implements Unbinder {
  private AnchorColumnHolder target;

  /**
   * Kept so unbind can detach the listener after the holder's latest_ll field has been nulled.
   */
  private View latestOnClickView;

  /**
   * A missing id or wrong view type throws during construction, with the field named in the
   * message. The row's listener is debounced, so a quick double tap calls latestOnClick once.
   */
  @UiThread
  public AnchorColumnHolder_ViewBinding(final AnchorColumnHolder target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.item_anchor_column_img, "field 'img'", CustomEXImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_anchor_column_title, "field 'title'", CustomFontTextView.class);
    target.playTime = Utils.findRequiredViewAsType(source, R.id.item_anchor_column_playTime, "field 'playTime'", CustomFontTextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.item_anchor_column_intro, "field 'intro'", CustomFontTextView.class);
    target.update = Utils.findRequiredViewAsType(source, R.id.item_anchor_column_update, "field 'update'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.item_anchor_column_ll, "field 'latest_ll' and method 'latestOnClick'");
    target.latest_ll = Utils.castView(view, R.id.item_anchor_column_ll, "field 'latest_ll'", LinearLayout.class);
    latestOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.latestOnClick(p0);
      }
    });
    target.column_ll = Utils.findRequiredViewAsType(source, R.id.column_ll, "field 'column_ll'", LinearLayout.class);
  }

  /**
   * A second call throws because target is cleared first. Detaching the listener releases the
   * anonymous class that holds the holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    AnchorColumnHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.playTime = null;
    target.intro = null;
    target.update = null;
    target.latest_ll = null;
    target.column_ll = null;

    latestOnClickView.setOnClickListener(null);
    latestOnClickView = null;
  }
}
