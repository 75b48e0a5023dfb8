/*
 * Inflates or wraps the activity_info layout and keeps its views, including the included header,
 * in public final fields. Both inflate overloads end in bind, which resolves each required id in
 * turn and throws a NullPointerException naming the first one that is absent. A successful bind
 * therefore yields a binding whose view fields are all non-null, with getRoot returning the
 * ConstraintLayout it was built from.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lantavel.template.R;

/**
 * Only bind creates instances, since the constructor is private; its fields are fixed after
 * construction.
 */
public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout BannerLayout;

  /**
   * Wraps the included header layout; its child views are reached through this binding's own
   * fields.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ConstraintLayout instructionBtn;

  @NonNull
  public final Guideline leftG;

  @NonNull
  public final Guideline leftPPG;

  @NonNull
  public final ConstraintLayout moreAppsBtn;

  @NonNull
  public final TextView moreAppsTextView;

  /**
   * Filled from the id native_ad_holder, whose spelling differs from the field name.
   */
  @NonNull
  public final RelativeLayout nativeAdHolder;

  @NonNull
  public final ConstraintLayout privacyPolicyBtn;

  @NonNull
  public final ConstraintLayout rateAppBtn;

  @NonNull
  public final Guideline rightG;

  @NonNull
  public final Guideline rightPPG;

  @NonNull
  public final ConstraintLayout shareAppBtn;

  private ActivityInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout BannerLayout, @NonNull HeaderLayoutBinding header,
      @NonNull ConstraintLayout instructionBtn, @NonNull Guideline leftG,
      @NonNull Guideline leftPPG, @NonNull ConstraintLayout moreAppsBtn,
      @NonNull TextView moreAppsTextView, @NonNull RelativeLayout nativeAdHolder,
      @NonNull ConstraintLayout privacyPolicyBtn, @NonNull ConstraintLayout rateAppBtn,
      @NonNull Guideline rightG, @NonNull Guideline rightPPG,
      @NonNull ConstraintLayout shareAppBtn) {
    this.rootView = rootView;
    this.BannerLayout = BannerLayout;
    this.header = header;
    this.instructionBtn = instructionBtn;
    this.leftG = leftG;
    this.leftPPG = leftPPG;
    this.moreAppsBtn = moreAppsBtn;
    this.moreAppsTextView = moreAppsTextView;
    this.nativeAdHolder = nativeAdHolder;
    this.privacyPolicyBtn = privacyPolicyBtn;
    this.rateAppBtn = rateAppBtn;
    this.rightG = rightG;
    this.rightPPG = rightPPG;
    this.shareAppBtn = shareAppBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are ignored and the returned
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching happens in the following step; with
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Every lookup stores its id first, so leaving the block early reports exactly the view that
    // failed.
    missingId: {
      id = R.id.BannerLayout;
      RelativeLayout BannerLayout = rootView.findViewById(id);
      if (BannerLayout == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, even though a later lookup such as shareAppBtn
      // may still fail and discard it.
      HeaderLayoutBinding headerBinding = HeaderLayoutBinding.bind(header);

      id = R.id.instructionBtn;
      ConstraintLayout instructionBtn = rootView.findViewById(id);
      if (instructionBtn == null) {
        break missingId;
      }

      id = R.id.leftG;
      Guideline leftG = rootView.findViewById(id);
      if (leftG == null) {
        break missingId;
      }

      id = R.id.leftPPG;
      Guideline leftPPG = rootView.findViewById(id);
      if (leftPPG == null) {
        break missingId;
      }

      id = R.id.moreAppsBtn;
      ConstraintLayout moreAppsBtn = rootView.findViewById(id);
      if (moreAppsBtn == null) {
        break missingId;
      }

      id = R.id.moreAppsTextView;
      TextView moreAppsTextView = rootView.findViewById(id);
      if (moreAppsTextView == null) {
        break missingId;
      }

      // Found anywhere under rootView, since findViewById searches every descendant; a view of
      // another class here causes a ClassCastException at this assignment.
      id = R.id.native_ad_holder;
      RelativeLayout nativeAdHolder = rootView.findViewById(id);
      if (nativeAdHolder == null) {
        break missingId;
      }

      id = R.id.privacyPolicyBtn;
      ConstraintLayout privacyPolicyBtn = rootView.findViewById(id);
      if (privacyPolicyBtn == null) {
        break missingId;
      }

      id = R.id.rateAppBtn;
      ConstraintLayout rateAppBtn = rootView.findViewById(id);
      if (rateAppBtn == null) {
        break missingId;
      }

      id = R.id.rightG;
      Guideline rightG = rootView.findViewById(id);
      if (rightG == null) {
        break missingId;
      }

      id = R.id.rightPPG;
      Guideline rightPPG = rootView.findViewById(id);
      if (rightPPG == null) {
        break missingId;
      }

      id = R.id.shareAppBtn;
      ConstraintLayout shareAppBtn = rootView.findViewById(id);
      if (shareAppBtn == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a ConstraintLayout; any other root type
      // fails here after all lookups have passed.
      return new ActivityInfoBinding((ConstraintLayout) rootView, BannerLayout, headerBinding,
          instructionBtn, leftG, leftPPG, moreAppsBtn, moreAppsTextView, nativeAdHolder,
          privacyPolicyBtn, rateAppBtn, rightG, rightPPG, shareAppBtn);
    }
    // The id still holds the failing lookup, so if only privacyPolicyBtn were absent the message
    // would end in its full resource name, id/privacyPolicyBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
