/*
 * Holds typed references to the strings-for-numbers screen: navigation and banner containers, a
 * header wrapped in HeaderLayoutBinding, a save button with its label, a container with the ID
 * native_ad_holder, ten editable fields and ten text views, one of each per digit from 0 to 9. The
 * inflate methods build R.layout.activity_strings_for_numbers and pass the root to bind. bind
 * resolves every child by ID and only then calls the private constructor. The digit views are
 * separate fields rather than an array, so code that walks all ten must name each field. Any
 * absent child makes bind throw, so a returned binding never has a null field.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantavel.template.R;

/**
 * A view binding for the strings for numbers page layout file.
 */
public final class ActivityStringsForNumbersBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; it is the view given to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout backButtonLayout;

    @NonNull
    public final RelativeLayout banner;

    /**
     * A HeaderLayoutBinding built from the view with R.id.header, not the view itself.
     */
    @NonNull
    public final HeaderLayoutBinding header;

    @NonNull
    public final RelativeLayout hotkeysSaveBtn;

    @NonNull
    public final TextView hotkeysSaveText;

    @NonNull
    public final RelativeLayout nativeAdHolder;

    /**
     * number0Text to number9Text are the ten EditText fields, bound from number_0_text to
     * number_9_text; the digit in each field name matches the digit in its ID.
     */
    @NonNull
    public final EditText number0Text;

    @NonNull
    public final EditText number1Text;

    @NonNull
    public final EditText number2Text;

    @NonNull
    public final EditText number3Text;

    @NonNull
    public final EditText number4Text;

    @NonNull
    public final EditText number5Text;

    @NonNull
    public final EditText number6Text;

    @NonNull
    public final EditText number7Text;

    @NonNull
    public final EditText number8Text;

    @NonNull
    public final EditText number9Text;

    /**
     * textView0 to textView9 come from text_view_0 to text_view_9; nothing in this class links a
     * text view to the EditText with the same digit, and that pairing exists only in the names.
     */
    @NonNull
    public final TextView textView0;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    /**
     * Private; only bind calls it, after all twenty-six lookups succeed, with the arguments in
     * field order.
     */
    private ActivityStringsForNumbersBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout backButtonLayout,
            @NonNull RelativeLayout banner,
            @NonNull HeaderLayoutBinding header,
            @NonNull RelativeLayout hotkeysSaveBtn,
            @NonNull TextView hotkeysSaveText,
            @NonNull RelativeLayout nativeAdHolder,
            @NonNull EditText number0Text,
            @NonNull EditText number1Text,
            @NonNull EditText number2Text,
            @NonNull EditText number3Text,
            @NonNull EditText number4Text,
            @NonNull EditText number5Text,
            @NonNull EditText number6Text,
            @NonNull EditText number7Text,
            @NonNull EditText number8Text,
            @NonNull EditText number9Text,
            @NonNull TextView textView0,
            @NonNull TextView textView1,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull TextView textView4,
            @NonNull TextView textView5,
            @NonNull TextView textView6,
            @NonNull TextView textView7,
            @NonNull TextView textView8,
            @NonNull TextView textView9) {
        this.rootView = rootView;
        this.backButtonLayout = backButtonLayout;
        this.banner = banner;
        this.header = header;
        this.hotkeysSaveBtn = hotkeysSaveBtn;
        this.hotkeysSaveText = hotkeysSaveText;
        this.nativeAdHolder = nativeAdHolder;
        this.number0Text = number0Text;
        this.number1Text = number1Text;
        this.number2Text = number2Text;
        this.number3Text = number3Text;
        this.number4Text = number4Text;
        this.number5Text = number5Text;
        this.number6Text = number6Text;
        this.number7Text = number7Text;
        this.number8Text = number8Text;
        this.number9Text = number9Text;
        this.textView0 = textView0;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStringsForNumbersBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false leaves the root unattached and without container layout
        // parameters, so the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStringsForNumbersBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never done by the inflater, so parent only shapes layout parameters; with
        // attachToParent true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_strings_for_numbers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStringsForNumbersBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this labeled block, and id is set before each lookup,
        // so at the error path it holds the one ID that was not found.
        missingId: {
            // findViewById searches rootView and all its descendants, so each ID may sit at any
            // depth; the order of lookups here decides which ID is reported when several are
            // absent.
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
            // Looked up as a plain View because HeaderLayoutBinding.bind takes the view; only its
            // absence is checked here, and any exception from that nested bind leaves this method
            // directly instead of reaching the missingId path.
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

            id = R.id.hotkeys_save_btn;
            RelativeLayout hotkeysSaveBtn = rootView.findViewById(id);
            if (hotkeysSaveBtn == null) {
                break missingId;
            }

            id = R.id.hotkeys_save_text;
            TextView hotkeysSaveText = rootView.findViewById(id);
            if (hotkeysSaveText == null) {
                break missingId;
            }

            id = R.id.native_ad_holder;
            RelativeLayout nativeAdHolder = rootView.findViewById(id);
            if (nativeAdHolder == null) {
                break missingId;
            }

            // The ten EditText lookups run from digit 0 upward, then the ten TextView lookups do
            // the same; if number_3_text and text_view_7 are both absent, id is R.id.number_3_text
            // when the block is left, so only that view is named.
            id = R.id.number_0_text;
            EditText number0Text = rootView.findViewById(id);
            if (number0Text == null) {
                break missingId;
            }

            id = R.id.number_1_text;
            EditText number1Text = rootView.findViewById(id);
            if (number1Text == null) {
                break missingId;
            }

            id = R.id.number_2_text;
            EditText number2Text = rootView.findViewById(id);
            if (number2Text == null) {
                break missingId;
            }

            id = R.id.number_3_text;
            EditText number3Text = rootView.findViewById(id);
            if (number3Text == null) {
                break missingId;
            }

            id = R.id.number_4_text;
            EditText number4Text = rootView.findViewById(id);
            if (number4Text == null) {
                break missingId;
            }

            id = R.id.number_5_text;
            EditText number5Text = rootView.findViewById(id);
            if (number5Text == null) {
                break missingId;
            }

            id = R.id.number_6_text;
            EditText number6Text = rootView.findViewById(id);
            if (number6Text == null) {
                break missingId;
            }

            id = R.id.number_7_text;
            EditText number7Text = rootView.findViewById(id);
            if (number7Text == null) {
                break missingId;
            }

            id = R.id.number_8_text;
            EditText number8Text = rootView.findViewById(id);
            if (number8Text == null) {
                break missingId;
            }

            id = R.id.number_9_text;
            EditText number9Text = rootView.findViewById(id);
            if (number9Text == null) {
                break missingId;
            }

            id = R.id.text_view_0;
            TextView textView0 = rootView.findViewById(id);
            if (textView0 == null) {
                break missingId;
            }

            id = R.id.text_view_1;
            TextView textView1 = rootView.findViewById(id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.text_view_2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.text_view_3;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.text_view_4;
            TextView textView4 = rootView.findViewById(id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.text_view_5;
            TextView textView5 = rootView.findViewById(id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.text_view_6;
            TextView textView6 = rootView.findViewById(id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.text_view_7;
            TextView textView7 = rootView.findViewById(id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.text_view_8;
            TextView textView8 = rootView.findViewById(id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.text_view_9;
            TextView textView9 = rootView.findViewById(id);
            if (textView9 == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a RelativeLayout, even after
            // all twenty-six children were found.
            return new ActivityStringsForNumbersBinding((RelativeLayout) rootView, backButtonLayout,
                    banner, binding_header, hotkeysSaveBtn, hotkeysSaveText, nativeAdHolder,
                    number0Text, number1Text, number2Text, number3Text, number4Text, number5Text,
                    number6Text, number7Text, number8Text, number9Text, textView0, textView1,
                    textView2, textView3, textView4, textView5, textView6, textView7, textView8,
                    textView9);
        }
        // getResourceName converts the numeric ID into its package:type/entry name, so an absent
        // text_view_9 yields a message ending in a name of the form package:id/text_view_9.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
