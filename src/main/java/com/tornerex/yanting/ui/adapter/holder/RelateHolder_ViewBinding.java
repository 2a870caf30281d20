/*
 * Binds the five views of a related-news row onto a RelateHolder and clears them again. The
 * constructor looks each id up in source and casts the view to the field's type, and it fails if a
 * view is missing or has another type. No listeners are attached here, so unbind only sets the
 * fields to null.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class RelateHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind call throws.
   */
  private RelateHolder target;

  @UiThread
  public RelateHolder_ViewBinding(RelateHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.item_relate_img, "field 'img'", CustomEXImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_relate_title, "field 'title'", CustomFontTextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.item_relate_state, "field 'state'", CustomFontTextView.class);
    target.play_length = Utils.findRequiredViewAsType(source, R.id.item_relate_time, "field 'play_length'", CustomFontTextView.class);
    target.news_type = Utils.findRequiredViewAsType(source, R.id.item_reate_img_media, "field 'news_type'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelateHolder target = this.target;
    // Clearing target before the fields makes unbind usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.state = null;
    target.play_length = null;
    target.news_type = null;
  }
}
