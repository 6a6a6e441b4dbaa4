/*
 * Sets up each web screen's action bar: the title and background, a drop-down of screens that
 * starts the chosen one, and the About menu item. SCREENS maps list positions to screen classes in
 * both directions, so its order and the titles array must stay in step.
 */
package com.quarotix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import java.util.Arrays;
import java.util.List;

/**
 * Styles the screens' action bar, lists the screens in its drop-down and handles the default menu.
 */
public final class ActionBarHelper {
    // In the order of R.array.screen_titles.
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(
            Website277640.class, Website277641.class, Website277642.class, Website277643.class);

    private ActionBarHelper() {
    }

    /**
     * The activity is never read; every screen gets list mode.
     */
    public static int defaultMode(Activity activity) {
        // The screens are reached from the bar's list.
        return ActionBar.NAVIGATION_MODE_LIST;
    }

    public static void applyStyle(ActionBar bar, boolean showTitle, Drawable theme) {
        bar.setDisplayShowTitleEnabled(showTitle);
        if (theme != null) bar.setBackgroundDrawable(theme);
    }

    public static void setupActionBar(final Activity activity, ActionBar bar, int mode) {
        // Any other mode leaves the bar untouched, with no list and no callback.
        if (mode != ActionBar.NAVIGATION_MODE_LIST) return;
        // indexOf gives the screen's position, for example 3 for Website277643, or -1 for a class
        // not in SCREENS.
        final int current = SCREENS.indexOf(activity.getClass());
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(bar.getThemedContext(),
                R.array.screen_titles, R.layout.sherlock_spinner_item);
        adapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
        bar.setNavigationMode(mode);
        bar.setListNavigationCallbacks(adapter, new ActionBar.OnNavigationListener() {
            @Override
            public boolean onNavigationItemSelected(int position, long itemId) {
                // The list also reports the current screen when it is first shown.
                if (position != current) activity.startActivity(new Intent(activity, SCREENS.get(position)));
                return true;
            }
        });
        // This runs after the callbacks are set, so the list opens on this screen's own title.
        bar.setSelectedNavigationItem(current);
    }

    public static void applyMode(ActionBar bar, int mode) {
        // A null bar is skipped.
        if (bar != null) bar.setNavigationMode(mode);
    }

    public static boolean handleMenuItem(Activity activity, MenuItem item) {
        // Returning false for any other id lets the caller pass the item on.
        if (item.getItemId() != R.id.about) return false;
        activity.showDialog(0);
        return true;
    }
}
