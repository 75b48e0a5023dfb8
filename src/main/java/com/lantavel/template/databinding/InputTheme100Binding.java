/*
 * Wraps the root of input_theme_100, which is itself a LatinKeyboardView, so bind does no child
 * lookups: it rejects null and then casts. Both inflate overloads inflate the layout and hand it
 * to bind. getRoot() and LatinkeyboardBaseView return the same object.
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

public final class InputTheme100Binding implements ViewBinding {
  @NonNull
  private final LatinKeyboardView rootView;

  @NonNull
  public final LatinKeyboardView LatinkeyboardBaseView;

  private InputTheme100Binding(@NonNull LatinKeyboardView rootView,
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
  public static InputTheme100Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputTheme100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the add is done by addView here.
    View root = inflater.inflate(R.layout.input_theme_100, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputTheme100Binding bind(@NonNull View rootView) {
    // The null check is explicit, since @NonNull alone does not stop a null argument at run time;
    // the message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the root is any other view type.
    LatinKeyboardView LatinkeyboardBaseView = (LatinKeyboardView) rootView;

    return new InputTheme100Binding((LatinKeyboardView) rootView, LatinkeyboardBaseView);
  }
}
