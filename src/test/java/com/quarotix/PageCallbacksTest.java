/*
 * Exercises each screen's WebView clients along with its back key, launch extra, saved state and
 * pause handling. Most tests loop over all four screens, since each has its own client classes,
 * and they call the clients the shadow WebView recorded instead of loading real pages.
 */
package com.quarotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PageCallbacksTest {
    // Each screen has its own clients, so each is tried.
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(
            Website277640.class, Website277641.class, Website277642.class, Website277643.class);

    private static ShadowWebView page(Activity screen) {
        // Every screen keeps its WebView under R.id.webView1; the shadow records the clients,
        // loads, history and calls made on it.
        return shadowOf((WebView) screen.findViewById(R.id.webView1));
    }

    private static boolean spinnerShown(Activity screen) {
        // The spinner counts as shown when the refresh item's view is a ProgressBar.
        return screen.findViewById(R.id.refresh) instanceof ProgressBar;
    }

    @Test
    public void pageLoadShowsSpinnerOnRefreshItemUntilItEnds() {
        for (Class<? extends Activity> screenClass : SCREENS) {
            Activity screen = Robolectric.buildActivity(screenClass).setup().get();
            WebView webView = screen.findViewById(R.id.webView1);
            // The callback is called straight on the recorded client, so no page is loaded.
            page(screen).getWebViewClient().onPageStarted(webView, "file:///android_asset/x.html", null);
            assertTrue(screenClass.getName(), spinnerShown(screen));
            page(screen).getWebViewClient().onPageFinished(webView, "file:///android_asset/x.html");
            assertFalse(screenClass.getName(), spinnerShown(screen));

            // A load that starts before the menu is made shows the spinner once the menu is there.
            ActivityController<? extends Activity> early = Robolectric.buildActivity(screenClass).create();
            // The view can be null since the client ignores it; only create has run, so no menu
            // exists yet.
            page(early.get()).getWebViewClient().onPageStarted(null, "file:///android_asset/x.html", null);
            early.start().postCreate(null).resume().visible();
            ShadowLooper.idleMainLooper();
            assertTrue(screenClass.getName(), spinnerShown(early.get()));
        }
    }

    @Test
    public void geolocationFollowsGeolocationEnabled() {
        // A one-element array lets the lambda store its answer.
        final boolean[] allowed = new boolean[1];
        for (Class<? extends Activity> screenClass : SCREENS) {
            Activity screen = Robolectric.buildActivity(screenClass).setup().get();
            // Reset for each screen so that an earlier pass cannot satisfy the check.
            allowed[0] = false;
            // The answer is true only when access is allowed and not retained, so this also checks
            // that no answer is kept.
            page(screen).getWebChromeClient().onGeolocationPermissionsShowPrompt("file://",
                    (origin, allow, retain) -> allowed[0] = allow && !retain);
            assertTrue(screenClass.getName(), allowed[0]);
        }
        Website277642 screen = Robolectric.buildActivity(Website277642.class).setup().get();
        // Written directly; the chrome client reads it at prompt time.
        screen.geolocationEnabled = false;
        allowed[0] = true;
        page(screen).getWebChromeClient().onGeolocationPermissionsShowPrompt("file://",
                (origin, allow, retain) -> allowed[0] = allow);
        assertFalse(allowed[0]);
    }

    @Test
    public void downloadStartsViewIntentForItsUrl() {
        for (Class<? extends Activity> screenClass : SCREENS) {
            Activity screen = Robolectric.buildActivity(screenClass).setup().get();
            // The user agent, disposition, MIME type and length do not affect the intent.
            page(screen).getDownloadListener().onDownloadStart("http://localhost/file.pdf", "agent",
                    "attachment", "application/pdf", 10);
            Intent started = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals("http://localhost/file.pdf", started.getDataString());
            // The screen must stay open after handing off the download.
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void backKeyWalksPageHistoryThenLeaves() {
        Website277641 screen = Robolectric.buildActivity(Website277641.class).setup().get();
        // Two entries give one step of history to go back through.
        page(screen).pushEntryToHistory("file:///android_asset/Website277641/index.html");
        page(screen).pushEntryToHistory("file:///android_asset/Website277641/index.html#top");

        pressBack(screen);
        assertEquals(1, page(screen).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        pressBack(screen);
        // With the history spent, the second back finishes the screen.
        assertTrue(screen.isFinishing());
    }

    private static void pressBack(Activity screen) {
        // Both halves of a key press are sent, as a real back key would send them.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void navigationExtraOpensPageOfScreensOwnFolder() {
        Intent intent = new Intent().putExtra("com.quarotix.NAVIGATION_PAGE", "/index.html#top");
        Website277643 screen = Robolectric.buildActivity(Website277643.class, intent).setup().get();
        assertEquals("file:///android_asset/Website277643/index.html#top", page(screen).getLastLoadedUrl());
    }

    @Test
    public void savedStateKeepsHistoryAndTheViewsState() {
        for (Class<? extends Activity> screenClass : SCREENS) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screenClass).setup();
            page(controller.get()).pushEntryToHistory("file:///android_asset/x.html");
            page(controller.get()).pushEntryToHistory("file:///android_asset/x.html#top");
            // The activity's own state (views, bar, managed dialogs) is saved beside the WebView's.
            Bundle saved = new Bundle();
            controller.saveInstanceState(saved);
            // This key is put there by Activity's own saving of the view hierarchy.
            assertTrue(screenClass.getName(), saved.containsKey("android:viewHierarchyState"));

            // recreate destroys the screen and builds a new one from the saved state.
            controller.recreate();
            // canGoBack on the new WebView shows the two history entries survived.
            assertTrue(screenClass.getName(), ((WebView) controller.get().findViewById(R.id.webView1)).canGoBack());
        }
    }

    @Test
    public void pauseAndResumeReachTheWebView() {
        ActivityController<Website277640> controller = Robolectric.buildActivity(Website277640.class).setup();
        // setup resumes the screen, and the WebView must see that resume; the pause must reach it
        // in the same way.
        assertTrue(page(controller.get()).wasOnResumeCalled());
        controller.pause();
        assertTrue(page(controller.get()).wasOnPauseCalled());
    }
}
