/*
 * Holds the login page's app icon, tab strip, pager and the included third-party login bar, which
 * is bound through its own binding class. inflate delegates to bind, which checks each lookup in
 * order and throws NullPointerException naming the first missing id. The nested bar is bound only
 * after its root view has been found.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.welmenia.media.style.databinding.LoginOneKeyBottomLayoutBinding;

import com.welmenia.media.center.R;

/**
 * Binds login_fragment_login: 登录页：应用图标、登录方式的标签与页面、第三方登录.
 */
public final class LoginFragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIconView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vp;

  @NonNull
  public final LoginOneKeyBottomLayoutBinding includeThird;

  private LoginFragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIconView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 vp, @NonNull LoginOneKeyBottomLayoutBinding includeThird) {
    this.rootView = rootView;
    this.appIconView = appIconView;
    this.tabLayout = tabLayout;
    this.vp = vp;
    this.includeThird = includeThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent contributes only layout params. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.login_fragment_login, parent, false);
    // attachToParent true requires a non-null parent, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to the id just searched, skipping
    // construction.
    missingId: {
      id = R.id.app_icon_view;
      ImageView appIconView = rootView.findViewById(id);
      if (appIconView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.include_third;
      // Fetched as a plain View and handed to LoginOneKeyBottomLayoutBinding.bind, which binds the
      // included layout's own views.
      View includeThirdView = rootView.findViewById(id);
      if (includeThirdView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Any exception it
      // throws propagates out of this bind unchanged, without this method's message.
      LoginOneKeyBottomLayoutBinding includeThird = LoginOneKeyBottomLayoutBinding.bind(includeThirdView);

      // Reached only when all four lookups succeeded. A root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new LoginFragmentLoginBinding((LinearLayout) rootView, appIconView, tabLayout, vp, includeThird);
    }
    // getResourceName yields package:id/entry. For example, a missing vp is reported with a name
    // ending in :id/vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
