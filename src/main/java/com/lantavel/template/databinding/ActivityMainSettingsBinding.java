/*
 * Gives typed access to the main settings screen: a back button area, a banner, an image, a
 * header, several button containers with their labels, selection rows with their texts, and an
 * editable text field. The inflate methods build the tree from R.layout.activity_main_settings and
 * hand its root to bind. bind resolves each child by ID in a fixed order and passes the results to
 * the private constructor. The header is the one child wrapped in its own HeaderLayoutBinding
 * rather than kept as a raw view. If any lookup fails, bind throws instead of returning a partly
 * filled binding, so every public field on an instance is non-null.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantavel.template.R;

/**
 * A view binding for the main settings layout file.
 */
public final class ActivityMainSettingsBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot; it is the same view given to bind, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout backButtonLayout;

    @NonNull
    public final RelativeLayout banner;

    @NonNull
    public final ImageView customizeImg;

    /**
     * Holds the HeaderLayoutBinding built from the view with R.id.header, not that view itself.
     */
    @NonNull
    public final HeaderLayoutBinding header;

    @NonNull
    public final RelativeLayout keyboardOptionButton;

    @NonNull
    public final TextView keyboardOptionText;

    @NonNull
    public final RelativeLayout keyboardThemesButton;

    @NonNull
    public final TextView keyboardThemesText;

    @NonNull
    public final RelativeLayout languageSelectionLayout;

    @NonNull
    public final TextView languageSelectionText;

    @NonNull
    public final RelativeLayout setTheKeyboardButton;

    @NonNull
    public final TextView setTheKeyboardText;

    @NonNull
    public final RelativeLayout stringSelectionLayout;

    @NonNull
    public final TextView stringSelectionText;

    @NonNull
    public final EditText testEditText;

    @NonNull
    public final RelativeLayout themeSelectionLayout;

    @NonNull
    public final TextView themeSelectionText;

    /**
     * Private, so instances come only from bind, after all seventeen child lookups, including the
     * header, have succeeded.
     */
    private ActivityMainSettingsBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout backButtonLayout,
            @NonNull RelativeLayout banner,
            @NonNull ImageView customizeImg,
            @NonNull HeaderLayoutBinding header,
            @NonNull RelativeLayout keyboardOptionButton,
            @NonNull TextView keyboardOptionText,
            @NonNull RelativeLayout keyboardThemesButton,
            @NonNull TextView keyboardThemesText,
            @NonNull RelativeLayout languageSelectionLayout,
            @NonNull TextView languageSelectionText,
            @NonNull RelativeLayout setTheKeyboardButton,
            @NonNull TextView setTheKeyboardText,
            @NonNull RelativeLayout stringSelectionLayout,
            @NonNull TextView stringSelectionText,
            @NonNull EditText testEditText,
            @NonNull RelativeLayout themeSelectionLayout,
            @NonNull TextView themeSelectionText) {
        this.rootView = rootView;
        this.backButtonLayout = backButtonLayout;
        this.banner = banner;
        this.customizeImg = customizeImg;
        this.header = header;
        this.keyboardOptionButton = keyboardOptionButton;
        this.keyboardOptionText = keyboardOptionText;
        this.keyboardThemesButton = keyboardThemesButton;
        this.keyboardThemesText = keyboardThemesText;
        this.languageSelectionLayout = languageSelectionLayout;
        this.languageSelectionText = languageSelectionText;
        this.setTheKeyboardButton = setTheKeyboardButton;
        this.setTheKeyboardText = setTheKeyboardText;
        this.stringSelectionLayout = stringSelectionLayout;
        this.stringSelectionText = stringSelectionText;
        this.testEditText = testEditText;
        this.themeSelectionLayout = themeSelectionLayout;
        this.themeSelectionText = themeSelectionText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the root is neither attached nor given a
        // container's layout parameters; the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainSettingsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so parent is used only for layout parameters and
        // attaching happens separately below; attachToParent true with a null parent therefore
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_main_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this labeled block to the shared error path; id is
        // reassigned before each lookup, so after a break it holds exactly the ID that was not
        // found.
        missingId: {
            // findViewById searches rootView and its descendants, so these IDs may sit at any
            // depth; lookups run in this order, so when several views are absent only the earliest
            // one here is reported.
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

            id = R.id.customizeImg;
            ImageView customizeImg = rootView.findViewById(id);
            if (customizeImg == null) {
                break missingId;
            }

            id = R.id.header;
            // Fetched as a plain View because HeaderLayoutBinding.bind takes the view; only its
            // absence is checked here, and anything that nested bind throws leaves this method
            // directly instead of going through the missingId path.
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

            id = R.id.keyboard_option_button;
            RelativeLayout keyboardOptionButton = rootView.findViewById(id);
            if (keyboardOptionButton == null) {
                break missingId;
            }

            id = R.id.keyboard_option_text;
            TextView keyboardOptionText = rootView.findViewById(id);
            if (keyboardOptionText == null) {
                break missingId;
            }

            id = R.id.keyboard_themes_button;
            RelativeLayout keyboardThemesButton = rootView.findViewById(id);
            if (keyboardThemesButton == null) {
                break missingId;
            }

            id = R.id.keyboard_themes_text;
            TextView keyboardThemesText = rootView.findViewById(id);
            if (keyboardThemesText == null) {
                break missingId;
            }

            id = R.id.language_selection_layout;
            RelativeLayout languageSelectionLayout = rootView.findViewById(id);
            if (languageSelectionLayout == null) {
                break missingId;
            }

            id = R.id.language_selection_text;
            TextView languageSelectionText = rootView.findViewById(id);
            if (languageSelectionText == null) {
                break missingId;
            }

            id = R.id.set_the_keyboard_button;
            RelativeLayout setTheKeyboardButton = rootView.findViewById(id);
            if (setTheKeyboardButton == null) {
                break missingId;
            }

            id = R.id.set_the_keyboard_text;
            TextView setTheKeyboardText = rootView.findViewById(id);
            if (setTheKeyboardText == null) {
                break missingId;
            }

            id = R.id.string_selection_layout;
            RelativeLayout stringSelectionLayout = rootView.findViewById(id);
            if (stringSelectionLayout == null) {
                break missingId;
            }

            id = R.id.string_selection_text;
            TextView stringSelectionText = rootView.findViewById(id);
            if (stringSelectionText == null) {
                break missingId;
            }

            id = R.id.test_edit_text;
            EditText testEditText = rootView.findViewById(id);
            if (testEditText == null) {
                break missingId;
            }

            id = R.id.theme_selection_layout;
            RelativeLayout themeSelectionLayout = rootView.findViewById(id);
            if (themeSelectionLayout == null) {
                break missingId;
            }

            id = R.id.theme_selection_text;
            TextView themeSelectionText = rootView.findViewById(id);
            if (themeSelectionText == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a RelativeLayout, even if
            // every child was found.
            return new ActivityMainSettingsBinding((RelativeLayout) rootView, backButtonLayout,
                    banner, customizeImg, binding_header, keyboardOptionButton, keyboardOptionText,
                    keyboardThemesButton, keyboardThemesText, languageSelectionLayout,
                    languageSelectionText, setTheKeyboardButton, setTheKeyboardText,
                    stringSelectionLayout, stringSelectionText, testEditText, themeSelectionLayout,
                    themeSelectionText);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so an absent
        // set_the_keyboard_text gives a message ending in a name of the form
        // package:id/set_the_keyboard_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
