/*
 * Binds reply rows: name, text, time, reply count, avatar and like state, using a layout passed in
 * by the caller. Taps on name, reply count and avatar go to the caller's OnItemChildClickListener.
 * The like icon goes to an OnClickLikeListener taken from NewContentAdapter; it receives the icon,
 * the count view and the row position so it can update them in place.
 */
package com.welneria.yungan.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welneria.yungan.R;
import com.welneria.yungan.app.MyApplication;
import com.welneria.yungan.model.bean.Comment;
import com.welneria.yungan.utils.ImageUtils;

/**
 * 回复列表（item_moment）：用户、内容、时间、回复数、点赞图标和点赞数
 */
public class ContentAdapter extends BaseQuickAdapter<Comment.DataBean, BaseViewHolder> {

    private NewContentAdapter.OnClickLikeListener mOnClickLikeListener;

    public ContentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Comment.DataBean bean) {
        helper.setText(R.id.tv_content_name, bean.getUsername());
        helper.setText(R.id.tv_content, bean.getText());
        helper.setText(R.id.tv_comment_time, bean.getTime());
        // 这三个控件的点击交给 OnItemChildClickListener
        helper.addOnClickListener(R.id.tv_content_name, R.id.tv_revert, R.id.iv_content_icon);

        String src = ImageUtils.getInstance().removeDot(bean.getSrc());
        // Avatar load options come from MyApplication.getmOptions, so all rows share them.
        Glide.with(mContext).load(src).apply(MyApplication.getmOptions()).into((ImageView) helper.getView(R.id.iv_content_icon));

        int rep = bean.getRep();
        // For example, rep 3 shows 3回复, while 0 or less shows just 回复.
        helper.setText(R.id.tv_revert, rep > 0 ? rep + "回复" : "回复");

        final ImageView like = helper.getView(R.id.iv_like);
        // res equal to "0" means not liked; any other value, null included, shows the red icon.
        if ("0".equals(bean.getRes())) {
            Glide.with(mContext).load(R.mipmap.ic_like_gray).into(like);
        } else {
            Glide.with(mContext).load(R.mipmap.ic_like_red).into(like);
        }

        final TextView count = helper.getView(R.id.tv_thunp_up_count);
        // A count of "0" hides the number; any other string is shown as it is.
        if ("0".equals(bean.getTp_nub())) {
            count.setVisibility(View.GONE);
        } else {
            count.setVisibility(View.VISIBLE);
            count.setText(bean.getTp_nub());
        }

        // 点击时再取位置，行移动后依然正确
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickLikeListener != null) {
                    // count is handed over so the listener can change the number without rebinding
                    // the row.
                    mOnClickLikeListener.onClick(v, count, helper.getLayoutPosition());
                }
            }
        });
    }

    public void setOnClickLikeListener(NewContentAdapter.OnClickLikeListener onClickLikeListener) {
        mOnClickLikeListener = onClickLikeListener;
    }
}
