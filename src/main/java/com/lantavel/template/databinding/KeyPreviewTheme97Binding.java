/*
 * Wraps the TextView that makes up the whole key_preview_theme_97 layout, built either by
 * inflating that layout or from a view already inflated, and returns it through getRoot.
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

public final class KeyPreviewTheme97Binding implements ViewBinding {
  private final TextView rootView;

  private KeyPreviewTheme97Binding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyPreviewTheme97Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyPreviewTheme97Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new TextView itself while the parent still supplies layout
    // params; a true flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.key_preview_theme_97, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyPreviewTheme97Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast.
    return new KeyPreviewTheme97Binding((TextView) rootView);
  }
}
