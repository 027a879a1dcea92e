/*
 * Shows the URL from the "url" extra in a WebView with JavaScript and DOM storage on, keeps every
 * followed link inside that view, fills a progress bar and replaces the top bar title with each
 * page's title.
 */
package com.xy.intact.activities;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.xy.intact.R;
import com.xy.intact.activities.base.BaseActivity;
import com.xy.intact.databinding.ActivityWebBinding;

public class WebActivity extends BaseActivity<ActivityWebBinding> {

    private String url = "";

    @Override
    public void initView() {

        // The default title shows until a page reports its own non-empty title.
        setupTopBar(false, View.VISIBLE, R.string.title_fu_benefit, 0, View.GONE);

        url = getIntent().getStringExtra("url");

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        // Scripts may open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);

        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar tracks load progress; at 100 the layout holding it is hidden for good.
                if (binding.progressBar != null) {
                    binding.progressBar.setProgress(newProgress);
                    if (newProgress == 100) {
                        binding.linearLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {

                    titleText.setText(title);
                }
            }
        });

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Loading every link here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        // A missing extra leaves url null after the empty default is overwritten.
        binding.webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // The top bar's back and the floating imageView both close the page.
        if (id == R.id.ivBack || id == R.id.imageView) {

            finish();
        }
    }

    @Override
    public void initData() {

        // Wires the floating imageView to onClick so it closes the page too.
        binding.imageView.setOnClickListener(this);
    }

    @Override
    public ActivityWebBinding createBinding() {
        return ActivityWebBinding.inflate(getLayoutInflater());
    }
}
