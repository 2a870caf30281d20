/*
 * Wraps R.layout.news_fragment_children_column_viewstub, a ConstraintLayout holding a ViewPager, a
 * FrameLayout and a tab area. bind finds each required child by ID and throws on the first one
 * missing. The view with ID tabLayoutContainer is an included layout, so it is exposed as a nested
 * TablayoutBlock20005Binding built from that view, not as the view itself.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welmenia.media.news.R;
import com.welmenia.media.style.databinding.TablayoutBlock20005Binding;

public final class NewsFragmentChildrenColumnViewstubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included layout with ID tabLayoutContainer. The children of that layout are
   * reached through this object's fields.
   */
  @NonNull
  public final TablayoutBlock20005Binding tabLayoutContainer;

  /**
   * Found by its own ID inside the tree, separately from tabLayoutContainer.
   */
  @NonNull
  public final FrameLayout tabLayoutRoot;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so only bind creates instances, after every lookup has succeeded.
   */
  private NewsFragmentChildrenColumnViewstubBinding(@NonNull ConstraintLayout rootView,
      @NonNull TablayoutBlock20005Binding tabLayoutContainer, @NonNull FrameLayout tabLayoutRoot,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayoutContainer = tabLayoutContainer;
    this.tabLayoutRoot = tabLayoutRoot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentChildrenColumnViewstubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentChildrenColumnViewstubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.news_fragment_children_column_viewstub, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentChildrenColumnViewstubBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it identifies the view that was missing.
    int id;
    missingId: {
      id = R.id.tabLayoutContainer;
      View tabLayoutContainer = rootView.findViewById(id);
      if (tabLayoutContainer == null) {
        break missingId;
      }
      // Built only after the container view was found, so the nested bind never gets null. It
      // searches inside the included view rather than the whole tree.
      TablayoutBlock20005Binding binding_tabLayoutContainer = TablayoutBlock20005Binding.bind(tabLayoutContainer);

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

      // The root is cast to ConstraintLayout here; a root of any other type throws a
      // ClassCastException.
      return new NewsFragmentChildrenColumnViewstubBinding((ConstraintLayout) rootView,
          binding_tabLayoutContainer, tabLayoutRoot, viewPager);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
