/*
 * Lists the ways to earn gold; each row shows a title, a description and the gold it pays.
 */
package com.welneria.yungan.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welneria.yungan.R;
import com.welneria.yungan.model.bean.ProfitBean;

/**
 * 赚钱技巧：每种赚金币的方式、说明和可得金币
 */
public class EarningSkillsAdapter extends BaseQuickAdapter<ProfitBean.ListBean, BaseViewHolder> {

    public EarningSkillsAdapter() {
        super(R.layout.item_earning_skills);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_text, item.getText());
        // For example, gold 20 is shown as +20金币.
        helper.setText(R.id.tv_gold, "+" + item.getGold() + "金币");
    }
}
