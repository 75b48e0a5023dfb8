/*
 * Holds typed references to the no and yes Buttons and the message TextView of the
 * dialog_layout_yn layout, which is rooted in a LinearLayout. Both inflate overloads build the
 * view tree and pass it to bind, which can also wrap an existing tree. bind returns the holder
 * only if all three ids resolve; otherwise it throws, naming the first id that did not.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantavel.template.R;

public final class DialogLayoutYnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogButtonNo;

  @NonNull
  public final Button dialogButtonYes;

  @NonNull
  public final TextView dialogText;

  private DialogLayoutYnBinding(@NonNull LinearLayout rootView, @NonNull Button dialogButtonNo,
      @NonNull Button dialogButtonYes, @NonNull TextView dialogText) {
    this.rootView = rootView;
    this.dialogButtonNo = dialogButtonNo;
    this.dialogButtonYes = dialogButtonYes;
    this.dialogText = dialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutYnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutYnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_layout_yn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutYnBinding bind(@NonNull View rootView) {
    int id;
    // The order is no, yes, text, so if both buttons are missing only the no button's id appears
    // in the error, because the first miss breaks out.
    missingId: {
      id = R.id.dialog_button_no;
      Button dialogButtonNo = rootView.findViewById(id);
      if (dialogButtonNo == null) {
        break missingId;
      }

      id = R.id.dialog_button_yes;
      Button dialogButtonYes = rootView.findViewById(id);
      if (dialogButtonYes == null) {
        break missingId;
      }

      id = R.id.dialog_text;
      TextView dialogText = rootView.findViewById(id);
      if (dialogText == null) {
        break missingId;
      }

      // This fails with ClassCastException when the root view is not a LinearLayout.
      return new DialogLayoutYnBinding((LinearLayout) rootView, dialogButtonNo, dialogButtonYes,
          dialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
