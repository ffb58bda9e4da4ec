/*
 * Shows the list from a CashReportBean in a RecyclerView, fetched through a YieldRecordPresenter
 * that reports back through the IYieldRecordView callbacks. initView creates the presenter that
 * initData then uses, so it must run first. This fragment differs from the week and month
 * fragments only in passing 1 to loadData, where they pass 2 and 3.
 */
package com.welneria.yungan.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.welneria.yungan.R;
import com.welneria.yungan.base.BaseFragment;
import com.welneria.yungan.model.bean.CashReportBean;
import com.welneria.yungan.presenter.YieldRecordPresenter;
import com.welneria.yungan.ui.adapter.YieldRecordAdapter;
import com.welneria.yungan.view.IYieldRecordView;

public class YieldRecordDayFragment extends BaseFragment implements IYieldRecordView {


    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private YieldRecordPresenter mYieldRecordPresenter;
    private YieldRecordAdapter mYieldRecordAdapter;

    @Override
    protected void initView() {
        mYieldRecordPresenter = new YieldRecordPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {


        // The adapter is created only after this request, so the presenter's success callback must
        // arrive after initData returns, or mYieldRecordAdapter is still null.
        mYieldRecordPresenter.loadData(1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mYieldRecordAdapter = new YieldRecordAdapter();
        mRecyclerView.setAdapter(mYieldRecordAdapter);
    }

    @Override
    public void loadDataSucceed(CashReportBean cashReportBean) {
        mYieldRecordAdapter.setData(cashReportBean.getList());
    }


    /**
     * A failed load leaves the list as it was.
     */
    @Override
    public void loadDataFailed() {

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_yield_record;
    }


}
