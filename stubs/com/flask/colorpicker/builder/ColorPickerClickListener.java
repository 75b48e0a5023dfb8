/*
 * Stand-in for the colour picker library's positive-button listener (library not on the Maven
 * registry this build uses): receives the colour picked in the dialog.
 */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
