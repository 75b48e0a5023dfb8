/*
 * Holds a start and end color as plain Int values.
 */
package com.lantavel.template.helpers

data class GradientData
    (
    val startColor : Int,
    val endColor : Int
) {

}
