package com.lantavel.template.helpers;

import com.lantavel.template.R;

/**
 * Five entries, so a valid position runs from 0 to 4.
 */
public class Constants {

    /**
     * The GIF backgrounds; GIF_POSITION indexes this list, as in KeyboardSwitcher.
     */
    public static final int[] GIF_RES = {R.drawable.gif_0, R.drawable.gif_1, R.drawable.gif_2, R.drawable.gif_3, R.drawable.gif_4};
}
