/*
 * Wraps a search-result row whose root is a LinearLayout, holding typed, final references to the
 * row's child views so callers skip repeated lookups. Both inflate overloads build the
 * item_headlines_search layout and pass its root to bind. bind looks up each required child by id
 * in a fixed order and calls the private constructor only when all of them are found. If a child
 * is absent, the lookup stops at the first missing id and throws a NullPointerException that names
 * that id.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.FollowView;
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo;

/**
 * Every field is assigned once in the constructor and has passed a null check in bind, so holders
 * of this binding can use the fields without checking for null.
 */
public final class ItemHeadlinesSearchBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; it is the same object as liAll.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView ivHead;

  /**
   * Not a separate child: bind stores the root view itself here, so liAll and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final ConstraintLayout rootApply;

  @NonNull
  public final LinearLayoutCompat rootLocation;

  @NonNull
  public final SpannableTextView tvContent;

  @NonNull
  public final FollowView tvFocus;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument
   * exists in the view tree.
   */
  private ItemHeadlinesSearchBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull CircleImageView ivHead, @NonNull LinearLayout liAll,
      @NonNull NineGridView nineGridView, @NonNull ConstraintLayout rootApply,
      @NonNull LinearLayoutCompat rootLocation, @NonNull SpannableTextView tvContent,
      @NonNull FollowView tvFocus, @NonNull AppCompatTextView tvLocation, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvStatus, @NonNull TextView tvTime,
      @NonNull SampleCoverVideo videoPlayer) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivHead = ivHead;
    this.liAll = liAll;
    this.nineGridView = nineGridView;
    this.rootApply = rootApply;
    this.rootLocation = rootLocation;
    this.tvContent = tvContent;
    this.tvFocus = tvFocus;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not resolved against any container.
   */
  @NonNull
  public static ItemHeadlinesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadlinesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root, not the
    // parent, and bind gets the right view; a non-null parent still supplies matching layout
    // params.
    View root = inflater.inflate(R.layout.item_headlines_search, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts an already inflated view, such as a reused row; findViewById searches the root
   * and all its descendants.
   */
  @NonNull
  public static ItemHeadlinesSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the constructor and falls through to the exception
    // below, with id holding the missing view's id.
    missingId: {
      // Lookup order decides the error: if both divider and tv_time are absent, the block stops
      // here and the message names divider.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // This cast runs partway through the lookups, so a root that is not a LinearLayout fails
      // with ClassCastException before nineGridView and the later ids are checked.
      LinearLayout liAll = (LinearLayout) rootView;

      id = R.id.nineGridView;
      NineGridView nineGridView = rootView.findViewById(id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.root_apply;
      ConstraintLayout rootApply = rootView.findViewById(id);
      if (rootApply == null) {
        break missingId;
      }

      id = R.id.root_location;
      LinearLayoutCompat rootLocation = rootView.findViewById(id);
      if (rootLocation == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SpannableTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      FollowView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.video_player;
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again to match the type of the
      // rootView field.
      return new ItemHeadlinesSearchBinding((LinearLayout) rootView, divider, ivHead, liAll,
          nineGridView, rootApply, rootLocation, tvContent, tvFocus, tvLocation, tvName, tvStatus,
          tvTime, videoPlayer);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
