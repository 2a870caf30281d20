/*
 * Inflates and binds the user-info editing layout, which has ten required views under a
 * NestedScrollView root. Among them are two RadioButton fields, a RadioGroup, a ClearEditText, a
 * RoundCornerImageView and two RelativeLayout fields. inflate builds the tree from the layout
 * resource and passes it to bind. bind searches the tree by id in a fixed order and builds the
 * object only when every view is present. If any view is absent, bind throws a
 * NullPointerException naming the first id it could not find. All references are final, so the
 * binding keeps pointing at the same views for its whole life.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.center.R;
import com.welmenia.media.editable.ClearEditText;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterActivityModifyUserInfoBinding implements ViewBinding {
    /**
     * Root view, typed as the NestedScrollView that bind casts to; exposed only through getRoot().
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatButton btNext;

    /**
     * btn0 and btn1 are separate required lookups; bind checks that each exists but does not check
     * how they relate to rgSex.
     */
    @NonNull
    public final RadioButton btn0;

    @NonNull
    public final RadioButton btn1;

    @NonNull
    public final ClearEditText etNikeName;

    @NonNull
    public final RoundCornerImageView ivHead;

    @NonNull
    public final RelativeLayout rePassword;

    @NonNull
    public final RelativeLayout rePicChoose;

    @NonNull
    public final RadioGroup rgSex;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvAgainTips;

    /**
     * Private; its only caller is bind, which passes each view after a non-null lookup.
     */
    private CenterActivityModifyUserInfoBinding(@NonNull NestedScrollView rootView,
                                                @NonNull AppCompatButton btNext,
                                                @NonNull RadioButton btn0,
                                                @NonNull RadioButton btn1,
                                                @NonNull ClearEditText etNikeName,
                                                @NonNull RoundCornerImageView ivHead,
                                                @NonNull RelativeLayout rePassword,
                                                @NonNull RelativeLayout rePicChoose,
                                                @NonNull RadioGroup rgSex,
                                                @NonNull TitleBar titleBar,
                                                @NonNull TextView tvAgainTips) {
        this.rootView = rootView;
        this.btNext = btNext;
        this.btn0 = btn0;
        this.btn1 = btn1;
        this.etNikeName = etNikeName;
        this.ivHead = ivHead;
        this.rePassword = rePassword;
        this.rePicChoose = rePicChoose;
        this.rgSex = rgSex;
        this.titleBar = titleBar;
        this.tvAgainTips = tvAgainTips;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CenterActivityModifyUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the caller receives a detached root with no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CenterActivityModifyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // attachToRoot is always false here so the returned view is the layout root itself; the
        // parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.center_activity_modify_user_info, parent, false);
        // A true attachToParent with a null parent fails with a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CenterActivityModifyUserInfoBinding bind(@NonNull View rootView) {
        // Set before each lookup; after a failed lookup it still holds that view's id for the
        // error message.
        int id;
        // Every failed lookup breaks out of this block, skipping the constructor, so a partially
        // bound instance is never created.
        missingId:
        {
            id = R.id.bt_next;
            // findViewById searches rootView and all its descendants; a view with this id but of
            // another class fails the typed assignment with ClassCastException rather than
            // returning null.
            AppCompatButton btNext = rootView.findViewById(id);
            if (btNext == null) {
                break missingId;
            }

            id = R.id.btn_0;
            RadioButton btn0 = rootView.findViewById(id);
            if (btn0 == null) {
                break missingId;
            }

            id = R.id.btn_1;
            RadioButton btn1 = rootView.findViewById(id);
            if (btn1 == null) {
                break missingId;
            }

            id = R.id.et_nike_name;
            ClearEditText etNikeName = rootView.findViewById(id);
            if (etNikeName == null) {
                break missingId;
            }

            id = R.id.iv_head;
            RoundCornerImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.re_password;
            RelativeLayout rePassword = rootView.findViewById(id);
            if (rePassword == null) {
                break missingId;
            }

            id = R.id.re_pic_choose;
            RelativeLayout rePicChoose = rootView.findViewById(id);
            if (rePicChoose == null) {
                break missingId;
            }

            id = R.id.rg_sex;
            RadioGroup rgSex = rootView.findViewById(id);
            if (rgSex == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_again_tips;
            TextView tvAgainTips = rootView.findViewById(id);
            if (tvAgainTips == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a NestedScrollView, or a
            // ClassCastException is thrown after all ten lookups succeed.
            return new CenterActivityModifyUserInfoBinding((NestedScrollView) rootView, btNext, btn0, btn1,
                    etNikeName, ivHead, rePassword, rePicChoose, rgSex, titleBar, tvAgainTips);
        }
        // For example, if every lookup before iv_head succeeds and iv_head fails, the message ends
        // with id/iv_head, and re_password and later views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
