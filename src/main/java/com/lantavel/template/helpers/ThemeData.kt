/*
 * Groups mutable theme settings: gif and background flags, a resource name and position, two
 * gradient colors, a button number and a font color.
 */
package com.lantavel.template.helpers

import android.graphics.Color

data class ThemeData(
    var isGif: Boolean = false,
    var isBg: Boolean = false,
    var resName: String = "gif_0",
    var resPosition: Int = 0,
    var gradientOne: Int = Color.DKGRAY,
    var gradientTwo: Int = Color.BLACK,
    var btnResNumber: Int = 0,
    var fontColor: Int = Color.WHITE
) {

}
