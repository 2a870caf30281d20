/*
 * Binds the commit layout: the title and body editors with their length counters, the media
 * preview, the topic row and its icons, the location and rule text, and the title bar as a nested
 * binding. bind walks the ids inside one labelled block. It leaves the block either by returning a
 * complete binding or by breaking out, after which the id left in the local variable becomes the
 * error message. Both inflate overloads end in bind, and the one-argument form never attaches.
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
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.platform.R;
import com.welmenia.media.platform.ui.view.ImagePreview;

/**
 * Binds the platform_social_commit_activity layout, whose root must be a LinearLayout; it has
 * fifteen required views including a nested title bar binding.
 */
public final class PlatformSocialCommitActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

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
  public final RelativeLayout reTopic;

  /**
   * This field is the layout root, the same object held in rootView_ and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The title bar is an included layout, so it is exposed as its own binding, not as a plain view.
   */
  @NonNull
  public final PlatformTitleDetailBinding titleBar;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  @NonNull
  public final AppCompatEditText tvContent;

  @NonNull
  public final AppCompatTextView tvLength;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final AppCompatTextView titleLengthView;

  @NonNull
  public final AppCompatTextView tvTopic;

  /**
   * Parameter order differs from field order around titleLengthView and titleRoot. bind passes
   * arguments in this constructor order, so a new view must be inserted in matching positions in
   * both places.
   */
  private PlatformSocialCommitActivityBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatEditText etTitle, @NonNull ImagePreview imagePreview,
      @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivEnter,
      @NonNull AppCompatImageView ivTopic, @NonNull RelativeLayout reTopic,
      @NonNull LinearLayout rootView, @NonNull PlatformTitleDetailBinding titleBar,
      @NonNull AppCompatTextView titleLengthView, @NonNull LinearLayoutCompat titleRoot,
      @NonNull AppCompatEditText tvContent,
      @NonNull AppCompatTextView tvLength, @NonNull AppCompatTextView tvLocation,
      @NonNull TextView tvRule, @NonNull AppCompatTextView tvTopic) {
    this.rootView_ = rootView_;
    this.etTitle = etTitle;
    this.imagePreview = imagePreview;
    this.ivClear = ivClear;
    this.ivEnter = ivEnter;
    this.ivTopic = ivTopic;
    this.reTopic = reTopic;
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.titleLengthView = titleLengthView;
    this.titleRoot = titleRoot;
    this.tvContent = tvContent;
    this.tvLength = tvLength;
    this.tvLocation = tvLocation;
    this.tvRule = tvRule;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PlatformSocialCommitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformSocialCommitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and only added to the parent when attachToParent is true, in
    // which case parent must not be null.
    View root = inflater.inflate(R.layout.platform_social_commit_activity, parent, false);
    // addView runs before bind, so if bind then throws, the root is already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformSocialCommitActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and the first null result breaks out with id set to that view's
    // id.
    missingId: {
      // The order of these id assignments decides which view the error names when several are
      // missing; et_title is checked first.
      id = R.id.et_title;
      // findViewById searches the whole subtree, so these ids may sit at any depth, including
      // inside the included title bar.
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

      id = R.id.re_topic;
      RelativeLayout reTopic = rootView.findViewById(id);
      if (reTopic == null) {
        break missingId;
      }

      // The root is taken from the argument by a cast and not looked up; a root that is not a
      // LinearLayout throws here.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.titleBar;
      // The included view is looked up as a plain View first, so a missing include is reported
      // with its own id before its children are bound.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // This nested bind throws on its own if a view inside the title bar layout is missing, and
      // that error names the inner id.
      PlatformTitleDetailBinding binding_titleBar = PlatformTitleDetailBinding.bind(titleBar);

      // Outer lookups resume only after the nested title bar bind has succeeded, so a fault inside
      // the title bar surfaces before any later outer id is checked.
      id = R.id.title_length_view;
      AppCompatTextView titleLengthView = rootView.findViewById(id);
      if (titleLengthView == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      // titleRoot is a LinearLayoutCompat while the root is a plain LinearLayout; changing either
      // type in the layout needs the matching field, parameter and lookup changed.
      LinearLayoutCompat titleRoot = rootView.findViewById(id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatEditText tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_length;
      AppCompatTextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      AppCompatTextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      // The first argument feeds rootView_ and getRoot, and rootView1 feeds the public rootView
      // field, in constructor order rather than field order.
      return new PlatformSocialCommitActivityBinding((LinearLayout) rootView, etTitle, imagePreview,
          ivClear, ivEnter, ivTopic, reTopic, rootView1, binding_titleBar, titleLengthView, titleRoot,
          tvContent, tvLength, tvLocation, tvRule, tvTopic);
    }
    // Reached only through a break, since the complete path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the first missing view by its resource name; no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
