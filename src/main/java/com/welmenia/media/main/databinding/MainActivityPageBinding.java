/*
 * View binding for main_activity_page. It inflates the layout, finds the state layout, the
 * ViewPager2 and the bottom navigation, and keeps them with the LinearLayout root. Both inflate
 * overloads go through bind, which fails with the name of the first ID it cannot find.
 */
package com.welmenia.media.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.welmenia.media.navigation.PageNavigationView;
import com.welmenia.media.widget.statelayout.StateLayout;

import com.welmenia.media.main.R;

/**
 * Binds main_activity_page: the state layout holding the tab pager, and the bottom navigation.
 */
public final class MainActivityPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final PageNavigationView navigation;

  private MainActivityPageBinding(@NonNull LinearLayout rootView, @NonNull StateLayout stateLayout, @NonNull ViewPager2 viewPager2, @NonNull PageNavigationView navigation) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.viewPager2 = viewPager2;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityPageBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached and leaves adding the root to a parent to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means root is always this layout, which
    // bind then searches.
    View root = inflater.inflate(R.layout.main_activity_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityPageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order state_layout, view_pager2, navigation; a null breaks out with
    // id set to that ID.
    missingId: {
      id = R.id.state_layout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.navigation;
      PageNavigationView navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      // Only reached when all three views exist; the root must be a LinearLayout or the cast
      // throws.
      return new MainActivityPageBinding((LinearLayout) rootView, stateLayout, viewPager2, navigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
