/*
 * Logs a screen's lifecycle events under TAG as the class's simple name followed by the event, for
 * example "Website277640 onStart". Every public method funnels into log, which writes nothing
 * while debugLogging is false.
 */
package com.quarotix;

import android.app.Activity;
import android.util.Log;

/**
 * Writes one debug line for each lifecycle event of a screen while debug logging is on.
 */
public final class ActivityLifecycleLogger {
    static final String TAG = "ActivityLifecycle";
    // Off until setDebugLogging(true); AppInitializer reads it too.
    static boolean debugLogging = false;

    private ActivityLifecycleLogger() {
    }

    /**
     * The flag is static, so one call switches logging for every screen in the process.
     */
    public static void setDebugLogging(boolean enabled) {
        debugLogging = enabled;
    }

    public static void logStart(Activity activity) {
        log(activity, "onStart");
    }

    public static void logResume(Activity activity) {
        log(activity, "onResume");
    }

    public static void logPause(Activity activity) {
        log(activity, "onPause");
    }

    public static void logStop(Activity activity) {
        log(activity, "onStop");
    }

    public static void logDestroy(Activity activity) {
        log(activity, "onDestroy");
    }

    public static void logBackPressed(Activity activity) {
        log(activity, "onBackPressed");
    }

    private static void log(Activity activity, String event) {
        // The flag is checked on each call, so switching it off takes effect at the next event.
        if (debugLogging) {
            Log.d(TAG, activity.getClass().getSimpleName() + " " + event);
        }
    }
}
