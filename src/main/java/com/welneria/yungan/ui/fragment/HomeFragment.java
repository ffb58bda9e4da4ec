/*
 * Hosts the home tab bar and the publish menu. initView asks HomeTitlePresenter for the channel
 * titles. On success the titles are cached and turned into a ViewPager with a sliding tab strip;
 * on failure the last cached titles are used instead. The search icon opens SearchActivity. The
 * publish row opens a popup whose entries start the photo or video publish screens, or the system
 * video recorder, whose recording is resolved to a file path and handed to PublishWuliActivity.
 */
package com.welneria.yungan.ui.fragment;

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

import com.blankj.utilcode.util.CacheUtils;
import com.welneria.yungan.R;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.base.BaseFragment;
import com.welneria.yungan.model.bean.FragmentInfo;
import com.welneria.yungan.model.bean.HomeTitleBean;
import com.welneria.yungan.presenter.HomeTitlePresenter;
import com.welneria.yungan.ui.activity.PublishPhotoActivity;
import com.welneria.yungan.ui.activity.PublishVideoPlayActivity;
import com.welneria.yungan.ui.activity.PublishWuliActivity;
import com.welneria.yungan.ui.activity.SearchActivity;
import com.welneria.yungan.ui.adapter.HomePagerAdapter;
import com.welneria.yungan.view.IHomeTitleView;
import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.tablayout.SlidingTabLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
public class HomeFragment extends BaseFragment implements IHomeTitleView {


    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.search)
    ImageView mSearch;
    @Bind(R.id.ll_publish)
    AutoLinearLayout mLlPublish;

    @Bind(R.id.iv_search)
    ImageView mIvSearch;

    /**
     * These are the server titles for the tabs, trimmed in viewPager to the number of pages
     * initFragments defines.
     */
    private List<HomeTitleBean.DataBean.ListBean> mHomeTitleBeanList;

    /**
     * Only the first seven entries are read, as titles for the pages that initFragments builds.
     */
    private String[] tabTitles = {"推荐", "热点", "广州", "视频", "小视频","问答","图片"
            ,"娱乐", "科技","财经","军事","体育","国际","健康","特卖","房产","新时代"};

    /**
     * Read from the "visibility" argument; it stays 0 when the fragment has no arguments.
     */
    private int mVisibility;

    @Override
    protected void initView() {
        // The presenter answers through loadDataSucceed or loadDataFailed, and both of these build
        // the pager.
        HomeTitlePresenter presenter = new HomeTitlePresenter(this);
        presenter.loadData();
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mVisibility = arguments.getInt("visibility");
        }
    }

    /**
     * Pairs tab titles with page classes by position. Each call returns a new list, so every
     * caller gets its own FragmentInfo objects.
     */
    private List<FragmentInfo> initFragments() {

        List<FragmentInfo> fragments = new ArrayList<>();

        fragments.add(new FragmentInfo(tabTitles[0],RecommendFragment.class));
        fragments.add(new FragmentInfo(tabTitles[1],PastimeFragment.class));
        fragments.add(new FragmentInfo(tabTitles[2],GemeFragment.class));
        fragments.add(new FragmentInfo(tabTitles[3],MilFragment.class));
        fragments.add(new FragmentInfo(tabTitles[4],InternationalFragment.class));
        fragments.add(new FragmentInfo(tabTitles[5],CSNFragment.class));
        fragments.add(new FragmentInfo(tabTitles[6],SocietyFragment.class));
        return fragments;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_home;
    }


    /**
     * Stores the titles under Constants.CACHE[7], the same key that loadDataFailed reads back,
     * before building the pager.
     */
    @Override
    public void loadDataSucceed(HomeTitleBean data) {
        //缓存
        CacheUtils.getInstance().put(Constants.CACHE[7], data);
        viewPager(data);
    }

    private void viewPager(HomeTitleBean data) {
        mHomeTitleBeanList = data.getData().getList();
        // Only as many titles as initFragments has pages get a tab.
        mHomeTitleBeanList = mHomeTitleBeanList.subList(0, Math.min(mHomeTitleBeanList.size(), initFragments().size()));
        // initFragments is called again here, so the adapter gets a fresh list, distinct from the
        // one used for sizing above.
        HomePagerAdapter adapter = new HomePagerAdapter(getChildFragmentManager(), initFragments(), mHomeTitleBeanList);
        mViewPager.setAdapter(adapter);
        // Keeps every tab's page alive, with the limit equal to the number of tabs, so
        // switching tabs does not recreate pages.
        mViewPager.setOffscreenPageLimit(mHomeTitleBeanList.size());
        // The strip takes its tabs from the pager, so the adapter has to be set first.
        mTabLayout.setViewPager(mViewPager);

        // At most seven titles are left, because index i also indexes initFragments, which has
        // seven entries. Each bundle carries the title id as a string and the tab index as
        // "cache".
        for (int i = 0; i < mHomeTitleBeanList.size(); i++) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + mHomeTitleBeanList.get(i).getId());
                bundle.putInt("cache", i);
                // newInstance calls the page class's no-argument constructor. If that fails, the
                // catch blocks print the stack trace and the loop carries on with the next index.
                Fragment fragment = (Fragment) initFragments().get(i).getFragment().newInstance();
                fragment.setArguments(bundle);
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loadDataFailed() {
        // Reads back the HomeTitleBean stored by loadDataSucceed; when nothing is cached, the
        // pager is left without an adapter.
        HomeTitleBean bean = CacheUtils.getInstance().getParcelable(Constants.CACHE[7], HomeTitleBean.CREATOR);
        if (bean != null) {
            viewPager(bean);
        }
    }


    @OnClick({
            R.id.ll_publish,
            R.id.search
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                $startActivity(SearchActivity.class);
                break;
            case R.id.ll_publish:

                // Inflated with a null root because the view goes into a popup rather than an
                // existing parent. Its listeners are wired before the popup is built.
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_menu, null);
                handleLogic(contentView);

                // Shown under the publish row, offset by -50 horizontally and 10 vertically.
                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                        .setView(contentView)
                        .create()
                        .showAsDropDown(mLlPublish, -50, 10);
                break;
        }
    }

    /**
     * The menu listener reads this at click time, so by then it holds the popup built after
     * handleLogic returned.
     */
    private CustomPopWindow mCustomPopWindow;

    private void handleLogic(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.dt_publish_photo:
                        $startActivity(PublishPhotoActivity.class);
                        break;
                    case R.id.dt_publish_video:
                        $startActivity(PublishVideoPlayActivity.class);
                        break;
                    case R.id.dt_publish_wuli:
                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        // EXTRA_DURATION_LIMIT is in seconds, so recording stops after 60 seconds.
                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
                        // Started from the fragment so that the result comes back to this
                        // fragment's onActivityResult.
                        startActivityForResult(intent, KEY_REQUEST_VIDEO);
                        break;
                }
            }
        };
        contentView.findViewById(R.id.dt_publish_photo).setOnClickListener(listener);
        contentView.findViewById(R.id.dt_publish_video).setOnClickListener(listener);
        contentView.findViewById(R.id.dt_publish_wuli).setOnClickListener(listener);
    }

    /**
     * Being final with a constant value lets this serve as a case label in onActivityResult.
     */
    private final int KEY_REQUEST_VIDEO = 1201;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case KEY_REQUEST_VIDEO:
                if (resultCode == Activity.RESULT_OK) {
                    // The recording's URI is turned into a file path, which may be null, and
                    // passed on under the "wulipath" key.
                    Uri uri = data.getData();
                    String realFilePath = getRealFilePath(mContext, uri);
                    Bundle bundle = new Bundle();
                    bundle.putString("wulipath", realFilePath);
                    $startActivity(PublishWuliActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }


    public String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found, so it is not left open
                // after the call.
                cursor.close();
            }
        }
        return data;
    }
}
