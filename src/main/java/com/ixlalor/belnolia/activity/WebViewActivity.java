package com.ixlalor.belnolia.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebViewClient;

import com.ixlalor.belnolia.databinding.WebViewActivityBinding;

/**
 * Shows the web page named by the "url" extra (policy links, the about page's privacy link) in
 * the app's own WebView, under its toolbar.
 */
public class WebViewActivity extends BaseActivityNew {
    public static final String KEY_URL = "url";

    private WebViewActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebViewActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();
        binding.webview.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(KEY_URL);
        if (!TextUtils.isEmpty(url)) {
            binding.webview.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        binding.webview.destroy();
        super.onDestroy();
    }
}
