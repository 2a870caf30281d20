/*
 * Inflates and binds the configuration-information layout, keeping references to nineteen required
 * views under a ConstraintLayout root. Seventeen of these views are AppCompatTextView fields. Two
 * are TagFlowLayout fields, textDomainDns and textStaticDns. inflate creates the tree from the
 * layout resource and always ends in bind, which resolves each child by id in declaration order.
 * bind returns a fully populated instance only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id it could not find. The fields are final and set once in
 * the private constructor, so a binding always refers to the same views for its whole life.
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
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 配置信息
 */
public final class CenterActivityConfigBinding implements ViewBinding {
    /**
     * Root view returned by getRoot(); private so callers reach it only as the ConstraintLayout
     * typed by that method.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView appInfo;

    @NonNull
    public final AppCompatTextView device;

    @NonNull
    public final AppCompatTextView deviceCode;

    @NonNull
    public final AppCompatTextView keystoreMd5;

    @NonNull
    public final AppCompatTextView keystoreSha1;

    @NonNull
    public final AppCompatTextView keystoreSha256;

    @NonNull
    public final AppCompatTextView screen;

    @NonNull
    public final AppCompatTextView tenantCode;

    @NonNull
    public final AppCompatTextView textAmap;

    @NonNull
    public final AppCompatTextView textChannel;

    /**
     * A TagFlowLayout rather than a text view, so it is found and typed separately from the text
     * fields around it; the same applies to textStaticDns.
     */
    @NonNull
    public final TagFlowLayout textDomainDns;

    @NonNull
    public final AppCompatTextView textJiguang;

    @NonNull
    public final AppCompatTextView textKeda;

    @NonNull
    public final TagFlowLayout textStaticDns;

    @NonNull
    public final AppCompatTextView textTrack;

    @NonNull
    public final AppCompatTextView textYouzan;

    /**
     * Looked up with the id titleBar, which uses a different naming style from the snake_case ids
     * of the other views in this layout.
     */
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AppCompatTextView titleDomain;

    @NonNull
    public final AppCompatTextView titleStatic;

