/*
 * Mirrors page-load progress into the owning BrowserActivity. The bar tracks each update; at 100
 * the web view is shown and the bar hidden, and any lower value shows the bar again.
 */
package com.pelnerex.sharing;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BrowserChromeClient extends WebChromeClient {
    final BrowserActivity browser;

    BrowserChromeClient(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        browser.progressBar.setProgress(progress);
        if (progress == 100) {
            browser.webView.setVisibility(View.VISIBLE);
            browser.progressBar.setVisibility(View.GONE);
        } else {
            browser.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
