/*
 * Inflates or wraps the activity_keyboard_options layout and exposes two ToggleButtons, two
 * RelativeLayouts and the included header through public final fields. The inflate overloads build
 * the tree and pass it to bind, which resolves each id in order and throws a NullPointerException
 * naming the first missing view, so a returned binding never has a null view field.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantavel.template.R;

/**
 * Constructed only by bind through the private constructor.
 */
public final class ActivityKeyboardOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final RelativeLayout nativeAdHolder;

  /**
   * Filled from the id sound_onoff; the field name drops the underscore.
   */
  @NonNull
  public final ToggleButton soundOnoff;

  @NonNull
  public final ToggleButton vibrationOnoff;

  private ActivityKeyboardOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout banner, @NonNull HeaderLayoutBinding header,
      @NonNull RelativeLayout nativeAdHolder, @NonNull ToggleButton soundOnoff,
      @NonNull ToggleButton vibrationOnoff) {
    this.rootView = rootView;
    this.banner = banner;
    this.header = header;
    this.nativeAdHolder = nativeAdHolder;
    this.soundOnoff = soundOnoff;
    this.vibrationOnoff = vibrationOnoff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyboardOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyboardOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; the view is added to it
    // separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_keyboard_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyboardOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.banner;
      RelativeLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding headerBinding = HeaderLayoutBinding.bind(header);

      id = R.id.native_ad_holder;
      RelativeLayout nativeAdHolder = rootView.findViewById(id);
      if (nativeAdHolder == null) {
        break missingId;
      }

      // A view with this id that is not a ToggleButton fails this assignment with a
      // ClassCastException rather than the missing-view error.
      id = R.id.sound_onoff;
      ToggleButton soundOnoff = rootView.findViewById(id);
      if (soundOnoff == null) {
        break missingId;
      }

      id = R.id.vibration_onoff;
      ToggleButton vibrationOnoff = rootView.findViewById(id);
      if (vibrationOnoff == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; it is reached only after all
      // five lookups pass.
      return new ActivityKeyboardOptionsBinding((ConstraintLayout) rootView, banner, headerBinding,
          nativeAdHolder, soundOnoff, vibrationOnoff);
    }
    // The message uses the id left by the failing lookup, for example one ending in
    // id/vibration_onoff if only that toggle is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
