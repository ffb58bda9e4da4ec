/*
 * Shows the user's gold balance and its rough money value, and sends withdrawal requests.
 * WalletPresenter loads the balance at start and again after a successful withdrawal.
 * WithdrawalsPresenter takes the amount and real name typed in and answers through the
 * IWithdrawalsView callbacks, each of which only shows a toast or refreshes the balance.
 */
package com.welneria.yungan.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welneria.yungan.R;
import com.welneria.yungan.base.BaseActivity;
import com.welneria.yungan.model.bean.UserGoldBean;
import com.welneria.yungan.presenter.WalletPresenter;
import com.welneria.yungan.presenter.WithdrawalsPresenter;
import com.welneria.yungan.view.IWalletView;
import com.welneria.yungan.view.IWithdrawalsView;

/**
 * 我的钱包：金币余额、提现（金币数 + 真实姓名）、收益明细入口
 */
public class WalletActivity extends BaseActivity implements IWalletView, IWithdrawalsView, View.OnClickListener {

    private TextView mTvGold;
    private TextView mTvMoney;
    private EditText mEtPrice;
    private EditText mEtName;
    private WalletPresenter mWalletPresenter;
    private WithdrawalsPresenter mWithdrawalsPresenter;

    @Override
    protected int getContenId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("我的钱包");
        mTvGold = findViewById(R.id.tv_gold);
        mTvMoney = findViewById(R.id.tv_money);
        mEtPrice = findViewById(R.id.et_price);
        mEtName = findViewById(R.id.et_name);
        mWalletPresenter = new WalletPresenter(this);
        mWithdrawalsPresenter = new WithdrawalsPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mWalletPresenter.getUserGold();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The record link opens ProfitAvtivity, and the button sends the withdrawal.
        findViewById(R.id.iv_return).setOnClickListener(this);
        findViewById(R.id.tv_record).setOnClickListener(this);
        findViewById(R.id.btn_withdraw).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                onBackPressed();
                break;
            case R.id.tv_record:
                $startActivity(ProfitAvtivity.class);
                break;
            case R.id.btn_withdraw:
                // 金币数在前，姓名在后；空值和不足 7500 由 WithdrawalsModelImpl 提示
                mWithdrawalsPresenter.sure(mEtPrice.getText().toString().trim(), mEtName.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onNetChange(int netType) {

    }

    @Override
    public void loadDataSucceed(UserGoldBean userGoldBean) {
        mTvGold.setText(userGoldBean.getGold());
        // The value is shown between ≈ and 元, so 0.75 is shown as ≈0.75元.
        mTvMoney.setText("≈" + userGoldBean.getMoney() + "元");
    }

    @Override
    public void loadDataFailed() {
        toast("获取金币失败");
    }

    @Override
    public void isResponseSucceed(UserGoldBean userGoldBean) {
        toast("提现申请已提交");
        // Only the amount is cleared; the name stays for the next request.
        mEtPrice.setText("");
        // 刷新余额
        mWalletPresenter.getUserGold();
    }

    @Override
    public void isResponseFailed() {
        toast("提现失败");
    }

    @Override
    public void isPriceNull(String msg) {
        // msg comes from the withdrawal side and is shown unchanged.
        toast(msg);
    }

    @Override
    public void isFrozen() {
        toast("账户已被冻结，暂时不能提现");
    }
}
