/*
 * Inflates and binds the my-comments layout, which holds a tab layout, a title bar and a
 * ViewPager2 under a LinearLayout root. inflate creates the tree and calls bind. bind looks up the
 * three children by id and throws a NullPointerException naming the first one it cannot find. bind
 * passes the same root object as both the private root and the public rootView field, so getRoot()
 * and rootView refer to one view.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.tablayout.ViewPager2TabLayout;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterActivityMyCommentsBinding implements ViewBinding {
    /**
     * Returned by getRoot(); holds the same object as the public rootView field.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Public LinearLayout reference set by bind to the layout root itself, not to a child found by
     * id.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ViewPager2TabLayout tabLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager2 viewPager2;

    private CenterActivityMyCommentsBinding(@NonNull LinearLayout rootLayout,
                                            @NonNull LinearLayout rootView,
                                            @NonNull ViewPager2TabLayout tabLayout,
                                            @NonNull TitleBar titleBar,
                                            @NonNull ViewPager2 viewPager2) {
        this.rootLayout = rootLayout;
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CenterActivityMyCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CenterActivityMyCommentsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // attachToRoot is false so the layout root is returned; it is added to the parent below
        // only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.center_activity_my_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CenterActivityMyCommentsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException even if every child exists.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.tabLayout;
            // findViewById searches rootView and its descendants and returns null when the id is
            // absent, which sends control to the error path.
            ViewPager2TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = rootView.findViewById(id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The first two arguments are the same root view, cast twice, and become rootLayout
            // and rootView.
            return new CenterActivityMyCommentsBinding((LinearLayout) rootView, rootLayout, tabLayout,
                    titleBar, viewPager2);
        }
        // id holds the last id tried, for example R.id.viewPager2 when only that lookup fails,
        // giving a message ending in id/viewPager2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
