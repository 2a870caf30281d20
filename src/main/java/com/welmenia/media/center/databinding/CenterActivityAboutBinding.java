/*
 * Wraps the view tree inflated from R.layout.center_activity_about in an object that exposes each
 * required child as a typed final field. Callers either use one of the two inflate overloads,
 * which inflate the layout and hand the new tree to bind, or call bind directly on a tree they
 * already have. bind looks up every required id beneath the root and passes the results to the
 * private constructor, so an instance exists only when all of those views were found. The root
 * must be a LinearLayout, and it is stored twice: once behind getRoot and once as the public
 * rootView field.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.center.R;
import com.welmenia.media.imageview.RoundRectImageView;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterActivityAboutBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. bind fills this field and rootView with
   * the same LinearLayout, so either reference reaches the same view.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout agreementRoot;

  @NonNull
  public final ConstraintLayout applyReportAgreementRoot;

  @NonNull
  public final AppCompatTextView company;

  @NonNull
  public final View dividerAgreement;

  @NonNull
  public final View dividerApplyReport;

  @NonNull
  public final View dividerPrivacyPolicy;

  @NonNull
  public final RelativeLayout iconRoot;

  @NonNull
  public final RoundRectImageView iconView;

  @NonNull
  public final AppCompatImageView ivLogoAttribution;

  @NonNull
  public final AppCompatTextView licenseNumber;

  @NonNull
  public final ConstraintLayout privacyPolicyRoot;

  @NonNull
  public final AppCompatTextView programLicenseNumber;

  @NonNull
  public final LinearLayoutCompat protocolRoot;

  /**
   * Same instance as rootLayout. bind casts the root instead of looking up an id for it, so no
   * null check guards this field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvReport;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Only stores views that bind has already resolved and performs no checks of its own. It is
   * private so that every instance comes through bind, which has null-checked each looked-up view.
   */
  private CenterActivityAboutBinding(@NonNull LinearLayout rootLayout,
      @NonNull ConstraintLayout agreementRoot, @NonNull ConstraintLayout applyReportAgreementRoot,
      @NonNull AppCompatTextView company, @NonNull View dividerAgreement,
      @NonNull View dividerApplyReport, @NonNull View dividerPrivacyPolicy,
      @NonNull RelativeLayout iconRoot, @NonNull RoundRectImageView iconView,
      @NonNull AppCompatImageView ivLogoAttribution, @NonNull AppCompatTextView licenseNumber,
      @NonNull ConstraintLayout privacyPolicyRoot, @NonNull AppCompatTextView programLicenseNumber,
      @NonNull LinearLayoutCompat protocolRoot, @NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvAgreement,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPrivacyPolicy,
      @NonNull AppCompatTextView tvReport, @NonNull AppCompatTextView tvVersion) {
    this.rootLayout = rootLayout;
    this.agreementRoot = agreementRoot;
    this.applyReportAgreementRoot = applyReportAgreementRoot;
    this.company = company;
    this.dividerAgreement = dividerAgreement;
    this.dividerApplyReport = dividerApplyReport;
    this.dividerPrivacyPolicy = dividerPrivacyPolicy;
    this.iconRoot = iconRoot;
    this.iconView = iconView;
    this.ivLogoAttribution = ivLogoAttribution;
    this.licenseNumber = licenseNumber;
    this.privacyPolicyRoot = privacyPolicyRoot;
    this.programLicenseNumber = programLicenseNumber;
    this.protocolRoot = protocolRoot;
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvName = tvName;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvReport = tvReport;
    this.tvVersion = tvVersion;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, which Java allows as
   * a covariant override.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CenterActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // own layout_ attributes have nothing to apply to. The returned root stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attach is false, so the inflater can build LayoutParams for
    // that parent from the root's layout attributes. The actual attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.center_activity_about, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly. The view is added before bind runs, so it stays attached even if bind then
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout and that contains every id below. findViewById
   * checks the root itself and then its descendants.
   */
  @NonNull
  public static CenterActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break leaves this labeled block with id still holding the lookup that failed, which
    // skips the return. Because the lookups run in this fixed order, only the first absent view is
    // reported when several are missing.
    missingId: {
      id = R.id.agreement_root;
      ConstraintLayout agreementRoot = rootView.findViewById(id);
      if (agreementRoot == null) {
        break missingId;
      }

      id = R.id.apply_report_agreement_root;
      ConstraintLayout applyReportAgreementRoot = rootView.findViewById(id);
      if (applyReportAgreementRoot == null) {
        break missingId;
      }

      id = R.id.company;
      AppCompatTextView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = R.id.divider_agreement;
      View dividerAgreement = rootView.findViewById(id);
      if (dividerAgreement == null) {
        break missingId;
      }

      id = R.id.divider_apply_report;
      View dividerApplyReport = rootView.findViewById(id);
      if (dividerApplyReport == null) {
        break missingId;
      }

      id = R.id.divider_privacy_policy;
      View dividerPrivacyPolicy = rootView.findViewById(id);
      if (dividerPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.icon_root;
      RelativeLayout iconRoot = rootView.findViewById(id);
      if (iconRoot == null) {
        break missingId;
      }

      id = R.id.icon_view;
      RoundRectImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.iv_logo_attribution;
      AppCompatImageView ivLogoAttribution = rootView.findViewById(id);
      if (ivLogoAttribution == null) {
        break missingId;
      }

      id = R.id.licenseNumber;
      AppCompatTextView licenseNumber = rootView.findViewById(id);
      if (licenseNumber == null) {
        break missingId;
      }

      id = R.id.privacy_policy_root;
      ConstraintLayout privacyPolicyRoot = rootView.findViewById(id);
      if (privacyPolicyRoot == null) {
        break missingId;
      }

      id = R.id.program_licenseNumber;
      AppCompatTextView programLicenseNumber = rootView.findViewById(id);
      if (programLicenseNumber == null) {
        break missingId;
      }

      id = R.id.protocol_root;
      LinearLayoutCompat protocolRoot = rootView.findViewById(id);
      if (protocolRoot == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of any other type therefore fails here with
      // ClassCastException instead of the missing-view error below.
      LinearLayout linearRoot = (LinearLayout) rootView;

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      AppCompatTextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_report;
      AppCompatTextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new CenterActivityAboutBinding((LinearLayout) rootView, agreementRoot,
          applyReportAgreementRoot, company, dividerAgreement, dividerApplyReport,
          dividerPrivacyPolicy, iconRoot, iconView, ivLogoAttribution, licenseNumber,
          privacyPolicyRoot, programLicenseNumber, protocolRoot, linearRoot, titleBar, tvAgreement,
          tvName, tvPrivacyPolicy, tvReport, tvVersion);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name. For example, if only tv_version is absent, the message ends in
    // :id/tv_version.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partially filled binding. concat appends the
    // resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
