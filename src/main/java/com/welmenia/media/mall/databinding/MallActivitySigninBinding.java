/*
 * Binds the sign-in layout to typed fields. inflate expands the layout and gives its root to bind,
 * which looks up twelve child views by id in a fixed order and throws on the first absent one.
 * After that, the calendar, date and score texts, refresh and scroll containers, state layout and
 * title bar are plain references on the instance, and getRoot returns the FrameLayout root. The
 * object keeps no other state, so it is valid for as long as the inflated hierarchy is.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.calendar.CalendarView;
import com.welmenia.media.mall.R;
import com.welmenia.media.widget.scrollview.JudgeNestedScrollView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MallActivitySigninBinding implements ViewBinding {
  /**
   * The cast to FrameLayout happens at construction, after every lookup, so a root of another type
   * fails with ClassCastException only once all ids were found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout csSign;

  /**
   * Typed here as AppCompatImageView, while the mall home layout uses the iv_header id for a plain
   * View. Lookups are scoped to each binding's own root, so the two never mix.
   */
  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final LinearLayout liCalendar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final JudgeNestedScrollView scrollView;

  @NonNull
  public final CalendarView signInCalendar;

  @NonNull
  public final TextView signInDate;

  @NonNull
  public final TextView signScore;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvSigninDay;

  @NonNull
  public final AppCompatTextView tvSigninMall;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private MallActivitySigninBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout csSign, @NonNull AppCompatImageView ivHeader,
      @NonNull LinearLayout liCalendar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull JudgeNestedScrollView scrollView, @NonNull CalendarView signInCalendar,
      @NonNull TextView signInDate, @NonNull TextView signScore, @NonNull StateLayout stateLayout,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvSigninDay,
      @NonNull AppCompatTextView tvSigninMall) {
    this.rootView = rootView;
    this.csSign = csSign;
    this.ivHeader = ivHeader;
    this.liCalendar = liCalendar;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.signInCalendar = signInCalendar;
    this.signInDate = signInDate;
    this.signScore = signScore;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvSigninDay = tvSigninDay;
    this.tvSigninMall = tvSigninMall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the returned view the layout root rather than parent, and a given parent
    // still supplies layout params. When attachToParent is true, the parent must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.mall_activity_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivitySigninBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.cs_sign;
      ConstraintLayout csSign = rootView.findViewById(id);
      if (csSign == null) {
        break missingId;
      }

      id = R.id.iv_header;
      AppCompatImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.li_calendar;
      LinearLayout liCalendar = rootView.findViewById(id);
      if (liCalendar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      JudgeNestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sign_in_calendar;
      CalendarView signInCalendar = rootView.findViewById(id);
      if (signInCalendar == null) {
        break missingId;
      }

      id = R.id.sign_in_date;
      TextView signInDate = rootView.findViewById(id);
      if (signInDate == null) {
        break missingId;
      }

      id = R.id.sign_score;
      TextView signScore = rootView.findViewById(id);
      if (signScore == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_signin_day;
      AppCompatTextView tvSigninDay = rootView.findViewById(id);
      if (tvSigninDay == null) {
        break missingId;
      }

      id = R.id.tv_signin_mall;
      AppCompatTextView tvSigninMall = rootView.findViewById(id);
      if (tvSigninMall == null) {
        break missingId;
      }

      return new MallActivitySigninBinding((FrameLayout) rootView, csSign, ivHeader, liCalendar,
          refreshLayout, scrollView, signInCalendar, signInDate, signScore, stateLayout, titleBar,
          tvSigninDay, tvSigninMall);
    }
    // getResourceName yields the package:type/entry form, for example ending in id/sign_score when
    // that lookup failed, which names the layout entry directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
