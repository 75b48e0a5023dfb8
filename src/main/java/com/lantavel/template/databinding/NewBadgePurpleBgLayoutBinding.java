/*
 * Binds the purple-background badge layout, whose only named view is its own root, so no child
 * lookups are needed. inflate inflates R.layout.new_badge_purple_bg_layout and passes the root to
 * bind, which casts it and stores it as both the private root and newBadgeRoot.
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

public final class NewBadgePurpleBgLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout newBadgeRoot;

  private NewBadgePurpleBgLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static NewBadgePurpleBgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBadgePurpleBgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view itself when asked; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.new_badge_purple_bg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBadgePurpleBgLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time and casting null would succeed, so this check keeps a
    // null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // newBadgeRoot and getRoot() refer to the same view; a root that is not a ConstraintLayout
    // throws ClassCastException here.
    ConstraintLayout newBadgeRoot = (ConstraintLayout) rootView;

    return new NewBadgePurpleBgLayoutBinding((ConstraintLayout) rootView, newBadgeRoot);
  }
}
