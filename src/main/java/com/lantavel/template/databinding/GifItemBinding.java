/*
 * Holds typed references to the views of the gif_item layout: a TextView, two ImageViews and two
 * guidelines under a ConstraintLayout root. The inflate overloads inflate the layout and pass it
 * to bind, and bind can also take a tree inflated elsewhere. bind finds the five children by id in
 * a fixed order and builds the holder only when every one is present. Otherwise it throws a
 * NullPointerException with the resource name of the first missing id.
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

public final class GifItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView fontColorText;

  @NonNull
  public final ImageView gifImage;

  @NonNull
  public final Guideline leftG;

  @NonNull
  public final ImageView lockedImageView;

  @NonNull
  public final Guideline rightG;

  @NonNull
  public final ConstraintLayout rootView;

  private GifItemBinding(@NonNull ConstraintLayout rootView_, @NonNull TextView fontColorText,
      @NonNull ImageView gifImage, @NonNull Guideline leftG, @NonNull ImageView lockedImageView,
      @NonNull Guideline rightG, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.fontColorText = fontColorText;
    this.gifImage = gifImage;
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
  public static GifItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // The explicit addView below runs only when attachToParent is true, and then it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.gif_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each find, so the break after a null leaves it pointing at the missing
    // view; font_color_text is checked first and rightG last.
    missingId: {
      id = R.id.font_color_text;
      TextView fontColorText = rootView.findViewById(id);
      if (fontColorText == null) {
        break missingId;
      }

      id = R.id.gifImage;
      ImageView gifImage = rootView.findViewById(id);
      if (gifImage == null) {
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

      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new GifItemBinding((ConstraintLayout) rootView, fontColorText, gifImage, leftG,
          lockedImageView, rightG, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
