/*
 * Connects a ServiceColumnFragment to its inflated layout. The constructor finds the service_list
 * RecyclerView in the source view and stores it in the fragment's recyclerView field, and unbind
 * clears that field again.
 */
package com.tornerex.yanting.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tornerex.yanting.R;

/**
 * Binds a service category page's grid.
 */
public class ServiceColumnFragment_ViewBinding implements Unbinder {
  private ServiceColumnFragment target;

  @UiThread
  public ServiceColumnFragment_ViewBinding(ServiceColumnFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.service_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceColumnFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
