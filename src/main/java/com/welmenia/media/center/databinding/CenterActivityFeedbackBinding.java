/*
 * Inflates and binds the feedback layout, which has four required views (a button, a title bar, an
 * EditText and a length TextView) under a LinearLayout root. inflate creates the view tree and
 * hands it to bind. bind looks up each view by id in turn and throws a NullPointerException naming
 * the first one that is missing.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterActivityFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnFeedback;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final EditText tvContent;

    @NonNull
    public final TextView tvLength;

    /**
     * Private, so an instance only exists once bind has found all four views non-null.
     */
    private CenterActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnFeedback,
                                          @NonNull TitleBar titleBar, @NonNull EditText tvContent,
                                          @NonNull TextView tvLength) {
        this.rootView = rootView;
        this.btnFeedback = btnFeedback;
        this.titleBar = titleBar;
        this.tvContent = tvContent;
        this.tvLength = tvLength;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CenterActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the root is returned detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CenterActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root; attaching is
        // done below only on request.
        View root = inflater.inflate(R.layout.center_activity_feedback, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CenterActivityFeedbackBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, which is the one reported when a lookup fails.
        int id;
        missingId:
        {
            id = R.id.btn_feedback;
            AppCompatButton btnFeedback = rootView.findViewById(id);
            if (btnFeedback == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_content;
            EditText tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_length;
            TextView tvLength = rootView.findViewById(id);
            if (tvLength == null) {
                break missingId;
            }

            // The cast needs a LinearLayout at the layout's root, or it throws ClassCastException.
            return new CenterActivityFeedbackBinding((LinearLayout) rootView, btnFeedback, titleBar, tvContent,
                    tvLength);
        }
        // For example, if btn_feedback and titleBar are found but tv_content is missing, the
        // message ends with id/tv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
