/*
 * Shows withdrawal records in a RecyclerView list. setData swaps in the record list and triggers a
 * full rebind. onCreateViewHolder inflates one row, and its holder binds its views when it is
 * constructed. onBindViewHolder then fills the title, message, price and a status label from the
 * record at that position.
 */
package com.welneria.yungan.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welneria.yungan.R;
import com.welneria.yungan.model.bean.CashReportBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class YieldRecordAdapter extends RecyclerView.Adapter {
    private List<CashReportBean.ListBean> mList = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yield_record_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvTitle.setText(mList.get(position).getTitle());
        viewHolder.mTvMsg.setText(mList.get(position).getMsg());
        // The yuan suffix is appended to the price, so a price of 12.5 shows as 12.5元.
        viewHolder.mTvPrice.setText(mList.get(position).getPrice() + "元");
        viewHolder.mTvMsg.setText(mList.get(position).getMsg());

        // Status codes "1", "2" and "3" map to withdrawal succeeded, failed and under review; any
        // other code leaves the label's current text unchanged.
        switch (mList.get(position).getRes()){
            case "1":
                viewHolder.mTvWithdrawState.setText("提现成功");
                break;
            case "2":
                viewHolder.mTvWithdrawState.setText("提现失败");
                break;
            case "3":
                viewHolder.mTvWithdrawState.setText("审核中");
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    public void setData(List<CashReportBean.ListBean> mList) {
        // The field keeps the caller's list reference rather than a copy, so later changes to that
        // list appear after the next notify.
        this.mList = mList;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.iv_return_right)
        ImageView mIvReturnRight;
        @Bind(R.id.tv_msg)
        TextView mTvMsg;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.tv_withdraw_state)
        TextView mTvWithdrawState;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // AutoUtils.auto adjusts the row's view dimensions to the screen through the
            // AutoLayout library, after the fields are bound.
            AutoUtils.auto(view);
        }
    }
}
