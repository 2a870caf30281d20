/*
 * View binding for main_tab_item. It inflates a bottom-tab item and finds its inner layout, icon,
 * title and message badge. The outer FrameLayout root is exposed as shadowRoot and returned by
 * getRoot. The public field rootView is not the root: it is the inner LinearLayout with ID
 * root_view. bind stops at the first ID it cannot find and throws, naming it.
 */
package com.welmenia.media.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welmenia.media.navigation.internal.RoundMessageView;

import com.welmenia.media.main.R;

/**
 * Binds main_tab_item: icon, title and message badge of a bottom tab.
 */
public final class MainTabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final FrameLayout shadowRoot;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundMessageView messages;

  private MainTabItemBinding(@NonNull FrameLayout rootView_, @NonNull FrameLayout shadowRoot, @NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView title, @NonNull RoundMessageView messages) {
    this.rootView_ = rootView_;
    this.shadowRoot = shadowRoot;
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.messages = messages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static MainTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so root is the item's own FrameLayout; it is added to the parent
    // afterwards only when requested.
    View root = inflater.inflate(R.layout.main_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup goes into a local named rootView_, which the constructor stores in the public
      // rootView field.
      id = R.id.root_view;
      LinearLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.messages;
      RoundMessageView messages = rootView.findViewById(id);
      if (messages == null) {
        break missingId;
      }

      // The outer root fills both rootView_ and shadowRoot, and it must be a FrameLayout for the
      // casts to succeed.
      return new MainTabItemBinding((FrameLayout) rootView, (FrameLayout) rootView, rootView_, icon, title, messages);
    }
    // Reached only through a break, so id is the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
