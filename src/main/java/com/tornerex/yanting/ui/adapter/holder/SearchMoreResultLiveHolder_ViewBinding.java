/*
 * Binds the five views of a live search result row (cover, mode badge, title, date, channel) to
 * SearchMoreResultLiveHolder and releases them in unbind.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class SearchMoreResultLiveHolder_ViewBinding implements Unbinder {
  private SearchMoreResultLiveHolder target;

  @UiThread
  public SearchMoreResultLiveHolder_ViewBinding(SearchMoreResultLiveHolder target, View source) {
    // The holder is kept so that unbind can null the same fields later; a null target means the
    // bindings are already released.
    this.target = target;

    // Each lookup fails with an exception that quotes the field name when its id is missing from
    // the row layout or has the wrong view type.
    target.img = Utils.findRequiredViewAsType(source, R.id.item_live_item_img, "field 'img'", CustomEXImageView.class);
    target.mode = Utils.findRequiredViewAsType(source, R.id.item_live_list_mode, "field 'mode'", CustomFontTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_live_item_title, "field 'title'", CustomFontTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.item_live_label_date, "field 'date'", CustomFontTextView.class);
    target.channel = Utils.findRequiredViewAsType(source, R.id.item_live_label_channel, "field 'channel'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMoreResultLiveHolder target = this.target;
    // Calling unbind twice throws instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so setData must not run on this holder again.
    target.img = null;
    target.mode = null;
    target.title = null;
    target.date = null;
    target.channel = null;
  }
}
