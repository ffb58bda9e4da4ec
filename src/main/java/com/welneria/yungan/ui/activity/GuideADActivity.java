/*
 * Runs the launch splash: it shows an ad image given in the extras, fetches an SDK splash ad into
 * mSplashContainer, then moves on to MainActivity, or to ADActivity if the image is tapped.
 * initView reads the extras. On Android 6.0 and later it fetches the ad only once three
 * permissions are held, asking for missing ones first and sending the user to app settings if any
 * is refused. The SplashADListener callbacks drive the rest: the image is hidden when the ad
 * shows, the skip text counts down, and a no-ad result waits out a minimum time. Dismissal goes
 * through next(), whose canJump flag works with onPause and onResume so the jump happens only
 * while the screen is in front. Every path to MainActivity forwards the visibility and banner
 * extras and finishes this activity.
 */
package com.welneria.yungan.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welneria.yungan.R;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.base.BaseActivity;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页广告
 */
public class GuideADActivity extends BaseActivity implements SplashADListener{

    @Bind(R.id.iv_ad_icon)
    ImageView mIvAdIcon;
    @Bind(R.id.splash_container)
    FrameLayout mSplashContainer;
    @Bind(R.id.skip_view)
    TextView mSkipView;
    @Bind(R.id.tv_pass)
    TextView mTvPass;
    @Bind(R.id.rl_splash_ad)
    AutoRelativeLayout mRlSplashAd;
    @Bind(R.id.ll_layout)
    AutoLinearLayout mLlLayout;
    /**
     * Copied from the extras and forwarded unchanged, together with mBanner, to whichever screen
     * opens next.
     */
    private int mVisibility;

    /**
     * Filled with the remaining whole seconds in onADTick.
     */
    private static final String SKIP_TEXT = "点击跳过 %d";

    /**
     * Acts as a two-step gate for next(): the first call only arms it, and a later call, or
     * onResume after it was armed, performs the jump; onPause disarms it.
     */
    private boolean canJump = false;
    private SplashAD splashAD;

    private String mImgUrl;

    private String url;
    private String id;

    private String mBanner;

    private int minSplashTimeWhenNoAD = 2000; // 请求广告接口/展示广告的最小时间，单位为ms
    private long fetchSplashADTime = 0; // 开屏广告请求开始的时间

    /**
     * Main-thread handler used for the delayed jump after onNoAD; its queue is cleared when the ad
     * screen opens and on destroy.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int getContenId() {
        return R.layout.activity_guide_ad;
    }

    @Override
    public void onNetChange(int netMobile) {

    }

    @Override
    protected void initListener() {
        super.initListener();
        mIvAdIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToAdAcitivty();
            }
        });
    }

    /**
     * 跳转到广告界面
     */
    private void goToAdAcitivty() {
        // Passes the ad link, the id and ad=1 along with the values MainActivity would get. It
        // then cancels any pending delayed jump so that jump cannot fire while ADActivity is open;
        // this activity itself is not finished here.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("id",id);
        bundle.putInt("ad", 1);
        bundle.putInt("visibility", mVisibility);
        bundle.putString("banner",mBanner);
        $startActivity(ADActivity.class, bundle);
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle extras = getIntent().getExtras();
        // getExtras() must return a bundle; a missing key yields 0 for visibility and null for the
        // strings.
        mVisibility = extras.getInt("visibility");
        mImgUrl = extras.getString("imgUrl");
        url = extras.getString("url");
        id = extras.getString("id");
        mBanner = extras.getString("banner");

        // Runtime permissions exist from API 23, so only then are they checked before fetching;
        // below that, the ad is fetched straight away.
        if (Build.VERSION.SDK_INT >= 23) {
            checkAndRequestPermission();
        } else {
            // 如果是Android6.0以下的机器，默认在安装时获得了所有权限，可以直接调用SDK
            fetchSplashAD(this, mSplashContainer, mSkipView, Constants.APPID, "YOUR_SPLASH_POS_ID",this, 0);
        }

        // The image loads whatever the ad outcome; it stays visible until onADPresent hides it,
        // and tapping it opens ADActivity.
        Glide.with(this).load(mImgUrl).into(mIvAdIcon);
    }

