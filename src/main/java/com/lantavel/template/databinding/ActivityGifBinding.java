/*
 * Binds the views of the activity_gif layout to final fields and follows the same path as the
 * customize binding. inflate hands the new root to bind. bind checks each id in order and either
 * builds the instance or throws NullPointerException naming the first missing id. The header is
 * wrapped in its own HeaderLayoutBinding instead of being held as a view.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lantavel.template.R;

public final class ActivityGifBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout BannerLayoutGif;

  @NonNull
  public final RecyclerView gifRV;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final Guideline leftG;

  @NonNull
  public final Guideline rightG;

  private ActivityGifBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout BannerLayoutGif, @NonNull RecyclerView gifRV,
      @NonNull HeaderLayoutBinding header, @NonNull Guideline leftG, @NonNull Guideline rightG) {
    this.rootView = rootView;
    this.BannerLayoutGif = BannerLayoutGif;
    this.gifRV = gifRV;
    this.header = header;
    this.leftG = leftG;
    this.rightG = rightG;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the root rather than parent, and
    // bind searches from the right view.
    View root = inflater.inflate(R.layout.activity_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGifBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any failed check breaks out of this block to the error code after it. Only the return
    // statement leaves the block normally.
    missingId: {
      id = R.id.BannerLayoutGif;
      RelativeLayout BannerLayoutGif = rootView.findViewById(R.id.BannerLayoutGif);
      if (BannerLayoutGif == null) {
        break missingId;
      }

      id = R.id.gifRV;
      RecyclerView gifRV = rootView.findViewById(R.id.gifRV);
      if (gifRV == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // id still holds R.id.header while the nested bind searches the header's own subtree.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.leftG;
      Guideline leftG = rootView.findViewById(R.id.leftG);
      if (leftG == null) {
        break missingId;
      }

      id = R.id.rightG;
      Guideline rightG = rootView.findViewById(R.id.rightG);
      if (rightG == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityGifBinding((ConstraintLayout) rootView, BannerLayoutGif, gifRV,
          binding_header, leftG, rightG);
    }
    // Converts the recorded id into its package:id/name form, so the message names the layout id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
