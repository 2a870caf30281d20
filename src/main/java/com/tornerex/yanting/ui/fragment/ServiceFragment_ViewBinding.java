/*
 * Connects ServiceFragment's view fields to the views in its inflated layout using ButterKnife.
 * The constructor looks up each required view by id and assigns it to the fragment, cast to the
 * field's type. A missing view, or one of another type, makes the lookup fail at bind time. unbind
 * reverses this by clearing every bound field, and the binding keeps its target only until then.
 */
package com.tornerex.yanting.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  @UiThread
  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    // Held so that unbind can reach the fragment's fields again.
    this.target = target;

    target.weahterTemperature = Utils.findRequiredViewAsType(source, R.id.weather_num, "field 'weahterTemperature'", CustomFontTextView.class);
    target.weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'weather'", CustomFontTextView.class);
    target.windDirection = Utils.findRequiredViewAsType(source, R.id.wind_direction, "field 'windDirection'", CustomFontTextView.class);
    target.windPower = Utils.findRequiredViewAsType(source, R.id.wind_power, "field 'windPower'", CustomFontTextView.class);
    target.humidityTip = Utils.findRequiredViewAsType(source, R.id.humidity_tip, "field 'humidityTip'", CustomFontTextView.class);
    target.humidity = Utils.findRequiredViewAsType(source, R.id.humidity, "field 'humidity'", CustomFontTextView.class);
    target.localAddress = Utils.findRequiredViewAsType(source, R.id.local_address, "field 'localAddress'", CustomFontTextView.class);
    target.recentlyLayout = Utils.findRequiredViewAsType(source, R.id.recently_used_layout, "field 'recentlyLayout'", LinearLayout.class);
    target.recentlyList = Utils.findRequiredViewAsType(source, R.id.recently_used_list, "field 'recentlyList'", RecyclerView.class);
    target.serviceTab = Utils.findRequiredViewAsType(source, R.id.service_tablay, "field 'serviceTab'", SlidingTabLayout.class);
    target.serviceContentVp = Utils.findRequiredViewAsType(source, R.id.service_content_vp, "field 'serviceContentVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFragment target = this.target;
    // A second unbind call throws because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to views of a layout that has been
    // torn down.
    target.weahterTemperature = null;
    target.weather = null;
    target.windDirection = null;
    target.windPower = null;
    target.humidityTip = null;
    target.humidity = null;
    target.localAddress = null;
    target.recentlyLayout = null;
    target.recentlyList = null;
    target.serviceTab = null;
    target.serviceContentVp = null;
  }
}
