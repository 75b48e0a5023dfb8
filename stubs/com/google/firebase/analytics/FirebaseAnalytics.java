/*
 * Stand-in for Firebase Analytics (not served by this build's registries): logEvent writes the event
 * to the log and sends nothing.
 */
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", name + " " + params);
    }
}
