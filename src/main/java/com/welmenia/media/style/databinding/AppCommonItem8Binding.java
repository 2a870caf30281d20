/*
 * Wraps the app_common_item_8 layout: a LinearLayout root holding a RecyclerView, a FrameLayout
 * container and one included sub-layout with its own holder. inflate produces the root and passes
 * it to bind. bind resolves the three ids in order and either returns a fully populated holder or
 * throws naming the missing id.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;

public final class AppCommonItem8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cusRecycleView;

  @NonNull
  public final FrameLayout includeRoot;

  @NonNull
  public final AppCommonItemInclude4Binding itemInclude;

  private AppCommonItem8Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cusRecycleView, @NonNull FrameLayout includeRoot,
      @NonNull AppCommonItemInclude4Binding itemInclude) {
    this.rootView = rootView;
    this.cusRecycleView = cusRecycleView;
    this.includeRoot = includeRoot;
    this.itemInclude = itemInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem8Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root that bind expects; the
    // addView below happens only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.app_common_item_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem8Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cus_RecycleView;
      RecyclerView cusRecycleView = rootView.findViewById(id);
      if (cusRecycleView == null) {
        break missingId;
      }

      id = R.id.include_root;
      FrameLayout includeRoot = rootView.findViewById(id);
      if (includeRoot == null) {
        break missingId;
      }

      id = R.id.item_include;
      View itemInclude = rootView.findViewById(id);
      if (itemInclude == null) {
        break missingId;
      }
      // The nested bind may throw for a view missing inside the included layout, before this
      // holder is built.
      AppCommonItemInclude4Binding binding_itemInclude = AppCommonItemInclude4Binding.bind(itemInclude);

      return new AppCommonItem8Binding((LinearLayout) rootView, cusRecycleView, includeRoot,
          binding_itemInclude);
    }
    // Reached only through a break, with id still holding the last id tried, e.g.
    // ":id/include_root" when that container is absent but cus_RecycleView was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
