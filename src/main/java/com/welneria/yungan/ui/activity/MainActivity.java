/*
 * Hosts the main screen: a bottom tab bar whose selection swaps fragments inside one container,
 * plus a self-update check at startup. initView configures analytics and calls upDate, which asks
 * the server for its latest version. If that version is higher than the installed one, a dialog
 * that cannot be dismissed either starts downloadApk on a worker thread or calls appExit. The
 * downloaded APK reaches installApk, either directly or after a detour through the unknown-sources
 * settings screen that onActivityResult handles, and it is launched only if isSignedAsThisApp
 * accepts it. Back leaves video fullscreen first; otherwise a second press within two seconds
 * quits.
 */
package com.welneria.yungan.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.welneria.yungan.R;
import com.welneria.yungan.base.BaseActivity;
import com.welneria.yungan.model.bean.AppUpDate;
import com.welneria.yungan.network.NetWorks;
import com.welneria.yungan.utils.FragmentUtil;
import com.welneria.yungan.widget.ActivityStack;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

/*
* 主页面
* */
public class MainActivity extends BaseActivity implements OnTabSelectListener {
    @Bind(R.id.container)
    FrameLayout mContainer;
    @Bind(R.id.bottomBar)
    BottomBar mBottomBar;
    /**
     * The fragment currently shown in the container; switchContent hides it when another tab is
     * picked and then replaces this reference.
     */
    private Fragment mContent;
    private int mVisibility;//为0时隐藏商城标签
    private String mBanner;//banner地址
    /**
     * Request code for the unknown-app-sources settings screen; onActivityResult matches it to
     * resume installing.
     */
    private final int INSTALL_PACKAGES_REQUESTCODE = 1231;//进入设置界面

    /**
     * Installed version code, compared with the server's version; it stays 0 if the package lookup
     * fails, so any positive server version then prompts an update.
     */
    private int versioncode;
    /**
     * The downloaded APK, written by the download thread and read again in onActivityResult after
     * the settings screen returns.
     */
    private File mFile;
    private static final int REQCODE_INSTALL = 300;
    private static final int TIMEOUTMILLIS = 3000;//超时时间
    /**
     * Being static, the press-again state belongs to the process rather than to one activity; the
     * first back press sets it and mHandler clears it after two seconds.
     */
    private static boolean isExit = false;


