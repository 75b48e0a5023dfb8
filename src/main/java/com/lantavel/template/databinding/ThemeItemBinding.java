/*
 * Binds one theme item layout: a ConstraintLayout root with a KeyboardLetterView, a preview holder
 * and two image views among its descendants. inflate inflates R.layout.theme_item and passes the
 * root to bind, which looks the children up by ID in a fixed order and builds the binding. The
 * layout's root is exposed twice, privately as rootLayout through getRoot and publicly as the
 * rootView field.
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
import com.lantavel.template.customView.KeyboardLetterView;

public final class ThemeItemBinding implements ViewBinding {
  /**
   * Same view as the public rootView field; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final KeyboardLetterView fontColorOverlay;

  @NonNull
  public final ConstraintLayout previewHolder;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectBackgroundImage;

  @NonNull
  public final ImageView themeButtonsOverlay;

  private ThemeItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull KeyboardLetterView fontColorOverlay, @NonNull ConstraintLayout previewHolder,
      @NonNull ConstraintLayout rootView, @NonNull ImageView selectBackgroundImage,
      @NonNull ImageView themeButtonsOverlay) {
    this.rootLayout = rootLayout;
    this.fontColorOverlay = fontColorOverlay;
    this.previewHolder = previewHolder;
    this.rootView = rootView;
    this.selectBackgroundImage = selectBackgroundImage;
    this.themeButtonsOverlay = themeButtonsOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching happens below and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a break reports the view that was missing.
    int id;
    missingId: {
      id = R.id.font_color_overlay;
      // fontColorOverlay is typed as KeyboardLetterView, so the view with this ID must be that
      // class or the assignment throws ClassCastException.
      KeyboardLetterView fontColorOverlay = rootView.findViewById(id);
      if (fontColorOverlay == null) {
        break missingId;
      }

      id = R.id.previewHolder;
      ConstraintLayout previewHolder = rootView.findViewById(id);
      if (previewHolder == null) {
        break missingId;
      }

      // rootView_ needs no lookup because it is the root itself; this cast runs after the first
      // two lookups, so a root of the wrong class only fails once those succeed.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.select_background_image;
      ImageView selectBackgroundImage = rootView.findViewById(id);
      if (selectBackgroundImage == null) {
        break missingId;
      }

      id = R.id.theme_buttons_overlay;
      ImageView themeButtonsOverlay = rootView.findViewById(id);
      if (themeButtonsOverlay == null) {
        break missingId;
      }

      // The root is passed twice, once for rootLayout and once for the rootView field, so both hold
      // the same view.
      return new ThemeItemBinding((ConstraintLayout) rootView, fontColorOverlay, previewHolder,
          rootView_, selectBackgroundImage, themeButtonsOverlay);
    }
    // Reached only through a break; converts the failed ID to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
