/*
 * Backs the blacklist RecyclerView with its own copy of the server list and lets each row be
 * unblocked. Tapping a row's remove button drops the row from the copy at once. It then hands the
 * removed user's uid to OnRemoveBlacklistListener, which makes the actual request. The caller's
 * Blacklist object is never changed, so passing it to setData again brings the rows back.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.welneria.yungan.R;
import com.welneria.yungan.model.bean.Blacklist;
import com.welneria.yungan.utils.ImageUtils;

import java.util.ArrayList;

/**
 * 黑名单列表：头像、昵称和“解除拉黑”按钮
 */
public class BlacklistAdapter extends RecyclerView.Adapter<BlacklistAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Starts with an empty list, so getItemCount and getData work before setData is called.
     */
    private Blacklist mBlacklist = new Blacklist();
    private OnRemoveBlacklistListener mOnRemoveBlacklistListener;

    public BlacklistAdapter(Context context) {
        mContext = context;
        mBlacklist.setData(new ArrayList<Blacklist.DataBean>());
    }

    /**
     * 列表复制一份再显示，解除时只删除副本里的行，所以失败后再传入原对象即可恢复
     */
    public void setData(Blacklist blacklist) {
        mBlacklist = new Blacklist();
        // Only the list is copied; the DataBean rows themselves are shared with the caller.
        mBlacklist.setData(new ArrayList<>(blacklist.getData()));
        notifyDataSetChanged();
    }

    /**
     * 当前显示的黑名单（已去掉解除的行）
     */
    public Blacklist getData() {
        // Returns the live copy, so a caller that changes it must also call a notify method before
        // the screen shows it.
        return mBlacklist;
    }

    public void setOnRemoveBlacklistListener(OnRemoveBlacklistListener onRemoveBlacklistListener) {
        mOnRemoveBlacklistListener = onRemoveBlacklistListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_blacklist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Blacklist.DataBean bean = mBlacklist.getData().get(position);
        holder.mTvName.setText(bean.getUsername());
        Glide.with(mContext)
                .load(ImageUtils.getInstance().removeDot(bean.getSrc()))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_launcher))
                .into(holder.mIvIcon);
        holder.mTvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, because the bound position goes stale once earlier rows are
                // removed. NO_POSITION means the row is already being removed or is not laid out,
                // so the tap is ignored.
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                // 先移除本行，再通知解除被拉黑用户的id
                Blacklist.DataBean removed = mBlacklist.getData().remove(index);
                notifyItemRemoved(index);
                // Without a listener the row still disappears locally, but nothing is sent.
                if (mOnRemoveBlacklistListener != null) {
                    mOnRemoveBlacklistListener.onClick(v, removed.getUid());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBlacklist.getData().size();
    }

    public interface OnRemoveBlacklistListener {
        void onClick(View v, String id);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvIcon;
        TextView mTvName;
        TextView mTvRemove;

        ViewHolder(View view) {
            super(view);
            mIvIcon = view.findViewById(R.id.iv_icon);
            mTvName = view.findViewById(R.id.tv_name);
            mTvRemove = view.findViewById(R.id.tv_remove);
        }
    }
}
