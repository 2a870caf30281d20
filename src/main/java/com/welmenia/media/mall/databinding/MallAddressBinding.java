/*
 * Gives typed access to the views of the mall_address layout: an AddressPickerView, several
 * AppCompatEditText inputs, a SwitchCompat, an AppCompatButton and a set of TextViews. inflate
 * builds the view tree from R.layout.mall_address, optionally adds it to a parent, and passes the
 * root to bind. bind finds each required child by id in a fixed order. Only when every child is
 * present does it construct the binding with final references; otherwise it throws, naming the
 * first id it could not find. The root itself must be a FrameLayout because bind casts it when it
 * constructs the binding.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.mall.R;
import com.welmenia.media.style.widget.AddressPickerView;

/**
 * Every field is final and assigned once in the private constructor, so a binding keeps pointing
 * at the views that were found when it was built.
 */
public final class MallAddressBinding implements ViewBinding {
    /**
     * The inflated root. It is kept private and exposed through getRoot, unlike the children,
     * which are public fields.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AddressPickerView apvAddress;

    @NonNull
    public final AppCompatButton btnSave;

    @NonNull
    public final SwitchCompat defaultView;

    @NonNull
    public final AppCompatEditText etAddress;

    @NonNull
    public final AppCompatEditText etLocation;

    @NonNull
    public final AppCompatEditText etPhone;

    @NonNull
    public final AppCompatEditText etReceiverName;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final FrameLayout pickerRoot;

    @NonNull
    public final LinearLayoutCompat titleBar;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final AppCompatTextView tvContact;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvLocationText;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to get an instance; the constructor stores the references
     * without checking them and relies on bind having already rejected any null lookup.
     */
    private MallAddressBinding(@NonNull FrameLayout rootView,
            @NonNull AddressPickerView apvAddress, @NonNull AppCompatButton btnSave,
            @NonNull SwitchCompat defaultView, @NonNull AppCompatEditText etAddress,
            @NonNull AppCompatEditText etLocation, @NonNull AppCompatEditText etPhone,
            @NonNull AppCompatEditText etReceiverName, @NonNull ImageView ivBack,
            @NonNull FrameLayout pickerRoot, @NonNull LinearLayoutCompat titleBar,
            @NonNull TextView tvAddress, @NonNull AppCompatTextView tvContact,
            @NonNull TextView tvDelete, @NonNull TextView tvLocation,
            @NonNull TextView tvLocationText, @NonNull TextView tvName, @NonNull TextView tvPhone,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.apvAddress = apvAddress;
        this.btnSave = btnSave;
        this.defaultView = defaultView;
        this.etAddress = etAddress;
        this.etLocation = etLocation;
        this.etPhone = etPhone;
        this.etReceiverName = etReceiverName;
        this.ivBack = ivBack;
        this.pickerRoot = pickerRoot;
        this.titleBar = titleBar;
        this.tvAddress = tvAddress;
        this.tvContact = tvContact;
        this.tvDelete = tvDelete;
        this.tvLocation = tvLocation;
        this.tvLocationText = tvLocationText;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Narrows the View return type of ViewBinding.getRoot to FrameLayout, so callers need no
        // cast.
        return rootView;
    }

    @NonNull
    public static MallAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is attached nowhere and its layout_ attributes have no parent
        // from which LayoutParams can be made.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root directly; a given parent only supplies LayoutParams
        // for the root, and any attachment happens just below.
        View root = inflater.inflate(R.layout.mall_address, parent, false);
        // Passing true with a null parent fails on addView with a NullPointerException, so
        // attachToParent requires a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been added, so if a required view is missing the exception
        // is thrown while the root is already in the parent.
        return bind(root);
    }

    @NonNull
    public static MallAddressBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below, with id still
        // holding the id that failed; falling through to the return means every lookup succeeded.
        missingId: {
            // Lookups run in this fixed order and stop at the first null, so if both et_phone and
            // tv_title are absent, only et_phone is reported.
            id = R.id.apvAddress;
            AddressPickerView apvAddress = rootView.findViewById(id);
            if (apvAddress == null) {
                break missingId;
            }

            id = R.id.btn_save;
            AppCompatButton btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.default_view;
            SwitchCompat defaultView = rootView.findViewById(id);
            if (defaultView == null) {
                break missingId;
            }

            id = R.id.et_address;
            AppCompatEditText etAddress = rootView.findViewById(id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.et_location;
            AppCompatEditText etLocation = rootView.findViewById(id);
            if (etLocation == null) {
                break missingId;
            }

            id = R.id.et_phone;
            AppCompatEditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_receiverName;
            AppCompatEditText etReceiverName = rootView.findViewById(id);
            if (etReceiverName == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.picker_root;
            FrameLayout pickerRoot = rootView.findViewById(id);
            if (pickerRoot == null) {
                break missingId;
            }

            id = R.id.titleBar;
            LinearLayoutCompat titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_contact;
            AppCompatTextView tvContact = rootView.findViewById(id);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_location_text;
            TextView tvLocationText = rootView.findViewById(id);
            if (tvLocationText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout, and it is
            // reached only after every child lookup has succeeded.
            return new MallAddressBinding((FrameLayout) rootView, apvAddress, btnSave, defaultView,
                    etAddress, etLocation, etPhone, etReceiverName, ivBack, pickerRoot, titleBar,
                    tvAddress, tvContact, tvDelete, tvLocation, tvLocationText, tvName, tvPhone,
                    tvTitle);
        }
        // Turns the numeric id into its full package:type/entry resource name so the message is
        // readable; an id with no resource behind it makes getResourceName throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails with a message here rather than letting a null reach fields that are all declared
        // NonNull.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
