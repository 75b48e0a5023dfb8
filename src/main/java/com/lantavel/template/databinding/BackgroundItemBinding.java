/*
 * Gives typed access to the background_item layout: a background image, a lock image, a text and
 * two guidelines inside a ConstraintLayout root. The inflate overloads inflate that layout and
 * pass its root to bind, which checks five children by id. It throws a NullPointerException naming
 * the first one missing. The root is exposed twice, through getRoot and through the public
 * rootView field, and both refer to the same object.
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

public final class BackgroundItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView fontColorText;

  @NonNull
  public final Guideline leftG;

  @NonNull
  public final ImageView lockedImageView;

  @NonNull
  public final Guideline rightG;

  /**
   * Not looked up by id. bind fills it with the root itself, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private BackgroundItemBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView bgImage,
      @NonNull TextView fontColorText, @NonNull Guideline leftG,
      @NonNull ImageView lockedImageView, @NonNull Guideline rightG,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.bgImage = bgImage;
    this.fontColorText = fontColorText;
    this.leftG = leftG;
    this.lockedImageView = lockedImageView;
    this.rightG = rightG;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.background_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Five lookups run in field order. The root is not among them because it is taken from the
    // argument.
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.font_color_text;
      TextView fontColorText = rootView.findViewById(id);
      if (fontColorText == null) {
        break missingId;
      }

      id = R.id.leftG;
      Guideline leftG = rootView.findViewById(id);
      if (leftG == null) {
        break missingId;
      }

      id = R.id.lockedImageView;
      ImageView lockedImageView = rootView.findViewById(id);
      if (lockedImageView == null) {
        break missingId;
      }

      id = R.id.rightG;
      Guideline rightG = rootView.findViewById(id);
      if (rightG == null) {
        break missingId;
      }

      // The trailing underscore keeps this local apart from the parameter rootView. The cast
      // throws a ClassCastException for a root of another class, but only after all five lookups
      // succeed.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new BackgroundItemBinding((ConstraintLayout) rootView, bgImage, fontColorText, leftG,
          lockedImageView, rightG, rootView_);
    }
    // id still holds the id whose lookup failed; getResourceName turns it into a package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
