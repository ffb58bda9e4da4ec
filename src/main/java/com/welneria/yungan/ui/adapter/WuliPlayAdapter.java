/*
 * Shows a RecyclerView of video items: binding an item plays its url in a looping VideoView and
 * fills in its title, comment count, like count and like icon. Taps on the return, complain, like
 * and both comment controls go to listener interfaces the host registers, and each tap is skipped
 * while its listener is null. setCommentCount is public and refreshes a count from outside. It
 * looks the item up through the RecyclerView recorded on attachment, and otherwise writes to the
 * holder bound most recently. addData grows the list in place.
 */
package com.welneria.yungan.ui.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welneria.yungan.R;
import com.welneria.yungan.model.bean.Wuli;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class WuliPlayAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, so addData appends to the very list the caller passed in.
     */
    private final List<Wuli.DataBean> mDataBean;
    private final Context mContext;
    private GSYVideoOptionBuilder mGSYVideoOptionBuilder;
    private OnSheetShowingClickListener mOnSheetShowingClickListener;
    private TextView mTvCommentCount;
    private OnReturnClickListener mOnReturnClickListener;
    private OnClickLikeListener mOnClickLikeListener;
    private OnClickComplainListener mOnClickComplainListener;
    /**
     * Set in onAttachedToRecyclerView and read by setCommentCount; it is null until the adapter is
     * attached, so binding and setCommentCount need attachment first.
     */
    private RecyclerView mRecyclerView;

    public WuliPlayAdapter(Context context, List<Wuli.DataBean> wuliList) {
        mDataBean = wuliList;
        mContext = context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.fragment_wuli_play, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * Each bind loads the item's url into the VideoView and starts it. The listeners below capture
     * position, so callbacks and restarts use the index bound here.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.mVideoView.setVideoPath(mDataBean.get(position).getUrl());
        viewHolder.mVideoView.requestFocus();
        viewHolder.mVideoView.start();
        // Once the clip is prepared, playback starts and the player is set to loop it.
        viewHolder.mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                mp.setLooping(true);
            }
        });
        // If playback completes, the same url is set again and playback starts over.
        viewHolder.mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                viewHolder.mVideoView.setVideoPath(mDataBean.get(position).getUrl());
                viewHolder.mVideoView.start();
            }
        });

        // Keeps the count view of the holder being bound, which setCommentCount writes to while
        // this position has no page on screen yet.
        mTvCommentCount = viewHolder.mTvCommentCount;
        // Passes the item's id, not its position, to the complain listener.
        viewHolder.mIvComplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id = mDataBean.get(position).getId();
                if(mOnClickComplainListener !=null){
                    mOnClickComplainListener.onClick(id);
                }
            }
        });

        //设置评论条数显示
        setCommentCount(position,mDataBean.get(position).getCount());

        //设置点赞个数
        int fatherliked = Integer.parseInt(mDataBean.get(position).getTp_nub());
        // getTp_nub must hold a decimal integer, since Integer.parseInt above throws otherwise;
        // "12" shows 12, while 0 or a negative value hides the count.
        if (fatherliked > 0) {
            viewHolder.mTvLikeCount.setVisibility(View.VISIBLE);
            viewHolder.mTvLikeCount.setText(fatherliked + "");
        }else{
            viewHolder.mTvLikeCount.setVisibility(View.GONE);
        }

        // Here res is an int: 0 shows the white icon and any other value shows red.
        if (mDataBean.get(position).getRes() == 0) {
            Glide.with(mContext).load(R.mipmap.ic_like_white).into(viewHolder.mIvLike);
        } else {
            Glide.with(mContext).load(R.mipmap.ic_like_red).into(viewHolder.mIvLike);
        }

        viewHolder.mIvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickLikeListener != null) {
                    // Hands over the count view so the listener can change it without a rebind.
                    mOnClickLikeListener.onClickLike(view, viewHolder.mTvLikeCount, position);
                }
            }
        });

        viewHolder.mIvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSheetShowingClickListener != null) {
                    // The icon sends tag 0 and the comment area below sends tag 1, so the listener
                    // can tell the two taps apart.
                    mOnSheetShowingClickListener.sheetShowing(0);
                }
            }
        });

        viewHolder.mLlCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSheetShowingClickListener != null) {
                    mOnSheetShowingClickListener.sheetShowing(1);
                }
            }
        });

        viewHolder.mTvWuliTitle.setText(mDataBean.get(position).getTitle());

        viewHolder.mIvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnReturnClickListener != null) {
                    mOnReturnClickListener.returnClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the list size, which is 0 when the list is empty; the list must not be null.
        if (mDataBean.size() != 0) {
            return mDataBean.size();
        }
        return 0;
    }

    /**
     * 设置评论数量
     *
     * @param count
     */
    public void setCommentCount(int position,int count) {
        // Writes to the page shown at position, or else to the page being bound.
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition returns null when no laid-out holder has that position,
        // and then the holder bound last is used.
        TextView tvCommentCount = holder != null ? ((ViewHolder) holder).mTvCommentCount : mTvCommentCount;
        // Visibility follows the stored count for position, while the text shows the count
        // argument: stored 3 with count 4 shows "4", and stored 0 hides the view whatever count
        // is.
        if (mDataBean.get(position).getCount() > 0) {
            tvCommentCount.setVisibility(View.VISIBLE);
            tvCommentCount.setText(count + "");
        } else {
            tvCommentCount.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_bg_wuli)
        ImageView mIvBgWuli;
        @Bind(R.id.video_view)
        VideoView mVideoView;
        @Bind(R.id.video_bg)
        ImageView mVideoBg;
        @Bind(R.id.iv_return)
        ImageView mIvReturn;
        @Bind(R.id.tv_wuli_title)
        TextView mTvWuliTitle;
        @Bind(R.id.iv_complain)
        ImageView mIvComplain;
        @Bind(R.id.ll_comment_layout)
        AutoLinearLayout mLlCommentLayout;
        @Bind(R.id.iv_comment)
        ImageView mIvComment;
        @Bind(R.id.tv_comment_count)
        TextView mTvCommentCount;
        @Bind(R.id.iv_like)
        ImageView mIvLike;
        @Bind(R.id.tv_like_count)
        TextView mTvLikeCount;

        ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
            AutoUtils.auto(inflate);
        }
    }

    /**
     * Appends to the shared list and redraws every item; existing items keep their positions
     * because new ones go at the end.
     */
    public void addData(List<Wuli.DataBean> wuliList) {
        mDataBean.addAll(wuliList);
        notifyDataSetChanged();
    }

    public interface OnSheetShowingClickListener {
        void sheetShowing(int tag);
    }

    /**
     * 设置监听评论区域是否展开
     *
     * @param sheetShowingClickListener
     */
    public void setOnSheetShowingClickListener(OnSheetShowingClickListener sheetShowingClickListener) {
        mOnSheetShowingClickListener = sheetShowingClickListener;
    }

    public interface OnReturnClickListener {
        void returnClick();
    }

    public void setOnReturnClickListener(OnReturnClickListener onReturnClickListener) {
        this.mOnReturnClickListener = onReturnClickListener;
    }

    /**
     * Receives the tapped like icon, the item's like count view and the bound position.
     */
    public interface OnClickLikeListener {
        void onClickLike(View view, View tv_like_count, int position);
    }

    public void setOnClickLikeListener(OnClickLikeListener onClickLikeListener){
        this.mOnClickLikeListener = onClickLikeListener;
    }

    public interface OnClickComplainListener {
        void onClick(String id);
    }

    public void setOnClickComplainListener(OnClickComplainListener onClickComplainListener){
        this.mOnClickComplainListener = onClickComplainListener;
    }
}
