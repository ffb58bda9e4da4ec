/*
 * Gives every screen the same lifecycle skeleton. onCreate sets the status-bar colour, inflates
 * and binds the layout and adds the activity to ActivityStack. It then runs the subclass hooks,
 * reports the network type once, and registers a receiver that reports it again on every change.
 * onResume reads the cached login state each time the screen returns and calls exactly one of the
 * two login hooks. onDestroy undoes the receiver registration and the stack entry made in
 * onCreate. Permission requests share one request code and end either in permissionSuccess or in a
 * toast.
 */
package com.welneria.yungan.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.welneria.yungan.R;
import com.welneria.yungan.model.bean.Login;
import com.welneria.yungan.utils.LoginStateUtils;
import com.welneria.yungan.widget.ActivityStack;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity基类：加载布局、绑定控件、按 initView → initData → initData(extras) → initListener 的顺序初始化，
 * 回调网络类型和登录状态，并提供跳转、提示、权限申请等公共方法。
 */
public abstract class BaseActivity extends AppCompatActivity {
    // 网络类型，经 onNetChange 回调
    private static final int NET_NONE = -1;
    private static final int NET_MOBILE = 0;
    private static final int NET_WIFI = 1;
    // 权限请求码（GuideADActivity 自己用 1024）
    private static final int PERMISSION_REQUEST_CODE = 100;

    /**
     * Set in onCreate after binding, so it is still null inside getContenId but is available from
     * initView on.
     */
    protected Context mContext;

    /**
     * 网络变化时回调当前网络类型
     */
    private BroadcastReceiver mNetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-reads the type from ConnectivityManager instead of taking it from the broadcast,
            // so it uses the same mapping as the first report in onCreate.
            onNetChange(getNetType());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 沉浸式状态栏：状态栏使用主题色
        if (islmmersionStyle() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.primary));
        }
        // The layout must be set before ButterKnife.bind, or the views to bind could not be found.
        setContentView(getContenId());
        ButterKnife.bind(this);
        mContext = this;
        ActivityStack.create().add(this);
        initView();
        initData();
        // The no-argument initData always runs first, so a subclass can set defaults there and let
        // initData(Bundle) override them from the extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            initData(extras);
        }
        initListener();
        // 先回调一次当前网络类型，之后网络变化时再回调
        onNetChange(getNetType());
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // From API 33, a receiver registered at run time must declare whether other apps may send
        // to it; this one is marked not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mNetReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mNetReceiver, filter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once, so a screen that is returned to reflects a login
        // or logout made elsewhere.
        Login.DataBean loginState = LoginStateUtils.getInstance().getLoginState();
        if (loginState != null) {
            isLogin(loginState);
        } else {
            isNoLoginState();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; without this call the receiver, and with it
        // this activity, would stay referenced.
        unregisterReceiver(mNetReceiver);
        ActivityStack.create().remove(this);
    }

    /**
     * @return 1 为 Wi-Fi，0 为移动网络，-1 为无网络
     */
    private int getNetType() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and the absence of an active network both count as NET_NONE.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NET_NONE;
        }
        // Any connected type other than Wi-Fi, Ethernet for example, is reported as NET_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NET_WIFI : NET_MOBILE;
    }

    /**
     * 布局id
     */
    protected abstract int getContenId();

    /**
     * 网络类型：1 为 Wi-Fi，0 为移动网络，-1 为无网络
     */
    public abstract void onNetChange(int netType);

    protected void initView() {
    }

    protected void initData() {
    }

    /**
     * @param bundle 启动时 Intent 携带的 extras（有 extras 时才回调）
     */
    protected void initData(Bundle bundle) {
    }

    protected void initListener() {
    }

    /**
     * 是否使用沉浸式状态栏，默认使用
     */
    protected boolean islmmersionStyle() {
        return true;
    }

    /**
     * 每次 onResume 时已登录回调
     */
    protected void isLogin(Login.DataBean loginBean) {
    }

    /**
     * 每次 onResume 时未登录回调
     */
    protected void isNoLoginState() {
    }

    /**
     * 申请的权限全部获得
     */
    protected void permissionSuccess() {
    }

    protected void $startActivity(Class<?> cls) {
        $startActivity(cls, null);
    }

    /**
     * With a null bundle the target starts without extras, so a target that extends this class
     * never gets initData(Bundle).
     */
    protected void $startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void $startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void logD(String msg) {
        // String.valueOf turns a null message into the text "null" instead of handing null to Log.
        Log.d(getClass().getSimpleName(), String.valueOf(msg));
    }

    /**
     * 申请权限，已全部获得时直接回调 permissionSuccess
     */
    protected void requestPermission(String[] permissions) {
        // Only permissions not yet granted are requested. For example, asking for camera and
        // storage while camera is already granted requests storage alone.
        List<String> lacked = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                lacked.add(permission);
            }
        }
        if (lacked.isEmpty()) {
            permissionSuccess();
        } else {
            ActivityCompat.requestPermissions(this, lacked.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are left to whichever code made that request.
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        if (isAllGranted(grantResults)) {
            permissionSuccess();
        } else {
            // One denied permission is enough to end up here, and permissionSuccess is then not
            // called.
            toast("缺少必要的权限，请到设置中开启");
        }
    }

    /**
     * Package-private and static so BaseFragment can apply the same rule to its own results.
     */
    static boolean isAllGranted(int[] grantResults) {
        // An empty result array counts as not granted, so an answer with no entries never triggers
        // permissionSuccess.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
