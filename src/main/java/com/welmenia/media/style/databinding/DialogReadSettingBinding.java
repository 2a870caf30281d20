/*
 * Binds the dialog_read_setting layout, a LinearLayout root with three text views, to typed
 * fields. inflate builds the tree and calls bind, which looks up the three text views and
 * constructs the binding only when all are found. The root is also published as readSettingLlMenu,
 * so both that field and getRoot return the same view.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;

public final class DialogReadSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled by bind with the root view itself, not by an ID lookup, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final LinearLayout readSettingLlMenu;

  @NonNull
  public final TextView tvBig;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvSmall;

  private DialogReadSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout readSettingLlMenu, @NonNull TextView tvBig,
      @NonNull TextView tvNormal, @NonNull TextView tvSmall) {
    this.rootView = rootView;
    this.readSettingLlMenu = readSettingLlMenu;
    this.tvBig = tvBig;
    this.tvNormal = tvNormal;
    this.tvSmall = tvSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes stay unapplied until the view is added
    // to a parent by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_read_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // No ID check precedes this cast, so a root that is not a LinearLayout throws
      // ClassCastException before any text view is searched.
      LinearLayout readSettingLlMenu = (LinearLayout) rootView;

      // The three lookups run big, normal, small; the first missing one stops the search and is
      // the one named in the exception.
      id = R.id.tv_big;
      TextView tvBig = rootView.findViewById(id);
      if (tvBig == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = rootView.findViewById(id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_small;
      TextView tvSmall = rootView.findViewById(id);
      if (tvSmall == null) {
        break missingId;
      }

      // The same root object fills both the private rootView and the public readSettingLlMenu
      // field.
      return new DialogReadSettingBinding((LinearLayout) rootView, readSettingLlMenu, tvBig,
          tvNormal, tvSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
