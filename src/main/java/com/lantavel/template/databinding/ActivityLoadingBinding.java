/*
 * Wraps the loading screen's view tree so that code can reach its background image, logo image,
 * progress bar, message text and two guidelines through typed fields instead of repeated lookups.
 * Both inflate methods build the tree from R.layout.activity_loading and pass its root to bind.
 * bind finds every child by ID and only then calls the private constructor. A binding is therefore
 * either complete, with seven non-null references, or never created, because bind throws on the
 * first absent view.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lantavel.template.R;

/**
 * A view binding for the loading activity layout file.
 */
public final class ActivityLoadingBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bgApp;

    @NonNull
    public final Guideline leftLoadingG;

    @NonNull
    public final ImageView loadingLogoImage;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final TextView newMsgTV;

    @NonNull
    public final Guideline rightLoadingG;

    /**
     * Private, so bind is the only way to get an instance, and every argument has already been
     * checked for null.
     */
    private ActivityLoadingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView bgApp,
            @NonNull Guideline leftLoadingG,
            @NonNull ImageView loadingLogoImage,
            @NonNull ProgressBar loadingProgress,
            @NonNull TextView newMsgTV,
            @NonNull Guideline rightLoadingG) {
        this.rootView = rootView;
        this.bgApp = bgApp;
        this.leftLoadingG = leftLoadingG;
        this.loadingLogoImage = loadingLogoImage;
        this.loadingProgress = loadingProgress;
        this.newMsgTV = newMsgTV;
        this.rightLoadingG = rightLoadingG;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root is not attached and gets no container layout
        // parameters, so the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoadingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout parameters and
        // attaching happens below; attachToParent true with a null parent fails at addView with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoadingBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the shared error path, and id keeps the last ID tried, so
        // the exception names the first absent view; if no view has R.id.newMsgTV, the message
        // ends with a name of the form package:id/newMsgTV.
        missingId: {
            id = R.id.bgApp;
            ImageView bgApp = rootView.findViewById(id);
            if (bgApp == null) {
                break missingId;
            }

            id = R.id.leftLoadingG;
            Guideline leftLoadingG = rootView.findViewById(id);
            if (leftLoadingG == null) {
                break missingId;
            }

            id = R.id.loading_logo_image;
            ImageView loadingLogoImage = rootView.findViewById(id);
            if (loadingLogoImage == null) {
                break missingId;
            }

            id = R.id.loadingProgress;
            ProgressBar loadingProgress = rootView.findViewById(id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.newMsgTV;
            TextView newMsgTV = rootView.findViewById(id);
            if (newMsgTV == null) {
                break missingId;
            }

            id = R.id.rightLoadingG;
            Guideline rightLoadingG = rootView.findViewById(id);
            if (rightLoadingG == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when
            // all six children were found.
            return new ActivityLoadingBinding((ConstraintLayout) rootView, bgApp, leftLoadingG,
                    loadingLogoImage, loadingProgress, newMsgTV, rightLoadingG);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
