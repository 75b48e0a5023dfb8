/*
 * Holds typed references to the views of the main layout so callers reach them without repeated
 * lookups. Either inflate overload inflates R.layout.main and passes the resulting root to bind,
 * which finds each of twelve child views by ID and hands them, with the root, to the private
 * constructor. bind can also be called directly on a view that was inflated elsewhere. All fields
 * are final and set once, so a binding describes one view tree and must be rebuilt if that tree is
 * inflated again.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantavel.template.R;

public final class MainBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; typed as ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final ConstraintLayout buttonsHolder;

  @NonNull
  public final RelativeLayout customizeKbLayout;

  @NonNull
  public final TextView customizeKbText;

  @NonNull
  public final RelativeLayout defaultKbLayout;

  @NonNull
  public final TextView defaultKbText;

  @NonNull
  public final RelativeLayout enableKbLayout;

  @NonNull
  public final TextView enableKbText;

  @NonNull
  public final ImageView indicatorImg;

  @NonNull
  public final ImageView instructionsLayout;

  @NonNull
  public final ImageView logoHolder;

  @NonNull
  public final RelativeLayout nativeAdHolder;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found; it only stores the references.
   */
  private MainBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout banner,
      @NonNull ConstraintLayout buttonsHolder, @NonNull RelativeLayout customizeKbLayout,
      @NonNull TextView customizeKbText, @NonNull RelativeLayout defaultKbLayout,
      @NonNull TextView defaultKbText, @NonNull RelativeLayout enableKbLayout,
      @NonNull TextView enableKbText, @NonNull ImageView indicatorImg,
      @NonNull ImageView instructionsLayout, @NonNull ImageView logoHolder,
      @NonNull RelativeLayout nativeAdHolder) {
    this.rootView = rootView;
    this.banner = banner;
    this.buttonsHolder = buttonsHolder;
    this.customizeKbLayout = customizeKbLayout;
    this.customizeKbText = customizeKbText;
    this.defaultKbLayout = defaultKbLayout;
    this.defaultKbText = defaultKbText;
    this.enableKbLayout = enableKbLayout;
    this.enableKbText = enableKbText;
    this.indicatorImg = indicatorImg;
    this.instructionsLayout = instructionsLayout;
    this.logoHolder = logoHolder;
    this.nativeAdHolder = nativeAdHolder;
  }

  /**
   * Satisfies ViewBinding by returning the root this binding was built from, which can be set as
   * content or added to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so layout attributes
   * on the layout's root are not applied.
   */
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached even when attachToParent is true: the parent, if given, only supplies
    // layout params, and the view is added below so the layout root is what gets bound. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when a break leaves the block it names
    // the view that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after it, and only when all
    // twelve views are found does the return inside run. Lookups run in a fixed order, so with
    // several views missing the first in that order is reported; for example, if banner is present
    // but buttons_holder is not, id is R.id.buttons_holder at the break.
    missingId: {
      id = R.id.banner;
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // type on assignment, so a view of another class with this ID throws ClassCastException.
      RelativeLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.buttons_holder;
      ConstraintLayout buttonsHolder = rootView.findViewById(id);
      if (buttonsHolder == null) {
        break missingId;
      }

      id = R.id.customize_kb_layout;
      RelativeLayout customizeKbLayout = rootView.findViewById(id);
      if (customizeKbLayout == null) {
        break missingId;
      }

      id = R.id.customize_kb_text;
      TextView customizeKbText = rootView.findViewById(id);
      if (customizeKbText == null) {
        break missingId;
      }

      id = R.id.default_kb_layout;
      RelativeLayout defaultKbLayout = rootView.findViewById(id);
      if (defaultKbLayout == null) {
        break missingId;
      }

      id = R.id.default_kb_text;
      TextView defaultKbText = rootView.findViewById(id);
      if (defaultKbText == null) {
        break missingId;
      }

      id = R.id.enable_kb_layout;
      RelativeLayout enableKbLayout = rootView.findViewById(id);
      if (enableKbLayout == null) {
        break missingId;
      }

      id = R.id.enable_kb_text;
      TextView enableKbText = rootView.findViewById(id);
      if (enableKbText == null) {
        break missingId;
      }

      id = R.id.indicatorImg;
      ImageView indicatorImg = rootView.findViewById(id);
      if (indicatorImg == null) {
        break missingId;
      }

      id = R.id.instructions_layout;
      ImageView instructionsLayout = rootView.findViewById(id);
      if (instructionsLayout == null) {
        break missingId;
      }

      id = R.id.logo_holder;
      ImageView logoHolder = rootView.findViewById(id);
      if (logoHolder == null) {
        break missingId;
      }

      id = R.id.native_ad_holder;
      RelativeLayout nativeAdHolder = rootView.findViewById(id);
      if (nativeAdHolder == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; a root of any other class throws
      // ClassCastException here.
      return new MainBinding((ConstraintLayout) rootView, banner, buttonsHolder, customizeKbLayout,
          customizeKbText, defaultKbLayout, defaultKbText, enableKbLayout, enableKbText,
          indicatorImg, instructionsLayout, logoHolder, nativeAdHolder);
    }
    // Turns the numeric ID into its full resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
