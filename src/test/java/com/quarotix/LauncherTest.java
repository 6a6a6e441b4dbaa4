/*
 * Finds the launcher activity through the package manager instead of naming it, builds it with the
 * launch intent, and prints the screen title, the drop-down titles and the text of the loaded
 * asset page. It then asserts that Website277640 opens on list index 0 with its index.html.
 */
package com.quarotix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Starts the app as Android would: the manifest's launcher activity through create, start, resume and
 * visible; then prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherShowsItsScreenListAndPage() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Setting the package limits resolution to this app's own manifest.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> screenClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // Passing main gives the screen the same intent a real launch would.
        SherlockActivity screen = (SherlockActivity) Robolectric.buildActivity(screenClass, main).setup().get();

        ActionBar bar = screen.getSupportActionBar();
        String[] titles = screen.getResources().getStringArray(R.array.screen_titles);
        System.out.println("Screen: " + screen.getTitle());
        for (int i = 0; i < bar.getNavigationItemCount(); i++) {
            // The selected entry is marked with ">", so the first title is printed after "Action
            // bar list: > ".
            System.out.println((i == bar.getSelectedNavigationIndex() ? "Action bar list: > " : "Action bar list:   ")
                    + titles[i]);
        }
        String url = shadowOf((WebView) screen.findViewById(R.id.webView1)).getLastLoadedUrl();
        System.out.println("Page: " + url);
        try (InputStream page = screen.getAssets().open(url.substring("file:///android_asset/".length()))) {
            // The regex \A delimiter matches only at the start of input, so next() returns the
            // whole file.
            System.out.println(new Scanner(page, "UTF-8").useDelimiter("\\A").next());
        }

        assertEquals(Website277640.class, screenClass);
        assertEquals(ActionBar.NAVIGATION_MODE_LIST, bar.getNavigationMode());
        assertEquals(0, bar.getSelectedNavigationIndex());
        assertEquals("file:///android_asset/Website277640/index.html", url);
    }
}
