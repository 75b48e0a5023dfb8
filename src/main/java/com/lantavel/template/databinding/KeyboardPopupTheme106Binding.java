/*
 * Wraps the LinearLayout root of the keyboard_popup_theme_106 layout together with its
 * LatinKeyboardBaseView child. inflate builds the layout and passes it to bind, which looks the
 * child up once and throws when it is absent.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantavel.template.LatinKeyboardBaseView;
import com.lantavel.template.R;

public final class KeyboardPopupTheme106Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LatinKeyboardBaseView LatinKeyboardBaseView;

  private KeyboardPopupTheme106Binding(@NonNull LinearLayout rootView,
      @NonNull LatinKeyboardBaseView LatinKeyboardBaseView) {
    this.rootView = rootView;
    this.LatinKeyboardBaseView = LatinKeyboardBaseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardPopupTheme106Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardPopupTheme106Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new LinearLayout itself while the parent still supplies
    // layout params; a true flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.keyboard_popup_theme_106, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardPopupTheme106Binding bind(@NonNull View rootView) {
    // Breaks out to the error below when the required view is missing.
    int id;
    missingId: {
      // The id is stored before the lookup so the error path after the block can name the missing
      // resource.
      id = R.id.LatinKeyboardBaseView;
      LatinKeyboardBaseView LatinKeyboardBaseView = rootView.findViewById(id);
      if (LatinKeyboardBaseView == null) {
        break missingId;
      }

      return new KeyboardPopupTheme106Binding((LinearLayout) rootView, LatinKeyboardBaseView);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
