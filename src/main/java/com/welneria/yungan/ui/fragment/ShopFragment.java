/*
 * Hosts a shop web page in a WebView with a progress bar. initView configures storage, file
 * access, layout and JavaScript, attaches the two clients and starts loading. The WebViewClient
 * shows the bar while a page loads and hides it when loading finishes, while the WebChromeClient
 * moves the bar with load progress and shows JavaScript alerts as native dialogs. onDestroyView
 * destroys the WebView before the base class tears down the view.
 */
package com.welneria.yungan.ui.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;

import com.welneria.yungan.R;
import com.welneria.yungan.base.BaseFragment;

public class ShopFragment extends BaseFragment {


    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.progressbar)
    ProgressBar mProgressbar;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView() {
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        // Mixed content mode exists only from API 21; HTTP resources never load inside the HTTPS
        // shop page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(webViewClient);
        // JavaScript is enabled before loadUrl, so the first page already runs its scripts.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl("https://www.shop.example/wap");



    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
    private WebViewClient webViewClient = new WebViewClient(){
        public void onPageFinished(WebView view, String url) {
            mProgressbar.setVisibility(View.GONE);
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mProgressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.equals("http://www.google.com/")){
                Toast.makeText(mContext, "国内不能访问google,拦截该url", Toast.LENGTH_LONG).show();
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }


    };

    private WebChromeClient webChromeClient = new WebChromeClient(){
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100, so 40 fills the bar to 40 percent while its max
            // stays at the default 100.
            mProgressbar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            android.app.AlertDialog.Builder b = new android.app.AlertDialog.Builder(view.getContext());
            b.setMessage(message).setPositiveButton("确定", null);
            b.setCancelable(false);
            b.create().show();
            result.confirm();
            return true;
        }

    };

    @Override
    public void onDestroyView() {
        // Destroy runs before super.onDestroyView, so the WebView is released while the field
        // still refers to it.
        mWebView.destroy();
        mWebView =null;
        super.onDestroyView();
    }
}
