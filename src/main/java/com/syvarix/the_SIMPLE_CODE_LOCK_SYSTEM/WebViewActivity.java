/*
 * All the work happens in onCreate: the title and the page come from the starting intent's extras,
 * and nothing is kept afterwards.
 */
package com.syvarix.the_SIMPLE_CODE_LOCK_SYSTEM;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the page at the intent's "url" under the intent's "title". Links open in the same view.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webView);
        // Without a WebViewClient, a tapped link would be handed to another app; the default
        // client keeps navigation inside this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
