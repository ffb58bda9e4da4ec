/*
 * Shows the user's blacklist in a RecyclerView and lets entries be removed. BlacklistPresenter
 * loads the list and answers through IBlacklistView callbacks: a filled list, an empty one, or a
 * failure. The failure text becomes a tap-to-retry button. Removing an entry from the adapter
 * calls the presenter. If the removal fails, the last loaded list is put back.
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
import com.welneria.yungan.model.bean.Blacklist;
import com.welneria.yungan.presenter.BlacklistPresenter;
import com.welneria.yungan.ui.adapter.BlacklistAdapter;
import com.welneria.yungan.view.IBlacklistView;
import com.welneria.yungan.widget.ToastUtils;

public class BlacklistActivity extends BaseActivity implements IBlacklistView {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private BlacklistAdapter mBlacklistAdapter;
    private BlacklistPresenter mBlacklistPresenter;
    /**
     * The last successfully loaded list, kept so a failed removal can reset the adapter to it.
     */
    private Blacklist mBlacklist;
    @Bind(R.id.tv_no_blacklist)
    TextView mTvNoBlacklist;
    private ToastUtils mInstance;

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("黑名单");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBlacklistAdapter = new BlacklistAdapter(mContext);
        mRecyclerView.setAdapter(mBlacklistAdapter);
        mBlacklistPresenter = new BlacklistPresenter(this);
        mInstance = ToastUtils.getInstance();
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the list once on open; the result arrives through one of the three response
        // callbacks.
        mBlacklistPresenter.blacklistData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The adapter passes the entry id; the outcome comes back through the upDataRemove
        // callbacks.
        mBlacklistAdapter.setOnRemoveBlacklistListener(new BlacklistAdapter.OnRemoveBlacklistListener() {
            @Override
            public void onClick(View v, String id) {
                mBlacklistPresenter.removeBlacklist(id);
            }
        });
    }


    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onNetChange(int netState) {

    }

    @Override
    protected int getContenId() {
        return R.layout.activity_blacklist;
    }

    @Override
    public void isBlacklistResponseSucceed(Blacklist blacklist) {
        mTvNoBlacklist.setVisibility(View.GONE);
        mBlacklist = blacklist;
        mBlacklistAdapter.setData(mBlacklist);
    }

    @Override
    public void isNoListResponseSucceed() {
        mTvNoBlacklist.setVisibility(View.VISIBLE);
        mTvNoBlacklist.setText("暂无拉黑");
    }

    @Override
    public void isBlacklistResponseFailed() {
        mTvNoBlacklist.setVisibility(View.VISIBLE);
        mTvNoBlacklist.setText("加载失败,点击重试");
        // setOnClickListener replaces any earlier retry listener, so repeated failures still
        // trigger only one reload per tap.
        mTvNoBlacklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBlacklistPresenter.blacklistData();
            }
        });
    }

    @Override
    public void upDataRemoveBlacklistSucceed() {
        // This reads the adapter's data, so a list must already have been loaded; removing the
        // last entry gives 0 and shows "暂无拉黑", while 2 remaining hides the text.
        int size = mBlacklistAdapter.getData().getData().size();
        int visibility;
        if (size == 0){
            visibility = View.VISIBLE;
        }else {
            visibility = View.GONE;
        }
        mTvNoBlacklist.setVisibility(visibility);
        mTvNoBlacklist.setText("暂无拉黑");
    }

    @Override
    public void upDataRemoveBlacklistFailed() {
        // Puts the adapter back to the last loaded list so the entry reappears before the failure
        // toast.
        mBlacklistAdapter.setData(mBlacklist);
        toast("解除拉黑失败");
    }


    /**
     * 显示加载中弹出框
     */
    @Override
    public void showProgressDialog() {
        // Uses the shared ToastUtils instance from initView with a centered layout as the loading
        // indicator, which hideProgressDialog closes.
        mInstance.initToast(mContext,R.layout.toast_center,"加载中...");
    }

    /**
     * 隐藏加载中弹出框
     */
    @Override
    public void hideProgressDialog() {
        mInstance.hide();
    }

}
