/*
 * Inflates the language_recycler_item layout and exposes its root ConstraintLayout, two image
 * views and a text view as final fields. The inflate overloads create the tree and then call bind,
 * which looks up the three children by id in a fixed order. The first lookup that returns null
 * stops the search, and its id is reported in a NullPointerException, so a built binding has all
 * three children set.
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
import androidx.viewbinding.ViewBinding;

import com.lantavel.template.R;

public final class LanguageRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first child looked up in bind, so a layout missing both this view and a later one reports
   * this view's id.
   */
  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final ImageView langImg;

  @NonNull
  public final TextView langTextItem;

  /**
   * Private, so instances come only from bind, after all three lookups have succeeded.
   */
  private LanguageRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkImg, @NonNull ImageView langImg, @NonNull TextView langTextItem) {
    this.rootView = rootView;
    this.checkImg = checkImg;
    this.langImg = langImg;
    this.langTextItem = langTextItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; when attachToParent is true, the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.language_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageRecyclerItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when the search breaks out, id holds the id of the
      // view that failed. For example, if checkImg is found but langImg is not, the message names
      // the langImg id.
      id = R.id.checkImg;
      ImageView checkImg = rootView.findViewById(id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.langImg;
      ImageView langImg = rootView.findViewById(id);
      if (langImg == null) {
        break missingId;
      }

      id = R.id.lang_text_item;
      TextView langTextItem = rootView.findViewById(id);
      if (langTextItem == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; another type throws
      // ClassCastException.
      return new LanguageRecyclerItemBinding((ConstraintLayout) rootView, checkImg, langImg,
          langTextItem);
    }
    // Runs only after a break and converts the failing id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
