/*
 * Today's reading earnings screen. initData sets up two lists and calls
 * TodayGoldPresenter.getProfit, and onRestart calls it again. Results arrive through the
 * ITodayGoldView callbacks: the profit list fills the top list, a rule list fills the record list
 * and sums a coin total, an empty result shows a no-reading message, and noLogin shows a login
 * prompt. A shared toast labelled "加载中..." serves as a loading indicator and is hidden by both
 * profit callbacks.
 */
package com.welneria.yungan.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import butterknife.Bind;
import butterknife.OnClick;

import com.welneria.yungan.R;
import com.welneria.yungan.base.BaseActivity;
import com.welneria.yungan.model.bean.ProfitBean;
import com.welneria.yungan.model.bean.ProfitRule;
import com.welneria.yungan.presenter.TodayGoldPresenter;
import com.welneria.yungan.ui.adapter.EarningSkillsAdapter;
import com.welneria.yungan.ui.adapter.ProfitListAdapter;
import com.welneria.yungan.view.ITodayGoldView;
import com.welneria.yungan.widget.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 今日收益
 */
public class TodayGoldActivity extends BaseActivity implements ITodayGoldView {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.rl_no_read)
    AutoRelativeLayout mRlNoRead;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.recycler_view_record)
    RecyclerView mRecyclerViewRecord;
    @Bind(R.id.tv_all_gold_count)
    TextView mTvAllGoldCount;
    @Bind(R.id.rl_layout)
    AutoRelativeLayout mRlLayout;
    @Bind(R.id.tv_text)
    TextView mTvText;
    @Bind(R.id.ll_layout)
    AutoLinearLayout mLlLayout;
    private EarningSkillsAdapter mEarningSkillsAdapter;
    private ProfitListAdapter mProfitListAdapter;
    private TodayGoldPresenter mTodayGoldPresenter;
    /**
     * Shared ToastUtils instance used as the loading indicator: shown by initToast in initData and
     * hidden by both profit callbacks.
     */
    private ToastUtils mInstance;

    @Override
    protected int getContenId() {
        return R.layout.acticity_today_gold;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setText("阅读收益");
        mInstance = ToastUtils.getInstance();
        // initData and onRestart both call getProfit through this field.
        mTodayGoldPresenter = new TodayGoldPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Each list gets its own vertical layout manager and an empty adapter before data is
        // requested, so callbacks can call setNewData at once.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mEarningSkillsAdapter = new EarningSkillsAdapter();
        mRecyclerView.setAdapter(mEarningSkillsAdapter);
        mRecyclerViewRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mProfitListAdapter = new ProfitListAdapter();
        mRecyclerViewRecord.setAdapter(mProfitListAdapter);
        // getProfit is called before the loading toast is started on the next line.
        mTodayGoldPresenter.getProfit();
        mInstance.initToast(mContext, R.layout.toast_center, "加载中...");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mTodayGoldPresenter.getProfit();
    }

    @OnClick({R.id.iv_return, R.id.tv_go_to_wallet, R.id.bin_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                onBackPressed();
                break;
            case R.id.tv_go_to_wallet:
                $startActivity(WalletActivity.class);
                break;
            case R.id.bin_login:
                $startActivity(CodeLoginActivity.class);
                break;
        }
    }


    @Override
    public void isProfitBeanResponseSucceed(ProfitBean profitBean) {
        // The loading toast is hidden on success and on failure alike.
        mInstance.hide();
        List<ProfitBean.ListBean> list = profitBean.getList();
        // setNewData replaces the adapter's list rather than appending to it.
        mEarningSkillsAdapter.setNewData(list);
    }

    @Override
    public void isProfitBeanResponseFailed() {
        mInstance.hide();
    }

    @Override
    public void isProfitRuleResponseSucceed() {
        mLlLayout.setVisibility(View.GONE);
        mRlLayout.setVisibility(View.VISIBLE);
        mRecyclerViewRecord.setVisibility(View.GONE);
        mRlNoRead.setVisibility(View.VISIBLE);
        mTvText.setText("您今天还没有阅读收益哦，快去阅读赚钱吧");
        mTvAllGoldCount.setText("0金币");
    }

    @Override
    public void isProfitRuleResponseSucceed(ProfitRule profitRule) {
        mLlLayout.setVisibility(View.GONE);
        mRlLayout.setVisibility(View.VISIBLE);
        mRecyclerViewRecord.setVisibility(View.VISIBLE);
        mRlNoRead.setVisibility(View.GONE);
        List<ProfitRule.ListBean> list = profitRule.getList();
        mProfitListAdapter.setNewData(list);
        // Sums each entry's price parsed as an int; prices "5" and "12" give "17金币". A price that
        // is not a whole number throws NumberFormatException here.
        int allData = 0;
        for (int i = 0; i < profitRule.getList().size(); i++) {
            allData = allData + Integer.parseInt(profitRule.getList().get(i).getPrice());
        }
        mTvAllGoldCount.setText(allData + "金币");
    }

    /**
     * A failed rule request leaves the layout as it was.
     */
    @Override
    public void isProfitRuleResponseFailed() {

    }

    @Override
    public void noLogin() {
        mRecyclerViewRecord.setVisibility(View.GONE);
        mLlLayout.setVisibility(View.VISIBLE);
        // INVISIBLE hides the earnings area but keeps its space, unlike GONE, which removes it
        // from the layout.
        mRlLayout.setVisibility(View.INVISIBLE);
        mRlNoRead.setVisibility(View.VISIBLE);
        mTvText.setText("您登录后即可拥有阅读收益，快点登录吧");
    }

    @Override
    public void onNetChange(int netType) {

    }
}
