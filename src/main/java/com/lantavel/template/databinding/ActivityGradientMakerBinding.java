/*
 * Inflates or wraps the activity_gradient_maker layout and exposes its child views as public final
 * fields, each typed as the layout declares it, so callers reach them without repeated lookups.
 * Both inflate overloads build the tree and hand it to bind, which is the only place views are
 * resolved; a caller that already holds an inflated tree can call bind directly. bind checks every
 * required id in a fixed order and either returns a fully populated binding or throws, so none of
 * the view fields is ever null. The included header is exposed through its own HeaderLayoutBinding
 * rather than as a bare view.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lantavel.template.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is assigned
 * once there and never changes.
 */
public final class ActivityGradientMakerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout BannerLayoutGradient;

  @NonNull
  public final ImageView bgGradient;

  @NonNull
  public final Guideline bottomRVG;

  @NonNull
  public final TextView btnDoneGradient;

  @NonNull
  public final ImageView buttonsOverlayGradient;

  @NonNull
  public final ImageView directionBtn;

  @NonNull
  public final Guideline directionG;

  @NonNull
  public final ConstraintLayout directionHolder;

  @NonNull
  public final ImageView endColorBtn;

  @NonNull
  public final Guideline endColorG;

  @NonNull
  public final ImageView fontColorOverlayGradient;

  @NonNull
  public final TextView gradientDirectionTV;

  @NonNull
  public final ConstraintLayout gradientEndColorHolder;

  @NonNull
  public final TextView gradientEndColorTV;

  @NonNull
  public final Guideline gradientListMiddleG;

  @NonNull
  public final RecyclerView gradientRV;

  @NonNull
  public final ConstraintLayout gradientStartColorHolder;

  @NonNull
  public final TextView gradientStartColorTV;

  /**
   * A binding rather than a View, so the header's own children are reached through the fields of
   * HeaderLayoutBinding.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final Guideline leftGradientG;

  @NonNull
  public final ConstraintLayout lockHolder;

  @NonNull
  public final ConstraintLayout previewGradientHolder;

  @NonNull
  public final TextView rewardVideoDescTextView;

  @NonNull
  public final Guideline rightGradientG;

  @NonNull
  public final ImageView startColorBtn;

  @NonNull
  public final Guideline startColorG;

  @NonNull
  public final Guideline topRVG;

  @NonNull
  public final ImageView watchRVGradient;

  /**
   * Every argument has already passed a null check in bind, so the constructor only stores the
   * references and checks nothing itself.
   */
  private ActivityGradientMakerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout BannerLayoutGradient, @NonNull ImageView bgGradient,
      @NonNull Guideline bottomRVG, @NonNull TextView btnDoneGradient,
      @NonNull ImageView buttonsOverlayGradient, @NonNull ImageView directionBtn,
      @NonNull Guideline directionG, @NonNull ConstraintLayout directionHolder,
      @NonNull ImageView endColorBtn, @NonNull Guideline endColorG,
      @NonNull ImageView fontColorOverlayGradient, @NonNull TextView gradientDirectionTV,
      @NonNull ConstraintLayout gradientEndColorHolder, @NonNull TextView gradientEndColorTV,
      @NonNull Guideline gradientListMiddleG, @NonNull RecyclerView gradientRV,
      @NonNull ConstraintLayout gradientStartColorHolder, @NonNull TextView gradientStartColorTV,
      @NonNull HeaderLayoutBinding header, @NonNull Guideline leftGradientG,
      @NonNull ConstraintLayout lockHolder, @NonNull ConstraintLayout previewGradientHolder,
      @NonNull TextView rewardVideoDescTextView, @NonNull Guideline rightGradientG,
      @NonNull ImageView startColorBtn, @NonNull Guideline startColorG, @NonNull Guideline topRVG,
      @NonNull ImageView watchRVGradient) {
    this.rootView = rootView;
    this.BannerLayoutGradient = BannerLayoutGradient;
    this.bgGradient = bgGradient;
    this.bottomRVG = bottomRVG;
    this.btnDoneGradient = btnDoneGradient;
    this.buttonsOverlayGradient = buttonsOverlayGradient;
    this.directionBtn = directionBtn;
    this.directionG = directionG;
    this.directionHolder = directionHolder;
    this.endColorBtn = endColorBtn;
    this.endColorG = endColorG;
    this.fontColorOverlayGradient = fontColorOverlayGradient;
    this.gradientDirectionTV = gradientDirectionTV;
    this.gradientEndColorHolder = gradientEndColorHolder;
    this.gradientEndColorTV = gradientEndColorTV;
    this.gradientListMiddleG = gradientListMiddleG;
    this.gradientRV = gradientRV;
    this.gradientStartColorHolder = gradientStartColorHolder;
    this.gradientStartColorTV = gradientStartColorTV;
    this.header = header;
    this.leftGradientG = leftGradientG;
    this.lockHolder = lockHolder;
    this.previewGradientHolder = previewGradientHolder;
    this.rewardVideoDescTextView = rewardVideoDescTextView;
    this.rightGradientG = rightGradientG;
    this.startColorBtn = startColorBtn;
    this.startColorG = startColorG;
    this.topRVG = topRVG;
    this.watchRVGradient = watchRVGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the existing top view, not a new one; if inflate was called without attaching,
    // adding it to a window or parent is left to the caller.
    return rootView;
  }

  @NonNull
  public static ActivityGradientMakerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater ignores the root element's layout_ attributes and leaves the
    // view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradientMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters for the root element, while
    // attachToRoot is false; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_gradient_maker, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so both paths resolve views the same way.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and throws on the first one missing; no partial
   * binding is ever returned.
   */
  @NonNull
  public static ActivityGradientMakerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each step writes its id into id before searching, so a break carries the failing id out of
    // the block.
    missingId: {
      id = R.id.BannerLayoutGradient;
      // findViewById searches rootView and all its descendants, so views nested inside holders are
      // still found; a view with this id but a different class fails the assignment with a
      // ClassCastException instead of the missing-view error.
      RelativeLayout BannerLayoutGradient = rootView.findViewById(id);
      if (BannerLayoutGradient == null) {
        // For example, if BannerLayoutGradient is found but bgGradient is not, the break leaves id
        // equal to R.id.bgGradient and the views after it are never looked up.
        break missingId;
      }

      id = R.id.bgGradient;
      ImageView bgGradient = rootView.findViewById(id);
      if (bgGradient == null) {
        break missingId;
      }

      id = R.id.bottomRVG;
      Guideline bottomRVG = rootView.findViewById(id);
      if (bottomRVG == null) {
        break missingId;
      }

      id = R.id.btnDoneGradient;
      TextView btnDoneGradient = rootView.findViewById(id);
      if (btnDoneGradient == null) {
        break missingId;
      }

      id = R.id.buttonsOverlayGradient;
      ImageView buttonsOverlayGradient = rootView.findViewById(id);
      if (buttonsOverlayGradient == null) {
        break missingId;
      }

      id = R.id.directionBtn;
      ImageView directionBtn = rootView.findViewById(id);
      if (directionBtn == null) {
        break missingId;
      }

      id = R.id.directionG;
      Guideline directionG = rootView.findViewById(id);
      if (directionG == null) {
        break missingId;
      }

      id = R.id.directionHolder;
      ConstraintLayout directionHolder = rootView.findViewById(id);
      if (directionHolder == null) {
        break missingId;
      }

      id = R.id.endColorBtn;
      ImageView endColorBtn = rootView.findViewById(id);
      if (endColorBtn == null) {
        break missingId;
      }

      id = R.id.endColorG;
      Guideline endColorG = rootView.findViewById(id);
      if (endColorG == null) {
        break missingId;
      }

      id = R.id.fontColorOverlayGradient;
      ImageView fontColorOverlayGradient = rootView.findViewById(id);
      if (fontColorOverlayGradient == null) {
        break missingId;
      }

      id = R.id.gradientDirectionTV;
      TextView gradientDirectionTV = rootView.findViewById(id);
      if (gradientDirectionTV == null) {
        break missingId;
      }

      id = R.id.gradientEndColorHolder;
      ConstraintLayout gradientEndColorHolder = rootView.findViewById(id);
      if (gradientEndColorHolder == null) {
        break missingId;
      }

      id = R.id.gradientEndColorTV;
      TextView gradientEndColorTV = rootView.findViewById(id);
      if (gradientEndColorTV == null) {
        break missingId;
      }

      id = R.id.gradientListMiddleG;
      Guideline gradientListMiddleG = rootView.findViewById(id);
      if (gradientListMiddleG == null) {
        break missingId;
      }

      id = R.id.gradientRV;
      RecyclerView gradientRV = rootView.findViewById(id);
      if (gradientRV == null) {
        break missingId;
      }

      id = R.id.gradientStartColorHolder;
      ConstraintLayout gradientStartColorHolder = rootView.findViewById(id);
      if (gradientStartColorHolder == null) {
        break missingId;
      }

      id = R.id.gradientStartColorTV;
      TextView gradientStartColorTV = rootView.findViewById(id);
      if (gradientStartColorTV == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because only HeaderLayoutBinding resolves the children of the
      // included layout.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the header is bound even when a later view is
      // missing and the whole call then throws.
      HeaderLayoutBinding headerBinding = HeaderLayoutBinding.bind(header);

      id = R.id.leftGradientG;
      Guideline leftGradientG = rootView.findViewById(id);
      if (leftGradientG == null) {
        break missingId;
      }

      id = R.id.lockHolder;
      ConstraintLayout lockHolder = rootView.findViewById(id);
      if (lockHolder == null) {
        break missingId;
      }

      id = R.id.previewGradientHolder;
      ConstraintLayout previewGradientHolder = rootView.findViewById(id);
      if (previewGradientHolder == null) {
        break missingId;
      }

      id = R.id.rewardVideoDescTextView;
      TextView rewardVideoDescTextView = rootView.findViewById(id);
      if (rewardVideoDescTextView == null) {
        break missingId;
      }

      id = R.id.rightGradientG;
      Guideline rightGradientG = rootView.findViewById(id);
      if (rightGradientG == null) {
        break missingId;
      }

      id = R.id.startColorBtn;
      ImageView startColorBtn = rootView.findViewById(id);
      if (startColorBtn == null) {
        break missingId;
      }

      id = R.id.startColorG;
      Guideline startColorG = rootView.findViewById(id);
      if (startColorG == null) {
        break missingId;
      }

      id = R.id.topRVG;
      Guideline topRVG = rootView.findViewById(id);
      if (topRVG == null) {
        break missingId;
      }

      // The id resource is watchRV_Gradient while the field is watchRVGradient; renaming the id in
      // the layout means changing this reference, not the field.
      id = R.id.watchRV_Gradient;
      ImageView watchRVGradient = rootView.findViewById(id);
      if (watchRVGradient == null) {
        break missingId;
      }

      // The cast happens only after every lookup has succeeded, and it throws a ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ActivityGradientMakerBinding((ConstraintLayout) rootView, BannerLayoutGradient,
          bgGradient, bottomRVG, btnDoneGradient, buttonsOverlayGradient, directionBtn, directionG,
          directionHolder, endColorBtn, endColorG, fontColorOverlayGradient, gradientDirectionTV,
          gradientEndColorHolder, gradientEndColorTV, gradientListMiddleG, gradientRV,
          gradientStartColorHolder, gradientStartColorTV, headerBinding, leftGradientG, lockHolder,
          previewGradientHolder, rewardVideoDescTextView, rightGradientG, startColorBtn, startColorG,
          topRVG, watchRVGradient);
    }
    // getResourceName returns the full name of the form package:id/entry, so the message names the
    // view, for example ending in id/bgGradient.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller either receives a binding with every view set or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
