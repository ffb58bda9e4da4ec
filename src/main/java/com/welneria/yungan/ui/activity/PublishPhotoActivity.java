/*
 * Builds a post from a title, a chosen category and images picked against a limit of nine, then
 * hands them to PublishPresenter. Tapping the adapter's plus tile works out how many slots remain
 * and requests storage and camera permissions, and permissionSuccess then opens the album picker.
 * onActivityResult appends the picked paths to the adapter's list and reads the category id and
 * name back from PublishClassifyActivity. Presenter callbacks drive a centered toast that hides
 * after two seconds, and the screen closes then only if publishSucceed has set isFinish.
 */
package com.welneria.yungan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welneria.yungan.R;
import com.welneria.yungan.base.BaseActivity;
import com.welneria.yungan.model.bean.VideoList;
import com.welneria.yungan.presenter.PublishPresenter;
import com.welneria.yungan.ui.adapter.PublishImgAdapter;
import com.welneria.yungan.view.IPublishView;
import com.welneria.yungan.widget.ToastUtils;
import com.nanchen.compresshelper.CompressHelper;
import com.yanzhenjie.album.Album;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * des:发布页面
 */

public class PublishPhotoActivity extends BaseActivity implements PublishImgAdapter.OnPlusClickListener, IPublishView {
    @Bind(R.id.iv_return)
    ImageView mIvReturn;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.publish)
    TextView mPublish;
    @Bind(R.id.iv_search)
    ImageView mIvSearch;
    @Bind(R.id.rl_toolbar)
    AutoRelativeLayout mRlToolbar;
    @Bind(R.id.et_publish_title)
    EditText mEtPublishTitle;
    @Bind(R.id.ll_publish_title)
    LinearLayout mLlPublishTitle;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.pager)
    ViewPager mPager;
    @Bind(R.id.parent)
    AutoRelativeLayout mParent;
    @Bind(R.id.tv_classify_name)
    TextView mTvClassifyName;
    private PublishImgAdapter mPublishImgAdapter;
    /**
     * Passed to the adapter at start; each album result reassigns it, and the adapter's getData()
     * list is what gets appended to and published.
     */
    private List<String> mUris = new ArrayList<>();
    /**
     * How many images the next pick may return; plusClick sets it to nine minus those already
     * chosen, so 4 chosen leaves 5.
     */
    private int imgCount = 9;
    private Handler mHandler = new Handler();
    /**
     * Set by the publish callbacks and read when the toast hides, to decide whether the screen
     * closes.
     */
    private boolean isFinish = false;
    private PublishPresenter mPublishPresenter;
    private ToastUtils mInstance;
    /**
     * Category id from the classify screen; it stays empty until one is picked and is sent as it
     * is to publish.
     */
    private String lid = "";
    private String mName;
    /**
     * Request code that tells an album result apart from a classify result, which uses 111.
     */
    private int REQUEST_CODE_CHOOSE = 1001;

    @Override
    protected int getContenId() {
        return R.layout.activity_publish_photo;
    }

    @Override
    protected void initView() {
        super.initView();
        mPublish.setVisibility(View.VISIBLE);
        mPublish.setText("发布");
        mPublishPresenter = new PublishPresenter(this);
        // Lays the image tiles out in three columns that scroll vertically.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mInstance = ToastUtils.getInstance();
    }

    @Override
    protected void initData() {
        super.initData();
        // mParent is also the container that onBackPressed hides first when it is visible.
        mPublishImgAdapter = new PublishImgAdapter(mContext, mUris, mPager, mParent);
        mRecyclerView.setAdapter(mPublishImgAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mPublishImgAdapter.setOnPlusClickListener(this);


    }

    public void onPlusImg() {
        requestPermission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"});

    }

    @Override
    protected void permissionSuccess() {
        super.permissionSuccess();
        // imgCount caps how many images this pick may return.
        Album.startAlbum(PublishPhotoActivity.this, REQUEST_CODE_CHOOSE, imgCount, ContextCompat.getColor(this, R.color.primary), ContextCompat.getColor(this, R.color.BLACK));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful album pick is handled; a cancelled pick leaves the chosen images
        // unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            mUris = Album.parseResult(data);
            // The new paths go after those already in the adapter, and the list is then set back,
            // so earlier picks are kept.
            List<String> images = mPublishImgAdapter.getData();
            images.addAll(mUris);
            mPublishImgAdapter.setData(images);
        }

        // 111 is the code used in selectClassify and 102 the result that carries a category; with
        // that pair, data is read for the lid and name extras.
        if (requestCode == 111 && resultCode == 102) {
            lid = data.getStringExtra("lid");
            mName = data.getStringExtra("name");
            mTvClassifyName.setText(mName);

        }


    }

    @Override
    public void plusClick() {
        // For example, 6 images chosen gives imgCount 3, and 9 chosen gives 0.
        imgCount = 9 - mPublishImgAdapter.getData().size();
        onPlusImg();
    }

    @OnClick({R.id.iv_return, R.id.rl_select_classify, R.id.publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                onBackPressed();
                break;
            case R.id.rl_select_classify:
                /**
                 * 选择分类
                 */
                selectClassify();
                break;
            case R.id.publish:
                /**
                 * 发布动态信息
                 */
                CompressHelper.Builder builder = new CompressHelper.Builder(mContext);
                // Sends the trimmed title, the adapter's image list, the category id and a fixed
                // content string, along with a compression builder tied to this context.
                mPublishPresenter.publish(builder, mEtPublishTitle.getText().toString().trim(), mPublishImgAdapter.getData(), lid, "新闻内容");
                break;
        }
    }

    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * 选择分类
     */
    private void selectClassify() {
        // Hides any toast still showing before leaving for the classify screen.
        mInstance.hide();
        Bundle bundle = new Bundle();
        // type 0 is passed to PublishClassifyActivity, whose result comes back through
        // onActivityResult with code 111.
        bundle.putInt("type", 0);
        $startActivityForResult(PublishClassifyActivity.class, bundle, 111);
    }


    @Override
    public void onBackPressed() {
        // While the parent container is showing, back only hides it and keeps the screen open.
        if (mParent.getVisibility() == View.VISIBLE) {
            mParent.setVisibility(View.GONE);
            return;
        } else {
            mInstance.hide();
            super.onBackPressed();
            return;
        }

    }

    @Override
    public void isNoLogin() {
        // Starts the delayed toast hide, then opens the login screen.
        dialogDismiss();
        $startActivity(CodeLoginActivity.class);
    }

    @Override
    public void isResponseSucceed(List<VideoList> from) {

    }

    @Override
    public void isResponseFailed() {

    }

    @Override
    public void onNetChange(int netMobile) {

    }

    @Override
    public void publishSucceed() {
        isFinish = true;
    }

    @Override
    public void publishFailed() {
        isFinish = false;
    }

    @Override
    public void msg(String msg) {
        // A message equal to "lid" opens the classify screen instead of showing a toast.
        if ("lid".equals(msg)) {
            selectClassify();
            return;
        }

        toast(msg);
    }

    @Override
    public void showProgressDialog() {
        // Shows the centered toast with a publishing text; both hideProgressDialog overloads set
        // its final text and hide it after the delay.
        mInstance.initToast(this, R.layout.toast_center, "发布中...");
    }

    @Override
    public void hideProgressDialog(int msg) {
        mInstance.setTextMsg(msg);
        dialogDismiss();
    }

    @Override
    public void hideProgressDialog(String msg) {

        mInstance.setTextMsg(msg);
        dialogDismiss();
    }

    private void dialogDismiss() {
        // The final message stays on screen for 2000 ms. isFinish is read only when the delay
        // ends, so publishSucceed must have run by then for the screen to close.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mInstance.hide();
                if (isFinish)
                    finish();
            }
        }, 2000);
    }
}
