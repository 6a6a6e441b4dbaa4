/*
 * Holds its screen and reads geolocationEnabled afresh at each prompt, so changing the field
 * affects later requests.
 */
package com.quarotix;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the geolocation prompts of Website277640's pages with the screen's geolocationEnabled.
 */
class Website277640ChromeClient extends WebChromeClient {
    private final Website277640 screen;

    Website277640ChromeClient(Website277640 screen) {
        this.screen = screen;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // retain is false, so the answer is not kept beyond the current page.
        callback.invoke(origin, screen.geolocationEnabled, false);
    }
}
