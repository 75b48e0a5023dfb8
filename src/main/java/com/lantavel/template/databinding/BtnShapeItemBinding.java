/*
 * Holds typed references to the views of the btn_shape_item layout, which is rooted in a
 * ConstraintLayout. Both inflate overloads end in bind, and bind can also be called on an existing
 * view. bind finds the two images and the two guidelines by id and builds the holder only when all
 * four are present; otherwise it throws, naming the first missing id.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lantavel.template.R;

public final class BtnShapeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView btnShapeImg;

  @NonNull
  public final Guideline leftG;

  @NonNull
  public final ImageView lockImg;

  @NonNull
  public final Guideline rightG;

  @NonNull
  public final ConstraintLayout rootView;

  private BtnShapeItemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView btnShapeImg, @NonNull Guideline leftG, @NonNull ImageView lockImg,
      @NonNull Guideline rightG, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.btnShapeImg = btnShapeImg;
    this.leftG = leftG;
    this.lockImg = lockImg;
    this.rightG = rightG;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BtnShapeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnShapeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the view is added below only when asked, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.btn_shape_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnShapeItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when the first null result breaks out, id still names that
    // view for the message built after this block.
    missingId: {
      id = R.id.btnShapeImg;
      ImageView btnShapeImg = rootView.findViewById(id);
      if (btnShapeImg == null) {
        break missingId;
      }

      id = R.id.leftG;
      Guideline leftG = rootView.findViewById(id);
      if (leftG == null) {
        break missingId;
      }

      id = R.id.lockImg;
      ImageView lockImg = rootView.findViewById(id);
      if (lockImg == null) {
        break missingId;
      }

      id = R.id.rightG;
      Guideline rightG = rootView.findViewById(id);
      if (rightG == null) {
        break missingId;
      }

      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new BtnShapeItemBinding((ConstraintLayout) rootView, btnShapeImg, leftG, lockImg,
          rightG, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
