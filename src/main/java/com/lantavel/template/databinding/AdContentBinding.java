/*
 * Gives typed access to the nine required children of the ad_content layout, whose root is a
 * RelativeLayout: holders, a native ad view, texts and an image view. The inflate overloads
 * inflate that layout and pass its root to bind, which also accepts a root inflated elsewhere.
 * bind checks each child by id in a fixed order and stops at the first missing one, throwing a
 * NullPointerException that names it. Otherwise it returns an instance holding the root and all
 * nine children.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lantavel.template.R;

public final class AdContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout AdNotifHolder;

  @NonNull
  public final LinearLayout CTAHolder;

  @NonNull
  public final RelativeLayout ImageHolder;

  /**
   * Found by id among the root and its descendants, so it is looked up separately from the
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final UnifiedNativeAdView NativeContentView;

  @NonNull
  public final TextView contentadBody;

  @NonNull
  public final TextView contentadCallToAction;

  @NonNull
  public final TextView contentadHeadline;

  /**
   * Typed as a UnifiedNativeAdView, so the view under R.id.contentad_image must be one. The
   * assignment in bind casts the findViewById result, and a view of another class there fails with
   * a ClassCastException.
   */
  @NonNull
  public final UnifiedNativeAdView contentadImage;

  @NonNull
  public final TextView textView;

  private AdContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AdNotifHolder, @NonNull LinearLayout CTAHolder,
      @NonNull RelativeLayout ImageHolder, @NonNull UnifiedNativeAdView NativeContentView,
      @NonNull TextView contentadBody, @NonNull TextView contentadCallToAction,
      @NonNull TextView contentadHeadline, @NonNull UnifiedNativeAdView contentadImage,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.AdNotifHolder = AdNotifHolder;
    this.CTAHolder = CTAHolder;
    this.ImageHolder = ImageHolder;
    this.NativeContentView = NativeContentView;
    this.contentadBody = contentadBody;
    this.contentadCallToAction = contentadCallToAction;
    this.contentadHeadline = contentadHeadline;
    this.contentadImage = contentadImage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that attaching, when requested, goes through addView on the
    // given parent, which must then be non-null.
    View root = inflater.inflate(R.layout.ad_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups follow the field order, so if both CTAHolder and textView are missing, the message
    // names CTAHolder because it is checked second.
    missingId: {
      id = R.id.AdNotifHolder;
      RelativeLayout AdNotifHolder = rootView.findViewById(id);
      if (AdNotifHolder == null) {
        break missingId;
      }

      id = R.id.CTAHolder;
      LinearLayout CTAHolder = rootView.findViewById(id);
      if (CTAHolder == null) {
        break missingId;
      }

      id = R.id.ImageHolder;
      RelativeLayout ImageHolder = rootView.findViewById(id);
      if (ImageHolder == null) {
        break missingId;
      }

      id = R.id.NativeContentView;
      UnifiedNativeAdView NativeContentView = rootView.findViewById(id);
      if (NativeContentView == null) {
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
      UnifiedNativeAdView contentadImage = rootView.findViewById(id);
      if (contentadImage == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all nine lookups succeed, so a root of
      // another class is reported with a ClassCastException rather than a missing id.
      return new AdContentBinding((RelativeLayout) rootView, AdNotifHolder, CTAHolder, ImageHolder,
          NativeContentView, contentadBody, contentadCallToAction, contentadHeadline, contentadImage,
          textView);
    }
    // id is left at the id whose lookup failed, and getResourceName gives its full
    // package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
