/*
 * Holds typed references to the eight named views of the daily_reward_dialog layout: a guideline,
 * two nested ConstraintLayouts, three text views and two images. Both inflate overloads inflate
 * the layout and then call bind, which can also wrap a view that is already inflated. bind
 * resolves each child by id in a fixed order and returns the holder only when every one exists.
 * The first miss stops the lookups with a NullPointerException that carries the resource name of
 * that id, and the root must itself be a ConstraintLayout or the final cast fails.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lantavel.template.R;

public final class DailyRewardDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bgDialogTopG;

  @NonNull
  public final ConstraintLayout cardViewPreview;

  @NonNull
  public final ConstraintLayout doubleHolder;

  @NonNull
  public final TextView doubleWatchBtn;

  @NonNull
  public final ImageView lettersImageView;

  @NonNull
  public final ImageView rewardImageView;

  @NonNull
  public final TextView rewardVideoDescTextView;

  @NonNull
  public final TextView titleTV;

  private DailyRewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bgDialogTopG, @NonNull ConstraintLayout cardViewPreview,
      @NonNull ConstraintLayout doubleHolder, @NonNull TextView doubleWatchBtn,
      @NonNull ImageView lettersImageView, @NonNull ImageView rewardImageView,
      @NonNull TextView rewardVideoDescTextView, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.bgDialogTopG = bgDialogTopG;
    this.cardViewPreview = cardViewPreview;
    this.doubleHolder = doubleHolder;
    this.doubleWatchBtn = doubleWatchBtn;
    this.lettersImageView = lettersImageView;
    this.rewardImageView = rewardImageView;
    this.rewardVideoDescTextView = rewardVideoDescTextView;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the add is done here explicitly; with
    // attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.daily_reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyRewardDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is assigned before each find, so a null result breaks out
    // with id still holding the missing view. For example, if only titleTV is absent, the seven
    // earlier finds succeed and the message names titleTV's resource.
    missingId: {
      id = R.id.bgDialogTopG;
      Guideline bgDialogTopG = rootView.findViewById(id);
      if (bgDialogTopG == null) {
        break missingId;
      }

      id = R.id.cardViewPreview;
      ConstraintLayout cardViewPreview = rootView.findViewById(id);
      if (cardViewPreview == null) {
        break missingId;
      }

      id = R.id.doubleHolder;
      ConstraintLayout doubleHolder = rootView.findViewById(id);
      if (doubleHolder == null) {
        break missingId;
      }

      id = R.id.doubleWatchBtn;
      TextView doubleWatchBtn = rootView.findViewById(id);
      if (doubleWatchBtn == null) {
        break missingId;
      }

      id = R.id.lettersImageView;
      ImageView lettersImageView = rootView.findViewById(id);
      if (lettersImageView == null) {
        break missingId;
      }

      id = R.id.rewardImageView;
      ImageView rewardImageView = rootView.findViewById(id);
      if (rewardImageView == null) {
        break missingId;
      }

      id = R.id.rewardVideoDescTextView;
      TextView rewardVideoDescTextView = rootView.findViewById(id);
      if (rewardVideoDescTextView == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = rootView.findViewById(id);
      if (titleTV == null) {
        break missingId;
      }

      return new DailyRewardDialogBinding((ConstraintLayout) rootView, bgDialogTopG, cardViewPreview,
          doubleHolder, doubleWatchBtn, lettersImageView, rewardImageView, rewardVideoDescTextView,
          titleTV);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the exception
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
