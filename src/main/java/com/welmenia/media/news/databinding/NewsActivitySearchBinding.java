/*
 * Gives typed access to the search screen's views, which are built from
 * R.layout.news_activity_search. inflate produces the tree and passes its root to bind. bind finds
 * each required child by ID in a fixed order and stops at the first missing one, throwing with
 * that view's resource name. The titleBar entry is an included layout, so it is wrapped in its own
 * SearchLayoutBinding, and its children are reached through that object rather than through this
 * one. The root must be a ConstraintLayout, because bind casts it when building the result.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.news.R;
import com.welmenia.media.style.databinding.SearchLayoutBinding;
import com.welmenia.media.widget.tablayout.ViewPager2TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class NewsActivitySearchBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the passed view to ConstraintLayout, so any other root type
   * throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deleteRecordView;

  /**
   * Declared as plain View, so a view of any class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final RecyclerView hotRecyclerView;

  @NonNull
  public final AppCompatTextView hotTitleView;

  @NonNull
  public final AppCompatTextView lastRecordView;

  /**
   * Found by ID inside the tree. It is a separate reference from rootView, even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout lastSearchRoot;

  @NonNull
  public final LinearLayoutCompat searchListRoot;

  @NonNull
  public final ViewPager2TabLayout tabLayout;

  /**
   * Not a view but the binding of the included layout with ID titleBar. Its child views are fields
   * of this object.
   */
  @NonNull
  public final SearchLayoutBinding titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so instances come only from bind, after every reference has been checked for null.
   */
  private NewsActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteRecordView, @NonNull View divider,
      @NonNull TagFlowLayout flowLayout, @NonNull RecyclerView hotRecyclerView,
      @NonNull AppCompatTextView hotTitleView, @NonNull AppCompatTextView lastRecordView,
      @NonNull ConstraintLayout lastSearchRoot, @NonNull LinearLayoutCompat searchListRoot,
      @NonNull ViewPager2TabLayout tabLayout, @NonNull SearchLayoutBinding titleBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.deleteRecordView = deleteRecordView;
    this.divider = divider;
    this.flowLayout = flowLayout;
    this.hotRecyclerView = hotRecyclerView;
    this.hotTitleView = hotTitleView;
    this.lastRecordView = lastRecordView;
    this.lastSearchRoot = lastSearchRoot;
    this.searchListRoot = searchListRoot;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the layout's own root. The parent, if given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.news_activity_search, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivitySearchBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the view that was not found.
    int id;
    // Any break skips the return and reaches the throw below. Lookups stop at the first missing
    // view, and views after it are not searched.
    missingId: {
      id = R.id.delete_record_view;
      AppCompatImageView deleteRecordView = rootView.findViewById(id);
      if (deleteRecordView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      TagFlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.hot_recyclerView;
      RecyclerView hotRecyclerView = rootView.findViewById(id);
      if (hotRecyclerView == null) {
        break missingId;
      }

      id = R.id.hot_title_view;
      AppCompatTextView hotTitleView = rootView.findViewById(id);
      if (hotTitleView == null) {
        break missingId;
      }

      id = R.id.last_record_view;
      AppCompatTextView lastRecordView = rootView.findViewById(id);
      if (lastRecordView == null) {
        break missingId;
      }

      id = R.id.last_search_root;
      ConstraintLayout lastSearchRoot = rootView.findViewById(id);
      if (lastSearchRoot == null) {
        break missingId;
      }

      id = R.id.search_list_root;
      LinearLayoutCompat searchListRoot = rootView.findViewById(id);
      if (searchListRoot == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ViewPager2TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Fetched as plain View, because here only the presence of the titleBar ID is checked.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after titleBar was found, so the nested bind never receives null. Its lookups
      // start from the included view, not from the root.
      SearchLayoutBinding binding_titleBar = SearchLayoutBinding.bind(titleBar);

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast here is where a root of the wrong type
      // fails.
      return new NewsActivitySearchBinding((ConstraintLayout) rootView, deleteRecordView, divider,
          flowLayout, hotRecyclerView, hotTitleView, lastRecordView, lastSearchRoot, searchListRoot,
          tabLayout, binding_titleBar, viewPager);
    }
    // Converts the failing ID into its resource name so the exception message identifies which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
