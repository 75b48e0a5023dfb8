/*
 * Holds typed references to the two ImageViews of the effect_item layout and to its
 * ConstraintLayout root. The inflate overloads inflate the layout and hand it to bind. bind looks
 * up both images by id and returns the holder, or throws naming the missing id.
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

public final class EffectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView checkedView;

  @NonNull
  public final ImageView effectIcon;

  @NonNull
  public final ConstraintLayout rootView;

  private EffectItemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView checkedView, @NonNull ImageView effectIcon,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.checkedView = checkedView;
    this.effectIcon = effectIcon;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static EffectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent below only when attachToParent is true, so a null parent is
    // allowed only when that flag is false.
    View root = inflater.inflate(R.layout.effect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectItemBinding bind(@NonNull View rootView) {
    int id;
    // checkedView is checked first, so if both images are missing the error names checkedView.
    missingId: {
      id = R.id.checkedView;
      ImageView checkedView = rootView.findViewById(id);
      if (checkedView == null) {
        break missingId;
      }

      id = R.id.effectIcon;
      ImageView effectIcon = rootView.findViewById(id);
      if (effectIcon == null) {
        break missingId;
      }

      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new EffectItemBinding((ConstraintLayout) rootView, checkedView, effectIcon, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
