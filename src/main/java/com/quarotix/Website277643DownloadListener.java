/*
 * Holds its screen and starts, from that screen, a view intent for every download URL the WebView
 * reports.
 */
package com.quarotix;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands the downloads of Website277643's pages to the system; the screen stays on its page.
 */
class Website277643DownloadListener implements DownloadListener {
    private final Website277643 screen;

    Website277643DownloadListener(Website277643 screen) {
        this.screen = screen;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        // Only the URL is used; the system picks the app that opens it.
        screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
