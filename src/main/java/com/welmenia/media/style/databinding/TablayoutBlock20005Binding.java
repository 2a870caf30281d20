/*
 * Binds the tablayout_block_20005 layout, whose ConstraintLayout root holds one SlidingTabLayout.
 * The inflate overloads build the root and pass it to bind, which requires the tabLayout child and
 * throws a NullPointerException naming its id when it is absent.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;
import com.welmenia.media.widget.tablayout.SlidingTabLayout;

public final class TablayoutBlock20005Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  private TablayoutBlock20005Binding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablayoutBlock20005Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablayoutBlock20005Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned, and attaches afterwards
    // only on request; a null parent then fails in addView.
    View root = inflater.inflate(R.layout.tablayout_block_20005, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablayoutBlock20005Binding bind(@NonNull View rootView) {
    // Holds the id being searched, so after the break it names the missing view for the message
    // below.
    int id;
    missingId: {
      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast only once the lookup has succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new TablayoutBlock20005Binding((ConstraintLayout) rootView, tabLayout);
    }
    // getResourceName gives the readable name of the id used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
