/*
 * Holds typed references to the views of the platform_apply_commit layout, a LinearLayout root
 * with an included title bar. The inflate overloads create the layout and pass it to bind, which
 * looks up each required view by ID, wraps the included bar in its own PlatformTitleDetailBinding,
 * and builds the holder once all are found. If any view is missing, bind stops at the first absent
 * ID and throws a NullPointerException naming that resource, so callers never get a partly filled
 * holder.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.platform.R;
import com.welmenia.media.platform.ui.view.ImagePreview;

public final class PlatformApplyCommitBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot, and it is the same object as the public rootView field
   * because bind passes rootLayout for both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final SwitchCompat anonymous;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final ImagePreview imagePreview;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivEnter;

  @NonNull
  public final AppCompatImageView ivTopic;

  @NonNull
  public final RelativeLayout reApply;

  @NonNull
  public final RelativeLayout reTopic;

  @NonNull
  public final LinearLayout rootView;

  /**
   * Unlike the other fields, this is a nested binding for the included title bar, so its child
   * views are reached through it rather than directly.
   */
  @NonNull
  public final PlatformTitleDetailBinding titleBar;

  @NonNull
  public final TextView titleLengthView;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  @NonNull
  public final TextView tvApartment;

  @NonNull
  public final AppCompatEditText tvContent;

  @NonNull
  public final AppCompatTextView tvInstitution;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTopic;

  /**
   * Private, so instances come only from bind, which ensures every argument was found in the view
   * tree.
   */
  private PlatformApplyCommitBinding(@NonNull LinearLayout rootView_,
      @NonNull SwitchCompat anonymous, @NonNull AppCompatEditText etPhone,
      @NonNull AppCompatEditText etTitle, @NonNull ImagePreview imagePreview,
      @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivEnter,
      @NonNull AppCompatImageView ivTopic, @NonNull RelativeLayout reApply,
      @NonNull RelativeLayout reTopic, @NonNull LinearLayout rootView,
      @NonNull PlatformTitleDetailBinding titleBar, @NonNull TextView titleLengthView,
      @NonNull LinearLayoutCompat titleRoot, @NonNull TextView tvApartment,
      @NonNull AppCompatEditText tvContent, @NonNull AppCompatTextView tvInstitution,
      @NonNull TextView tvLength, @NonNull AppCompatTextView tvLocation,
      @NonNull TextView tvPhone, @NonNull TextView tvRule, @NonNull TextView tvTopic) {
    this.rootView_ = rootView_;
    this.anonymous = anonymous;
    this.etPhone = etPhone;
    this.etTitle = etTitle;
    this.imagePreview = imagePreview;
    this.ivClear = ivClear;
    this.ivEnter = ivEnter;
    this.ivTopic = ivTopic;
    this.reApply = reApply;
    this.reTopic = reTopic;
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.titleLengthView = titleLengthView;
    this.titleRoot = titleRoot;
    this.tvApartment = tvApartment;
    this.tvContent = tvContent;
    this.tvInstitution = tvInstitution;
    this.tvLength = tvLength;
    this.tvLocation = tvLocation;
    this.tvPhone = tvPhone;
    this.tvRule = tvRule;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PlatformApplyCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformApplyCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it, and
    // attaching is always done by hand below. attachToParent set to true with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.platform_apply_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformApplyCommitBinding bind(@NonNull View rootView) {
    // Each step sets this ID before calling findViewById, so after a break out of the labeled
    // block it names the view that was not found.
    int id;
    // Any break out of this block skips the return and falls through to the exception below, and
    // success leaves only through the return.
    missingId: {
      id = R.id.anonymous;
      SwitchCompat anonymous = rootView.findViewById(id);
      if (anonymous == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_title;
      AppCompatEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImagePreview imagePreview = rootView.findViewById(id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      AppCompatImageView ivEnter = rootView.findViewById(id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.iv_topic;
      AppCompatImageView ivTopic = rootView.findViewById(id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.re_apply;
      RelativeLayout reApply = rootView.findViewById(id);
      if (reApply == null) {
        break missingId;
      }

      id = R.id.re_topic;
      RelativeLayout reTopic = rootView.findViewById(id);
      if (reTopic == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other type throws ClassCastException here, but
      // only after the nine lookups above have succeeded.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // This is reached only once the titleBar view exists, so the nested bind always receives a
      // non-null view.
      PlatformTitleDetailBinding binding_titleBar = PlatformTitleDetailBinding.bind(titleBar);

      id = R.id.title_length_view;
      TextView titleLengthView = rootView.findViewById(id);
      if (titleLengthView == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      LinearLayoutCompat titleRoot = rootView.findViewById(id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tv_apartment;
      TextView tvApartment = rootView.findViewById(id);
      if (tvApartment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatEditText tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_institution;
      AppCompatTextView tvInstitution = rootView.findViewById(id);
      if (tvInstitution == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, which follows the lookup
      // order above except that rootLayout comes first and appears again in the rootView slot.
      return new PlatformApplyCommitBinding(rootLayout, anonymous, etPhone, etTitle,
          imagePreview, ivClear, ivEnter, ivTopic, reApply, reTopic, rootLayout, binding_titleBar,
          titleLengthView, titleRoot, tvApartment, tvContent, tvInstitution, tvLength, tvLocation,
          tvPhone, tvRule, tvTopic);
    }
    // For example, if tv_rule is absent, id still holds R.id.tv_rule and the message ends with
    // that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
