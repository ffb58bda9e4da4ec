/*
 * Runs two requests in a fixed order, the feature switch and then the banner, each starting only
 * after the previous one ends. Both requests write into one shared Bundle. Whether they succeed or
 * fail, the guide screen is opened exactly once and this screen is finished.
 */
package com.welneria.yungan.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welneria.yungan.model.bean.Banner;
import com.welneria.yungan.model.bean.Code;
import com.welneria.yungan.network.NetWorks;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 启动页：先取功能开关（menu.php 的 code，"1" 为打开），再取自家广告（banner.php），
 * 带着 visibility、imgUrl、url、id、banner 打开引导页广告。请求失败时带着已有的值照常打开
 */
public class LauncherActivity extends Activity {

    private final Bundle mBundle = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This default of 0 stays if the switch request fails or sends no value.
        mBundle.putInt("visibility", 0);
        NetWorks.appBar(new Observer<Code>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Code code) {
                mBundle.putInt("visibility", "1".equals(code.getCode()) ? 1 : 0);
            }

            @Override
            public void onError(Throwable e) {
                // A failed switch request still goes on to the banner, leaving visibility at 0.
                loadBanner();
            }

            @Override
            public void onComplete() {
                loadBanner();
            }
        });
    }

    private void loadBanner() {
        NetWorks.banner(new Observer<Banner>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Banner banner) {
                if (banner.getState() == 200) {
                    String src = banner.getData().getSrc();
                    if (!src.startsWith("http")) {
                        src = "http:" + src;
                    }
                    // 广告图既是引导页的自家广告，也是“我的”页的横幅
                    mBundle.putString("imgUrl", src);
                    mBundle.putString("banner", src);
                    mBundle.putString("url", banner.getData().getUrl());
                    mBundle.putString("id", banner.getData().getId());
                }
            }

            @Override
            public void onError(Throwable e) {
                goToGuide();
            }

            @Override
            public void onComplete() {
                goToGuide();
            }
        });
    }

    private void goToGuide() {
        Intent intent = new Intent(this, GuideADActivity.class);
        intent.putExtras(mBundle);
        startActivity(intent);
        // Finishing here keeps the back button from returning to the launcher.
        finish();
    }
}
