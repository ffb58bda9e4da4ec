/*
 * Settings screen: shows the app version name and the cache size, clears caches, runs logout, and
 * loads a banner ad into mBannerContainer. Taps on profile, password and blacklist go through
 * SettingPresenter, and the ISettingsView callbacks below open the target screen or
 * CodeLoginActivity. The activity registers with ObserverManager in initView and removes itself in
 * onDestroy. While registered, every notification reaches observerUpData, which toasts it and
 * passes it to the presenter. The isUpDataUserLogin and isNoUpDataUserLogin callbacks show or hide
 * the logout button.
 */
package com.welneria.yungan.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.CacheUtils;
import com.welneria.yungan.R;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.base.BaseActivity;
import com.welneria.yungan.model.bean.Login;
import com.welneria.yungan.model.observable.ObserverListener;
import com.welneria.yungan.model.observable.ObserverManager;
import com.welneria.yungan.presenter.SettingPresenter;
import com.welneria.yungan.utils.FileUtils;
import com.welneria.yungan.view.ISettingsView;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 设置页面
 */
public class SettingsActivity extends BaseActivity implements ISettingsView, ObserverListener {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_user_info)
    TextView mTvUserInfo;
    @Bind(R.id.tv_change_password)
    TextView mTvChangePassword;
    @Bind(R.id.rl_clear_cache)
    AutoRelativeLayout mRlClearCache;
    @Bind(R.id.tv_versions)
    TextView mTvVersions;
    @Bind(R.id.tv_agreement)
    TextView mTvAgreement;
    @Bind(R.id.btn_quit_login)
    Button mBtnQuitLogin;
    @Bind(R.id.tv_cache_size)
    TextView mTvCacheSize;
    @Bind({R.id.bannerContainer})
    ViewGroup mBannerContainer;
    /**
     * The single banner view, built by getBanner and destroyed in onDestroy.
     */
    private BannerView bv;
    private SettingPresenter mSettingPresenter;

    @Override
    protected int getContenId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView() {
        super.initView();
        // From here until onDestroy, every notifyObserver call, including this screen's own
        // logout, reaches observerUpData.
        ObserverManager.getInstance().add(this);
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("设置");
        // onViewClicked and observerUpData both call through this field, so it must be set before
        // any tap or notification arrives.
        mSettingPresenter = new SettingPresenter(this);
        // getBanner attaches the view to mBannerContainer before returning, so the ad loads into a
        // view already on screen.
        getBanner().loadAD();
    }

    /**
     * Returns the cached banner if one exists. Otherwise it creates one, attaches a listener, adds
     * it to the container and caches it in bv.
     */
    private BannerView getBanner() {
        if (bv != null) {
            return bv;
        }
        if (bv != null) {
            mBannerContainer.removeView(bv);
            bv.destroy();
        }
        // 新建BannerView，第二个参数为广告展示尺寸，第三个参数为APPID，第四个参数为广告位（posID）
        bv = new BannerView(this, ADSize.BANNER, Constants.APPID, "YOUR_BANNER_POS_ID");
        bv.setRefresh(30);
        // Both callbacks are empty, so a failed or received ad changes nothing else on the screen.
        bv.setADListener(new AbstractBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
            }

            @Override
            public void onADReceiv() {
            }

        });
        mBannerContainer.addView(bv);
        return bv;
    }

    @Override
    protected void initData() {
        super.initData();
        // Reads this app's own package entry; flag 0 asks for no extra sections.
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        int versionCode = 0;
        String versionName = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
            versionCode = info.versionCode;
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mTvVersions.setText(versionName);
        // The size is computed once per initData; after a clear the label is set to a fixed text,
        // not recomputed.
        setCaheSize();
    }

    @Override
    protected void isLogin(Login.DataBean loginBean) {
        super.isLogin(loginBean);
        mBtnQuitLogin.setVisibility(View.VISIBLE);
    }

    @Override
    protected void isNoLoginState() {
        super.isNoLoginState();
        mBtnQuitLogin.setVisibility(View.GONE);
    }

    private void setCaheSize() {
        // The size string comes back already formatted and is shown unchanged.
        String totalCacheSize = FileUtils.getTotalCacheSize(mContext);
        mTvCacheSize.setText(totalCacheSize);
    }

    @OnClick({R.id.iv_return, R.id.tv_user_info, R.id.tv_change_password, R.id.rl_clear_cache, R.id.tv_agreement, R.id.btn_quit_login, R.id.tv_blacklist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                onBackPressed();
                break;
            case R.id.tv_user_info://判断是否登录
                mSettingPresenter.goToUserInfo();
                break;
            case R.id.tv_change_password://判断是否登录
                mSettingPresenter.goToChangePassword();
                break;
            case R.id.rl_clear_cache:
                // Removes every key listed in Constants.CACHE from the shared CacheUtils store,
                // then clears the video player's default cache.
                for (int i = 0; i < Constants.CACHE.length; i++) {
                    CacheUtils.getInstance().remove(Constants.CACHE[i]);
                }
                clearVideoCahe();
                // The label is set to a fixed "0kb" rather than measured again.
                mTvCacheSize.setText("0kb");
                break;
            case R.id.tv_agreement:
                $startActivity(UserAgreementActivity.class);
                break;
            case R.id.btn_quit_login:
                // setCancelable(false) keeps back-press and outside taps from closing the dialog,
                // so only confirm or cancel ends it; cancel has a null listener and just
                // dismisses.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.dialog_logout_title)
                        .setMessage(R.string.dialog_logout_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The login entry is removed before observers are notified, so any
                                // observer that reads the login cache during the notification
                                // already finds it gone.
                                CacheUtils.getInstance().remove(Constants.LOGIN_CACHE);
                                // This activity is registered too, so its own observerUpData
                                // toasts this string before finish runs.
                                ObserverManager.getInstance().notifyObserver("退出登录成功");
                                finish();
                            }
                        })
                        .setNegativeButton(R.string.dialog_cancel, null)
                        .create()
                        .show();
                break;
            case R.id.tv_blacklist://判断是否登录
                mSettingPresenter.goToBlacklist();
                break;
        }
    }

    private void clearVideoCahe() {
        GSYVideoManager.instance().clearAllDefaultCache(mContext);
    }

    /**
     * Network-type changes are ignored on this screen.
     */
    @Override
    public void onNetChange(int netType) {

    }

    @Override
    public void isLoginGoToChangePassword() {
        $startActivity(ChangePasswordActivity.class);
    }

    @Override
    public void isEditUserInfoLogin() {
        $startActivity(UserInfoActivity.class);
    }

    @Override
    public void isLoginGoToBlacklist() {
        $startActivity(BlacklistActivity.class);
    }

    /**
     * In both not-logged-in cases, the user is sent to CodeLoginActivity.
     */
    @Override
    public void isEditUserInfoNoLogin() {
        $startActivity(CodeLoginActivity.class);
    }

    @Override
    public void isNoLoginGoToChangePassword() {
        $startActivity(CodeLoginActivity.class);
    }

    @Override
    public void isUpDataUserLogin() {
        mBtnQuitLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void isNoUpDataUserLogin() {
        mBtnQuitLogin.setVisibility(View.GONE);
    }

    @Override
    public void observerUpData(Object data) {
        // Expects every notification payload to be a String; any other type fails at this cast.
        toast((String) data);
        mSettingPresenter.upData(data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the manager stops calling a destroyed screen, then releases the banner
        // built by getBanner.
        ObserverManager.getInstance().remove(this);
        bv.destroy();
    }
}
