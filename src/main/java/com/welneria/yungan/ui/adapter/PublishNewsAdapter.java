/*
 * Binds each published news item into a list row: title and time go to text views, the state code
 * becomes a review-status label, and the image path is turned into a full URL before Glide loads
 * it into the row's icon. Every load uses the shared requestOptions, and rows are built with the
 * inner ViewHolder, which resizes its view once when it is created.
 */
package com.welneria.yungan.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welneria.yungan.R;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.bean.PublishNews;
import com.welneria.yungan.widget.GlideRoundTransform;
import com.zhy.autolayout.utils.AutoUtils;

public class PublishNewsAdapter extends BaseQuickAdapter<PublishNews.DataBean, PublishNewsAdapter.ViewHolder> {

    public static final String TAG = "PublishNewsAdapter";

    /**
     * One options object shared by every row: centre-crop, the launcher icon as placeholder and on
     * error, high priority, a GlideRoundTransform built with 4, and no Glide disk caching.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher)
            .priority(Priority.HIGH)
            .transform(new GlideRoundTransform(mContext, 4))
            .diskCacheStrategy(DiskCacheStrategy.NONE);


    public PublishNewsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder helper, PublishNews.DataBean item) {
        helper.setText(R.id.tv_new_name, item.getTitle());
        helper.setText(R.id.tv_new_time, item.getTime());
        // State "0" shows the in-review label and "1" the approved label; any other value, null
        // included, shows the not-approved label.
        if ("0".equals(item.getState())) {
            helper.setText(R.id.tv_audit, "审核中");
        } else {
            if ("1".equals(item.getState())) {
                helper.setText(R.id.tv_audit, "审核通过");
            } else {
                helper.setText(R.id.tv_audit, "审核不通过");
            }
        }

        String url = item.getImg();
        String strNew;
        // getImg() must be non-null and non-empty, since its first character is read. A leading
        // "." marks a server-relative path, so "./upload/a.jpg" becomes Constants.URL +
        // "/upload/a.jpg". Other values without "http" get "http:" in front.
        if (".".equals((item.getImg()).substring(0, 1))) {
            strNew = url.substring(1);
            strNew = Constants.URL + strNew;
        } else {
            strNew = url.contains("http") ? url : "http:" + url;
        }

        Glide.with(mContext).load(strNew).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_new_icon));

    }

    public class ViewHolder extends BaseViewHolder {

        /**
         * Resizes each inflated row with AutoUtils.autoSize once, when the holder is created, not
         * on every bind.
         */
        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
        }
    }
}
