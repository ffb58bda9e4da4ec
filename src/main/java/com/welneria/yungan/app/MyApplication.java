/*
 * Runs once per process, before any screen. It records itself as the process-wide instance and
 * initialises the utility library that CacheUtils depends on. It then stores a device id and
 * starts analytics and push registration. The push token arrives later through a callback and is
 * cached under "deviceToken", so code that reads that key may find nothing until registration
 * succeeds.
 */
package com.welneria.yungan.app;

import android.app.Application;
import android.provider.Settings;

import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.welneria.yungan.R;
import com.welneria.yungan.service.MyPushIntentService;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.UUID;

/**
 * 应用入口：初始化工具库、友盟统计和推送，保存设备标识
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate, so it is null until the application object has been created.
     */
    private static MyApplication sInstance;
    // 图片加载的默认配置
    private static RequestOptions mOptions = new RequestOptions()
            .placeholder(R.mipmap.hs)
            .error(R.mipmap.hs)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    public static MyApplication getInstance() {
        return sInstance;
    }

    public static RequestOptions getmOptions() {
        return mOptions;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Utils.init(this);
        // Runs after Utils.init, because CacheUtils takes its cache directory from the initialised
        // app context.
        saveDeviceId();
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setPushIntentServiceClass(MyPushIntentService.class);
        // 注册推送，保存 deviceToken
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                CacheUtils.getInstance().put("deviceToken", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }

    /**
     * 设备标识存入 Constants.IMEI_CACHE：ANDROID_ID，取不到时用一次生成并保存的 UUID
     */
    private void saveDeviceId() {
        // Any id already stored, even one from an earlier launch, is kept. Once it has been saved,
        // the id stays the same across launches.
        if (CacheUtils.getInstance().getString(Constants.IMEI_CACHE) != null) {
            return;
        }
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
        }
        CacheUtils.getInstance().put(Constants.IMEI_CACHE, deviceId);
    }
}
