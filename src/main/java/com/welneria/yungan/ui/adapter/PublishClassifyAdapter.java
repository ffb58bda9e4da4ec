/*
 * Lists the categories a post can be filed under, showing only each category's name in a layout
 * the caller supplies.
 */
package com.welneria.yungan.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welneria.yungan.R;
import com.welneria.yungan.model.bean.Classify;

/**
 * 发布时可选的分类，每行显示分类名
 */
public class PublishClassifyAdapter extends BaseQuickAdapter<Classify.DataBean, BaseViewHolder> {

    public PublishClassifyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Classify.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
