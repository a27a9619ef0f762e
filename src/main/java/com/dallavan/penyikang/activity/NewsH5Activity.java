/*
 * Loads the page named by the url extra in a WebView with JavaScript on, under the title extra,
 * and destroys the WebView when the screen closes.
 */
package com.dallavan.penyikang.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.base.BaseActivity;

/**
 * A news page: the "title" extra and the page of the "url" extra.
 */
public class NewsH5Activity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_h5);
        ButterKnife.bind(this);
        initTitle(getIntent().getStringExtra("title"));
        initBack();
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity finishes its own teardown, so its resources
        // are freed with the screen.
        webView.destroy();
        super.onDestroy();
    }
}
