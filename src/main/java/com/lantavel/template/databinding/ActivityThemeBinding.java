/*
 * Gives typed access to the views of the activity_theme layout: a banner container, an included
 * header, two guidelines and a RecyclerView. Both inflate overloads inflate that layout and pass
 * its root to bind, which can also be called directly on a root inflated elsewhere. bind looks up
 * each required child by id in a fixed order. It either returns an instance holding the root and
 * every child, or throws a NullPointerException naming the first id it could not find.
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

public final class ActivityThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout BannerLayoutGif;

  /**
   * Holds the HeaderLayoutBinding built from the view found under R.id.header, not that view
   * itself.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final Guideline leftG;

  @NonNull
  public final Guideline rightG;

  @NonNull
  public final RecyclerView themeRV;

  private ActivityThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout BannerLayoutGif, @NonNull HeaderLayoutBinding header,
      @NonNull Guideline leftG, @NonNull Guideline rightG, @NonNull RecyclerView themeRV) {
    this.rootView = rootView;
    this.BannerLayoutGif = BannerLayoutGif;
    this.header = header;
    this.leftG = leftG;
    this.rightG = rightG;
    this.themeRV = themeRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the explicit addView
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.BannerLayoutGif;
      RelativeLayout BannerLayoutGif = rootView.findViewById(id);
      if (BannerLayoutGif == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, so anything HeaderLayoutBinding.bind throws
      // propagates before leftG, rightG and themeRV are checked.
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

      id = R.id.themeRV;
      RecyclerView themeRV = rootView.findViewById(id);
      if (themeRV == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a ConstraintLayout
      // still reports missing ids first, and otherwise fails here with a ClassCastException.
      return new ActivityThemeBinding((ConstraintLayout) rootView, BannerLayoutGif,
          binding_header, leftG, rightG, themeRV);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into a
    // package:id/entry name, for example one ending in id/leftG when only that guideline is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