    /**
     * 权限管理
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        // Collects only the permissions not yet granted, so when all three are held no request
        // dialog appears.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // 如果需要的权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            fetchSplashAD(this, mSplashContainer, mSkipView, Constants.APPID, "YOUR_SPLASH_POS_ID",this, 0);
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限，如果获得权限就可以调用SDK，否则不要调用SDK。
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // Request code 1024 is the value onRequestPermissionsResult checks before fetching the
            // ad.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Returns false at the first denied entry; an empty array has no denials and so returns true.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any single denial, falls to the else branch: a long toast,
        // the system settings page for this package, and finish().
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAD(this, mSplashContainer, mSkipView, Constants.APPID, "YOUR_SPLASH_POS_ID", this, 0);
        } else {
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }

    private void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer,
                               String appId,
                               String posId,
                               SplashADListener adListener, int fetchDelay) {
        // Recorded just before the ad is created so onNoAD can measure how long the attempt took.
        fetchSplashADTime = System.currentTimeMillis();
        // fetchDelay is 0 at every call here; the outcome arrives through the SplashADListener
        // callbacks below.
        splashAD = new SplashAD(activity, adContainer, skipContainer, appId, posId, adListener, fetchDelay);
    }

    @OnClick(R.id.tv_pass)
    public void onViewClicked() {
        // Skipping goes straight to MainActivity without waiting for the ad or the canJump gate.
        Bundle bundle = new Bundle();
        bundle.putInt("visibility", mVisibility);
        bundle.putString("banner",mBanner);
        $startActivity(MainActivity.class,bundle);
        finish();
    }

    @Override
    public void onADDismissed() {
        next();
    }

    @Override
    public void onNoAD(AdError error) {
        // Keeps the splash up for at least minSplashTimeWhenNoAD. For example, an error 500 ms
        // after the fetch gives a 1500 ms delay, while one after 2500 ms gives 0 and jumps at
        // once.
        long alreadyElapsedTime = System.currentTimeMillis() - fetchSplashADTime;
        long shouldDelayTime = alreadyElapsedTime > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD -
                alreadyElapsedTime;
        // Posted on mHandler so onDestroy and goToAdAcitivty can cancel it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putInt("visibility", mVisibility);
                bundle.putString("banner",mBanner);
                $startActivity(MainActivity.class,bundle);
                finish();
            }
        }, shouldDelayTime);
    }

    @Override
    public void onADPresent() {
        // INVISIBLE rather than GONE keeps the image's space in the layout.
        mIvAdIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADTick(long millisUntilFinished) {
        // Rounds to the nearest second: 4600 ms gives 4.6 and shows 5, while 4400 ms shows 4.
        mSkipView.setText(String.format(SKIP_TEXT, Math.round(millisUntilFinished / 1000f)));
    }

    /**
     * Called from onADDismissed and onResume. If canJump is already set, it opens MainActivity and
     * finishes. Otherwise, for example while the activity is paused after leaving, it only sets
     * canJump so the next onResume performs the jump.
     */
    private void next() {
        if (canJump) {
            Bundle bundle = new Bundle();
            bundle.putInt("visibility", mVisibility);
            bundle.putString("banner",mBanner);
            $startActivity(MainActivity.class,bundle);
            finish();
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag while the screen is hidden makes a dismissal during that time wait for
        // the next onResume.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume canJump is still false, so nothing jumps; it is set true afterwards
        // so a later dismissal can jump directly.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清空Handler消息
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so back does not close the splash before it moves on
        // by itself.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            Bundle bundle = new Bundle();
            bundle.putInt("visibility", mVisibility);
            bundle.putString("banner",mBanner);
            $startActivity(MainActivity.class,bundle);
            finish();
        }
    };
}
