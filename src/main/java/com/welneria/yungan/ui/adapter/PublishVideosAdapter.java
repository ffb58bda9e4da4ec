/*
 * Shows a list of VideoList entries in which one row at a time is marked selected through each
 * item's type field: 1 for selected, 0 otherwise. A row tap rewrites every type, marks the tapped
 * one and redraws all rows. An icon tap only forwards the view and position to the registered
 * listener. getVideoPath reads the same type field to return the selected URL, and setNewData
 * swaps in the list that all of these read.
 */
package com.welneria.yungan.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welneria.yungan.R;
import com.welneria.yungan.app.MyApplication;
import com.welneria.yungan.model.bean.VideoList;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishVideosAdapter extends RecyclerView.Adapter<PublishVideosAdapter.ViewHolder> {

    private final int mLayoutResId;
    private final Context mContext;
    /**
     * Starts empty, so getItemCount and getVideoPath work before setNewData. setNewData stores the
     * caller's list itself, so the type changes made on row taps are seen by the caller too.
     */
    private List<VideoList> mNewData = new ArrayList<>();

    private OnVideoPlayClickListener mOnVideoPlayClickListener;

    public PublishVideosAdapter(int layoutResId, Context context) {
        mLayoutResId = layoutResId;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        //选中项高亮显示
        if (mNewData.get(position).getType() == 1) {
            // Type 1 rows get the gray_bg colour and every other row gets white. Both branches set
            // a colour, so a recycled row never keeps an old highlight.
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.gray_bg));
        } else {
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        holder.mIvVideoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnVideoPlayClickListener != null) {
                    mOnVideoPlayClickListener.videoPlayClick(v, position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with three items and row 2 tapped, the types become 0, 0, 1.
                // notifyDataSetChanged then rebinds every row, so the old highlight turns white.
                for (int i = 0; i < mNewData.size(); i++) {
                    mNewData.get(i).setType(0);
                }
                mNewData.get(position).setType(1);
                notifyDataSetChanged();
            }
        });

        // The icon is loaded from the same getUrl value that getVideoPath returns, using the
        // options from MyApplication.getmOptions.
        Glide.with(mContext).load(mNewData.get(position).getUrl()).apply(MyApplication.getmOptions()).into(holder.mIvVideoIcon);
        holder.mTvVideoName.setText(mNewData.get(position).getName());
        holder.mTvVideoSize.setText(mNewData.get(position).getSize());
        holder.mTvVideoTime.setText(mNewData.get(position).getDuration());
    }

    @Override
    public int getItemCount() {
        if (mNewData.size() > 0) {
            return mNewData.size();
        }
        return 0;
    }

    public void setNewData(List<VideoList> data) {
        mNewData = data;
        notifyDataSetChanged();
    }

    /**
     * 取值
     */
    public String getVideoPath() {
        // Returns the first item whose type is 1. With none selected it falls back to the first
        // item's URL, and an empty list gives "". Example: types 0, 1, 1 return the URL of item 1.
        for (int i = 0; i < mNewData.size(); i++) {
            if (mNewData.get(i).getType() == 1) {
                return mNewData.get(i).getUrl();
            }
        }
        if (mNewData.size() > 0) {
            return mNewData.get(0).getUrl();
        } else {
            return "";
        }
    }

    public void setOnVideoPlayClickListener(OnVideoPlayClickListener onVideoPlayClickListener) {
        mOnVideoPlayClickListener = onVideoPlayClickListener;
    }

    public interface OnVideoPlayClickListener {
        void videoPlayClick(View view, int position);
    }

    public class ViewHolder extends BaseViewHolder {

        @Bind(R.id.iv_video_icon)
        ImageView mIvVideoIcon;
        @Bind(R.id.tv_video_name)
        TextView mTvVideoName;
        @Bind(R.id.tv_video_time)
        TextView mTvVideoTime;
        @Bind(R.id.tv_video_size)
        TextView mTvVideoSize;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }
}
