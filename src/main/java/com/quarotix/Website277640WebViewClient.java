/*
 * Holds its screen and turns its refresh spinner on at each page start and off at each finish.
 */
package com.quarotix;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the refresh spinner of Website277640 while a page loads; links open inside the screen.
 */
class Website277640WebViewClient extends WebViewClient {
    private final Website277640 screen;

    Website277640WebViewClient(Website277640 screen) {
        this.screen = screen;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag is set before showRefreshProgress runs; PageCallbacksTest expects a load
        // started before the menu exists to show the spinner once the menu is there.
        screen.progressShown = true;
        screen.showRefreshProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        screen.progressShown = false;
        screen.hideRefreshProgress();
    }
}
