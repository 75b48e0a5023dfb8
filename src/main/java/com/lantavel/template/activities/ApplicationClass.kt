/*
 * Application class whose startup only runs the multidex base onCreate.
 */
package com.lantavel.template.activities

import androidx.multidex.MultiDexApplication

class ApplicationClass : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()

    }
}
