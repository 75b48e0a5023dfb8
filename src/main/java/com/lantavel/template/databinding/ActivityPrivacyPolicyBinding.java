/*
 * Binds the privacy policy screen's root and its four text views so they can be reached through
 * typed fields. The inflate methods build R.layout.activity_privacy_policy and pass its root to
 * bind. bind looks up each text view by ID and builds the binding only when all four exist,
 * throwing otherwise.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantavel.template.R;

/**
 * A view binding for the Privacy Policy page layout file.
 */
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; it is the view given to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView txtPPLink;

    @NonNull
    public final TextView txtPrivacyPolicyAccount;

    @NonNull
    public final TextView txtPrivacyPolicyBody;

    @NonNull
    public final TextView txtPrivacyPolicyLink;

    /**
     * Private, so every instance comes from bind with all four text views already found.
     */
    private ActivityPrivacyPolicyBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView txtPPLink,
            @NonNull TextView txtPrivacyPolicyAccount,
            @NonNull TextView txtPrivacyPolicyBody,
            @NonNull TextView txtPrivacyPolicyLink) {
        this.rootView = rootView;
        this.txtPPLink = txtPPLink;
        this.txtPrivacyPolicyAccount = txtPrivacyPolicyAccount;
        this.txtPrivacyPolicyBody = txtPrivacyPolicyBody;
        this.txtPrivacyPolicyLink = txtPrivacyPolicyLink;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false leaves the root unattached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout parameters, because attaching is always left to
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order txtPPLink, txtPrivacyPolicyAccount, txtPrivacyPolicyBody,
        // txtPrivacyPolicyLink, and id keeps the current one; if the body and link views are both
        // absent, the exception names only txtPrivacyPolicyBody.
        missingId: {
            id = R.id.txtPPLink;
            TextView txtPPLink = rootView.findViewById(id);
            if (txtPPLink == null) {
                break missingId;
            }

            id = R.id.txtPrivacyPolicyAccount;
            TextView txtPrivacyPolicyAccount = rootView.findViewById(id);
            if (txtPrivacyPolicyAccount == null) {
                break missingId;
            }

            id = R.id.txtPrivacyPolicyBody;
            TextView txtPrivacyPolicyBody = rootView.findViewById(id);
            if (txtPrivacyPolicyBody == null) {
                break missingId;
            }

            id = R.id.txtPrivacyPolicyLink;
            TextView txtPrivacyPolicyLink = rootView.findViewById(id);
            if (txtPrivacyPolicyLink == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout.
            return new ActivityPrivacyPolicyBinding((RelativeLayout) rootView, txtPPLink,
                    txtPrivacyPolicyAccount, txtPrivacyPolicyBody, txtPrivacyPolicyLink);
        }
        // getResourceName gives the ID's package:type/entry name for the message, for example
        // package:id/txtPPLink when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
