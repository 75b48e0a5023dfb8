/*
 * Holds typed references to six views of the reward video dialog layout plus its ConstraintLayout
 * root. inflate inflates R.layout.reward_video_dialog and defers to bind, which looks up
 * btn_done_text, cardViewPreview, footerHolder, imagePreviewLock, rewardVideoDescTextView and
 * watchButtonHolder in that order and throws NullPointerException naming the first one absent. The
 * binding never changes once built.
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

public final class RewardVideoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDoneText;

  @NonNull
  public final ConstraintLayout cardViewPreview;

  @NonNull
  public final ConstraintLayout footerHolder;

  @NonNull
  public final ImageView imagePreviewLock;

  @NonNull
  public final TextView rewardVideoDescTextView;

  @NonNull
  public final RelativeLayout watchButtonHolder;

  /**
   * Private: only bind constructs it, after every lookup has succeeded.
   */
  private RewardVideoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDoneText, @NonNull ConstraintLayout cardViewPreview,
      @NonNull ConstraintLayout footerHolder, @NonNull ImageView imagePreviewLock,
      @NonNull TextView rewardVideoDescTextView, @NonNull RelativeLayout watchButtonHolder) {
    this.rootView = rootView;
    this.btnDoneText = btnDoneText;
    this.cardViewPreview = cardViewPreview;
    this.footerHolder = footerHolder;
    this.imagePreviewLock = imagePreviewLock;
    this.rewardVideoDescTextView = rewardVideoDescTextView;
    this.watchButtonHolder = watchButtonHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps LayoutInflater from attaching; the view is added below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.reward_video_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardVideoDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error path after the block knows which view failed.
    int id;
    // Any null lookup breaks here, and reaching the return means all six views were found.
    // Example: if imagePreviewLock is missing, the three earlier lookups succeed and the message
    // names imagePreviewLock's resource.
    missingId: {
      id = R.id.btn_done_text;
      TextView btnDoneText = rootView.findViewById(id);
      if (btnDoneText == null) {
        break missingId;
      }

      id = R.id.cardViewPreview;
      ConstraintLayout cardViewPreview = rootView.findViewById(id);
      if (cardViewPreview == null) {
        break missingId;
      }

      id = R.id.footerHolder;
      ConstraintLayout footerHolder = rootView.findViewById(id);
      if (footerHolder == null) {
        break missingId;
      }

      id = R.id.imagePreviewLock;
      ImageView imagePreviewLock = rootView.findViewById(id);
      if (imagePreviewLock == null) {
        break missingId;
      }

      id = R.id.rewardVideoDescTextView;
      TextView rewardVideoDescTextView = rootView.findViewById(id);
      if (rewardVideoDescTextView == null) {
        break missingId;
      }

      id = R.id.watchButtonHolder;
      RelativeLayout watchButtonHolder = rootView.findViewById(id);
      if (watchButtonHolder == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new RewardVideoDialogBinding((ConstraintLayout) rootView, btnDoneText,
          cardViewPreview, footerHolder, imagePreviewLock, rewardVideoDescTextView,
          watchButtonHolder);
    }
    // getResourceName yields the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
