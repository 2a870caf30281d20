/*
 * Holds the user-info form views: the picture chooser area, head image, nickname field, sex radio
 * group with its two buttons, and the next button. Both inflate overloads end in bind, which looks
 * up each view in a fixed order and builds the binding only after all seven are found. If any is
 * absent, bind throws NullPointerException naming the first missing id, so a binding that exists
 * always holds non-null views.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatButton;

import com.welmenia.media.center.R;

/**
 * Binds login_edit_userinfo_fragment: 填写个人信息：头像、昵称、性别.
 */
public final class LoginEditUserinfoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rePicChoose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final RadioButton btn0;

  @NonNull
  public final RadioButton btn1;

  @NonNull
  public final AppCompatButton btNext;

  private LoginEditUserinfoFragmentBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rePicChoose, @NonNull ImageView ivHead, @NonNull EditText etNickName, @NonNull RadioGroup rgSex, @NonNull RadioButton btn0, @NonNull RadioButton btn1, @NonNull AppCompatButton btNext) {
    this.rootView = rootView;
    this.rePicChoose = rePicChoose;
    this.ivHead = ivHead;
    this.etNickName = etNickName;
    this.rgSex = rgSex;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btNext = btNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginEditUserinfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginEditUserinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so only the parent's layout params apply. Adding to the parent
    // happens on the next lines.
    View root = inflater.inflate(R.layout.login_edit_userinfo_fragment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginEditUserinfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor, while id
    // still holds the id that was not found.
    missingId: {
      // The lookup order decides which id is reported when several are absent. Only the first is
      // named; for example, with rg_sex and bt_next both gone, the error names rg_sex.
      id = R.id.re_pic_choose;
      RelativeLayout rePicChoose = rootView.findViewById(id);
      if (rePicChoose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      EditText etNickName = rootView.findViewById(id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = rootView.findViewById(id);
      if (rgSex == null) {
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

      id = R.id.bt_next;
      AppCompatButton btNext = rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new LoginEditUserinfoFragmentBinding((LinearLayout) rootView, rePicChoose, ivHead, etNickName, rgSex, btn0, btn1, btNext);
    }
    // getResourceName returns package:type/entry, so an absent et_nick_name is reported as its
    // package followed by :id/et_nick_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
