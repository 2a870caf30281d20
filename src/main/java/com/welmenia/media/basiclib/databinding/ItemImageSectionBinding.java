/*
 * View binding for item_image_section: inflate builds the layout and hands its root to bind, which
 * looks up the two child views by id and fails at once if either is missing. The root must be a
 * LinearLayout, since bind casts it.
 */
package com.welmenia.media.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.basiclib.R;
import com.welmenia.media.imageview.CircleImageView;

/** A row with an avatar and a name. */
public final class ItemImageSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView sectionIv;

  @NonNull
  public final TextView sectionNameTv;

  private ItemImageSectionBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView sectionIv, @NonNull TextView sectionNameTv) {
    this.rootView = rootView;
    this.sectionIv = sectionIv;
    this.sectionNameTv = sectionNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent's layout params still apply, then added by
    // hand only when asked.
    View root = inflater.inflate(R.layout.item_image_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSectionBinding bind(@NonNull View rootView) {
    return new ItemImageSectionBinding((LinearLayout) rootView,
        find(rootView, R.id.section_iv),
        find(rootView, R.id.section_name_tv));
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // Throws at bind time with the resource name, so a layout missing a view fails here instead
      // of later on a null field.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
