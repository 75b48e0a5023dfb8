/*
 * Binds the views of the activity_customize layout to typed final fields, so callers reach each
 * widget without their own findViewById calls. A caller either inflates the layout through one of
 * the inflate overloads, which hand the new root to bind, or calls bind directly on a view tree
 * that is already inflated. bind looks up each required id in a fixed order and stops at the first
 * one that is absent, throwing NullPointerException with its resource name. Only when every lookup
 * succeeds does it call the private constructor, so no instance ever holds a null view. The header
 * include is wrapped in its own HeaderLayoutBinding rather than stored as a raw view.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lantavel.template.R;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Every view field is final and assigned once in the private constructor, so callers get instances
 * only through bind or inflate. Field names follow the layout ids in camel case, for example
 * btn_done_customize becomes btnDoneCustomize. Renaming an id in the layout therefore changes the
 * field name here and breaks code that uses the old field.
 */
public final class ActivityCustomizeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the view that bind was given, not a child
   * looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Keeps the capital letter because its id is written as BannerLayout, while ids in lower case
   * give lower-case field names.
   */
  @NonNull
  public final RelativeLayout BannerLayout;

  /**
   * Guidelines are required like any other view. A layout without backgroundG makes bind throw,
   * even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline backgroundG;

  @NonNull
  public final Guideline backgroundGBottom;

  @NonNull
  public final Guideline backgroundGEnd;

  @NonNull
  public final ImageView bgBtnPicker;

  @NonNull
  public final RelativeLayout btnDoneCustomize;

  @NonNull
  public final TextView btnDoneText;

  @NonNull
  public final Guideline btnShapeG;

  @NonNull
  public final Guideline btnShapeGBottom;

  @NonNull
  public final Guideline btnShapeGEnd;

  @NonNull
  public final ImageView btnShapeIcon;

  @NonNull
  public final ImageView btnShapePreview;

  @NonNull
  public final RelativeLayout cropHolderLayout;

  /**
   * The type comes from the cropper library imported above. findViewById casts its result to this
   * type on assignment, so the element with id crop_image_view must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ConstraintLayout effectButtonsHolder;

  @NonNull
  public final Guideline effectGBottom;

  @NonNull
  public final Guideline effectGEnd;

  @NonNull
  public final RecyclerView effectRV;

  @NonNull
  public final Guideline effectTopG;

  @NonNull
  public final Guideline effectsLeftG;

  @NonNull
  public final Guideline fontColorG;

  @NonNull
  public final Guideline fontColorGBottom;

  @NonNull
  public final Guideline fontColorGEnd;

  @NonNull
  public final ConstraintLayout fontColorHolder;

  @NonNull
  public final ImageView fontColorIcon;

  @NonNull
  public final ImageView fontColorImage;

  @NonNull
  public final ImageView fontColorOverlay;

  @NonNull
  public final TextView fontColorText;

  /**
   * Holds a nested binding, not a view. bind finds the header include as a plain View and passes
   * it to HeaderLayoutBinding.bind, so header widgets are reached through this object's own
   * fields.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ImageView imageCropDoneBtn;

  @NonNull
  public final Guideline leftG;

  @NonNull
  public final ConstraintLayout pickBgButtonsHolder;

  @NonNull
  public final ConstraintLayout pickButtonHolder;

  @NonNull
  public final TextView pickButtonText;

  @NonNull
  public final ConstraintLayout previewHolder;

  @NonNull
  public final Guideline rightG;

  @NonNull
  public final LinearLayout rotateHolder;

  @NonNull
  public final ImageView rotateLeftBtn;

  @NonNull
  public final ImageView rotateRightBtn;

  @NonNull
  public final ImageView selectBackgroundImage;

  @NonNull
  public final TextView selectBackgroundText;

  @NonNull
  public final TextView selectEffectText;

  @NonNull
  public final ImageView themeButtonsOverlay;

  /**
   * The constructor performs no checks and only copies each argument into the matching field. It
   * is reached only from bind, after every lookup has returned non-null. Many parameters share a
   * type, such as Guideline and ImageView, so two swapped arguments would still compile. The
   * argument list in bind must therefore follow this parameter order exactly.
   */
  private ActivityCustomizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout BannerLayout, @NonNull Guideline backgroundG,
      @NonNull Guideline backgroundGBottom, @NonNull Guideline backgroundGEnd,
      @NonNull ImageView bgBtnPicker, @NonNull RelativeLayout btnDoneCustomize,
      @NonNull TextView btnDoneText, @NonNull Guideline btnShapeG,
      @NonNull Guideline btnShapeGBottom, @NonNull Guideline btnShapeGEnd,
      @NonNull ImageView btnShapeIcon, @NonNull ImageView btnShapePreview,
      @NonNull RelativeLayout cropHolderLayout, @NonNull CropImageView cropImageView,
      @NonNull ConstraintLayout effectButtonsHolder, @NonNull Guideline effectGBottom,
      @NonNull Guideline effectGEnd, @NonNull RecyclerView effectRV, @NonNull Guideline effectTopG,
      @NonNull Guideline effectsLeftG, @NonNull Guideline fontColorG,
      @NonNull Guideline fontColorGBottom, @NonNull Guideline fontColorGEnd,
      @NonNull ConstraintLayout fontColorHolder, @NonNull ImageView fontColorIcon,
      @NonNull ImageView fontColorImage, @NonNull ImageView fontColorOverlay,
      @NonNull TextView fontColorText, @NonNull HeaderLayoutBinding header,
      @NonNull ImageView imageCropDoneBtn, @NonNull Guideline leftG,
      @NonNull ConstraintLayout pickBgButtonsHolder, @NonNull ConstraintLayout pickButtonHolder,
      @NonNull TextView pickButtonText, @NonNull ConstraintLayout previewHolder,
      @NonNull Guideline rightG, @NonNull LinearLayout rotateHolder,
      @NonNull ImageView rotateLeftBtn, @NonNull ImageView rotateRightBtn,
      @NonNull ImageView selectBackgroundImage, @NonNull TextView selectBackgroundText,
      @NonNull TextView selectEffectText, @NonNull ImageView themeButtonsOverlay) {
    this.rootView = rootView;
    this.BannerLayout = BannerLayout;
    this.backgroundG = backgroundG;
    this.backgroundGBottom = backgroundGBottom;
    this.backgroundGEnd = backgroundGEnd;
    this.bgBtnPicker = bgBtnPicker;
    this.btnDoneCustomize = btnDoneCustomize;
    this.btnDoneText = btnDoneText;
    this.btnShapeG = btnShapeG;
    this.btnShapeGBottom = btnShapeGBottom;
    this.btnShapeGEnd = btnShapeGEnd;
    this.btnShapeIcon = btnShapeIcon;
    this.btnShapePreview = btnShapePreview;
    this.cropHolderLayout = cropHolderLayout;
    this.cropImageView = cropImageView;
    this.effectButtonsHolder = effectButtonsHolder;
    this.effectGBottom = effectGBottom;
    this.effectGEnd = effectGEnd;
    this.effectRV = effectRV;
    this.effectTopG = effectTopG;
    this.effectsLeftG = effectsLeftG;
    this.fontColorG = fontColorG;
    this.fontColorGBottom = fontColorGBottom;
    this.fontColorGEnd = fontColorGEnd;
    this.fontColorHolder = fontColorHolder;
    this.fontColorIcon = fontColorIcon;
    this.fontColorImage = fontColorImage;
    this.fontColorOverlay = fontColorOverlay;
    this.fontColorText = fontColorText;
    this.header = header;
    this.imageCropDoneBtn = imageCropDoneBtn;
    this.leftG = leftG;
    this.pickBgButtonsHolder = pickBgButtonsHolder;
    this.pickButtonHolder = pickButtonHolder;
    this.pickButtonText = pickButtonText;
    this.previewHolder = previewHolder;
    this.rightG = rightG;
    this.rotateHolder = rotateHolder;
    this.rotateLeftBtn = rotateLeftBtn;
    this.rotateRightBtn = rotateRightBtn;
    this.selectBackgroundImage = selectBackgroundImage;
    this.selectBackgroundText = selectBackgroundText;
    this.selectEffectText = selectEffectText;
    this.themeButtonsOverlay = themeButtonsOverlay;
  }

  /**
   * Returns the root that bind received, typed as ConstraintLayout. This is the top view of the
   * inflated layout, for example the view to pass to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_* attributes that need a
   * parent are therefore not applied, and the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. The inflater then uses parent only
    // to build layout params for the root and returns the root itself. With true it would return
    // parent, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_customize, parent, false);
    // Adding the root after inflation keeps the layout params built from parent. bind below still
    // receives the root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if an id is missing, the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a ConstraintLayout, because the root is cast at the
   * end. Each required id must resolve within the tree to a view of the declared type. Only the
   * first absent id, in the order checked below, is reported. For example, if both leftG and
   * rightG are missing, the message names leftG, which is checked first.
   */
  @NonNull
  public static ActivityCustomizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets each failed check jump straight to the error code after it with
    // break, skipping the constructor call. The block's only normal exit is the return statement,
    // so code after the block runs only when id holds the id of a missing view.
    missingId: {
      id = R.id.BannerLayout;
      RelativeLayout BannerLayout = rootView.findViewById(R.id.BannerLayout);
      if (BannerLayout == null) {
        break missingId;
      }

      id = R.id.backgroundG;
      Guideline backgroundG = rootView.findViewById(R.id.backgroundG);
      if (backgroundG == null) {
        break missingId;
      }

      id = R.id.backgroundG_bottom;
      Guideline backgroundGBottom = rootView.findViewById(R.id.backgroundG_bottom);
      if (backgroundGBottom == null) {
        break missingId;
      }

      id = R.id.backgroundG_end;
      Guideline backgroundGEnd = rootView.findViewById(R.id.backgroundG_end);
      if (backgroundGEnd == null) {
        break missingId;
      }

      id = R.id.bgBtnPicker;
      ImageView bgBtnPicker = rootView.findViewById(R.id.bgBtnPicker);
      if (bgBtnPicker == null) {
        break missingId;
      }

      id = R.id.btn_done_customize;
      RelativeLayout btnDoneCustomize = rootView.findViewById(R.id.btn_done_customize);
      if (btnDoneCustomize == null) {
        break missingId;
      }

      id = R.id.btn_done_text;
      TextView btnDoneText = rootView.findViewById(R.id.btn_done_text);
      if (btnDoneText == null) {
        break missingId;
      }

      id = R.id.btnShapeG;
      Guideline btnShapeG = rootView.findViewById(R.id.btnShapeG);
      if (btnShapeG == null) {
        break missingId;
      }

      id = R.id.btnShapeG_bottom;
      Guideline btnShapeGBottom = rootView.findViewById(R.id.btnShapeG_bottom);
      if (btnShapeGBottom == null) {
        break missingId;
      }

      id = R.id.btnShapeG_end;
      Guideline btnShapeGEnd = rootView.findViewById(R.id.btnShapeG_end);
      if (btnShapeGEnd == null) {
        break missingId;
      }

      id = R.id.btnShapeIcon;
      ImageView btnShapeIcon = rootView.findViewById(R.id.btnShapeIcon);
      if (btnShapeIcon == null) {
        break missingId;
      }

      id = R.id.btnShapePreview;
      ImageView btnShapePreview = rootView.findViewById(R.id.btnShapePreview);
      if (btnShapePreview == null) {
        break missingId;
      }

      id = R.id.crop_holder_layout;
      RelativeLayout cropHolderLayout = rootView.findViewById(R.id.crop_holder_layout);
      if (cropHolderLayout == null) {
        break missingId;
      }

      id = R.id.crop_image_view;
      CropImageView cropImageView = rootView.findViewById(R.id.crop_image_view);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.effect_buttons_holder;
      ConstraintLayout effectButtonsHolder = rootView.findViewById(R.id.effect_buttons_holder);
      if (effectButtonsHolder == null) {
        break missingId;
      }

      id = R.id.effectG_bottom;
      Guideline effectGBottom = rootView.findViewById(R.id.effectG_bottom);
      if (effectGBottom == null) {
        break missingId;
      }

      id = R.id.effectG_end;
      Guideline effectGEnd = rootView.findViewById(R.id.effectG_end);
      if (effectGEnd == null) {
        break missingId;
      }

      id = R.id.effectRV;
      RecyclerView effectRV = rootView.findViewById(R.id.effectRV);
      if (effectRV == null) {
        break missingId;
      }

      id = R.id.effectTopG;
      Guideline effectTopG = rootView.findViewById(R.id.effectTopG);
      if (effectTopG == null) {
        break missingId;
      }

      id = R.id.effectsLeftG;
      Guideline effectsLeftG = rootView.findViewById(R.id.effectsLeftG);
      if (effectsLeftG == null) {
        break missingId;
      }

      id = R.id.fontColorG;
      Guideline fontColorG = rootView.findViewById(R.id.fontColorG);
      if (fontColorG == null) {
        break missingId;
      }

      id = R.id.fontColorG_bottom;
      Guideline fontColorGBottom = rootView.findViewById(R.id.fontColorG_bottom);
      if (fontColorGBottom == null) {
        break missingId;
      }

      id = R.id.fontColorG_end;
      Guideline fontColorGEnd = rootView.findViewById(R.id.fontColorG_end);
      if (fontColorGEnd == null) {
        break missingId;
      }

      id = R.id.font_color_holder;
      ConstraintLayout fontColorHolder = rootView.findViewById(R.id.font_color_holder);
      if (fontColorHolder == null) {
        break missingId;
      }

      id = R.id.fontColorIcon;
      ImageView fontColorIcon = rootView.findViewById(R.id.fontColorIcon);
      if (fontColorIcon == null) {
        break missingId;
      }

      id = R.id.font_color_image;
      ImageView fontColorImage = rootView.findViewById(R.id.font_color_image);
      if (fontColorImage == null) {
        break missingId;
      }

      id = R.id.font_color_overlay;
      ImageView fontColorOverlay = rootView.findViewById(R.id.font_color_overlay);
      if (fontColorOverlay == null) {
        break missingId;
      }

      id = R.id.font_color_text;
      TextView fontColorText = rootView.findViewById(R.id.font_color_text);
      if (fontColorText == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because this check only needs to know that it exists. Its
      // children are resolved by the nested bind below.
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // The nested bind searches the header's own subtree, not rootView. While it runs, id still
      // holds R.id.header, and no id of a header child is recorded here.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.image_crop_done_btn;
      ImageView imageCropDoneBtn = rootView.findViewById(R.id.image_crop_done_btn);
      if (imageCropDoneBtn == null) {
        break missingId;
      }

      id = R.id.leftG;
      Guideline leftG = rootView.findViewById(R.id.leftG);
      if (leftG == null) {
        break missingId;
      }

      id = R.id.pick_bg_buttons_holder;
      ConstraintLayout pickBgButtonsHolder = rootView.findViewById(R.id.pick_bg_buttons_holder);
      if (pickBgButtonsHolder == null) {
        break missingId;
      }

      id = R.id.pick_button_holder;
      ConstraintLayout pickButtonHolder = rootView.findViewById(R.id.pick_button_holder);
      if (pickButtonHolder == null) {
        break missingId;
      }

      id = R.id.pick_button_text;
      TextView pickButtonText = rootView.findViewById(R.id.pick_button_text);
      if (pickButtonText == null) {
        break missingId;
      }

      id = R.id.previewHolder;
      ConstraintLayout previewHolder = rootView.findViewById(R.id.previewHolder);
      if (previewHolder == null) {
        break missingId;
      }

      id = R.id.rightG;
      Guideline rightG = rootView.findViewById(R.id.rightG);
      if (rightG == null) {
        break missingId;
      }

      id = R.id.rotate_holder;
      LinearLayout rotateHolder = rootView.findViewById(R.id.rotate_holder);
      if (rotateHolder == null) {
        break missingId;
      }

      id = R.id.rotate_left_btn;
      ImageView rotateLeftBtn = rootView.findViewById(R.id.rotate_left_btn);
      if (rotateLeftBtn == null) {
        break missingId;
      }

      id = R.id.rotate_right_btn;
      ImageView rotateRightBtn = rootView.findViewById(R.id.rotate_right_btn);
      if (rotateRightBtn == null) {
        break missingId;
      }

      id = R.id.select_background_image;
      ImageView selectBackgroundImage = rootView.findViewById(R.id.select_background_image);
      if (selectBackgroundImage == null) {
        break missingId;
      }

      id = R.id.select_background_text;
      TextView selectBackgroundText = rootView.findViewById(R.id.select_background_text);
      if (selectBackgroundText == null) {
        break missingId;
      }

      id = R.id.select_effect_text;
      TextView selectEffectText = rootView.findViewById(R.id.select_effect_text);
      if (selectEffectText == null) {
        break missingId;
      }

      id = R.id.theme_buttons_overlay;
      ImageView themeButtonsOverlay = rootView.findViewById(R.id.theme_buttons_overlay);
      if (themeButtonsOverlay == null) {
        break missingId;
      }

      // Requires the root of the layout to be a ConstraintLayout. A root of another type fails
      // here with ClassCastException, after all lookups have already succeeded.
      return new ActivityCustomizeBinding((ConstraintLayout) rootView, BannerLayout, backgroundG,
          backgroundGBottom, backgroundGEnd, bgBtnPicker, btnDoneCustomize, btnDoneText, btnShapeG,
          btnShapeGBottom, btnShapeGEnd, btnShapeIcon, btnShapePreview, cropHolderLayout,
          cropImageView, effectButtonsHolder, effectGBottom, effectGEnd, effectRV, effectTopG,
          effectsLeftG, fontColorG, fontColorGBottom, fontColorGEnd, fontColorHolder, fontColorIcon,
          fontColorImage, fontColorOverlay, fontColorText, binding_header, imageCropDoneBtn, leftG,
          pickBgButtonsHolder, pickButtonHolder, pickButtonText, previewHolder, rightG,
          rotateHolder, rotateLeftBtn, rotateRightBtn, selectBackgroundImage, selectBackgroundText,
          selectEffectText, themeButtonsOverlay);
    }
    // Turns the numeric id back into its full resource name, in the form package:id/name. The
    // message then names the id as it is written in the layout, for example ending in
    // crop_image_view, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that handles a missing view must catch that type.
    // The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
