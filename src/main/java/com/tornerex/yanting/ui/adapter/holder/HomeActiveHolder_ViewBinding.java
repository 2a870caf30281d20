/*
 * Looks up the holder's image and TextSwitcher by ID and writes them into its fields, failing at
 * construction if a view is missing or has the wrong type. unbind clears the fields and throws if
 * it is called a second time.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tornerex.yanting.R;

public class HomeActiveHolder_ViewBinding implements Unbinder {
  private HomeActiveHolder target;

  @UiThread
  public HomeActiveHolder_ViewBinding(HomeActiveHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.home_active_img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.home_active_title, "field 'title'", TextSwitcher.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActiveHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
  }
}