    @Override
    protected void initView() {
        super.initView();
        UMConfigure.setLogEnabled(false);   //关闭调试日志
        //设置启用数据加密
        UMConfigure.setEncryptEnabled(true);
        //统计场景类型：普通统计场景类型（E_UM_NORMAL）
        MobclickAgent.setScenarioType(MainActivity.this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        upDate();
    }

    /**
     * 更新
     */
    private void upDate() {
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versioncode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // onSubscribe, onError and onComplete are empty, so a failed check shows nothing and the
        // app carries on without updating.
        NetWorks.appUpData(new Observer<AppUpDate>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull AppUpDate appUpDate) {
                int banBen = appUpDate.getBanben();
                // The comparison is strict: server version 12 against installed 11 shows the
                // dialog, while 11 against 11 does nothing.
                if (banBen > versioncode) {
                    //进度条
                    ProgressDialog mProgressDialog = new ProgressDialog(mContext);
                    mProgressDialog.setTitle("正在下载中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    // The progress dialog cannot be closed by back or by an outside tap, so it
                    // stays up until the download ends, whether it succeeds or fails.
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.setCanceledOnTouchOutside(false);
                    // Because the dialog is not cancelable, the user must press one of the two
                    // buttons.
                    AlertDialog dialog = new AlertDialog.Builder(mContext)
                            .setTitle("有重要版本更新")
                            .setMessage("是否更新软件?")
                            .setCancelable(false)
                            .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mProgressDialog.show();
                                    // The progress dialog is shown before the worker starts, so it
                                    // is on screen at once; the thread then sets its max and
                                    // progress.
                                    downloadApk(appUpDate.getUrl(), mProgressDialog);
                                }
                            }).setNegativeButton(R.string.dialog_next, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Declining does not return to the app; it calls appExit on
                                    // the stack that ActivityStack.create() returns.
                                    ActivityStack.create().appExit();
                                }
                            }).create();
                    dialog.show();
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 下载
     *
     * @param downLoadUrl
     * @param progressDialog
     */
    private void downloadApk(final String downLoadUrl, final ProgressDialog progressDialog) {
        // Network and file I/O run on a separate thread because HttpURLConnection cannot be used
        // on the main thread.
        new Thread(new Runnable() {
            public void run() {
                URL url = null;
                InputStream mInStream = null;
                FileOutputStream mFileOutPutStream = null;

                try {
                    url = new URL(downLoadUrl);
                    HttpURLConnection conn = null;
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setReadTimeout(TIMEOUTMILLIS);
                    conn.setConnectTimeout(TIMEOUTMILLIS);
                    conn.setRequestMethod("GET");
                    // Identity encoding keeps the body uncompressed, so getContentLength matches
                    // the number of bytes read and the bar can reach its max.
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    int length = conn.getContentLength();
                    progressDialog.setProgressNumberFormat("%1d kb/%2d kb");
                    // Progress is counted in KB: a 5,242,880-byte APK gives max 5120, and after
                    // 307,200 bytes the bar shows 300. A length of -1 (not sent) gives max 0.
                    progressDialog.setMax(
                            length / 1024
                    );
                    int code = conn.getResponseCode();
                    // Only HTTP 200 writes a file; any other code goes straight to finally, which
                    // dismisses the dialog and leaves no APK.
                    if (code == 200) {
                        mInStream = conn.getInputStream();
                        //sdcard public
                        mFile = new File(Environment.getExternalStorageDirectory(), "welneria.apk");
                        if (mFile.exists()) {
                            mFile.delete();
                        }
                        mFileOutPutStream = new FileOutputStream(mFile);
                        byte[] buffer = new byte[1024];
                        int len;
                        int total = 0;
                        while ((len = mInStream.read(buffer)) != -1) {
                            mFileOutPutStream.write(buffer, 0, len);
                            total = total + len;
                            progressDialog.setProgress(total / 1024);

                        }
                        progressDialog.dismiss();

                        // From Android 8.0 installing needs a per-app permission; without it the
                        // settings screen for this package opens, and installing resumes in
                        // onActivityResult.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (getPackageManager().canRequestPackageInstalls()) {
                                installApk(mFile.getAbsolutePath());
                            } else {
                                Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                startActivityForResult(intent, INSTALL_PACKAGES_REQUESTCODE);
                            }

                        } else {
                            installApk(mFile.getAbsolutePath());
                        }

                    }

                } catch (Exception e) {
                    // Any failure, including a timeout after TIMEOUTMILLIS, is only logged; the
                    // finally block still dismisses the dialog.
                    e.printStackTrace();
                } finally {
                    // Runs on every path, so the non-cancelable dialog always closes, and each
                    // stream that was opened is closed.
                    progressDialog.dismiss();
                    //流的关闭
                    try {
                        if (mInStream != null) {
                            mInStream.close();
                        }
                        if (mFileOutPutStream != null) {
                            mFileOutPutStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }).start();
    }

    /**
     * 从允许安装未知应用的设置界面返回后开始安装
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Install is attempted whatever resultCode the settings screen returns, and it relies on
        // mFile having been set by the download thread.
        if (requestCode == INSTALL_PACKAGES_REQUESTCODE) {
            installApk(mFile.getAbsolutePath());
        }
    }

    /**
     * 开始安装
     * @param filePath
     */
     private void installApk(String filePath) {
        // A file whose package name or signatures differ from this app's is deleted, and nothing
        // is launched.
        if (!isSignedAsThisApp(filePath)) {
            new File(filePath).delete();
            return;
        }
        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        //执行的数据类型
        Uri apkUri;
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        //设置intent的data和Type属性。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//将要安装的文件为参数
            // 7.0权限问题
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致,参数3  共享的文件
            apkUri = FileProvider.getUriForFile(mContext,
                    "com.ayuding.doutoutiao.fileprovider", new File(filePath));
            // setFlags replaces all flags, so on 7.0 and up only the read grant is set, letting
            // the installer open the FileProvider content URI; older versions get a plain file URI
            // and FLAG_ACTIVITY_NEW_TASK instead.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            apkUri = Uri.fromFile(new File(filePath));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // 对应apk类型


        startActivity(intent);
        // The process is killed right after the installer is launched, so the app closes while the
        // new version installs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 校验安装包的包名和签名与当前应用一致
     * @param filePath
     * @return
     */
    private boolean isSignedAsThisApp(String filePath) {
        PackageManager packageManager = getPackageManager();
        // getPackageArchiveInfo parses the APK on disk and returns null if it cannot, which counts
        // as a mismatch.
        PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signatures element by element and in order; an archive
            // with a null or empty signature array is rejected before that comparison.
            return archiveInfo.signatures != null && archiveInfo.signatures.length > 0
                    && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }


    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // getInt returns 0 when "visibility" is absent, so a missing extra hides the shop tab; the
        // bundle itself must not be null.
        mVisibility = bundle.getInt("visibility");
        mBanner = bundle.getString("banner");
        if (mVisibility == 0) {
            mBottomBar.getTabWithId(R.id.tabbar_shop).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBottomBar.setOnTabSelectListener(this);
    }

    @Override
    protected int getContenId() {
        return R.layout.activity_main;
    }

    /**
     * 当网络改变的时候
     *
     * @param type 网络的类型
     */
    @Override
    public void onNetChange(int type) {

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * The last tab id seen starts at 0, which no resource id equals, so the first selection also
     * pauses video.
     */
    private int tab = 0;

    @Override
    public void onTabSelected(@IdRes int tabId) {
        // The fragment is switched on every selection; switchContent does nothing if FragmentUtil
        // returns the instance already shown.
        switchContent(FragmentUtil.getInstance().getFragment(tabId, mVisibility, mBanner));
        //点击不同的tab暂停视频的播放
        if (tab != tabId) {
            GSYVideoManager.onPause();
            tab = tabId;
        }
    }

    /**
     * 切换不同tab
     *
     * @param to
     */
    public void switchContent(Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // For example, picking A, then B, then A adds A, then hides A and adds B, then hides B and
        // shows A; fragments are hidden, never removed, so each keeps its state.
        if (mContent == null) {
            transaction.add(R.id.container, to).commit();
        } else if (mContent != to) {//不是同一个fragment
            if (!to.isAdded()) {//没被add
                transaction.hide(mContent).add(R.id.container, to).commit();
            } else {
                transaction.hide(mContent).show(to).commit();
            }
        }
        mContent = to;
    }


    /**
     * 返回键：先退出视频全屏，否则再按一次退出程序
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If a video is in window fullscreen, back only leaves fullscreen and exit() is not
        // called.
        if (keyCode == KeyEvent.KEYCODE_BACK && GSYVideoManager.backFromWindowFull(this)) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            // Back never reaches super.onKeyDown, so the activity closes only through exit().
            return false;
        } else
            return super.onKeyDown(keyCode, event);

    }

    // 消息处理队列 里面只处理一个消息
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message resets the flag; exit() posts one 2000 ms after the first press, which
            // ends the window for a second press.
            isExit = false;
        }
    };

    private void exit() {
        // The first press sets the flag and shows the toast; a second press before the reset
        // finishes the activity and ends the process with System.exit(0).
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // 利用handler延迟发送更改状态信息
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }
}
