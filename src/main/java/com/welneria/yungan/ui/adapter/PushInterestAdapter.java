/*
 * Lists push-interest entries, each with a name and an on/off Switch derived from its state
 * string. A tap on a switch reports the entry's id and the switch's new checked value to the
 * registered listener. The adapter does not change its own data, so the shown state is only
 * refreshed when setNewData supplies a new list.
 */
package com.welneria.yungan.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welneria.yungan.R;
import com.welneria.yungan.model.bean.PushInterest;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class PushInterestAdapter extends RecyclerView.Adapter<PushInterestAdapter.ViewHolder> {

    private List<PushInterest.DataBean> mNewData = new ArrayList<>();

    private OnPushInterstListener mOnPushInterstListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Always inflates push_interest_item, so this adapter takes no layout parameter.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.push_interest_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        //设置标题文字
        holder.mTvInterest.setText(mNewData.get(position).getName());
        //checked 默认状态

        final boolean isChecked = "0".equals(mNewData.get(position).getState()) ? false : true;
        // Only "0" is unchecked; any other state, null included, shows as checked. Setting the
        // value before the listener is attached causes no report, because setChecked fires no
        // click.
        holder.mSwitchStoreState.setChecked(isChecked);
        holder.mSwitchStoreState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPushInterstListener != null) {
                    // Sends the state the tap has just given the switch, so repeated taps before
                    // setNewData rebinds send each new value.
                    mOnPushInterstListener.onClick(mNewData.get(position).getId(), ((Switch) v).isChecked());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mNewData.size() != 0) {
            return mNewData.size();
        }
        return 0;
    }

    /**
     * Replaces the list reference and redraws every row, which also resets each switch from the
     * new states.
     */
    public void setNewData(List<PushInterest.DataBean> data) {
        mNewData = data;
        notifyDataSetChanged();
    }

    public void setOnPushInterstListener(OnPushInterstListener onPushInterstListener) {
        mOnPushInterstListener = onPushInterstListener;
    }

    public interface OnPushInterstListener {
        void onClick(String interestId, boolean isChecked);
    }

    /**
     * ButterKnife.bind runs first in the constructor, so the package-private fields are set before
     * onBindViewHolder reads them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_interest)
        TextView mTvInterest;
        @Bind(R.id.switch_store_state)
        Switch mSwitchStoreState;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }
}
