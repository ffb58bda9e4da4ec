/*
 * Lists push interest entries and lets the user turn each one on or off. The presenter loads the
 * list once the data is set up, and each toggle the adapter reports is sent back to the presenter
 * with its id. A successful update replaces the whole list with the reply, while any failure only
 * redraws the rows from the data already held. A no-login answer opens the login screen.
 */
package com.welneria.yungan.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welneria.yungan.R;
import com.welneria.yungan.base.BaseActivity;
import com.welneria.yungan.model.bean.PushInterest;
import com.welneria.yungan.presenter.PushInterestPresenter;
import com.welneria.yungan.ui.adapter.PushInterestAdapter;
import com.welneria.yungan.view.IPushInterestView;

import java.util.List;

/**
 * 推送兴趣管理
 */
public class PushInterestActivity extends BaseActivity implements IPushInterestView {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The last list received from a load or an update; the adapter is given this list.
     */
    private List<PushInterest.DataBean> pushInterestData;
    private LinearLayoutManager mLinearLayoutManager;
    private PushInterestPresenter mPushInterestPresenter;
    private PushInterestAdapter mPushInterestAdapter;

    @Override
    protected int getContenId() {
        return R.layout.activity_push;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("推送兴趣");
        mPushInterestPresenter = new PushInterestPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mPushInterestAdapter = new PushInterestAdapter();
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mPushInterestAdapter);
        // Requested only after the adapter is attached, so the reply has a list to fill.
        mPushInterestPresenter.loadData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // mPushInterestAdapter is created in initData, so this relies on initData running before
        // initListener.
        mPushInterestAdapter.setOnPushInterstListener(new PushInterestAdapter.OnPushInterstListener() {
            @Override
            public void onClick(String uid, boolean isEnable) {
                // The presenter takes the flag first and the id second, the reverse of the
                // callback's order.
                mPushInterestPresenter.upDataPushInterest(isEnable,uid);
            }
        });
    }


    @Override
    public void showProgressDialog(String msg) {

    }

    @Override
    public void hideProgressDialog(String msg) {

    }

    @Override
    public void onNetChange(int netMobile) {

    }

    @Override
    public void loadSucceed(PushInterest pushInterest) {
        pushInterestData = pushInterest.getData();
        mPushInterestAdapter.setNewData(pushInterestData);
    }

    @Override
    public void loadFailed() {
        // Nothing is replaced; the rows are only redrawn from the adapter's current data.
        mPushInterestAdapter.notifyDataSetChanged();
    }

    @Override
    public void upDataPushInterestSucceed(PushInterest pushInterest) {
        pushInterestData = pushInterest.getData();
        mPushInterestAdapter.setNewData(pushInterestData);
    }

    @Override
    public void upDataPushInterestFailed() {
        mPushInterestAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void isNoLogin() {
        $startActivity(CodeLoginActivity.class);
    }
}
