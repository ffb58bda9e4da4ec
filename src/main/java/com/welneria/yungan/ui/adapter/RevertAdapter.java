/*
 * Shows a list of entries in a RecyclerView, one row per PresentList.DataBean, each row giving its
 * content text, a formatted time and a state label. The caller hands the list in through
 * setPresentListData. onCreateViewHolder inflates revert_item, and onBindViewHolder reads the bean
 * at the given position to fill the three views that ViewHolder binds.
 */
package com.welneria.yungan.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.welneria.yungan.R;
import com.welneria.yungan.model.bean.PresentList;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RevertAdapter extends RecyclerView.Adapter {

  private List<PresentList.DataBean> mPresentListData = new ArrayList<>();
  private final SimpleDateFormat mFormat =
      new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

  @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.revert_item, parent, false);
    return new ViewHolder(view);
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ViewHolder viewHolder = (ViewHolder) holder;
    viewHolder.mTvText.setText(mPresentListData.get(position).getContent());

    // getTime() is treated as a count of seconds: appending "000" turns it into milliseconds as
    // text before parsing, e.g. "12" becomes 12000, which TimeUtils then formats.
    String time = TimeUtils.millis2String(Long.parseLong(mPresentListData.get(position).getTime() + "000"));
    viewHolder.mTvTime.setText("提交时间: "+time);

    // Only the exact string "0" selects the first label; any other state, null included, shows the
    // second.
    if ("0".equals(mPresentListData.get(position).getState())) {
      viewHolder.mTvState.setText("待回复");
    } else {
      viewHolder.mTvState.setText("已回复");
    }
  }

  @Override public int getItemCount() {
    if (mPresentListData.size() > 0) {
      return mPresentListData.size();
    }
    return 0;
  }

  class ViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_text) TextView mTvText;
    @Bind(R.id.tv_time) TextView mTvTime;
    @Bind(R.id.tv_state) TextView mTvState;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);

      AutoUtils.auto(view);
    }
  }

  public void setPresentListData(List<PresentList.DataBean> mPresentListData) {
    this.mPresentListData = mPresentListData;
  }
}
