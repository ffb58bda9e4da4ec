/*
 * Shows the ad page from the launch bundle in a WebView, mirrors the page's title and load
 * progress, and offers a popup that opens the URL in an external app. When the bundle's visibility
 * is 1, a red-packet timer runs in a float view. The runnable ticks about every 198 ms and fills a
 * circular progress. Each full circle asks AdPresenter to add gold, and AdPresenter answers
 * through the IADView callbacks. Touches on the WebView set state: moving keeps the timer alive,
 * and ten idle seconds after a touch ends it freezes. Back goes through web history first, then to
 * MainActivity when the page was opened as an ad.
 */
package com.welneria.yungan.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.welneria.yungan.R;
import com.welneria.yungan.base.BaseActivity;
import com.welneria.yungan.presenter.AdPresenter;
import com.welneria.yungan.view.FloatView;
import com.welneria.yungan.view.IADView;
import com.welneria.yungan.widget.CircleRedPacketView;
import com.example.zhouwei.library.CustomPopWindow;

public class ADActivity extends BaseActivity implements IADView {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.progressbar)
    ProgressBar mProgressbar;
    @Bind(R.id.iv_search)
    ImageView mIvSearch;
    private String mUrl;
    private CustomPopWindow mCustomPopWindow;
    /**
     * Bundle "ad"; 1 makes leaving the page go to MainActivity instead of the normal back
     * behaviour.
     */
    private int mAd;
    private String mId;
    @Bind(R.id.float_view)
    FloatView mFloatView;
    private CircleRedPacketView mCircleRedPacketView;
    private AdPresenter mAdPresenter;
    /**
     * Progress of the current circle, counted up by 0.2 per tick until it reaches 30.
     */
    private float redPackeyS = 0;
    private ImageView mIvRedPacket;
    private TextView mTvCount;
    private int visibility;
    /**
     * Timer state: 0 right after a touch ends, 1 while moving, 2 after a full circle, 3 frozen by
     * the ten-second idle timeout; only 3 stops the runnable's progress.
     */
    private int state = 0;

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setVisibility(View.VISIBLE);
        mIvSearch.setVisibility(View.VISIBLE);
        // The presenter must exist before initData(Bundle) runs, because that method calls adCount
        // right away.
        mAdPresenter = new AdPresenter(this);
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mWebView.setOnTouchListener(mOnTouchListener);
        mIvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is rebuilt on every tap, and handleLogic wires its button before it is
                // shown below the search icon at offset (-50, 10).
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_ad, null);
                handleLogic(contentView);
                //创建并显示popWindow
                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                        .setView(contentView)
                        .create()
                        .showAsDropDown(mIvSearch, -50, 10);
            }
        });
    }

    /**
     * Attaches the popup's button listener; the popup is dismissed before acting, and dt_browser
     * hands mUrl to whatever app handles ACTION_VIEW.
     */
    private void handleLogic(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.dt_browser:
                        Uri uri = Uri.parse(mUrl);
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(it);
                        break;
                }
            }
        };
        contentView.findViewById(R.id.dt_browser).setOnClickListener(listener);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Reads the bundle keys url, id, ad and visibility; getInt returns 0 for a missing key,
        // which disables both the red packet and the MainActivity return.
        mUrl = bundle.getString("url");
        mId = bundle.getString("id");
        mAd = bundle.getInt("ad");
        visibility = bundle.getInt("visibility");
        // Called on every open with the ad id, whether or not the red packet is shown.
        mAdPresenter.adCount(mId);
        if (visibility == 1) {
            View toastView = LayoutInflater.from(mContext).inflate(R.layout.toast_layout, null);
            // These views are only found when visibility is 1; the gold callbacks use them, and
            // those only fire after addGold, which only the runnable started here can call.
            mCircleRedPacketView = toastView.findViewById(R.id.circle_red_packet_view);
            mIvRedPacket = toastView.findViewById(R.id.iv_red_packet);
            mTvCount = toastView.findViewById(R.id.tv_count);
            mFloatView.setOnTodayGoldListener(new FloatView.OnTodayGoldListener() {
                @Override
                public void goTOGold() {
                    $startActivity(TodayGoldActivity.class);
                }
            });
            // Starts the progress ticks, then message 0 schedules the first ten-second idle
            // timeout.
            mHandler.postDelayed(runnable, 200);
            Message msg = new Message();
            msg.what = 0;
            mHandler.sendMessage(msg);
            mFloatView.addView(toastView);
        }
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //自适应屏幕
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // Both clients are set before loadUrl so the first page already updates the progress bar
        // and title.
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(webViewClient);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(mUrl);
    }

    /**
     * Handles timer messages on the main thread: 0 schedules the idle timeout only if no move has
     * set state since, and 1 removes every pending timeout, including ones queued by several
     * earlier touch ends.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (state == 0) {
                        mHandler.postDelayed(mRunnable, 1000 * 10);
                    }
                    break;
                case 1:
                    mHandler.removeCallbacks(mRunnable);
                    break;
            }
        }
    };

    /**
     * Idle timeout: setting state 3 freezes progress until the next move sets state to 1.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {

            state = 3;
        }
    };

    private boolean isState = false;
    /**
     * A move keeps the timer running by cancelling timeouts, and lifting the finger restarts the
     * ten-second countdown; ACTION_DOWN is not handled.
     */
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Message msg = new Message();
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    isState = true;
                    state = 1;
                    msg.what = state;
                    mHandler.sendMessage(msg);
                    break;
                case MotionEvent.ACTION_UP:
                    isState = false;
                    state = 0;
                    msg.what = state;
                    mHandler.sendMessage(msg);
                    break;
            }

            // Returning false leaves the event to the WebView, so scrolling and clicks still work.
            return false;
        }
    };
    /**
     * Gold for the next award; 4 is taken off before each award, so the awards are 20, 16, 12, 8
     * and 4, which is 60 in total.
     */
    private int goldCoin = 24;
    /**
     * With 0.2 added per tick, a circle takes about 150 ticks, roughly 30 seconds at 198 ms each.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {

            if (state != 3) {
                redPackeyS += 0.2;
                // When goldCoin becomes 0 no award is made and progress is not reset, so the
                // circle stays full; on the next tick goldCoin drops to -4, progress resets, and
                // setProgress is no longer called.
                if (redPackeyS >= 30) {
                    state = 2;
                    goldCoin -= 4;
                    if (goldCoin > 0) {
                        mAdPresenter.addGold(goldCoin);
                    }
                }
                if (redPackeyS >= 30 && goldCoin != 0) {
                    redPackeyS = 0;
                }
                if (goldCoin >= 0) {
                    mCircleRedPacketView.setProgress(redPackeyS);
                }
            }
            // Reposts itself even while frozen, so the loop only ends when onDestroy clears the
            // handler.
            mHandler.postDelayed(this, 198);
        }
    };


    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        onBackPressed();
    }


    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            mProgressbar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mProgressbar.setVisibility(View.VISIBLE);
        }


        // Only this exact URL is blocked with a toast; every other URL goes to the default, which
        // keeps navigation inside this WebView.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.equals("http://www.google.com/")) {
                Toast.makeText(mContext, "国内不能访问google,拦截该url", Toast.LENGTH_LONG).show();
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
            b.setMessage(message).setPositiveButton("确定", null);
            b.setCancelable(false);
            b.create().show();
            // The result is confirmed right away, so the page's script continues without waiting
            // for the dialog's button.
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            mTvTitle.setText(title);
        }

        // newProgress runs from 0 to 100 and is passed to the bar unchanged.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mProgressbar.setProgress(newProgress);
        }

    };

    @Override
    public void onBackPressed() {
        // When opened as an ad, visibility is passed on so MainActivity gets the same flag, and
        // this screen is finished instead of returning to whatever was below it.
        if (mAd == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("visibility", visibility);
            $startActivity(MainActivity.class, bundle);
            finish();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes back through the page history first; only when there is none does it
        // fall through to the normal back handling.
        if ((mWebView.canGoBack()) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Clears the tick loop, idle timeouts and pending 1-second restores, which would otherwise
        // run against views after destruction; the WebView is destroyed after that.
        mHandler.removeCallbacksAndMessages(null);
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }

    @Override
    public void onNetChange(int netState) {

    }

    @Override
    protected int getContenId() {
        return R.layout.activity_ad;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void isAddGoldResponseSucceed() {//请求增加金币接口成功
        mIvRedPacket.setVisibility(View.GONE);
        mTvCount.setVisibility(View.VISIBLE);
        // Shows the current goldCoin, the amount just sent to addGold, e.g. "+20金币" after the
        // first circle; one second later the red packet icon returns.
        mTvCount.setText("+" + goldCoin + "金币");
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIvRedPacket.setVisibility(View.VISIBLE);
                mTvCount.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * Same flash as on success, but it shows +0 because nothing was credited.
     */
    @Override
    public void isAddGoldResponseFailed() {//请求增加金币接口失败
        mIvRedPacket.setVisibility(View.GONE);
        mTvCount.setVisibility(View.VISIBLE);
        mTvCount.setText("+0金币");
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIvRedPacket.setVisibility(View.VISIBLE);
                mTvCount.setVisibility(View.GONE);
            }
        }, 1000);
    }
}
