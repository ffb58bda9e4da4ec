/*
 * Shows search results through BaseQuickAdapter. convert sets a row's title and time text and
 * loads its image into iv_new_icon with Glide. Every row uses one shared set of request options:
 * center crop, rounded corners of 4, the launcher icon as placeholder and error image, and no disk
 * cache.
 */
package com.welneria.yungan.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welneria.yungan.R;
import com.welneria.yungan.model.bean.Search;
import com.welneria.yungan.widget.GlideRoundTransform;
import com.zhy.autolayout.utils.AutoUtils;

public class SearchAdapter extends BaseQuickAdapter<Search.DataBean, SearchAdapter.ViewHolder> {

  private RequestOptions requestOptions = new RequestOptions().centerCrop()
      .placeholder(R.mipmap.ic_launcher)
      .error(R.mipmap.ic_launcher)
      .priority(Priority.HIGH)
      .transform(new GlideRoundTransform(mContext, 4))
      .diskCacheStrategy(DiskCacheStrategy.NONE);

  private final Activity mActivity;

  public SearchAdapter(int layoutResId, Activity mActivity) {
    super(layoutResId);
    this.mActivity = mActivity;
  }

  @Override protected void convert(ViewHolder holder, Search.DataBean bean) {
    holder.setText(R.id.tv_title, bean.getTitle());
    holder.setText(R.id.tv_time, bean.getTime());

    // Relative image paths start with "." and are resolved against the site host
    String img = bean.getImg();
    // Only the first character is checked; for a path like "./a.jpg" the dot is dropped and the
    // rest, "/a.jpg", is appended to the fixed host.
    String str = bean.getImg().substring(0, 1);
    if (".".equals(str)) {
      str = img.substring(1);
      img = "//media-host.example" + str;
    }
    // Both forms are expected to be scheme-relative, starting with "//", so prefixing "http:"
    // yields a full URL.
    Glide.with(mActivity)
        .load("http:" + img)
        .apply(requestOptions)
        .into((ImageView) holder.getView(R.id.iv_new_icon));
  }

  public class ViewHolder extends BaseViewHolder {

    public ViewHolder(View view) {
      super(view);
      AutoUtils.autoSize(view);
    }
  }
}
