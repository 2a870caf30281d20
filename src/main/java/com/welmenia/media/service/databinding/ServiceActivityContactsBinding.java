/*
 * Gives typed access to the views of the service_activity_contacts layout. inflate creates the
 * layout and passes the root to bind. bind looks up the list, the state layout and the title bar
 * by id, and fails with the resource name of the first one missing. As a result, a binding is
 * never built with a null view.
 */
package com.welmenia.media.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;

import com.welmenia.media.service.R;

/**
 * Binds service_activity_contacts: 通讯录：标题栏与按拼音分组的列表.
 */
public final class ServiceActivityContactsBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout. bind casts the given view to it, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  private ServiceActivityContactsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching is done by hand below.
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.service_activity_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceActivityContactsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view. Checks run in the
    // order recyclerView, stateLayout, titleBar and stop at the first gap.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ServiceActivityContactsBinding((LinearLayout) rootView, recyclerView, stateLayout, titleBar);
    }
    // getResourceName returns the package:type/entry form, for example a name ending in
    // id/stateLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
