/*
 * Looks up the county page's views under the given root and stores them in the activity's fields.
 * Taps on the subscribe status, the back button and share are routed to ItemClcik. unbind clears
 * those fields and listeners again and may run only once per binding.
 */
package com.tornerex.yanting.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.CustomLinearLayout;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.yanting.R;

/**
 * Binds the county page's views, and its subscribe, back and share buttons to ItemClcik.
 */
public class CountyStatePageActivity_ViewBinding implements Unbinder {
  private CountyStatePageActivity target;

  private View[] clicked;

  @UiThread
  public CountyStatePageActivity_ViewBinding(CountyStatePageActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountyStatePageActivity_ViewBinding(final CountyStatePageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.share = Utils.findRequiredViewAsType(source, R.id.title_top_layout_edit, "field 'share'", CustomFontTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.city_sta_homepager_refreshLayout, "field 'refreshLayout'", CanRefreshLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.city_sta_home_page_icon, "field 'icon'", CustomEXImageView.class);
    target.hot_icon = Utils.findRequiredViewAsType(source, R.id.city_sta_home_page_hot, "field 'hot_icon'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.city_sta_home_page_isSubscribe, "field 'status'", CustomFontTextView.class);
    target.channelName = Utils.findRequiredViewAsType(source, R.id.city_sta_home_page_channelName, "field 'channelName'", CustomFontTextView.class);
    target.video_list = Utils.findRequiredViewAsType(source, R.id.city_sta_home_page_list, "field 'video_list'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'layout'", CustomLinearLayout.class);
    // The array keeps the three clickable views so unbind can remove their listeners; the back
    // view has no field of its own.
    clicked = new View[]{target.status, Utils.findRequiredView(source, R.id.title_top_layout_back, "method 'ItemClcik'"), target.share};
    for (View view : clicked) {
      // The debouncing listener drops a tap that comes right after another, so one double tap does
      // not run ItemClcik twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.ItemClcik(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    CountyStatePageActivity target = this.target;
    // A second unbind fails here instead of nulling the fields of an activity already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share = null;
    target.refreshLayout = null;
    target.icon = null;
    target.hot_icon = null;
    target.status = null;
    target.channelName = null;
    target.video_list = null;
    target.layout = null;
    for (View view : clicked) view.setOnClickListener(null);
    clicked = null;
  }
}
