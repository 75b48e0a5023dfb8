/*
 * Binds layout key_preview_theme_103, whose root is a single TextView exposed only through
 * getRoot. No child views get fields. Both inflate overloads end in bind, which null-checks the
 * root and casts it.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantavel.template.R;

public final class KeyPreviewTheme103Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private KeyPreviewTheme103Binding(@NonNull final TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyPreviewTheme103Binding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyPreviewTheme103Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only for its layout params and is not attached here; with
    // attachToParent true, addView below needs a non-null parent.
    final View root = inflater.inflate(R.layout.key_preview_theme_103, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyPreviewTheme103Binding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView.
    return new KeyPreviewTheme103Binding((TextView) rootView);
  }
}
