/*
 * Shows video items in a list through BaseQuickAdapter, which builds a ViewHolder for each row and
 * calls convert once per item. The holder's views are bound to their layout ids by annotation and
 * then scaled for the screen by AutoUtils. convert shows only the picture and the title: the
 * shielding layout, the author and the id views are hidden for every item.
 */
package com.welneria.yungan.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welneria.yungan.R;
import com.welneria.yungan.model.bean.VideoBean;
import com.welneria.yungan.widget.GlideRoundTransform;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class VideosAdapter extends BaseQuickAdapter<VideoBean.DataBean.ListBean, VideosAdapter.ViewHolder> {
    /**
     * Shared by every row: the picture is cropped to fill the view, shows hs while it loads and if
     * it fails, gets rounded corners of radius 8, and is kept out of Glide's disk cache.
     */
    RequestOptions requestOptions = new RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.hs)
            .error(R.mipmap.hs)
            .priority(Priority.HIGH)
            .transform(new GlideRoundTransform(mContext, 8))
            .diskCacheStrategy(DiskCacheStrategy.NONE);


    public VideosAdapter(int layoutResId) {
        super(layoutResId);
    }

    class ViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_video_title)
        TextView mTvVideoTitle;
        @Bind(R.id.tv_id)
        TextView tv_id;
        @Bind(R.id.iv_video_icon)
        ImageView mIvVideoIcon;
        @Bind(R.id.ll_shielding)
        AutoLinearLayout mLlShielding;
        @Bind(R.id.tv_author)
        TextView mTvAuthor;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.auto(view);// 对该View进行屏幕适配

        }
    }

    @Override
    protected void convert(ViewHolder helper, VideoBean.DataBean.ListBean bean) {
        helper.mLlShielding.setVisibility(View.GONE);
        // Glide drops any earlier request on the same ImageView, so a recycled row does not keep
        // the previous item's picture.
        Glide.with(mContext).load(bean.getImg()).apply(requestOptions).into(helper.mIvVideoIcon);
        helper.mTvVideoTitle.setText(bean.getTitle());
        helper.mTvAuthor.setVisibility(View.GONE);
        helper.tv_id.setVisibility(View.GONE);

    }
}
