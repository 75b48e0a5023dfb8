/*
 * Binds the white-background badge layout, treating its root as the only view of interest. Both
 * inflate overloads inflate R.layout.new_badge_white_bg_layout and end in bind, which rejects
 * null, casts the root and stores that single view in both fields.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantavel.template.R;

public final class NewBadgeWhiteBgLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout newBadgeRoot;

  private NewBadgeWhiteBgLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout newBadgeRoot) {
    this.rootView = rootView;
    this.newBadgeRoot = newBadgeRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBadgeWhiteBgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBadgeWhiteBgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; adding to it happens on the next
    // lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.new_badge_white_bg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBadgeWhiteBgLayoutBinding bind(@NonNull View rootView) {
    // Explicit check because the annotation does not stop a null at run time, and a null would
    // otherwise pass the cast unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The badge root is the layout root itself, so no lookup is done; a root of another class
    // fails this cast.
    ConstraintLayout newBadgeRoot = (ConstraintLayout) rootView;

    return new NewBadgeWhiteBgLayoutBinding((ConstraintLayout) rootView, newBadgeRoot);
  }
}
