/*
 * Applies process-wide settings when a screen is created, tying WebView content debugging to the
 * lifecycle logger's switch.
 */
package com.quarotix;

import android.app.Activity;
import android.os.Build;
import android.webkit.WebView;

/**
 * App-wide set-up that each screen runs at the end of onCreate.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    /**
     * The switch is read at each call, so a later change applies from the next screen created.
     */
    public static void initialize(Activity activity) {
        // Web-contents debugging follows the logger's debug switch; it exists from API level 19 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            WebView.setWebContentsDebuggingEnabled(ActivityLifecycleLogger.debugLogging);
    }
}
