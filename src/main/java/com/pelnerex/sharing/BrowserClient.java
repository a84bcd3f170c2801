/*
 * Keeps navigation inside the same web view: each requested URL is loaded there, and returning
 * true reports it handled.
 */
package com.pelnerex.sharing;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class BrowserClient extends WebViewClient {
    final BrowserActivity browser;

    BrowserClient(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        super.shouldOverrideUrlLoading(view, url);
        view.loadUrl(url);
        return true;
    }
}
