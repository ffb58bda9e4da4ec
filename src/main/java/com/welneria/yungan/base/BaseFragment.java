/*
 * Mirrors BaseActivity for fragments. onCreateView inflates the layout, binds the views to this
 * fragment, then runs the three abstract setup hooks before returning the view. Unlike the
 * activity base, it has no network or login callbacks. Its permission helper routes results back
 * through the fragment itself, using the same code and the same all-granted test.
 */
package com.welneria.yungan.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment基类：加载布局、绑定控件，按 initView → initData → initListener 的顺序初始化，
 * 参数由子类通过 getArguments() 读取。
 */
public abstract class BaseFragment extends Fragment {
    // 权限请求码
    private static final int PERMISSION_REQUEST_CODE = 100;

    /**
     * Taken from getActivity() in onCreateView, so it is null before the view exists; toast,
     * $startActivity and requestPermission all depend on it.
     */
    protected Context mContext;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setLayoutResourceID(), container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initView();
        initData();
        initListener();
        return view;
    }

    /**
     * 布局id
     */
    protected abstract int setLayoutResourceID();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * 申请的权限全部获得
     */
    protected void permissionSuccess() {
    }

    protected void $startActivity(Class<?> cls) {
        $startActivity(cls, null);
    }

    protected void $startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void toast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 关闭所在的Activity
     */
    protected void finish() {
        // Requires the fragment to be attached, since getActivity() is null when it is not.
        getActivity().finish();
    }

    /**
     * 申请权限，结果回到本Fragment；已全部获得时直接回调 permissionSuccess
     */
    protected void requestPermission(String[] permissions) {
        List<String> lacked = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                lacked.add(permission);
            }
        }
        if (lacked.isEmpty()) {
            permissionSuccess();
        } else {
            // Uses the fragment's own requestPermissions rather than ActivityCompat's, so the
            // answer arrives in this fragment's onRequestPermissionsResult.
            requestPermissions(lacked.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // Applies the same empty-means-denied rule as the activity base.
        if (BaseActivity.isAllGranted(grantResults)) {
            permissionSuccess();
        } else {
            toast("缺少必要的权限，请到设置中开启");
        }
    }
}
