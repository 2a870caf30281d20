/*
 * Inflates or wraps the news_fragment_children_column layout, whose root is itself a StateLayout
 * holding a container frame and a ViewStub. bind looks up only those two children by ID. The state
 * layout is not searched for; it is taken from the root.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.news.R;
import com.welmenia.media.widget.statelayout.StateLayout;

public final class NewsFragmentChildrenColumnBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both. Switching states through
   * stateLayout therefore acts on the whole layout.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ViewStub viewStub;

  private NewsFragmentChildrenColumnBinding(@NonNull StateLayout rootView, @NonNull StateLayout stateLayout, @NonNull FrameLayout container, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.container = container;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentChildrenColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentChildrenColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_fragment_children_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentChildrenColumnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      // bind casts the root to StateLayout twice. Passing any other root type fails with a
      // ClassCastException after both child lookups have already succeeded.
      return new NewsFragmentChildrenColumnBinding((StateLayout) rootView, (StateLayout) rootView, container, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
