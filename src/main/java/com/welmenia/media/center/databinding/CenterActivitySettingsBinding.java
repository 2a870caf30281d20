/*
 * Holds typed, non-null references to the views of the center_activity_settings layout, so callers
 * can reach each settings row and label without searching the tree again. Both inflate overloads
 * end in the three-argument inflate, which builds the tree and optionally attaches it. That method
 * then calls bind, which looks up every required view by id and passes them all to the private
 * constructor. bind can also be called by itself on a tree inflated elsewhere. Once built, an
 * instance only exposes final fields and getRoot, so its state never changes.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.toolbar.TitleBar;

/**
 * Instances come only from bind, because the constructor is private. Every field points into the
 * one view tree whose top is returned by getRoot.
 */
public final class CenterActivitySettingsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and handed out through getRoot typed as
   * ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once by the constructor. None can be null, because
   * any lookup that returns null stops bind before construction.
   */
  @NonNull
  public final ConstraintLayout aboutSettingsRoot;

  @NonNull
  public final ConstraintLayout accountSettingsRoot;

  @NonNull
  public final AppCompatTextView bindQQ;

  @NonNull
  public final AppCompatTextView bindWB;

  @NonNull
  public final AppCompatTextView bindWX;

  @NonNull
  public final ConstraintLayout cacheSettingsRoot;

  @NonNull
  public final AppCompatTextView cacheSizeTv;

  @NonNull
  public final AppCompatTextView cancellation;

  @NonNull
  public final ConstraintLayout changePhoneSettingsRoot;

  @NonNull
  public final AppCompatTextView logout;

  @NonNull
  public final ConstraintLayout passwordSettingsRoot;

  @NonNull
  public final ConstraintLayout qqSettingsRoot;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvUpdateVersion;

  @NonNull
  public final ConstraintLayout updateSettingsRoot;

  @NonNull
  public final ConstraintLayout wbSettingsRoot;

  @NonNull
  public final ConstraintLayout wxSettingsRoot;

  /**
   * Only stores references. The argument order must match the call at the end of bind: many
   * parameters share a type, so a swapped pair would still compile but expose the wrong views.
   */
  private CenterActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutSettingsRoot, @NonNull ConstraintLayout accountSettingsRoot,
      @NonNull AppCompatTextView bindQQ, @NonNull AppCompatTextView bindWB,
      @NonNull AppCompatTextView bindWX, @NonNull ConstraintLayout cacheSettingsRoot,
      @NonNull AppCompatTextView cacheSizeTv, @NonNull AppCompatTextView cancellation,
      @NonNull ConstraintLayout changePhoneSettingsRoot, @NonNull AppCompatTextView logout,
      @NonNull ConstraintLayout passwordSettingsRoot, @NonNull ConstraintLayout qqSettingsRoot,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvUpdateVersion,
      @NonNull ConstraintLayout updateSettingsRoot, @NonNull ConstraintLayout wbSettingsRoot,
      @NonNull ConstraintLayout wxSettingsRoot) {
    this.rootView = rootView;
    this.aboutSettingsRoot = aboutSettingsRoot;
    this.accountSettingsRoot = accountSettingsRoot;
    this.bindQQ = bindQQ;
    this.bindWB = bindWB;
    this.bindWX = bindWX;
    this.cacheSettingsRoot = cacheSettingsRoot;
    this.cacheSizeTv = cacheSizeTv;
    this.cancellation = cancellation;
    this.changePhoneSettingsRoot = changePhoneSettingsRoot;
    this.logout = logout;
    this.passwordSettingsRoot = passwordSettingsRoot;
    this.qqSettingsRoot = qqSettingsRoot;
    this.titleBar = titleBar;
    this.tvUpdateVersion = tvUpdateVersion;
    this.updateSettingsRoot = updateSettingsRoot;
    this.wbSettingsRoot = wbSettingsRoot;
    this.wxSettingsRoot = wxSettingsRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already narrowed to ConstraintLayout by the cast in
    // bind.
    return rootView;
  }

  @NonNull
  public static CenterActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the view is added with
   * parent.addView. parent may be null only when attachToParent is false.
   */
  @NonNull
  public static CenterActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without the inflater attaching the view, so
    // attaching is decided only by the check below.
    View root = inflater.inflate(R.layout.center_activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the new tree, so a missing view throws before the caller gets any binding.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the required ids, whether it was inflated here or
   * elsewhere. The root itself must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static CenterActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup can report which view is missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the id that failed.
    missingId: {
      // Lookups run in a fixed order, so only the first absent view is reported. For example, if
      // bindQQ and logout were both missing, the message names bindQQ's id and logout is never
      // checked.
      id = R.id.about_settings_root;
      ConstraintLayout aboutSettingsRoot = rootView.findViewById(id);
      if (aboutSettingsRoot == null) {
        break missingId;
      }

      id = R.id.account_settings_root;
      ConstraintLayout accountSettingsRoot = rootView.findViewById(id);
      if (accountSettingsRoot == null) {
        break missingId;
      }

      id = R.id.bindQQ;
      AppCompatTextView bindQQ = rootView.findViewById(id);
      if (bindQQ == null) {
        break missingId;
      }

      id = R.id.bindWB;
      AppCompatTextView bindWB = rootView.findViewById(id);
      if (bindWB == null) {
        break missingId;
      }

      id = R.id.bindWX;
      AppCompatTextView bindWX = rootView.findViewById(id);
      if (bindWX == null) {
        break missingId;
      }

      id = R.id.cache_settings_root;
      ConstraintLayout cacheSettingsRoot = rootView.findViewById(id);
      if (cacheSettingsRoot == null) {
        break missingId;
      }

      id = R.id.cache_size_tv;
      AppCompatTextView cacheSizeTv = rootView.findViewById(id);
      if (cacheSizeTv == null) {
        break missingId;
      }

      id = R.id.cancellation;
      AppCompatTextView cancellation = rootView.findViewById(id);
      if (cancellation == null) {
        break missingId;
      }

      id = R.id.change_phone_settings_root;
      ConstraintLayout changePhoneSettingsRoot = rootView.findViewById(id);
      if (changePhoneSettingsRoot == null) {
        break missingId;
      }

      id = R.id.logout;
      AppCompatTextView logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.password_settings_root;
      ConstraintLayout passwordSettingsRoot = rootView.findViewById(id);
      if (passwordSettingsRoot == null) {
        break missingId;
      }

      id = R.id.qq_settings_root;
      ConstraintLayout qqSettingsRoot = rootView.findViewById(id);
      if (qqSettingsRoot == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_update_version;
      AppCompatTextView tvUpdateVersion = rootView.findViewById(id);
      if (tvUpdateVersion == null) {
        break missingId;
      }

      id = R.id.update_settings_root;
      ConstraintLayout updateSettingsRoot = rootView.findViewById(id);
      if (updateSettingsRoot == null) {
        break missingId;
      }

      id = R.id.wb_settings_root;
      ConstraintLayout wbSettingsRoot = rootView.findViewById(id);
      if (wbSettingsRoot == null) {
        break missingId;
      }

      id = R.id.wx_settings_root;
      ConstraintLayout wxSettingsRoot = rootView.findViewById(id);
      if (wxSettingsRoot == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. If the root is some other type, the
      // cast throws ClassCastException instead of the custom message.
      return new CenterActivitySettingsBinding((ConstraintLayout) rootView, aboutSettingsRoot,
          accountSettingsRoot, bindQQ, bindWB, bindWX, cacheSettingsRoot, cacheSizeTv, cancellation,
          changePhoneSettingsRoot, logout, passwordSettingsRoot, qqSettingsRoot, titleBar,
          tvUpdateVersion, updateSettingsRoot, wbSettingsRoot, wxSettingsRoot);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Here a NullPointerException means a required view is absent from the layout, not that a null
    // argument was passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
