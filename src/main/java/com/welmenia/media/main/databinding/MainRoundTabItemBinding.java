/*
 * View binding for main_round_tab_item. It inflates the highlighted tab item and finds its icon
 * container, icon, title and message badge by ID. The root FrameLayout is held twice: privately as
 * rootView_, which getRoot returns, and publicly as rootView. Both fields refer to the same
 * object. bind throws with the resource name of the first ID it cannot find.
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
import android.widget.TextView;
import com.welmenia.media.navigation.internal.RoundMessageView;

import com.welmenia.media.main.R;

/**
 * Binds main_round_tab_item: the round icon, title and message badge of the highlighted bottom tab.
 */
public final class MainRoundTabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout iconRoot;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundMessageView messages;

  private MainRoundTabItemBinding(@NonNull FrameLayout rootView_, @NonNull FrameLayout rootView, @NonNull FrameLayout iconRoot, @NonNull ImageView icon, @NonNull TextView title, @NonNull RoundMessageView messages) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.iconRoot = iconRoot;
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
  public static MainRoundTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRoundTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; the root is added to the parent only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.main_round_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRoundTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go icon_root, icon, title, messages; on a null, id still holds the failing ID for
    // the message after this block.
    missingId: {
      id = R.id.icon_root;
      FrameLayout iconRoot = rootView.findViewById(id);
      if (iconRoot == null) {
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

      // The same root is passed for both root fields and cast to FrameLayout; a root of another
      // type throws ClassCastException.
      return new MainRoundTabItemBinding((FrameLayout) rootView, (FrameLayout) rootView, iconRoot, icon, title, messages);
    }
    // getResourceName resolves the numeric ID to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
