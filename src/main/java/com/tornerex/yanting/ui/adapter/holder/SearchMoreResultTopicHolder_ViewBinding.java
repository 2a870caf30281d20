/*
 * Binds the image, title, time and type views of a topic search result row to
 * SearchMoreResultTopicHolder and clears them in unbind.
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

public class SearchMoreResultTopicHolder_ViewBinding implements Unbinder {
  private SearchMoreResultTopicHolder target;

  @UiThread
  public SearchMoreResultTopicHolder_ViewBinding(SearchMoreResultTopicHolder target,
      View source) {
    // The holder is kept for unbind; setting it to null there marks the bindings as released.
    this.target = target;

    // A missing id or a wrong view type fails here with an exception that quotes the field name,
    // so the layout must contain all four ids.
    target.img = Utils.findRequiredViewAsType(source, R.id.item_top_detail_sub_img, "field 'img'", CustomEXImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_top_detail_sub_title, "field 'title'", CustomFontTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_top_detail_sub_time, "field 'time'", CustomFontTextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.item_top_detail_sub_type, "field 'type'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMoreResultTopicHolder target = this.target;
    // A second call throws; after the first call the holder's four view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.time = null;
    target.type = null;
  }
}
