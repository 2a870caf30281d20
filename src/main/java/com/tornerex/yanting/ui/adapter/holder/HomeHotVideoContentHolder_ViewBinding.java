/*
 * Binds the video card's time label, title, cover image and type badge by id into the holder, and
 * unbind sets those four fields back to null. After the first unbind, a second one throws
 * IllegalStateException because target is already null.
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

public class HomeHotVideoContentHolder_ViewBinding implements Unbinder {
  private HomeHotVideoContentHolder target;

  @UiThread
  public HomeHotVideoContentHolder_ViewBinding(HomeHotVideoContentHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the item layout or the view is not of the given
    // class.
    target.time = Utils.findRequiredViewAsType(source, R.id.item_home_hot_video_con_time, "field 'time'", CustomFontTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_home_hot_video_con_title, "field 'title'", CustomFontTextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.item_home_hot_video_con_img, "field 'img'", CustomEXImageView.class);
    target.type_iv = Utils.findRequiredViewAsType(source, R.id.item_home_hot_video_con_type, "field 'type_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotVideoContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.title = null;
    target.img = null;
    target.type_iv = null;
  }
}
