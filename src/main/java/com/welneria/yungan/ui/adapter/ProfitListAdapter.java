/*
 * Lists today's reading earnings, one row per record, showing its source, time and gold.
 */
package com.welneria.yungan.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welneria.yungan.R;
import com.welneria.yungan.model.bean.ProfitRule;

/**
 * 今日阅读收益记录：来源、时间和金币数
 */
public class ProfitListAdapter extends BaseQuickAdapter<ProfitRule.ListBean, BaseViewHolder> {

    public ProfitListAdapter() {
        super(R.layout.item_profit_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitRule.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getTime());
        // For example, price 5 is shown as +5金币.
        helper.setText(R.id.tv_price, "+" + item.getPrice() + "金币");
    }
}
