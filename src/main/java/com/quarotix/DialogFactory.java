/*
 * Builds the About dialog that the screens show for dialog id 0, titled with the app name and
 * worded from about_text.
 */
package com.quarotix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the screens' dialog 0, the About dialog.
 */
public final class DialogFactory {
    private DialogFactory() {
    }

    /**
     * Each call builds a fresh dialog on the given activity.
     */
    public static Dialog create(Activity activity) {
        // A button without a listener closes the dialog.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.about_text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
