/*
 * Binds the dialog_bottom_comment_layout layout to typed fields: a ConstraintLayout root with a
 * text button, a CommentInputView, a LinearLayout around it and a text view. The root is exposed
 * twice, privately through getRoot and publicly as rootView, and both refer to the same object
 * because bind casts the passed view once for each. inflate creates the tree and hands it to bind,
 * which checks four children before building the object.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.CommentInputView;

public final class DialogBottomCommentLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot; named root because the public rootView field below holds the same view.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView btnCommit;

  @NonNull
  public final CommentInputView input;

  @NonNull
  public final LinearLayout inputRoot;

  /**
   * Not looked up by ID: bind fills it with the root itself, so rootView and getRoot() always
   * return one and the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textLength;

  private DialogBottomCommentLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView btnCommit, @NonNull CommentInputView input,
      @NonNull LinearLayout inputRoot, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textLength) {
    this.root = root;
    this.btnCommit = btnCommit;
    this.input = input;
    this.inputRoot = inputRoot;
    this.rootView = rootView;
    this.textLength = textLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBottomCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root; attaching to the
    // parent, when asked, happens on the next line.
    View root = inflater.inflate(R.layout.dialog_bottom_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCommentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    // Lookups run in the order btn_commit, input, input_root, text_length, and the id left in the
    // variable when one fails is the one reported.
    missingId: {
      id = R.id.btn_commit;
      AppCompatTextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.input;
      CommentInputView input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_root;
      LinearLayout inputRoot = rootView.findViewById(id);
      if (inputRoot == null) {
        break missingId;
      }

      // The cast happens before text_length is searched, so a root of the wrong type fails with
      // ClassCastException even if text_length would also be missing.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.text_length;
      AppCompatTextView textLength = rootView.findViewById(id);
      if (textLength == null) {
        break missingId;
      }

      // The same root is passed twice, once as the private root and once as the public rootView
      // field.
      return new DialogBottomCommentLayoutBinding((ConstraintLayout) rootView, btnCommit, input,
          inputRoot, rootView1, textLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
