/*
 * Runs Website277640 through a full life with back pressed midway and reads only the logger's
 * lines, once with debug logging on and once with it off.
 */
package com.quarotix;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LifecycleLoggingTest {
    /**
     * debugLogging is static, so it is reset after each test to keep other tests from inheriting
     * it.
     */
    @After
    public void debugLoggingOff() {
        ActivityLifecycleLogger.setDebugLogging(false);
    }

    private static List<String> runScreenAndReadLog() {
        // The log is cleared first so the second run does not see the first run's lines.
        ShadowLog.clear();
        ActivityController<Website277640> controller = Robolectric.buildActivity(Website277640.class).setup();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ActivityLifecycleLogger.TAG)) lines.add(item.msg);
        return lines;
    }

    @Test
    public void debugLoggingWritesEachLifecycleEventOnlyWhileOn() {
        ActivityLifecycleLogger.setDebugLogging(true);
        // No onCreate line is expected, since the logger has no create event; back sits between
        // resume and pause.
        assertEquals(Arrays.asList("Website277640 onStart", "Website277640 onResume", "Website277640 onBackPressed",
                "Website277640 onPause", "Website277640 onStop", "Website277640 onDestroy"), runScreenAndReadLog());

        ActivityLifecycleLogger.setDebugLogging(false);
        assertEquals(new ArrayList<String>(), runScreenAndReadLog());
    }
}
