/*
 * Holds typed references to the views of the activity_background layout: a banner container, a
 * RecyclerView, an included header with its own binding, and two guidelines. inflate builds the
 * layout and passes its root to bind. bind looks up each required view by ID and throws if any is
 * absent, so a binding it returns has every field non-null. getRoot returns the layout's root
 * ConstraintLayout.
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

public final class ActivityBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout BannerLayoutBackground;

  @NonNull
  public final RecyclerView backgroundRV;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final Guideline leftG;

  @NonNull
  public final Guideline rightG;

  private ActivityBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout BannerLayoutBackground, @NonNull RecyclerView backgroundRV,
      @NonNull HeaderLayoutBinding header, @NonNull Guideline leftG, @NonNull Guideline rightG) {
    this.rootView = rootView;
    this.BannerLayoutBackground = BannerLayoutBackground;
    this.backgroundRV = backgroundRV;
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
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the root, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so that the root view itself is returned; when
    // attaching is requested it is added explicitly here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundBinding bind(@NonNull View rootView) {
    // Holds the ID being checked so the code after the block can name whichever view was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block; the block ends only by returning, so
    // falling past it means a view was missing.
    missingId: {
      id = R.id.BannerLayoutBackground;
      RelativeLayout BannerLayoutBackground = rootView.findViewById(id);
      if (BannerLayoutBackground == null) {
        break missingId;
      }

      id = R.id.backgroundRV;
      RecyclerView backgroundRV = rootView.findViewById(id);
      if (backgroundRV == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is an included layout, bound by its own binding class from the view found here.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.leftG;
      Guideline leftG = rootView.findViewById(id);
      if (leftG == null) {
        break missingId;
      }

      id = R.id.rightG;
      Guideline rightG = rootView.findViewById(id);
      if (rightG == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityBackgroundBinding((ConstraintLayout) rootView,
          BannerLayoutBackground, backgroundRV, binding_header, leftG, rightG);
    }
    // Reached only through a break, so id is the first ID that was not found, reported by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
