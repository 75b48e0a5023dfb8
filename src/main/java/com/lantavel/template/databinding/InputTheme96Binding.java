/*
 * Binds layout input_theme_96, whose root view is itself a LatinKeyboardView. Both inflate
 * overloads end in bind, which null-checks the root and casts it. The one cast view is stored
 * twice, so getRoot and LatinkeyboardBaseView return the same instance.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantavel.template.LatinKeyboardView;
import com.lantavel.template.R;

public final class InputTheme96Binding implements ViewBinding {
  @NonNull
  private final LatinKeyboardView rootView;

  /**
   * Same object as rootView, because bind passes the single cast root for both constructor
   * arguments.
   */
  @NonNull
  public final LatinKeyboardView LatinkeyboardBaseView;

  private InputTheme96Binding(@NonNull final LatinKeyboardView rootView,
      @NonNull final LatinKeyboardView LatinkeyboardBaseView) {
    this.rootView = rootView;
    this.LatinkeyboardBaseView = LatinkeyboardBaseView;
  }

  @Override
  @NonNull
  public LatinKeyboardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InputTheme96Binding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputTheme96Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only for its layout params and is not attached here; with
    // attachToParent true, addView below needs a non-null parent.
    final View root = inflater.inflate(R.layout.input_theme_96, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputTheme96Binding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a LatinKeyboardView.
    final LatinKeyboardView LatinkeyboardBaseView = (LatinKeyboardView) rootView;

    return new InputTheme96Binding((LatinKeyboardView) rootView, LatinkeyboardBaseView);
  }
}
