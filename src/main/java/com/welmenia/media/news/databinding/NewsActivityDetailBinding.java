/*
 * Gives typed access to the views of the news_activity_detail layout: audio and video player
 * widgets, two RecyclerViews, a SmartRefreshLayout, a NestedScrollView, two StateLayouts, a
 * BottomToolView and many TextViews. inflate builds the tree from R.layout.news_activity_detail,
 * optionally adds it to a parent, and passes the root to bind. bind looks up each child by id in a
 * fixed order and breaks out to throw at the first id it cannot find. Two of the views it finds,
 * re_focus and titleBar, are passed to NewsDetailGroupBinding.bind and
 * NewsTitleDetailBinding.bind, and the resulting nested bindings are stored in place of the raw
 * views. The layout has a child whose id is rootView, so the root is held in a field named
 * rootView_ and the name rootView belongs to that LinearLayout.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.bottomToolView.BottomToolView;
import com.welmenia.media.style.widget.gsyvideo.SampleAudioVideo;
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * All fields are final and set once by the private constructor; besides plain views, two of them
 * hold further bindings.
 */
public final class NewsActivityDetailBinding implements ViewBinding {
    /**
     * The root FrameLayout returned by getRoot. The trailing underscore keeps it apart from the
     * public rootView field, which is a different view.
     */
    @NonNull
    private final FrameLayout rootView_;

    @NonNull
    public final SampleAudioVideo audioPlayer;

    @NonNull
    public final FrameLayout backRoot;

    @NonNull
    public final BottomToolView bottomView;

    @NonNull
    public final AppCompatImageView ivBackPlayer;

    @NonNull
    public final LinearLayout liRelated;

    @NonNull
    public final LinearLayout llComment;

    @NonNull
    public final LinearLayoutCompat llEditorContainer;

    @NonNull
    public final FrameLayout mediaRoot;

    @NonNull
    public final FrameLayout newsContent;

    @NonNull
    public final LinearLayout newsTagRoot;

    @NonNull
    public final AppCompatImageView placeholderImage;

    @NonNull
    public final FrameLayout playerPlaceholder;

    @NonNull
    public final FrameLayout playerRoot;

    /**
     * A binding made over the view with id re_focus, so that view's own children are reached
     * through this object rather than through fields of this class.
     */
    @NonNull
    public final NewsDetailGroupBinding reFocus;

    @NonNull
    public final RecyclerView recyclerViewComment;

    @NonNull
    public final RecyclerView recyclerViewRelated;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The LinearLayout whose id is rootView, not the root of this binding; use getRoot to reach
     * the root.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * stateLayout and stateLayoutComment are two separate StateLayouts, each found by its own id
     * in bind.
     */
    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final StateLayout stateLayoutComment;

    /**
     * A NewsTitleDetailBinding made over the view with id titleBar, so the title bar's children
     * are reached through it.
     */
    @NonNull
    public final NewsTitleDetailBinding titleBar;

    @NonNull
    public final LinearLayoutCompat titleRoot;

    @NonNull
    public final TextView tvAllComment;

    @NonNull
    public final TextView tvAudit;

    @NonNull
    public final TextView tvCommissioningEditor;

    @NonNull
    public final TextView tvEditor;

    @NonNull
    public final TextView tvProofread;

    @NonNull
    public final TextView tvReadCount;

    @NonNull
    public final AppCompatTextView tvResponsibility;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final SampleCoverVideo videoPlayer;

