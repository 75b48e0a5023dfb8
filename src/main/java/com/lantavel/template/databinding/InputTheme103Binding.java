/*
 * Wraps the root of input_theme_103, which is itself a LatinKeyboardView, so bind does no child
 * lookups beyond a null check and a cast. The inflate overloads inflate the layout and delegate to
 * bind. getRoot() and LatinkeyboardBaseView return the same instance.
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

public final class InputTheme103Binding implements ViewBinding {
  @NonNull
  private final LatinKeyboardView rootView;

  @NonNull
  public final LatinKeyboardView LatinkeyboardBaseView;

  private InputTheme103Binding(@NonNull LatinKeyboardView rootView,
      @NonNull LatinKeyboardView LatinkeyboardBaseView) {
    this.rootView = rootView;
    this.LatinkeyboardBaseView = LatinkeyboardBaseView;
  }

  @Override
  @NonNull
  public LatinKeyboardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InputTheme103Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputTheme103Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the inflater; the attach happens below and fails on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.input_theme_103, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputTheme103Binding bind(@NonNull View rootView) {
    // Null is rejected explicitly, because @NonNull is only an annotation and does not block a
    // null argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LatinKeyboardView fails this cast with ClassCastException.
    LatinKeyboardView LatinkeyboardBaseView = (LatinKeyboardView) rootView;

    return new InputTheme103Binding((LatinKeyboardView) rootView, LatinkeyboardBaseView);
  }
}
