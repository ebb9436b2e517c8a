/*
 * Opens the URL from the "url" extra in an in-app WebView with JavaScript on. Back first walks the
 * page history and closes the screen only when there is none left.
 */
package com.cn.pelvania.flagship.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.quavovik.www.CCTV1SetProject.R;

import com.dratatec.ui.base.BaseActivity;

/**
 * 外链活动: the activity's page (extra "url") in a WebView.
 */
public class ExternalConnectionActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_connection);
        initTitle(getString(R.string.flagship_activity));
        webView = (WebView) findViewById(R.id.wv_external);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links that are followed load inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back pages through the WebView history first. Only when that history is used up does the
        // screen close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
