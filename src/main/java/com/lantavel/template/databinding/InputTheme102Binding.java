/*
 * Wraps the root of input_theme_102, which is itself a LatinKeyboardView, so bind needs no child
 * lookups and only checks for null and casts. Both inflate overloads inflate the layout and then
 * call bind. The root and LatinkeyboardBaseView are one object.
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

public final class InputTheme102Binding implements ViewBinding {
  @NonNull
  private final LatinKeyboardView rootView;

  @NonNull
  public final LatinKeyboardView LatinkeyboardBaseView;

  private InputTheme102Binding(@NonNull LatinKeyboardView rootView,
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
  public static InputTheme102Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputTheme102Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, addView below does
    // so and needs a non-null parent.
    View root = inflater.inflate(R.layout.input_theme_102, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputTheme102Binding bind(@NonNull View rootView) {
    // This explicit check turns a null argument into a NullPointerException with the parameter
    // name, since @NonNull does not enforce it at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a LatinKeyboardView.
    LatinKeyboardView LatinkeyboardBaseView = (LatinKeyboardView) rootView;

    return new InputTheme102Binding((LatinKeyboardView) rootView, LatinkeyboardBaseView);
  }
}
