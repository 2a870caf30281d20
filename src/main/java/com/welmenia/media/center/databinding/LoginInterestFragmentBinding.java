/*
 * Holds the views of the interest-picking login layout, a tag flow layout and a next button, found
 * once so callers can read them as fields. inflate builds the layout and passes the root to bind.
 * bind looks up each required view by id and throws with the missing id's resource name if one is
 * absent. The root must be a LinearLayout, because bind casts it to one.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.welmenia.media.center.R;

/**
 * Binds login_interest_fragment: 选择兴趣标签.
 */
public final class LoginInterestFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout idFlowlayout;

  @NonNull
  public final AppCompatButton btNext;

  private LoginInterestFragmentBinding(@NonNull LinearLayout rootView, @NonNull TagFlowLayout idFlowlayout, @NonNull AppCompatButton btNext) {
    this.rootView = rootView;
    this.idFlowlayout = idFlowlayout;
    this.btNext = btNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginInterestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginInterestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params and never attaches here; the root is
    // attached just below, so it is added once. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.login_interest_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginInterestFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_flowlayout;
      TagFlowLayout idFlowlayout = rootView.findViewById(id);
      if (idFlowlayout == null) {
        break missingId;
      }

      id = R.id.bt_next;
      AppCompatButton btNext = rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      return new LoginInterestFragmentBinding((LinearLayout) rootView, idFlowlayout, btNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
