package com.dratatec.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.quavovik.www.CCTV1SetProject.R;

import com.dratatec.ui.base.BaseActivity;

/**
 * A web page ("url") under the common title bar ("title"); its links open in the same view.
 */
public class WebViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initTitle(getIntent().getStringExtra("title"));
        WebView mWebView = (WebView) findViewById(R.id.wv_web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

}
