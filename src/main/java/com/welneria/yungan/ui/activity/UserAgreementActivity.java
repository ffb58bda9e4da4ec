/*
 * Shows the user agreement in a web view under a title bar: initView makes the title visible with
 * its text, initData tunes the web settings and loads the agreement address, and the return icon
 * acts like the back key.
 */
package com.welneria.yungan.ui.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welneria.yungan.R;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.base.BaseActivity;

public class UserAgreementActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.webView)
    WebView mWebView;

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("协议规则");
    }

    @Override
    protected void initData() {
        super.initData();
        // Any cached copy is used, even if expired, so the network is only hit when nothing is
        // cached.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        // A wide viewport together with overview mode zooms out so the page width fits the screen.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.loadUrl(Constants.USER_AGREEMENT);
    }

    @Override
    public void onNetChange(int netMobile) {

    }

    @Override
    protected int getContenId() {
        return R.layout.acrivirt_user_agreement;
    }


    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        onBackPressed();
    }
}
