/*
 * Stand-in for Firebase Analytics' Kotlin extension (not served by this build's registries): one
 * analytics instance that logs and sends nothing.
 */
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val instance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = instance
