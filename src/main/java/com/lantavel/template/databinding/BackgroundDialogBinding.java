/*
 * Gives typed access to the background_dialog layout: a title, a badge text, a preview container
 * and holders for background, camera, gallery, GIF and gradient, positioned with eight guidelines.
 * The inflate overloads inflate that layout and pass its root to bind, which also accepts a root
 * inflated elsewhere. bind looks up all twenty required children by id, sorted by id name, and
 * stops at the first missing one with a NullPointerException naming it. Otherwise it returns an
 * instance holding the ConstraintLayout root and every child.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lantavel.template.R;

public final class BackgroundDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the eight Guideline fields is required like any other child. Removing one from the
   * layout makes bind throw, even though a guideline holds no content.
   */
  @NonNull
  public final Guideline backgroundG;

  @NonNull
  public final ConstraintLayout backgroundHolder;

  @NonNull
  public final Guideline bgDialogEndG;

  @NonNull
  public final Guideline bgDialogStartG;

  @NonNull
  public final Guideline bgDialogTopG;

  @NonNull
  public final Guideline cameraG;

  /**
   * Camera, gallery, GIF and gradient each come as a guideline, a holder and an icon. Background
   * has a guideline and a holder but no icon field.
   */
  @NonNull
  public final ConstraintLayout cameraHolder;

  @NonNull
  public final ImageView cameraIcon;

  /**
   * Looked up as a ConstraintLayout; a view of another class under R.id.cardViewPreview fails the
   * assignment in bind with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout cardViewPreview;

  @NonNull
  public final Guideline galleryG;

  @NonNull
  public final ConstraintLayout galleryHolder;

  @NonNull
  public final ImageView galleryIcon;

  @NonNull
  public final Guideline gifG;

  @NonNull
  public final ConstraintLayout gifHolder;

  @NonNull
  public final ImageView gifIcon;

  @NonNull
  public final Guideline gradientG;

  @NonNull
  public final ConstraintLayout gradientHolder;

  @NonNull
  public final ImageView gradientIcon;

  /**
   * Found by id like the other children; it is not the layout root, which only getRoot returns.
   */
  @NonNull
  public final TextView newBadgeRoot;

  @NonNull
  public final TextView titleTV;

  private BackgroundDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline backgroundG, @NonNull ConstraintLayout backgroundHolder,
      @NonNull Guideline bgDialogEndG, @NonNull Guideline bgDialogStartG,
      @NonNull Guideline bgDialogTopG, @NonNull Guideline cameraG,
      @NonNull ConstraintLayout cameraHolder, @NonNull ImageView cameraIcon,
      @NonNull ConstraintLayout cardViewPreview, @NonNull Guideline galleryG,
      @NonNull ConstraintLayout galleryHolder, @NonNull ImageView galleryIcon, @NonNull Guideline gifG,
      @NonNull ConstraintLayout gifHolder, @NonNull ImageView gifIcon, @NonNull Guideline gradientG,
      @NonNull ConstraintLayout gradientHolder, @NonNull ImageView gradientIcon,
      @NonNull TextView newBadgeRoot, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.backgroundG = backgroundG;
    this.backgroundHolder = backgroundHolder;
    this.bgDialogEndG = bgDialogEndG;
    this.bgDialogStartG = bgDialogStartG;
    this.bgDialogTopG = bgDialogTopG;
    this.cameraG = cameraG;
    this.cameraHolder = cameraHolder;
    this.cameraIcon = cameraIcon;
    this.cardViewPreview = cardViewPreview;
    this.galleryG = galleryG;
    this.galleryHolder = galleryHolder;
    this.galleryIcon = galleryIcon;
    this.gifG = gifG;
    this.gifHolder = gifHolder;
    this.gifIcon = gifIcon;
    this.gradientG = gradientG;
    this.gradientHolder = gradientHolder;
    this.gradientIcon = gradientIcon;
    this.newBadgeRoot = newBadgeRoot;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching happens through addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.background_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run sorted by id name, so with both gifIcon and titleTV absent the message names
    // gifIcon. gifIcon is checked fifteenth and titleTV twentieth.
    missingId: {
      id = R.id.backgroundG;
      Guideline backgroundG = rootView.findViewById(id);
      if (backgroundG == null) {
        break missingId;
      }

      id = R.id.backgroundHolder;
      ConstraintLayout backgroundHolder = rootView.findViewById(id);
      if (backgroundHolder == null) {
        break missingId;
      }

      id = R.id.bgDialogEndG;
      Guideline bgDialogEndG = rootView.findViewById(id);
      if (bgDialogEndG == null) {
        break missingId;
      }

      id = R.id.bgDialogStartG;
      Guideline bgDialogStartG = rootView.findViewById(id);
      if (bgDialogStartG == null) {
        break missingId;
      }

      id = R.id.bgDialogTopG;
      Guideline bgDialogTopG = rootView.findViewById(id);
      if (bgDialogTopG == null) {
        break missingId;
      }

      id = R.id.cameraG;
      Guideline cameraG = rootView.findViewById(id);
      if (cameraG == null) {
        break missingId;
      }

      id = R.id.cameraHolder;
      ConstraintLayout cameraHolder = rootView.findViewById(id);
      if (cameraHolder == null) {
        break missingId;
      }

      id = R.id.cameraIcon;
      ImageView cameraIcon = rootView.findViewById(id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.cardViewPreview;
      ConstraintLayout cardViewPreview = rootView.findViewById(id);
      if (cardViewPreview == null) {
        break missingId;
      }

      id = R.id.galleryG;
      Guideline galleryG = rootView.findViewById(id);
      if (galleryG == null) {
        break missingId;
      }

      id = R.id.galleryHolder;
      ConstraintLayout galleryHolder = rootView.findViewById(id);
      if (galleryHolder == null) {
        break missingId;
      }

      id = R.id.galleryIcon;
      ImageView galleryIcon = rootView.findViewById(id);
      if (galleryIcon == null) {
        break missingId;
      }

      id = R.id.gifG;
      Guideline gifG = rootView.findViewById(id);
      if (gifG == null) {
        break missingId;
      }

      id = R.id.gifHolder;
      ConstraintLayout gifHolder = rootView.findViewById(id);
      if (gifHolder == null) {
        break missingId;
      }

      id = R.id.gifIcon;
      ImageView gifIcon = rootView.findViewById(id);
      if (gifIcon == null) {
        break missingId;
      }

      id = R.id.gradientG;
      Guideline gradientG = rootView.findViewById(id);
      if (gradientG == null) {
        break missingId;
      }

      id = R.id.gradientHolder;
      ConstraintLayout gradientHolder = rootView.findViewById(id);
      if (gradientHolder == null) {
        break missingId;
      }

      id = R.id.gradientIcon;
      ImageView gradientIcon = rootView.findViewById(id);
      if (gradientIcon == null) {
        break missingId;
      }

      id = R.id.newBadgeRoot;
      TextView newBadgeRoot = rootView.findViewById(id);
      if (newBadgeRoot == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = rootView.findViewById(id);
      if (titleTV == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the fields. The ConstraintLayout cast of
      // the root happens only after all twenty lookups succeed.
      return new BackgroundDialogBinding((ConstraintLayout) rootView, backgroundG, backgroundHolder,
          bgDialogEndG, bgDialogStartG, bgDialogTopG, cameraG, cameraHolder, cameraIcon,
          cardViewPreview, galleryG, galleryHolder, galleryIcon, gifG, gifHolder, gifIcon, gradientG,
          gradientHolder, gradientIcon, newBadgeRoot, titleTV);
    }
    // id is still the id of the failed lookup; getResourceName expands it to a package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