    /**
     * Private; bind is the only caller, and it supplies every argument after a successful non-null
     * lookup, in the same order as the fields.
     */
    private CenterActivityConfigBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView appInfo,
                                        @NonNull AppCompatTextView device, @NonNull AppCompatTextView deviceCode,
                                        @NonNull AppCompatTextView keystoreMd5, @NonNull AppCompatTextView keystoreSha1,
                                        @NonNull AppCompatTextView keystoreSha256, @NonNull AppCompatTextView screen,
                                        @NonNull AppCompatTextView tenantCode,
                                        @NonNull AppCompatTextView textAmap, @NonNull AppCompatTextView textChannel,
                                        @NonNull TagFlowLayout textDomainDns, @NonNull AppCompatTextView textJiguang
            , @NonNull AppCompatTextView textKeda,
                                        @NonNull TagFlowLayout textStaticDns, @NonNull AppCompatTextView textTrack,
                                        @NonNull AppCompatTextView textYouzan,
                                        @NonNull TitleBar titleBar, @NonNull AppCompatTextView titleDomain,
                                        @NonNull AppCompatTextView titleStatic) {
        this.rootView = rootView;
        this.appInfo = appInfo;
        this.device = device;
        this.deviceCode = deviceCode;
        this.keystoreMd5 = keystoreMd5;
        this.keystoreSha1 = keystoreSha1;
        this.keystoreSha256 = keystoreSha256;
        this.screen = screen;
        this.tenantCode = tenantCode;
        this.textAmap = textAmap;
        this.textChannel = textChannel;
        this.textDomainDns = textDomainDns;
        this.textJiguang = textJiguang;
        this.textKeda = textKeda;
        this.textStaticDns = textStaticDns;
        this.textTrack = textTrack;
        this.textYouzan = textYouzan;
        this.titleBar = titleBar;
        this.titleDomain = titleDomain;
        this.titleStatic = titleStatic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CenterActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false means the second overload never calls addView,
        // and layout params are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CenterActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that inflate returns the layout root rather than the
        // parent; the parent still supplies layout params when it is non-null.
        View root = inflater.inflate(R.layout.center_activity_config, parent, false);
        // Requires a non-null parent when true; a null parent here fails with a
        // NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CenterActivityConfigBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a failed lookup it identifies exactly the view that
        // was missing.
        int id;
        // Breaking out of this labeled block is the single error exit; reaching its end means all
        // nineteen lookups returned non-null.
        missingId:
        {
            id = R.id.app_info;
            // findViewById searches the whole subtree under rootView, so these views may sit at
            // any depth, not only as direct children of the root.
            AppCompatTextView appInfo = rootView.findViewById(id);
            if (appInfo == null) {
                break missingId;
            }

            id = R.id.device;
            AppCompatTextView device = rootView.findViewById(id);
            if (device == null) {
                break missingId;
            }

            id = R.id.device_code;
            AppCompatTextView deviceCode = rootView.findViewById(id);
            if (deviceCode == null) {
                break missingId;
            }

            id = R.id.keystore_md5;
            AppCompatTextView keystoreMd5 = rootView.findViewById(id);
            if (keystoreMd5 == null) {
                break missingId;
            }

            id = R.id.keystore_sha1;
            AppCompatTextView keystoreSha1 = rootView.findViewById(id);
            if (keystoreSha1 == null) {
                break missingId;
            }

            id = R.id.keystore_sha256;
            AppCompatTextView keystoreSha256 = rootView.findViewById(id);
            if (keystoreSha256 == null) {
                break missingId;
            }

            id = R.id.screen;
            AppCompatTextView screen = rootView.findViewById(id);
            if (screen == null) {
                break missingId;
            }

            id = R.id.tenant_code;
            AppCompatTextView tenantCode = rootView.findViewById(id);
            if (tenantCode == null) {
                break missingId;
            }

            id = R.id.text_amap;
            AppCompatTextView textAmap = rootView.findViewById(id);
            if (textAmap == null) {
                break missingId;
            }

            id = R.id.text_channel;
            AppCompatTextView textChannel = rootView.findViewById(id);
            if (textChannel == null) {
                break missingId;
            }

            id = R.id.text_domain_dns;
            // The assignment type is inferred from the generic findViewById, so if a view with
            // this id is not a TagFlowLayout, a ClassCastException is thrown rather than null
            // being returned.
            TagFlowLayout textDomainDns = rootView.findViewById(id);
            if (textDomainDns == null) {
                break missingId;
            }

            id = R.id.text_jiguang;
            AppCompatTextView textJiguang = rootView.findViewById(id);
            if (textJiguang == null) {
                break missingId;
            }

            id = R.id.text_keda;
            AppCompatTextView textKeda = rootView.findViewById(id);
            if (textKeda == null) {
                break missingId;
            }

            id = R.id.text_static_dns;
            TagFlowLayout textStaticDns = rootView.findViewById(id);
            if (textStaticDns == null) {
                break missingId;
            }

            id = R.id.text_track;
            AppCompatTextView textTrack = rootView.findViewById(id);
            if (textTrack == null) {
                break missingId;
            }

            id = R.id.text_youzan;
            AppCompatTextView textYouzan = rootView.findViewById(id);
            if (textYouzan == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_domain;
            AppCompatTextView titleDomain = rootView.findViewById(id);
            if (titleDomain == null) {
                break missingId;
            }

            id = R.id.title_static;
            AppCompatTextView titleStatic = rootView.findViewById(id);
            if (titleStatic == null) {
                break missingId;
            }

            // Casting to ConstraintLayout requires that element at the layout's root; a different
            // root type throws ClassCastException after all child lookups have already succeeded.
            return new CenterActivityConfigBinding((ConstraintLayout) rootView, appInfo, device, deviceCode,
                    keystoreMd5, keystoreSha1, keystoreSha256, screen, tenantCode, textAmap, textChannel,
                    textDomainDns, textJiguang, textKeda, textStaticDns, textTrack, textYouzan, titleBar,
                    titleDomain, titleStatic);
        }
        // For example, if text_keda is the first id not found, id still holds R.id.text_keda, and
        // the exception message ends with its resource name id/text_keda; any views after it in
        // the order are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
