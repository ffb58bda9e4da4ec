/*
 * Fills comment rows in a RecyclerView from a list of Comment.DataBean entries. Each bound row
 * shows the author, time, text, avatar, a reply label, a like icon and a like count. Taps are
 * passed back by position through two listener interfaces the host registers, one for liking and
 * one for replying, and a null listener makes the tap do nothing. setCommnetData swaps in a new
 * list and redraws every row.
 */
package com.welneria.yungan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welneria.yungan.R;
import com.welneria.yungan.app.MyApplication;
import com.welneria.yungan.model.bean.Comment;
import com.welneria.yungan.utils.ImageUtils;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class WuliCommnetAdapter extends RecyclerView.Adapter {

    /**
     * Both listeners start null and are set by the host; taps are ignored until then.
     */
    private OnClickLikeListener mOnClickLikeListener;
    private OnRevertCommentListener mOnRevertCommentListener;

    //评论数据
    private List<Comment.DataBean> mCommentAll;
    private final Context mContext;

    /**
     * Stores the list reference as given; it must not be null, since getItemCount and binding read
     * it directly.
     */
    public WuliCommnetAdapter(Context context, List<Comment.DataBean> commentAll) {
        mContext = context;
        mCommentAll = commentAll;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moment, parent, false);
        return new CommentViewHolder(inflate);
    }

    /**
     * Reads the entry at position for every field, and the click listeners capture that same
     * position, so callbacks report the index the row had when it was last bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
        commentViewHolder.mTvContentName.setText(mCommentAll.get(position).getUsername());
        commentViewHolder.mTvCommentTime.setText(mCommentAll.get(position).getTime());
        commentViewHolder.mTvContent.setText(mCommentAll.get(position).getText());
        String url = ImageUtils.getInstance().removeDot(mCommentAll.get(position).getSrc());
        // The avatar url goes through ImageUtils.removeDot before Glide loads it into the icon
        // with the app-wide request options.
        Glide.with(mContext).load(url).apply(MyApplication.getmOptions()).into(commentViewHolder.mIvContentIcon);

        int rep = mCommentAll.get(position).getRep();//0:没回复
        // A positive count is put in front of the label, so 3 becomes "3回复"; zero or a negative
        // value leaves just "回复".
        if (rep >0){
            commentViewHolder.tvRevert.setText(rep+"回复");
        }else {
            commentViewHolder.tvRevert.setText("回复" );
        }

        // A tap anywhere on the row and a tap on the reply label send the same revert callback.
        commentViewHolder.rl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnRevertCommentListener !=null){
                    mOnRevertCommentListener.onClick(view,position);
                }
            }
        });
        commentViewHolder.tvRevert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnRevertCommentListener !=null){
                    mOnRevertCommentListener.onClick(view,position);
                }
            }
        });

        //改变点赞状态的显示
        if ("0".equals(mCommentAll.get(position).getRes())) {
            // Only a value equal to the string "0" shows the gray icon; any other value, null
            // included, shows red.
            Glide.with(mContext).load(R.mipmap.ic_like_gray).into(commentViewHolder.mIvLike);
        } else {
            Glide.with(mContext).load(R.mipmap.ic_like_red).into(commentViewHolder.mIvLike);
        }

        // The count is hidden only for the exact string "0"; any other string is shown as it is,
        // so "12" displays as 12.
        if ("0".equals(mCommentAll.get(position).getTp_nub())) {
            commentViewHolder.mTvThunpUpCount.setVisibility(View.GONE);
        } else {
            commentViewHolder.mTvThunpUpCount.setVisibility(View.VISIBLE);
            commentViewHolder.mTvThunpUpCount.setText(mCommentAll.get(position).getTp_nub());
        }

        commentViewHolder.mIvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickLikeListener != null) {
                    // Also passes the count view, so the listener can update it in place without a
                    // rebind.
                    mOnClickLikeListener.onClick(view, commentViewHolder.mTvThunpUpCount,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mCommentAll.size() > 0){
            return mCommentAll.size();
        }
        return 0;
    }

    /**
     * Replaces the list reference rather than copying entries, then redraws all rows.
     */
    public void setCommnetData(List<Comment.DataBean> commentAll){
        mCommentAll = commentAll;
        notifyDataSetChanged();
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_content_icon)
        ImageView mIvContentIcon;
        @Bind(R.id.tv_content_name)
        TextView mTvContentName;
        @Bind(R.id.iv_like)
        ImageView mIvLike;
        @Bind(R.id.tv_thunp_up_count)
        TextView mTvThunpUpCount;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_revert)
        TextView tvRevert;
        @Bind(R.id.tv_comment_time)
        TextView mTvCommentTime;
        @Bind(R.id.rl_layout)
        AutoRelativeLayout rl_layout;

        CommentViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
            AutoUtils.auto(inflate);
        }
    }


    public void setOnClickLikeListener(OnClickLikeListener onClickLikeListener) {
        this.mOnClickLikeListener = onClickLikeListener;
    }

    public void setOnRevertCommentListener(OnRevertCommentListener onReplyCommentListener) {
        this.mOnRevertCommentListener = onReplyCommentListener;
    }

    /**
     * view is the tapped like icon, tv_like_count is the row's count view, and position is the
     * bound index.
     */
    public interface OnClickLikeListener {
        void onClick(View view, View tv_like_count,int position);
    }
    public interface OnRevertCommentListener {
        void onClick(View view,int position);
    }
}
