/*
 * Shows a web page inside the app. setupWebView reads the "webUrl" extra, keeps the default
 * address when that extra is absent or empty, attaches the two client helpers and loads the page.
 * Both helpers read this activity's webView and progressBar fields. onCreate must set the content
 * view before setupWebView looks up those views.
 */
package com.pelnerex.sharing;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.ads.AdActivity;

import com.pelnerex.sharing.util.ShareUtils;

import hindi.status.latest.R;

public class BrowserActivity extends AdActivity {
    WebView webView;
    private String url = "http://google.com";
    private String tag = BrowserActivity.class.getSimpleName();
    ProgressBar progressBar;

    private void setupWebView() {

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        Intent intent = getIntent();
        String url = "";
        if (intent != null)
            url = intent.getStringExtra("webUrl");

        // A null or empty extra leaves this.url at its default; only a non-empty value replaces
        // it.
        if (url == null || TextUtils.isEmpty(url)) {

        } else
            this.url = url;


        webView = (WebView) findViewById(R.id.webView);

        // BrowserClient loads every link a page follows into this same WebView.
        webView.setWebViewClient(new BrowserClient(this));

        // BrowserChromeClient reads progressBar and webView from this activity, so both are
        // assigned above before loadUrl starts the page.
        webView.setWebChromeClient(new BrowserChromeClient(this));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl(this.url);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);


        setupWebView();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RelativeLayout ad = (RelativeLayout) findViewById(R.id.ll_ad);

        ShareUtils.showAd(ad, BrowserActivity.this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the bar shows no items of its own.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