    /**
     * Only bind calls this, after every lookup has succeeded. The first parameter is the layout
     * root and the parameter named rootView is the LinearLayout child, so these two must not be
     * swapped when the argument list changes.
     */
    private NewsActivityDetailBinding(@NonNull FrameLayout rootView_,
            @NonNull SampleAudioVideo audioPlayer, @NonNull FrameLayout backRoot,
            @NonNull BottomToolView bottomView, @NonNull AppCompatImageView ivBackPlayer,
            @NonNull LinearLayout liRelated, @NonNull LinearLayout llComment,
            @NonNull LinearLayoutCompat llEditorContainer, @NonNull FrameLayout mediaRoot,
            @NonNull FrameLayout newsContent, @NonNull LinearLayout newsTagRoot,
            @NonNull AppCompatImageView placeholderImage, @NonNull FrameLayout playerPlaceholder,
            @NonNull FrameLayout playerRoot, @NonNull NewsDetailGroupBinding reFocus,
            @NonNull RecyclerView recyclerViewComment, @NonNull RecyclerView recyclerViewRelated,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rootView,
            @NonNull NestedScrollView scrollView, @NonNull StateLayout stateLayout,
            @NonNull StateLayout stateLayoutComment, @NonNull NewsTitleDetailBinding titleBar,
            @NonNull LinearLayoutCompat titleRoot, @NonNull TextView tvAllComment,
            @NonNull TextView tvAudit, @NonNull TextView tvCommissioningEditor,
            @NonNull TextView tvEditor, @NonNull TextView tvProofread, @NonNull TextView tvReadCount,
            @NonNull AppCompatTextView tvResponsibility, @NonNull TextView tvTag,
            @NonNull TextView tvTime, @NonNull TextView tvTitle,
            @NonNull SampleCoverVideo videoPlayer) {
        this.rootView_ = rootView_;
        this.audioPlayer = audioPlayer;
        this.backRoot = backRoot;
        this.bottomView = bottomView;
        this.ivBackPlayer = ivBackPlayer;
        this.liRelated = liRelated;
        this.llComment = llComment;
        this.llEditorContainer = llEditorContainer;
        this.mediaRoot = mediaRoot;
        this.newsContent = newsContent;
        this.newsTagRoot = newsTagRoot;
        this.placeholderImage = placeholderImage;
        this.playerPlaceholder = playerPlaceholder;
        this.playerRoot = playerRoot;
        this.reFocus = reFocus;
        this.recyclerViewComment = recyclerViewComment;
        this.recyclerViewRelated = recyclerViewRelated;
        this.refreshLayout = refreshLayout;
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.stateLayout = stateLayout;
        this.stateLayoutComment = stateLayoutComment;
        this.titleBar = titleBar;
        this.titleRoot = titleRoot;
        this.tvAllComment = tvAllComment;
        this.tvAudit = tvAudit;
        this.tvCommissioningEditor = tvCommissioningEditor;
        this.tvEditor = tvEditor;
        this.tvProofread = tvProofread;
        this.tvReadCount = tvReadCount;
        this.tvResponsibility = tvResponsibility;
        this.tvTag = tvTag;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout root, not the public rootView field.
        return rootView_;
    }

