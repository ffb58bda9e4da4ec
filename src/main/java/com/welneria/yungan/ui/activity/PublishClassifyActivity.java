/*
 * Lets the user pick a publishing category and returns it to the calling screen. initView creates
 * the presenter, and initData sets up the list and asks the presenter for categories of the
 * requested type. The presenter answers through isResponseSucceed or isResponseFailed. Tapping an
 * item sends its id and name back as result extras and closes the screen.
 */
package com.welneria.yungan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welneria.yungan.R;
import com.welneria.yungan.base.BaseActivity;
import com.welneria.yungan.model.bean.Classify;
import com.welneria.yungan.presenter.PublishClassifyPresenter;
import com.welneria.yungan.ui.adapter.PublishClassifyAdapter;
import com.welneria.yungan.view.IPublishCLassifyView;
import com.zhy.autolayout.AutoRelativeLayout;

public class PublishClassifyActivity extends BaseActivity implements IPublishCLassifyView {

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
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    //适配器
    private PublishClassifyAdapter mPublishClassifyAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private PublishClassifyPresenter mPublishClassifyPresenter;
    private Classify mClassify;
    //返回给上一页面的结果码
    private int resultCode = 102;

    @Override
    protected int getContenId() {
        return R.layout.activity_publish_classify;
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
    protected void initView() {
        super.initView();
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.publish_classify);
        mPublishClassifyPresenter = new PublishClassifyPresenter(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // getInt gives 0 when "type" is missing; the bundle must not be null.
        int type = bundle.getInt("type");
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mPublishClassifyAdapter = new PublishClassifyAdapter(R.layout.publish_classify_item);
        mRecyclerView.setAdapter(mPublishClassifyAdapter);
        // The presenter must already exist here, so initView has to run before initData.
        mPublishClassifyPresenter.getClassify(type);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The adapter is created in initData, so initData must have run before this.
        mPublishClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Positions index into mClassify's list, the same list given to the adapter, so
                // they line up; items exist only after a successful response has set mClassify.
                intent.putExtra("lid", mClassify.getData().get(position).getId());
                intent.putExtra("name", mClassify.getData().get(position).getName());
                setResult(resultCode, intent);
                finish();
            }
        });
    }

    @Override
    public void isResponseSucceed(Classify classify) {
        mClassify = classify;
        // setNewData replaces the shown list on each response rather than appending to it.
        mPublishClassifyAdapter.setNewData(classify.getData());
    }

    @Override
    public void isResponseFailed() {
        toast("获取分类失败");
    }

    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        onBackPressed();
    }
}
