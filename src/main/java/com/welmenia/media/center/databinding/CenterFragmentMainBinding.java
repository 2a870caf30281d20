/*
 * Holds typed, non-null references to the views of the center_fragment_main layout, whose root is
 * a StateLayout. Both inflate overloads end in the three-argument inflate, which builds the tree,
 * optionally attaches it to a parent, and calls bind. bind looks up twenty-four views by id and
 * treats the root itself as the stateLayout field. It then passes all of them to the private
 * constructor. Any missing view stops the process with a NullPointerException that names its id,
 * so a caller never holds a partly filled binding.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.center.R;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.widget.scrollview.JudgeNestedScrollView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * <p>用户中心页面布局</p>
 */
public final class CenterFragmentMainBinding implements ViewBinding {
  /**
   * The root view, also exposed as stateLayout. Both names refer to the same object, so changes
   * made through one are seen through the other.
   */
  @NonNull
  private final StateLayout rootView;

  /**
   * Each public field is final and assigned once by the constructor. Because bind aborts on the
   * first null lookup, every field holds a real view.
   */
  @NonNull
  public final AppCompatImageView adbBtn;

  @NonNull
  public final AppCompatTextView appointment;

  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final AppCompatTextView comment;

  @NonNull
  public final AppCompatTextView currentIntegralTv;

  @NonNull
  public final AppCompatTextView favorites;

  @NonNull
  public final AppCompatTextView history;

  @NonNull
  public final AppCompatImageView inform;

  @NonNull
  public final AppCompatTextView integralBtn;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final RoundCornerImageView ivMall;

  @NonNull
  public final RoundCornerImageView ivNews;

  @NonNull
  public final ConstraintLayout loginRoot;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlMy;

  @NonNull
  public final JudgeNestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView settings;

  /**
   * Not looked up by id: bind fills it with the root itself, cast to StateLayout.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CircleImageView titleBarHeader;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final LinearLayoutCompat toolbar;

  @NonNull
  public final AppCompatTextView userNameTextView;

  /**
   * The argument order must match the call at the end of bind. Many parameters share
   * AppCompatTextView or AppCompatImageView types, so a swapped pair would compile and silently
   * expose the wrong views. rootView and stateLayout receive the same object.
   */
  private CenterFragmentMainBinding(@NonNull StateLayout rootView,
      @NonNull AppCompatImageView adbBtn, @NonNull AppCompatTextView appointment,
      @NonNull CircleImageView avatarImageView, @NonNull AppCompatTextView comment,
      @NonNull AppCompatTextView currentIntegralTv, @NonNull AppCompatTextView favorites,
      @NonNull AppCompatTextView history, @NonNull AppCompatImageView inform,
      @NonNull AppCompatTextView integralBtn, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivHeader, @NonNull RoundCornerImageView ivMall,
      @NonNull RoundCornerImageView ivNews, @NonNull ConstraintLayout loginRoot,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlMy, @NonNull JudgeNestedScrollView scrollView,
      @NonNull AppCompatImageView settings, @NonNull StateLayout stateLayout,
      @NonNull CircleImageView titleBarHeader, @NonNull LinearLayoutCompat titleRoot,
      @NonNull AppCompatTextView titleView, @NonNull LinearLayoutCompat toolbar,
      @NonNull AppCompatTextView userNameTextView) {
    this.rootView = rootView;
    this.adbBtn = adbBtn;
    this.appointment = appointment;
    this.avatarImageView = avatarImageView;
    this.comment = comment;
    this.currentIntegralTv = currentIntegralTv;
    this.favorites = favorites;
    this.history = history;
    this.inform = inform;
    this.integralBtn = integralBtn;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.ivMall = ivMall;
    this.ivNews = ivNews;
    this.loginRoot = loginRoot;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.rlMy = rlMy;
    this.scrollView = scrollView;
    this.settings = settings;
    this.stateLayout = stateLayout;
    this.titleBarHeader = titleBarHeader;
    this.titleRoot = titleRoot;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    // Returns the StateLayout root, the same instance stored in stateLayout.
    return rootView;
  }

  @NonNull
  public static CenterFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent provide layout params while the inflater leaves the view
    // unattached. Attachment then depends only on attachToParent.
    View root = inflater.inflate(R.layout.center_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind verifies the freshly inflated tree before the binding is returned.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all twenty-four ids. The view itself must be a StateLayout,
   * or the cast below throws ClassCastException.
   */
  @NonNull
  public static CenterFragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup can report which view is missing.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id still
    // set to the lookup that failed.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If both adb_btn and toolbar were
      // absent, the message names adb_btn, and later views are never looked up.
      id = R.id.adb_btn;
      AppCompatImageView adbBtn = rootView.findViewById(id);
      if (adbBtn == null) {
        break missingId;
      }

      id = R.id.appointment;
      AppCompatTextView appointment = rootView.findViewById(id);
      if (appointment == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      CircleImageView avatarImageView = rootView.findViewById(id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.comment;
      AppCompatTextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.currentIntegralTv;
      AppCompatTextView currentIntegralTv = rootView.findViewById(id);
      if (currentIntegralTv == null) {
        break missingId;
      }

      id = R.id.favorites;
      AppCompatTextView favorites = rootView.findViewById(id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.history;
      AppCompatTextView history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.inform;
      AppCompatImageView inform = rootView.findViewById(id);
      if (inform == null) {
        break missingId;
      }

      id = R.id.integral_btn;
      AppCompatTextView integralBtn = rootView.findViewById(id);
      if (integralBtn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_header;
      AppCompatImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_mall;
      RoundCornerImageView ivMall = rootView.findViewById(id);
      if (ivMall == null) {
        break missingId;
      }

      id = R.id.iv_news;
      RoundCornerImageView ivNews = rootView.findViewById(id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.loginRoot;
      ConstraintLayout loginRoot = rootView.findViewById(id);
      if (loginRoot == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_my;
      RelativeLayout rlMy = rootView.findViewById(id);
      if (rlMy == null) {
        break missingId;
      }

      id = R.id.scrollView;
      JudgeNestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settings;
      AppCompatImageView settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      // The root fills this field directly, so there is no lookup and no id to report. If the root
      // is another type, this cast throws ClassCastException. That happens after the nineteen
      // lookups above have passed and before the five below run.
      StateLayout stateLayout = (StateLayout) rootView;

      // Lookups resume here. A failure from this point still reports through id, which was last
      // set by the settings lookup before being overwritten here.
      id = R.id.titleBarHeader;
      CircleImageView titleBarHeader = rootView.findViewById(id);
      if (titleBarHeader == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      LinearLayoutCompat titleRoot = rootView.findViewById(id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayoutCompat toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      AppCompatTextView userNameTextView = rootView.findViewById(id);
      if (userNameTextView == null) {
        break missingId;
      }

      // This cast repeats the one made for stateLayout, so it cannot fail once that line has
      // passed.
      return new CenterFragmentMainBinding((StateLayout) rootView, adbBtn, appointment,
          avatarImageView, comment, currentIntegralTv, favorites, history, inform, integralBtn,
          ivBack, ivHeader, ivMall, ivNews, loginRoot, recycleView, refreshLayout, rlMy, scrollView,
          settings, stateLayout, titleBarHeader, titleRoot, titleView, toolbar, userNameTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the failure
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports a required view missing from the layout, not a null
    // argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
