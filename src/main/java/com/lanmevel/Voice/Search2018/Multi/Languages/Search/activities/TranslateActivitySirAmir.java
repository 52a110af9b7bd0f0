/*
 * Opens a search's results page for the main screen, which passes the address in the intent.
 * onCreate builds the WebView in code rather than from a layout, turns JavaScript on and loads
 * that address once per creation.
 */
package com.lanmevel.Voice.Search2018.Multi.Languages.Search.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the page of the "url" extra. Links open in this WebView rather than in a browser.
 */
public class TranslateActivitySirAmir extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
