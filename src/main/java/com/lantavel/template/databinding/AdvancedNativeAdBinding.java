/*
 * Gives typed access to the advanced_native_ad layout, whose root is itself a UnifiedNativeAdView.
 * Inside it are top, bottom, image and call-to-action holders, texts and a MediaView. The inflate
 * overloads inflate that layout and pass its root to bind, which can also be called on a root
 * inflated elsewhere. bind checks ten children by id in a fixed order and takes the root itself as
 * the native ad view. It then returns an instance holding all of them, or throws a
 * NullPointerException naming the first missing id.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lantavel.template.R;

public final class AdvancedNativeAdBinding implements ViewBinding {
  /**
   * Same object as NativeContentView, because bind stores the cast root in both fields.
   */
  @NonNull
  private final UnifiedNativeAdView rootView;

  @NonNull
  public final RelativeLayout AdNotifHolder;

  @NonNull
  public final ConstraintLayout ImageHolder;

  @NonNull
  public final UnifiedNativeAdView NativeContentView;

  @NonNull
  public final ConstraintLayout bottomHolder;

  @NonNull
  public final TextView contentadBody;

  @NonNull
  public final TextView contentadCallToAction;

  @NonNull
  public final TextView contentadHeadline;

  /**
   * A MediaView, so the view under R.id.contentad_image must be of that class or the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final MediaView contentadImage;

  @NonNull
  public final ConstraintLayout ctaHolder;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout topHolder;

  private AdvancedNativeAdBinding(@NonNull UnifiedNativeAdView rootView,
      @NonNull RelativeLayout AdNotifHolder, @NonNull ConstraintLayout ImageHolder,
      @NonNull UnifiedNativeAdView NativeContentView, @NonNull ConstraintLayout bottomHolder,
      @NonNull TextView contentadBody, @NonNull TextView contentadCallToAction,
      @NonNull TextView contentadHeadline, @NonNull MediaView contentadImage,
      @NonNull ConstraintLayout ctaHolder, @NonNull TextView textView,
      @NonNull ConstraintLayout topHolder) {
    this.rootView = rootView;
    this.AdNotifHolder = AdNotifHolder;
    this.ImageHolder = ImageHolder;
    this.NativeContentView = NativeContentView;
    this.bottomHolder = bottomHolder;
    this.contentadBody = contentadBody;
    this.contentadCallToAction = contentadCallToAction;
    this.contentadHeadline = contentadHeadline;
    this.contentadImage = contentadImage;
    this.ctaHolder = ctaHolder;
    this.textView = textView;
    this.topHolder = topHolder;
  }

  @Override
  @NonNull
  public UnifiedNativeAdView getRoot() {
    // Returns the same UnifiedNativeAdView that NativeContentView holds.
    return rootView;
  }

  @NonNull
  public static AdvancedNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when asked, goes through the addView below rather than the inflater, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.advanced_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedNativeAdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.AdNotifHolder;
      RelativeLayout AdNotifHolder = rootView.findViewById(id);
      if (AdNotifHolder == null) {
        break missingId;
      }

      id = R.id.ImageHolder;
      ConstraintLayout ImageHolder = rootView.findViewById(id);
      if (ImageHolder == null) {
        break missingId;
      }

      // The ad view needs no lookup because the root is cast directly. This cast runs after
      // AdNotifHolder and ImageHolder are found but before the rest. A root of another class
      // therefore throws a ClassCastException before bottomHolder or any later id is checked.
      UnifiedNativeAdView NativeContentView = (UnifiedNativeAdView) rootView;

      id = R.id.bottomHolder;
      ConstraintLayout bottomHolder = rootView.findViewById(id);
      if (bottomHolder == null) {
        break missingId;
      }

      id = R.id.contentad_body;
      TextView contentadBody = rootView.findViewById(id);
      if (contentadBody == null) {
        break missingId;
      }

      id = R.id.contentad_call_to_action;
      TextView contentadCallToAction = rootView.findViewById(id);
      if (contentadCallToAction == null) {
        break missingId;
      }

      id = R.id.contentad_headline;
      TextView contentadHeadline = rootView.findViewById(id);
      if (contentadHeadline == null) {
        break missingId;
      }

      id = R.id.contentad_image;
      MediaView contentadImage = rootView.findViewById(id);
      if (contentadImage == null) {
        break missingId;
      }

      // ctaHolder is a different field from contentadCallToAction: one is the ConstraintLayout
      // holder, the other the TextView, and both must be present.
      id = R.id.ctaHolder;
      ConstraintLayout ctaHolder = rootView.findViewById(id);
      if (ctaHolder == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.topHolder;
      ConstraintLayout topHolder = rootView.findViewById(id);
      if (topHolder == null) {
        break missingId;
      }

      // The root is cast again here, which cannot fail once the earlier cast has succeeded.
      return new AdvancedNativeAdBinding((UnifiedNativeAdView) rootView, AdNotifHolder, ImageHolder,
          NativeContentView, bottomHolder, contentadBody, contentadCallToAction, contentadHeadline,
          contentadImage, ctaHolder, textView, topHolder);
    }
    // id still holds the id whose lookup returned null; getResourceName expands it to a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
