/*
 * Checks ActionBarHelper and DialogFactory through real screens built by Robolectric. It covers
 * the drop-down's mode, size, selection, hidden title and background, navigation between screens,
 * and the About, refresh and unhandled menu items.
 */
package com.quarotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ActionBarTest {
    @Test
    public void barListsScreensWithCurrentSelectedTitleHiddenAndClassicBackground() {
        // setup runs create through visible, so the bar is fully built.
        Website277643 screen = Robolectric.buildActivity(Website277643.class).setup().get();
        ActionBar bar = screen.getSupportActionBar();

        assertEquals(ActionBar.NAVIGATION_MODE_LIST, bar.getNavigationMode());
        assertEquals(4, bar.getNavigationItemCount());
        // Website277643 is fourth in SCREENS, so index 3 is selected.
        assertEquals(3, bar.getSelectedNavigationIndex());
        // Zero here means the title flag is off, from applyStyle's showTitle.
        assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
        int container = Resources.getSystem().getIdentifier("action_bar_container", "id", "android");
        // Reads the bar container's private mBackground by reflection to check the background
        // color that applyStyle set.
        ColorDrawable background = ReflectionHelpers.getField(screen.findViewById(container), "mBackground");
        assertEquals(0xFF2E4A62, background.getColor());
        assertNull(new ThemeResolver().resolveTheme(screen, "no_such_theme"));
    }

    @Test
    public void choosingAnotherScreenStartsItAndTheCurrentOneNothing() {
        Website277640 screen = Robolectric.buildActivity(Website277640.class).setup().get();
        ActionBar bar = screen.getSupportActionBar();

        // Index 0 is this screen's own place, so no activity may start.
        bar.setSelectedNavigationItem(0);
        // Idling the main looper lets any work posted by the selection run before the check.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Index 2 maps through SCREENS to Website277642.
        bar.setSelectedNavigationItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals(Website277642.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsDialogRefreshReloadsOtherItemsGoToSuper() {
        Website277641 screen = Robolectric.buildActivity(Website277641.class).setup().get();

        assertTrue(shadowOf(screen).clickMenuItem(R.id.about));
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        assertEquals(screen.getString(R.string.app_name), shadowOf(about).getTitle());
        assertEquals(screen.getString(R.string.about_text), shadowOf(about).getMessage());
        // The OK button has no listener, so clicking it only closes the dialog once the posted
        // work runs.
        about.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(about.isShowing());

        // Refresh is handled by the screen and must reload the WebView exactly once.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.refresh));
        assertEquals(1, shadowOf((WebView) screen.findViewById(R.id.webView1)).getReloadInvocations());

        // An id the screen does not handle falls through and reports false.
        assertFalse(shadowOf(screen).clickMenuItem(android.R.id.copy));
    }
}
