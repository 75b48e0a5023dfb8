/*
 * Inflates or wraps the activity_language_selection layout and holds its views, among them a
 * RecyclerView and the included header, in public final fields. Both inflate overloads delegate to
 * bind, which looks up the required ids one by one and throws a NullPointerException naming the
 * first missing view. A binding that bind returns therefore has every view field set and keeps the
 * root it was given for getRoot.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lantavel.template.R;

/**
 * Binds the language selection layout. Its root is a RelativeLayout, so getRoot returns that
 * type.
 */
public final class ActivityLanguageSelectionBinding implements ViewBinding {
  /**
   * The object originally passed to bind, cast to RelativeLayout and reachable only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backButtonLayout;

  @NonNull
  public final RelativeLayout banner;

  /**
   * Included-layout binding; the header's children are resolved by HeaderLayoutBinding, not by
   * this class.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final RecyclerView languagesRecyclerView;

  @NonNull
  public final RelativeLayout saveLanguages;

  @NonNull
  public final TextView saveLanguagesText;

  private ActivityLanguageSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backButtonLayout, @NonNull RelativeLayout banner,
      @NonNull HeaderLayoutBinding header, @NonNull RecyclerView languagesRecyclerView,
      @NonNull RelativeLayout saveLanguages, @NonNull TextView saveLanguagesText) {
    this.rootView = rootView;
    this.backButtonLayout = backButtonLayout;
    this.banner = banner;
    this.header = header;
    this.languagesRecyclerView = languagesRecyclerView;
    this.saveLanguages = saveLanguages;
    this.saveLanguagesText = saveLanguagesText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so bind sees the same tree either way; a null
    // parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.activity_language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Because id is overwritten before each search, the value left at a break is the id of the
    // view that was not found.
    missingId: {
      // findViewById searches the whole subtree under rootView; here the id back_button_layout
      // feeds the field backButtonLayout.
      id = R.id.back_button_layout;
      RelativeLayout backButtonLayout = rootView.findViewById(id);
      if (backButtonLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      RelativeLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Bound immediately, so it runs even if languages_recycler_view or a later id turns out to
      // be missing.
      HeaderLayoutBinding headerBinding = HeaderLayoutBinding.bind(header);

      id = R.id.languages_recycler_view;
      RecyclerView languagesRecyclerView = rootView.findViewById(id);
      if (languagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.save_languages;
      RelativeLayout saveLanguages = rootView.findViewById(id);
      if (saveLanguages == null) {
        break missingId;
      }

      id = R.id.save_languages_text;
      TextView saveLanguagesText = rootView.findViewById(id);
      if (saveLanguagesText == null) {
        break missingId;
      }

      // This is the only return path, reached once all six lookups succeed; the cast throws a
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityLanguageSelectionBinding((RelativeLayout) rootView, backButtonLayout,
          banner, headerBinding, languagesRecyclerView, saveLanguages, saveLanguagesText);
    }
    // For example, with save_languages_text absent the message ends in id/save_languages_text,
    // since that id was the last one stored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
