/*
 * Stand-in for Firebase's Kotlin entry point (not served by this build's registries).
 */
package com.google.firebase.ktx

object Firebase
