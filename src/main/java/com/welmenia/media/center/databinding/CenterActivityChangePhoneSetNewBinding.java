/*
 * Inflates and binds the layout for entering a new phone number, keeping direct references to its
 * eleven required child views and its RelativeLayout root. Callers get an instance from inflate,
 * which builds the view tree and passes it to bind, or they call bind on a tree that is already
 * inflated. bind looks up every child by id in a fixed order and builds the object only when all
 * of them are found. The first absent id stops binding with a NullPointerException that names that
 * id. The instance holds no other state than these final view references.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.center.R;
import com.welmenia.media.editable.ClearEditText;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterActivityChangePhoneSetNewBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot(); its static
     * type is the RelativeLayout that bind casts the root to.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btNext;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View div1;

    @NonNull
    public final TextView loginBtnCode;

    @NonNull
    public final EditText loginEtCode;

    @NonNull
    public final ClearEditText loginEtPhone;

    @NonNull
    public final RelativeLayout reCode;

    @NonNull
    public final RelativeLayout rePhone;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tv86;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvUnableCode;

    /**
     * Private, so instances come only from bind, which passes a view here only after finding it
     * non-null.
     */
    private CenterActivityChangePhoneSetNewBinding(@NonNull RelativeLayout rootView,
                                                   @NonNull AppCompatButton btNext,
                                                   @NonNull View div1,
                                                   @NonNull TextView loginBtnCode,
                                                   @NonNull EditText loginEtCode,
                                                   @NonNull ClearEditText loginEtPhone,
                                                   @NonNull RelativeLayout reCode,
                                                   @NonNull RelativeLayout rePhone,
                                                   @NonNull TitleBar titleBar,
                                                   @NonNull TextView tv86,
                                                   @NonNull TextView tvTips,
                                                   @NonNull TextView tvUnableCode) {
        this.rootView = rootView;
        this.btNext = btNext;
        this.div1 = div1;
        this.loginBtnCode = loginBtnCode;
        this.loginEtCode = loginEtCode;
        this.loginEtPhone = loginEtPhone;
        this.reCode = reCode;
        this.rePhone = rePhone;
        this.titleBar = titleBar;
        this.tv86 = tv86;
        this.tvTips = tvTips;
        this.tvUnableCode = tvUnableCode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CenterActivityChangePhoneSetNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the returned root gets no parent-derived
        // layout params and stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CenterActivityChangePhoneSetNewBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent) {
        // The parent is passed so the root's layout attributes are resolved against it, but
        // attachToRoot is always false so that inflate returns the root itself rather than the
        // parent; attaching happens separately below.
        View root = inflater.inflate(R.layout.center_activity_change_phone_set_new, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CenterActivityChangePhoneSetNewBinding bind(@NonNull View rootView) {
        // id always holds the id of the latest lookup, so when control leaves the labeled block
        // early it names the first view that was not found.
        int id;
        // Any failed lookup breaks out of this block and skips the constructor call; only a
        // complete set of views reaches the return.
        missingId:
        {
            id = R.id.bt_next;
            // findViewById searches rootView and its descendants and returns null when no view has
            // the id; a view of a different class fails the assignment with ClassCastException
            // instead.
            AppCompatButton btNext = rootView.findViewById(id);
            if (btNext == null) {
                break missingId;
            }

            id = R.id.div1;
            View div1 = rootView.findViewById(id);
            if (div1 == null) {
                break missingId;
            }

            id = R.id.login_btn_code;
            TextView loginBtnCode = rootView.findViewById(id);
            if (loginBtnCode == null) {
                break missingId;
            }

            id = R.id.login_et_code;
            EditText loginEtCode = rootView.findViewById(id);
            if (loginEtCode == null) {
                break missingId;
            }

            id = R.id.login_et_phone;
            ClearEditText loginEtPhone = rootView.findViewById(id);
            if (loginEtPhone == null) {
                break missingId;
            }

            id = R.id.re_code;
            RelativeLayout reCode = rootView.findViewById(id);
            if (reCode == null) {
                break missingId;
            }

            id = R.id.re_phone;
            RelativeLayout rePhone = rootView.findViewById(id);
            if (rePhone == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_86;
            TextView tv86 = rootView.findViewById(id);
            if (tv86 == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_unable_code;
            TextView tvUnableCode = rootView.findViewById(id);
            if (tvUnableCode == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout, or a
            // ClassCastException is thrown even though every child was found.
            return new CenterActivityChangePhoneSetNewBinding((RelativeLayout) rootView, btNext, div1,
                    loginBtnCode, loginEtCode, loginEtPhone, reCode, rePhone, titleBar, tv86, tvTips,
                    tvUnableCode);
        }
        // For example, if bt_next and div1 are found but login_btn_code is not, id is still
        // R.id.login_btn_code, and getResourceName turns it into a full name ending in
        // id/login_btn_code for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
