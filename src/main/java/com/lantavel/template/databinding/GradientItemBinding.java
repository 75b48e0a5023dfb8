/*
 * Holds a typed reference to the single ImageView of the gradient_item layout and to its
 * ConstraintLayout root. inflate inflates the layout and calls bind. bind returns the holder when
 * gradientImage is found and otherwise throws a NullPointerException naming that id.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantavel.template.R;

public final class GradientItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView gradientImage;

  @NonNull
  public final ConstraintLayout rootView;

  private GradientItemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView gradientImage, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.gradientImage = gradientImage;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GradientItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the add is done here with addView rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.gradient_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradientItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gradientImage;
      ImageView gradientImage = rootView.findViewById(id);
      if (gradientImage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view given to bind is not a
      // ConstraintLayout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new GradientItemBinding((ConstraintLayout) rootView, gradientImage, rootView_);
    }
    // This is reached only through the break above, so id here is gradientImage's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
