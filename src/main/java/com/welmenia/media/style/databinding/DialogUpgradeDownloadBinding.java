/*
 * Wraps the view tree of the upgrade download dialog so callers can update its widgets through
 * fields instead of lookups. Callers either inflate through one of the inflate overloads or hand
 * an existing root to bind. Every path goes through bind, which fails fast if the layout lacks any
 * of the three ids.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welmenia.media.style.R;

/**
 * Binds dialog_upgrade_download: title, progress bar and progress text of the download dialog.
 */
public final class DialogUpgradeDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView upgradeTitle;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvProgress;

  private DialogUpgradeDownloadBinding(@NonNull LinearLayout rootView, @NonNull TextView upgradeTitle, @NonNull ProgressBar pb, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.upgradeTitle = upgradeTitle;
    this.pb = pb;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. That way the value returned is always the layout
    // root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_upgrade_download, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeDownloadBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order (upgrade_title, pb, tv_progress), and each one sets id before
    // searching.
    missingId: {
      id = R.id.upgrade_title;
      TextView upgradeTitle = rootView.findViewById(id);
      if (upgradeTitle == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The constructor is reached only after all three lookups returned non-null views.
      return new DialogUpgradeDownloadBinding((LinearLayout) rootView, upgradeTitle, pb, tvProgress);
    }
    // A missing view becomes a NullPointerException whose message carries the resource name of the
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
