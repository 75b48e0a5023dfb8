/*
 * Stand-in for the colour picker library's listener (library not on the Maven registry this
 * build uses): told each colour the user taps, before the dialog's positive button.
 */
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