    @NonNull
    public static NewsActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is attached nowhere and its layout_ attributes produce no
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies LayoutParams; attachment is done by hand below.
        View root = inflater.inflate(R.layout.news_activity_detail, parent, false);
        // true with a null parent fails on addView with a NullPointerException. Because bind runs
        // afterwards, a missing view throws while the root is already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsActivityDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Any null lookup breaks out of this labeled block to the throw below, with id holding the
        // id that failed; reaching the return means every lookup succeeded.
        missingId: {
            // Lookups run in this fixed order and stop at the first null, so if both audio_player
            // and video_player are absent, only audio_player is reported.
            id = R.id.audio_player;
            SampleAudioVideo audioPlayer = rootView.findViewById(id);
            if (audioPlayer == null) {
                break missingId;
            }

            id = R.id.back_root;
            FrameLayout backRoot = rootView.findViewById(id);
            if (backRoot == null) {
                break missingId;
            }

            id = R.id.bottom_view;
            BottomToolView bottomView = rootView.findViewById(id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.iv_back_player;
            AppCompatImageView ivBackPlayer = rootView.findViewById(id);
            if (ivBackPlayer == null) {
                break missingId;
            }

            id = R.id.li_related;
            LinearLayout liRelated = rootView.findViewById(id);
            if (liRelated == null) {
                break missingId;
            }

            id = R.id.ll_comment;
            LinearLayout llComment = rootView.findViewById(id);
            if (llComment == null) {
                break missingId;
            }

            id = R.id.ll_editor_container;
            LinearLayoutCompat llEditorContainer = rootView.findViewById(id);
            if (llEditorContainer == null) {
                break missingId;
            }

            id = R.id.media_root;
            FrameLayout mediaRoot = rootView.findViewById(id);
            if (mediaRoot == null) {
                break missingId;
            }

            id = R.id.news_content;
            FrameLayout newsContent = rootView.findViewById(id);
            if (newsContent == null) {
                break missingId;
            }

            id = R.id.news_tag_root;
            LinearLayout newsTagRoot = rootView.findViewById(id);
            if (newsTagRoot == null) {
                break missingId;
            }

            id = R.id.placeholder_image;
            AppCompatImageView placeholderImage = rootView.findViewById(id);
            if (placeholderImage == null) {
                break missingId;
            }

            id = R.id.player_placeholder;
            FrameLayout playerPlaceholder = rootView.findViewById(id);
            if (playerPlaceholder == null) {
                break missingId;
            }

            id = R.id.player_root;
            FrameLayout playerRoot = rootView.findViewById(id);
            if (playerRoot == null) {
                break missingId;
            }

            id = R.id.re_focus;
            // Fetched as a plain View because only its presence is checked here; typed access to
            // its contents comes from the nested binding.
            View reFocus = rootView.findViewById(id);
            if (reFocus == null) {
                break missingId;
            }
            // The nested bind receives only the re_focus subtree. Any exception it throws passes
            // straight out of this method rather than through the missingId path, so its message
            // comes from that call.
            NewsDetailGroupBinding binding_reFocus = NewsDetailGroupBinding.bind(reFocus);

            id = R.id.recyclerView_comment;
            RecyclerView recyclerViewComment = rootView.findViewById(id);
            if (recyclerViewComment == null) {
                break missingId;
            }

            id = R.id.recyclerView_related;
            RecyclerView recyclerViewRelated = rootView.findViewById(id);
            if (recyclerViewRelated == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Inside this method the parameter rootView is the layout root and the local rootView_
            // is the LinearLayout child, which is the reverse of the field names, where rootView_
            // holds the root.
            id = R.id.rootView;
            LinearLayout rootView_ = rootView.findViewById(id);
            if (rootView_ == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.stateLayout;
            StateLayout stateLayout = rootView.findViewById(id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.stateLayout_comment;
            StateLayout stateLayoutComment = rootView.findViewById(id);
            if (stateLayoutComment == null) {
                break missingId;
            }

            id = R.id.titleBar;
            // Fetched as a plain View for the same reason as re_focus; the typed title bar access
            // comes from NewsTitleDetailBinding.
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // As with re_focus, this nested bind sees only the titleBar subtree, and any exception
            // it raises propagates unchanged.
            NewsTitleDetailBinding binding_titleBar = NewsTitleDetailBinding.bind(titleBar);

            id = R.id.titleRoot;
            LinearLayoutCompat titleRoot = rootView.findViewById(id);
            if (titleRoot == null) {
                break missingId;
            }

            id = R.id.tv_all_comment;
            TextView tvAllComment = rootView.findViewById(id);
            if (tvAllComment == null) {
                break missingId;
            }

            id = R.id.tv_audit;
            TextView tvAudit = rootView.findViewById(id);
            if (tvAudit == null) {
                break missingId;
            }

            id = R.id.tv_commissioning_editor;
            TextView tvCommissioningEditor = rootView.findViewById(id);
            if (tvCommissioningEditor == null) {
                break missingId;
            }

            id = R.id.tv_editor;
            TextView tvEditor = rootView.findViewById(id);
            if (tvEditor == null) {
                break missingId;
            }

            id = R.id.tv_proofread;
            TextView tvProofread = rootView.findViewById(id);
            if (tvProofread == null) {
                break missingId;
            }

            id = R.id.tv_read_count;
            TextView tvReadCount = rootView.findViewById(id);
            if (tvReadCount == null) {
                break missingId;
            }

            id = R.id.tv_responsibility;
            AppCompatTextView tvResponsibility = rootView.findViewById(id);
            if (tvResponsibility == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.video_player;
            SampleCoverVideo videoPlayer = rootView.findViewById(id);
            if (videoPlayer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout, and only after
            // all lookups and both nested binds have succeeded. The local rootView_ goes into the
            // constructor's rootView parameter, matching its order.
            return new NewsActivityDetailBinding((FrameLayout) rootView, audioPlayer, backRoot,
                    bottomView, ivBackPlayer, liRelated, llComment, llEditorContainer, mediaRoot,
                    newsContent, newsTagRoot, placeholderImage, playerPlaceholder, playerRoot,
                    binding_reFocus, recyclerViewComment, recyclerViewRelated, refreshLayout,
                    rootView_, scrollView, stateLayout, stateLayoutComment, binding_titleBar,
                    titleRoot, tvAllComment, tvAudit, tvCommissioningEditor, tvEditor, tvProofread,
                    tvReadCount, tvResponsibility, tvTag, tvTime, tvTitle, videoPlayer);
        }
        // getResourceName turns the failing id into its package:type/entry name for the message,
        // and throws Resources.NotFoundException if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
