/*
 * Binds the views of the news_fragment_column layout to typed fields so callers can reach them
 * without doing their own lookups. Both inflate overloads build the view tree from that layout and
 * pass it to bind. bind casts the root to StateLayout, finds each required child by id and throws
 * a NullPointerException naming the first id it cannot find. The tab container child is passed to
 * Tablayout20002Binding.bind, and that nested binding is kept instead of the raw view.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welmenia.media.news.R;
import com.welmenia.media.style.databinding.Tablayout20002Binding;
import com.welmenia.media.widget.statelayout.StateLayout;

public final class NewsFragmentColumnBinding implements ViewBinding {
  /**
   * Holds the same object as stateLayout, because the layout's root view is the StateLayout
   * itself; getRoot returns it.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final Tablayout20002Binding tabLayoutContainer;

  @NonNull
  public final FrameLayout tabLayoutRoot;

  @NonNull
  public final ViewPager viewPager;

  private NewsFragmentColumnBinding(@NonNull StateLayout rootView, @NonNull StateLayout stateLayout,
      @NonNull Tablayout20002Binding tabLayoutContainer, @NonNull FrameLayout tabLayoutRoot,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.tabLayoutRoot = tabLayoutRoot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without adding
    // the view. The view is attached below only when asked, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.news_fragment_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentColumnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root needs no id lookup, but this cast throws ClassCastException if the layout's root
      // is not a StateLayout.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.tabLayoutContainer;
      View tabLayoutContainer = rootView.findViewById(id);
      if (tabLayoutContainer == null) {
        break missingId;
      }
      Tablayout20002Binding binding_tabLayoutContainer = Tablayout20002Binding.bind(tabLayoutContainer);

      id = R.id.tabLayoutRoot;
      FrameLayout tabLayoutRoot = rootView.findViewById(id);
      if (tabLayoutRoot == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new NewsFragmentColumnBinding((StateLayout) rootView, stateLayout,
          binding_tabLayoutContainer, tabLayoutRoot, viewPager);
    }
    // This line is reached only through a break, so id holds the lookup that failed.
    // getResourceName turns that id into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
