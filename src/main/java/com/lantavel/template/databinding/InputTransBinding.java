/*
 * Binds layout input_trans, whose root view is itself a LatinKeyboardView. Both inflate overloads
 * end in bind, which null-checks the root and casts it. The one cast view is stored twice, so
 * getRoot and keyboardView return the same instance.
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

public final class InputTransBinding implements ViewBinding {
  @NonNull
  private final LatinKeyboardView rootView;

  /**
   * Same object as rootView, because bind passes the single cast root for both constructor
   * arguments.
   */
  @NonNull
  public final LatinKeyboardView keyboardView;

  private InputTransBinding(@NonNull final LatinKeyboardView rootView,
      @NonNull final LatinKeyboardView keyboardView) {
    this.rootView = rootView;
    this.keyboardView = keyboardView;
  }

  @Override
  @NonNull
  public LatinKeyboardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InputTransBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputTransBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only for its layout params and is not attached here; with
    // attachToParent true, addView below needs a non-null parent.
    final View root = inflater.inflate(R.layout.input_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputTransBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a LatinKeyboardView.
    final LatinKeyboardView keyboardView = (LatinKeyboardView) rootView;

    return new InputTransBinding((LatinKeyboardView) rootView, keyboardView);
  }
}
