/*
 * Hosts the video section: a tabbed ViewPager of nine content fragments whose tab data comes from
 * VideoTitlePresenter, plus a search button and a publish popup menu. initView starts the title
 * load, and loadDataSucceed builds the pager adapter and attaches the tab strip once data returns.
 * The publish menu opens a photo or video publish screen. Its third entry instead asks for storage
 * and camera permission, records a clip of up to 60 seconds, resolves the clip's file path and
 * passes that path to PublishWuliActivity. The "visibility" argument, read in initData, decides
 * whether the photo entry is shown.
 */
package com.welneria.yungan.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welneria.yungan.R;
import com.welneria.yungan.base.BaseFragment;
import com.welneria.yungan.model.bean.FragmentInfo;
import com.welneria.yungan.model.bean.HomeTitleBean;
import com.welneria.yungan.presenter.VideoTitlePresenter;
import com.welneria.yungan.ui.activity.PublishPhotoActivity;
import com.welneria.yungan.ui.activity.PublishVideoPlayActivity;
import com.welneria.yungan.ui.activity.PublishWuliActivity;
import com.welneria.yungan.ui.activity.SearchActivity;
import com.welneria.yungan.ui.adapter.HomePagerAdapter;
import com.welneria.yungan.view.IHomeTitleView;
import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.tablayout.SlidingTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment implements IHomeTitleView {


    @Bind(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.search)
    ImageView mSearch;
    @Bind(R.id.ll_publish)
    AutoLinearLayout mLlPublish;


    private List<HomeTitleBean.DataBean.ListBean> mHomeTitleBeanList;
    /**
     * Seventeen titles, of which only indices 8 to 16 are read here, by initFragments, one per
     * pager page.
     */
    private String[] tabTitles = new String[]{
            "推荐",
            "热点",
            "广州",
            "视频",
            "小视频",
            "问答",
            "图片",
            "娱乐",
            "科技",
            "财经",
            "军事",
            "体育",
            "国际",
            "健康",
            "特卖",
            "房产",
            "新时代"};
    /**
     * Read from the "visibility" argument and left at 0 when there are no arguments; 0 hides the
     * photo entry of the publish menu.
     */
    private int mVisibility;
    /**
     * Set each time the publish menu opens; the menu's item listener reads it at tap time to
     * dismiss the popup.
     */
    private CustomPopWindow mCustomPopWindow;

    @Override
    protected void initView() {
        // The presenter reports back through loadDataSucceed or loadDataFailed of IHomeTitleView,
        // and the pager has no adapter until success.
        new VideoTitlePresenter(this).loadData();
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mVisibility = bundle.getInt("visibility");
        }

    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 翻页时暂停正在播放的视频
                if (state != ViewPager.SCROLL_STATE_IDLE) {
                    GSYVideoManager.onPause();
                }
            }
        });
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_video;
    }

    /**
     * Builds a fresh list on every call: nine entries pairing the titles at indices 8 to 16 with
     * their fragment classes, in pager order.
     */
    private List<FragmentInfo> initFragments() {
        List<FragmentInfo> fragmentInfos = new ArrayList<FragmentInfo>();
        fragmentInfos.add(new FragmentInfo(tabTitles[8], VideoContentFragment.class));
        fragmentInfos.add(new FragmentInfo(tabTitles[9], MusicFragment.class));
        fragmentInfos.add(new FragmentInfo(tabTitles[10], CateFragment.class));
        fragmentInfos.add(new FragmentInfo(tabTitles[11], SportsFragment.class));
        fragmentInfos.add(new FragmentInfo(tabTitles[12], CommunityFragment.class));
        fragmentInfos.add(new FragmentInfo(tabTitles[13], TelevisionFragment.class));
        fragmentInfos.add(new FragmentInfo(tabTitles[14], VideoGameFragment.class));
        fragmentInfos.add(new FragmentInfo(tabTitles[15], HouseFragment.class));
        fragmentInfos.add(new FragmentInfo(tabTitles[16], NewAgeFragment.class));
        return fragmentInfos;
    }

    @Override
    public void loadDataSucceed(HomeTitleBean homeTitleBean) {
        mHomeTitleBeanList = homeTitleBean.getData().getList();

        // The adapter receives both the nine fragment entries and the loaded title list; how the
        // two are paired is decided inside HomePagerAdapter.
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getChildFragmentManager(), initFragments(), mHomeTitleBeanList);
        mViewPager.setAdapter(homePagerAdapter);
        // Keeping as many off-screen pages as there are titles holds every page in memory once it
        // is created, so swiping back does not rebuild it.
        mViewPager.setOffscreenPageLimit(this.mHomeTitleBeanList.size());
        // Called after setAdapter so the tab strip is built from the pages the adapter now
        // supplies.
        mTabLayout.setViewPager(mViewPager);

        for (int i = 0; i < mHomeTitleBeanList.size(); i++) {
            Fragment instance = null;
            try {

                Bundle bundle = new Bundle();
                bundle.putString("id", mHomeTitleBeanList.get(i).getId());
                bundle.putInt("visibility", mVisibility);

                instance = (Fragment) initFragments().get(i).getFragment().newInstance();
                instance.setArguments(bundle);

            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    public void loadDataFailed() {

    }

    /**
     * Target of the binder's debounced click listeners for the search icon and the publish layout.
     */
    @OnClick({R.id.search, R.id.ll_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                $startActivity(SearchActivity.class);
                break;
            case R.id.ll_publish:
                // The popup content is inflated fresh on each tap, so hiding the photo entry and
                // wiring the listeners below affect only this instance.
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_menu, null);

                if (mVisibility == 0) {
                    contentView.findViewById(R.id.dt_publish_photo).setVisibility(View.GONE);
                }
                handleLogic(contentView);

                // Shown below mLlPublish, shifted 50 pixels left and 10 down; the returned popup
                // is kept so that a menu tap can dismiss it.
                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                        .setView(contentView)
                        .create()
                        .showAsDropDown(mLlPublish, -50, 10);
                break;
        }
    }

    /**
     * One shared listener serves all three menu entries: it dismisses the popup first and then
     * branches on the tapped view's id.
     */
    private void handleLogic(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (view.getId()) {
                    case R.id.dt_publish_photo:
                        $startActivity(PublishPhotoActivity.class);
                        break;
                    case R.id.dt_publish_video:
                        $startActivity(PublishVideoPlayActivity.class);
                        break;
                    case R.id.dt_publish_wuli:
                        // No capture starts here; BaseFragment calls permissionSuccess once the
                        // permissions are granted, and that method starts the recorder.
                        requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
                        break;
                }
            }
        };

        contentView.findViewById(R.id.dt_publish_photo).setOnClickListener(listener);
        contentView.findViewById(R.id.dt_publish_video).setOnClickListener(listener);
        contentView.findViewById(R.id.dt_publish_wuli).setOnClickListener(listener);
    }

    /**
     * Request code that ties the capture result in onActivityResult to the intent started in
     * permissionSuccess.
     */
    private int KEY_REQUEST_VIDEO = 1202;

    @Override
    protected void permissionSuccess() {
        super.permissionSuccess();
        // EXTRA_DURATION_LIMIT is in seconds, so the camera app stops recording at one minute.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60); // 限制视频时长
        startActivityForResult(intent, KEY_REQUEST_VIDEO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and results for other request codes are ignored.
        if (requestCode == KEY_REQUEST_VIDEO && resultCode == Activity.RESULT_OK) {
            Bundle bundle = new Bundle();
            bundle.putString("wulipath", getRealFilePath(mContext, data.getData()));
            $startActivity(PublishWuliActivity.class, bundle);
        }
    }


    public String getRealFilePath(final Context context, final Uri uri) {

        if (null == uri) {

            return null;

        }

        final String scheme = uri.getScheme();

        String data = null;

        if (scheme == null) {

            data = uri.getPath();

        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {

            data = uri.getPath();

        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {

            // MediaStore.Images.ImageColumns.DATA is the shared _data media column, so the same
            // query also serves a video Uri.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);

            if (null != cursor) {

                if (cursor.moveToFirst()) {

                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);

                    if (index > -1) {

                        data = cursor.getString(index);

                    }

                }

                // The cursor is closed whether or not a row was read; a null cursor needs no
                // close.
                cursor.close();

            }

        }

        return data;

    }

}
