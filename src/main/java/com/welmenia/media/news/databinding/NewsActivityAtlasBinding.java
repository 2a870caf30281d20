/*
 * Gives typed access to the views of the news_activity_atlas layout, whose root is a StateLayout
 * that holds a ViewPager2, title, indicator and message text views, a TitleBar and a
 * BottomToolView. inflate builds the tree from R.layout.news_activity_atlas, optionally adds it to
 * a parent, and passes the root to bind. bind looks up each child by id in order and throws,
 * naming the first id it cannot find. The stateLayout field is the one exception to the lookups:
 * it is not searched for but taken from the root itself, so rootView and stateLayout always refer
 * to the same object.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.bottomToolView.BottomToolView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;

/**
 * Every field is final and assigned once in the private constructor.
 */
public final class NewsActivityAtlasBinding implements ViewBinding {
    @NonNull
    private final StateLayout rootView;

    @NonNull
    public final AppCompatTextView atlasIndicator;

    @NonNull
    public final SpannableTextView atlasMessage;

    @NonNull
    public final AppCompatTextView atlasTitle;

    @NonNull
    public final ConstraintLayout bottomRoot;

    @NonNull
    public final BottomToolView rlBottom;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AppCompatTextView tvResponsibility;

    @NonNull
    public final ViewPager2 viewer;

    /**
     * Private, so it is reached only through bind, which has already rejected every null lookup.
     */
    private NewsActivityAtlasBinding(@NonNull StateLayout rootView,
            @NonNull AppCompatTextView atlasIndicator, @NonNull SpannableTextView atlasMessage,
            @NonNull AppCompatTextView atlasTitle, @NonNull ConstraintLayout bottomRoot,
            @NonNull BottomToolView rlBottom, @NonNull StateLayout stateLayout,
            @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvResponsibility,
            @NonNull ViewPager2 viewer) {
        this.rootView = rootView;
        this.atlasIndicator = atlasIndicator;
        this.atlasMessage = atlasMessage;
        this.atlasTitle = atlasTitle;
        this.bottomRoot = bottomRoot;
        this.rlBottom = rlBottom;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
        this.tvResponsibility = tvResponsibility;
        this.viewer = viewer;
    }

    @Override
    @NonNull
    public StateLayout getRoot() {
        // Returns the StateLayout root, narrowing the View type that ViewBinding declares.
        return rootView;
    }

    @NonNull
    public static NewsActivityAtlasBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is attached nowhere and its layout_ attributes produce no
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsActivityAtlasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies LayoutParams here; attachment is done by hand below, and it
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.news_activity_atlas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsActivityAtlasBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A null result from any lookup breaks out to the throw with id holding that lookup's id;
        // reaching the return means all were found, and only the first missing id in the sequence
        // is reported.
        missingId: {
            id = R.id.atlas_indicator;
            AppCompatTextView atlasIndicator = rootView.findViewById(id);
            if (atlasIndicator == null) {
                break missingId;
            }

            id = R.id.atlas_message;
            SpannableTextView atlasMessage = rootView.findViewById(id);
            if (atlasMessage == null) {
                break missingId;
            }

            id = R.id.atlas_title;
            AppCompatTextView atlasTitle = rootView.findViewById(id);
            if (atlasTitle == null) {
                break missingId;
            }

            id = R.id.bottom_root;
            ConstraintLayout bottomRoot = rootView.findViewById(id);
            if (bottomRoot == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            BottomToolView rlBottom = rootView.findViewById(id);
            if (rlBottom == null) {
                break missingId;
            }

            // Taking the root directly means no id is checked for it; a root that is not a
            // StateLayout fails here with ClassCastException before the remaining lookups run.
            StateLayout stateLayout = (StateLayout) rootView;

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_responsibility;
            AppCompatTextView tvResponsibility = rootView.findViewById(id);
            if (tvResponsibility == null) {
                break missingId;
            }

            id = R.id.viewer;
            ViewPager2 viewer = rootView.findViewById(id);
            if (viewer == null) {
                break missingId;
            }

            // This cast repeats the one made for stateLayout, so the root field and the
            // stateLayout field end up as the same object.
            return new NewsActivityAtlasBinding((StateLayout) rootView, atlasIndicator,
                    atlasMessage, atlasTitle, bottomRoot, rlBottom, stateLayout, titleBar,
                    tvResponsibility, viewer);
        }
        // getResourceName turns the id into its package:type/entry name for the message, and
        // throws Resources.NotFoundException if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
