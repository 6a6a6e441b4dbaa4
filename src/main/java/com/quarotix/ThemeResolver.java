/*
 * Turns a resource name into a drawable from the app's own package, for use as an action bar
 * background.
 */
package com.quarotix;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Resolves a style name to the app's drawable of that name, the action bar's background.
 */
public class ThemeResolver {
    public Drawable resolveTheme(Context context, String name) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no drawable has that name, for example "no_such_theme".
        int id = resources.getIdentifier(name, "drawable", context.getPackageName());
        // A name with no such drawable gives no theme.
        return id == 0 ? null : resources.getDrawable(id);
    }
}
