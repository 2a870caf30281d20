/*
 * Binds platform_search_activity, whose LinearLayout root holds the search field, a fragment
 * container, the back icon, the search button and the title. inflate and bind follow one rule:
 * every listed id must exist. The first missing id ends binding with a NullPointerException that
 * names it.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.platform.R;

/** The platform search: type, keyword, results. */
public final class PlatformSearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  private PlatformSearchActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull FrameLayout fragmentContainer, @NonNull AppCompatImageView ivBack, @NonNull TextView tvSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params based on
    // parent; addView runs only on request.
    View root = inflater.inflate(R.layout.platform_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformSearchActivityBinding bind(@NonNull View rootView) {
    // The lookups use the underscore resource names, such as et_search, while the fields are camel
    // case. Renaming an id in the layout therefore requires changing the matching lookup here.
    return new PlatformSearchActivityBinding((LinearLayout) rootView,
        find(rootView, R.id.et_search),
        find(rootView, R.id.fragment_container),
        find(rootView, R.id.iv_back),
        find(rootView, R.id.tv_search),
        find(rootView, R.id.tv_title));
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
