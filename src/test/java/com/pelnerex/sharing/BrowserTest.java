/*
 * Robolectric checks of BrowserActivity, opened the way ShareUtils.openUrl opens it, with the
 * address in the webUrl extra. The page loads, and the progress bar and web view swap visibility
 * as progress goes from 40 to 100. Tapped links stay in the same web view, Up finishes the
 * activity, and an empty address loads a fallback page.
 */
package com.pelnerex.sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import hindi.status.latest.R;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    static BrowserActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("webUrl", url);
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheGivenPageKeepsLinksAndLeavesOnUp() {
        BrowserActivity browser = open("https://sharing.example/privacy-policy/");
        WebView web = browser.findViewById(R.id.webView);
        View progress = browser.findViewById(R.id.progressBar);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://sharing.example/privacy-policy/", shadow.getLastLoadedUrl());
        // The test calls the chrome client directly to simulate progress: at 40 the bar shows and
        // the page stays hidden.
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertTrue(web.getVisibility() != View.VISIBLE);
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        // Returning true means the client handled the link itself, here by loading it into the
        // same view, as the last loaded URL shows.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://sharing.example/terms/"));
        assertEquals("https://sharing.example/terms/", shadow.getLastLoadedUrl());
        shadowOf(browser).clickMenuItem(android.R.id.home);
        assertTrue(browser.isFinishing());
    }

    @Test
    public void withoutAUrlLoadsTheDefault() {
        BrowserActivity browser = open("");
        assertEquals("http://google.com", shadowOf((WebView) browser.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
