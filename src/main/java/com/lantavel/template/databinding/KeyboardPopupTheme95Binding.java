/*
 * Inflates the keyboard_popup_theme_95 layout and stores its root LinearLayout and
 * LatinKeyboardBaseView child in final fields. Inflating and binding are split: the inflate
 * overloads create the view tree and optionally attach it, then bind finds the child by id and
 * either builds the instance or throws with the missing id's resource name.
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

public final class KeyboardPopupTheme95Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id inside the root during bind, so it lies within the tree that getRoot returns.
   */
  @NonNull
  public final LatinKeyboardBaseView LatinKeyboardBaseView;

  private KeyboardPopupTheme95Binding(@NonNull LinearLayout rootView,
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
  public static KeyboardPopupTheme95Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardPopupTheme95Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; when attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.keyboard_popup_theme_95, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardPopupTheme95Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.LatinKeyboardBaseView;
      LatinKeyboardBaseView LatinKeyboardBaseView = rootView.findViewById(id);
      if (LatinKeyboardBaseView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other type throws
      // ClassCastException.
      return new KeyboardPopupTheme95Binding((LinearLayout) rootView, LatinKeyboardBaseView);
    }
    // Reports the full resource name, not the numeric id, in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
