/*
 * Exposes the invitation code screen's title bar, state layout, banner with its circle indicator
 * and the third-party list, all found by id in an already inflated root. bind is the only entry
 * point, and a root that is not a LinearLayout makes the cast throw ClassCastException.
 */
package com.welmenia.media.center.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.center.R;

/**
 * Binds R.layout.center_activity_invitation_code.
 */
public final class CenterActivityInvitationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final RecyclerView thirdPartyContainer;

  /**
   * Each view is searched in the root's subtree, and any id not present leaves that field null
   * because nothing checks it.
   */
  private CenterActivityInvitationCodeBinding(@NonNull View view) {
    root = (LinearLayout) view;
    titleBar = view.findViewById(R.id.titleBar);
    stateLayout = view.findViewById(R.id.stateLayout);
    banner = view.findViewById(R.id.banner);
    indicator = view.findViewById(R.id.indicator);
    thirdPartyContainer = view.findViewById(R.id.thirdPartyContainer);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CenterActivityInvitationCodeBinding bind(@NonNull View rootView) {
    return new CenterActivityInvitationCodeBinding(rootView);
  }
}
