/*
 * Shows comments through BaseQuickAdapter. convert fills a row's user name, text and time, and
 * loads the avatar from a path cleaned by ImageUtils.removeDot. It sets the reply label, like icon
 * and like count from the bean. Taps on the name, reply label and avatar are registered with the
 * base adapter's child-click handling. Taps on the like icon go to OnClickLikeListener together
 * with the row's layout position, read at tap time.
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
import com.zhy.autolayout.utils.AutoUtils;

public class VideoDetailsAdapter extends BaseQuickAdapter<Comment.DataBean, VideoDetailsAdapter.ViewHolder> {

  private OnClickLikeListener mOnClickLikeListener;

  public VideoDetailsAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override protected void convert(final ViewHolder helper, final Comment.DataBean bean) {
    helper.setText(R.id.tv_content_name, bean.getUsername());
    helper.setText(R.id.tv_content, bean.getText());
    helper.setText(R.id.tv_comment_time, bean.getTime());
    helper.addOnClickListener(R.id.tv_content_name);
    helper.addOnClickListener(R.id.tv_revert);
    helper.addOnClickListener(R.id.iv_content_icon);

    String src = ImageUtils.getInstance().removeDot(bean.getSrc());
    Glide.with(mContext).load(src).apply(MyApplication.getmOptions()).into((ImageView) helper.getView(R.id.iv_content_icon));

    final ImageView view = (ImageView) helper.getView(R.id.iv_like);

    // A positive rep puts the count in front of the reply label, e.g. 3 gives "3" followed by the
    // label; zero or a negative value shows the label alone.
    int rep = bean.getRep();
    if (rep > 0) {
      helper.setText(R.id.tv_revert, rep + "回复");
    } else {
      helper.setText(R.id.tv_revert, "回复");
    }
    // Only res "0" loads the gray like icon; any other value, null included, loads the red one.
    if ("0".equals(bean.getRes())) {
      Glide.with(mContext).load(R.mipmap.ic_like_gray).into(view);
    } else {
      Glide.with(mContext).load(R.mipmap.ic_like_red).into(view);
    }

    final TextView count = (TextView) helper.getView(R.id.tv_thunp_up_count);
    // The count view is hidden only for the exact string "0"; any other value is shown as given.
    if ("0".equals(bean.getTp_nub())) {
      count.setVisibility(View.GONE);
    } else {
      count.setVisibility(View.VISIBLE);
      count.setText(bean.getTp_nub());
    }

    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (mOnClickLikeListener != null) {
          mOnClickLikeListener.onClick(v, count, helper.getLayoutPosition());
        }
      }
    });
  }

  public class ViewHolder extends BaseViewHolder {

    public ViewHolder(View view) {
      super(view);
      AutoUtils.autoSize(view);
    }
  }

  /**
   * view is the like icon and tvCount is the count text.
   */
  public interface OnClickLikeListener {
    void onClick(View view, View tvCount, int pos);
  }

  public void setOnClickLikeListener(OnClickLikeListener onClickLikeListener) {
    mOnClickLikeListener = onClickLikeListener;
  }
}
