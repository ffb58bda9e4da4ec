/*
 * Shows a mixed list of picture posts and native ads in a RecyclerView. getItemViewType chooses
 * the row kind from the class of each list entry, and onCreateViewHolder and onBindViewHolder
 * follow that choice. A post's picture is loaded once to read its size and set the view height,
 * then loaded again into the view. A long press shows a shielding popup only to a logged-in user.
 * When the choice is submitted, the listener's defriend is called and the row is taken out of the
 * list, which is the same list object passed to addData and returned by getData.
 */
package com.welneria.yungan.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.CacheUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welneria.yungan.R;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.bean.Login;
import com.welneria.yungan.model.bean.Wuli;
import com.welneria.yungan.ui.activity.CodeLoginActivity;
import com.example.zhouwei.library.CustomPopWindow;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class WuliAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Holds Wuli.DataBean posts and NativeExpressADView ads side by side; any entry that is not an
     * ad is cast to Wuli.DataBean when it is bound.
     */
    private List<Object> mWuliList = new ArrayList<>();
    /**
     * The popup shown most recently; submitting a choice dismisses it.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * The two view type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private int WULI_VIDEO = 0;
    private int TENGXUN_AD = 1;
    private int mImgWidth = 0;
    /**
     * Sent as the type argument of every defriend call made from the popup.
     */
    private String type = "7";
    public WuliAdapter(Context context) {
        this.mContext = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == WULI_VIDEO) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.gif_item, parent, false);
            return new ViewHolder(view);
        } else if (viewType == TENGXUN_AD) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.news_tenxun_ad_item, null);
            return new ADViewHolder(view);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Safe only because getItemViewType gave this position the post type, which means the
            // entry is not an ad.
            Wuli.DataBean dataBean = (Wuli.DataBean) mWuliList.get(position);
            // 通过SimpleTarget异步拿到加载好的图片. The holder's load for its earlier row is cleared
            // first, so that row's picture cannot size this view or be put into it.
            Glide.with(mContext).clear(viewHolder.mTarget);
            // Stored on the holder so the next bind of this holder can clear this load.
            viewHolder.mTarget = Glide.with(mContext).load(dataBean.getPic()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                    // 需要拿到当前加载的图片宽高
                    int width = drawable.getIntrinsicWidth();
                    int height = drawable.getIntrinsicHeight();
                    ViewGroup.LayoutParams layoutParams = viewHolder.mTvGifImage.getLayoutParams();

                    // Before layout the view's width is 0, and a drawable with no intrinsic size
                    // reports -1; in either case the height from the layout is kept. Example: a
                    // view 720 wide and a 360x240 picture give (720 / 360) * 240 = 480.
                    if (viewHolder.mTvGifImage.getWidth() > 0 && width > 0) {
                        layoutParams.height = (int) (((float)viewHolder.mTvGifImage.getWidth()/ width)*height);// 锁定宽高比
                    }
                    viewHolder.mTvGifImage.setLayoutParams(layoutParams);
                    // The real display load, made only after the height has been set for this
                    // picture.
                    Glide.with(mContext).load(dataBean.getPic()).into(viewHolder.mTvGifImage);
                }
            });
            viewHolder.mTvText.setText(dataBean.getTitle());
            viewHolder.mTvGifImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnWuliClickListener) {
                        // Reads the holder's position at the time of the tap, so rows removed or
                        // added since binding are taken into account.
                        mOnWuliClickListener.wuliClick(v, viewHolder.getLayoutPosition());
                    }
                }
            });
            viewHolder.mTvGifImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press goes through the login check before the shielding popup.
                    // Returning true consumes it, so no click follows.
                    isLogin(v, position, v, dataBean);
                    return true;
                }
            });
        } else if (holder instanceof ADViewHolder) {
            ADViewHolder adHolder = (ADViewHolder) holder;
            NativeExpressADView view = (NativeExpressADView) mWuliList.get(position);
            // Rebinding a holder that already shows this ad does nothing, so the ad is not added
            // or rendered twice.
            if (adHolder.mContainer.getChildCount() > 0 && adHolder.mContainer.getChildAt(0) == view) {// 广告已在容器中则不再添加
                return;
            }
            if (adHolder.mContainer.getChildCount() > 0) {
                adHolder.mContainer.removeAllViews();
            }
            // The ad may still sit in another holder's container; a view can have one parent only.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            adHolder.mContainer.addView(view);
            // render is called only after the ad view is inside the container.
            view.render();
        }
    }

    /**
     * The holder for a picture post: the picture, its title and the pending size load.
     */
    class ViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_gif_image)
        ImageView mTvGifImage;
        @Bind(R.id.tv_wuli_title)
        TextView mTvText;
        // The size load this holder started last.
        SimpleTarget<Drawable> mTarget;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.auto(view);// 对该View进行屏幕适配
            // mImgWidth is set by the first holder that reads a width other than 0, and every
            // later holder leaves it as it is.
            if (mImgWidth == 0) {
                mImgWidth = mTvGifImage.getMeasuredWidth();// 初始化宽度
            }
        }
    }

    class ADViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.bannerContainer)
        ViewGroup mContainer;
        ADViewHolder (View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.auto(view);// 对该View进行屏幕适配
        }
    }

    /**
     * Any entry that is not a NativeExpressADView counts as a post.
     */
    @Override
    public int getItemViewType(int position) {
        if (mWuliList.get(position) instanceof NativeExpressADView) {// 判断是否是广告，是的话加载广告布局
            return TENGXUN_AD;
        }
        return WULI_VIDEO;
    }



    /**
     * Reads the cached Login under Constants.LOGIN_CACHE. A value means the user is logged in and
     * the popup is shown; null opens CodeLoginActivity instead, and no popup appears.
     */
    private void isLogin(View v, int position, View anchor, Wuli.DataBean dataBean) {
        Login login = CacheUtils.getInstance().getParcelable(Constants.LOGIN_CACHE, Login.CREATOR);
        if (login != null) {
            // 已登录
            shielding(v, position, anchor, dataBean);
        } else {
            // 未登录
            Intent intent = new Intent(mContext, CodeLoginActivity.class);
            mContext.startActivity(intent);
        }
    }

    // 弹框中两个选项及提交按钮的点击处理
    private void handleLogic(View popView, int position, Wuli.DataBean dataBean) {
        // Both views must exist in pop_shielding, and so must tv_present, because each gets the
        // shared listener.
        TextView tvCimplain1 = (TextView) popView.findViewById(R.id.tv_complain1);
        TextView tvCimplain2 = (TextView) popView.findViewById(R.id.tv_complain2);
        View.OnClickListener listener = new View.OnClickListener() {
            // These fields live in this listener, and each popup gets its own listener, so every
            // popup starts with nothing picked.
            private boolean isPick1 = false;
            private boolean isPick2 = false;
            private String content = "";
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_complain1:
                        if (!isPick1) {// 选中
                            v.setSelected(true);
                            isPick1 = true;
                            // content builds up the picked texts trimmed. Example: picking option
                            // 1 with text A and then option 2 with text B gives "AB"; unpicking
                            // option 1 removes A and leaves "B".
                            content += tvCimplain1.getText().toString().trim();
                        } else {// 未选中
                            v.setSelected(false);
                            isPick1 = false;
                            content = content.replace(tvCimplain1.getText().toString().trim(), "");
                        }
                        break;
                    case R.id.tv_complain2:
                        if (!isPick2) {// 选中
                            v.setSelected(true);
                            isPick2 = true;
                            content += tvCimplain2.getText().toString().trim();
                        } else {// 未选中
                            v.setSelected(false);
                            isPick2 = false;
                            content = content.replace(tvCimplain2.getText().toString().trim(), "");
                        }
                        break;
                    case R.id.tv_present:
                        // The popup is closed before any callback runs, even when nothing was
                        // picked.
                        if (mCustomPopWindow != null) {
                            mCustomPopWindow.dissmiss();
                        }
                        // Both options picked sends both the post id and the uid; one option sends
                        // only its value with an empty string for the other; nothing picked calls
                        // no listener.
                        if (content.contains(tvCimplain1.getText().toString().trim()) && content.contains(tvCimplain2.getText().toString().trim())) {
                            if (mOnLongClickListener != null) {
                                mOnLongClickListener.defriend(v, dataBean.getId(), dataBean.getUid(), type, position);
                            }
                        } else if (content.contains(tvCimplain1.getText().toString().trim())) {
                            if (mOnLongClickListener != null) {
                                mOnLongClickListener.defriend(v, dataBean.getId(), "", type, position);
                            }
                        } else if (content.contains(tvCimplain2.getText().toString().trim())) {
                            if (mOnLongClickListener != null) {
                                mOnLongClickListener.defriend(v, "", dataBean.getUid(), type, position);
                            }
                        }
                        // The row is removed only when at least one option was picked, so an empty
                        // submit only closes the popup.
                        if (!"".equals(content)) {
                            // position is an int, so this removes the entry at that index, not an
                            // object equal to it; the caller's list, shared through addData,
                            // shrinks as well.
                            mWuliList.remove(position);
                            notifyItemRemoved(position);
                            notifyDataSetChanged();
                        }
                        break;
                }
            }
        };
        tvCimplain1.setOnClickListener(listener);
        tvCimplain2.setOnClickListener(listener);
        popView.findViewById(R.id.tv_present).setOnClickListener(listener);
    }

    /**
     * Builds the shielding popup for one post and shows it below or above the anchor depending on
     * where the item sits on screen.
     */
    private void shielding(View view, int position, View anchor, Wuli.DataBean dataBean) {

        // 设置contentView
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_shielding, null);
        // The option listeners are attached before the popup is shown, and they capture this post
        // and position.
        handleLogic(popView, position, dataBean);
        int[] location = new int[2];
        view.getLocationOnScreen(location);// 获取item在屏幕上的纵坐标，大于750向上偏移，否则向下偏移
        // location[1] is the item's top on screen in pixels. Example: at 900 the popup is moved up
        // by the item's height plus the popup's measured height plus 10; at 400 it drops 10 below
        // the anchor. Both cases shift it 200 to the left.
        if (location[1] > 750) {
            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                    .setView(popView)
                    .create()
                    .showAsDropDown(anchor, -200, -view.getMeasuredHeight()-popView.getMeasuredHeight()-10);//显示PopupWindow
        } else {
            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                    .setView(popView)
                    .create()
                    .showAsDropDown(anchor, -200, 10);//显示PopupWindow
        }
    }

    /**
     * Keeps the given list itself rather than a copy, and redraws every row.
     */
    public void addData(List<Object> list) {
        this.mWuliList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows.
        if (mWuliList.size() != 0) {
            return mWuliList.size();
        }
        return 0;
    }

    /**
     * Returns the same list the adapter reads and removes rows from, so changes made through it
     * show up here.
     */
    public List<Object> getData() {
        return this.mWuliList;
    }

    /**
     * Both listeners may stay null; every use checks for null first, and setting one again
     * replaces the earlier one.
     */
    private OnWuliClickListener mOnWuliClickListener;
    private OnLongClickListener mOnLongClickListener;

    //--------------------------------------- 图理点击接口---------------------------------------

    public interface OnWuliClickListener {
        /**
         * view is the tapped picture, and position is the holder's layout position at the time of
         * the tap.
         */
        void wuliClick(View view,int position);
    }

    public void setOnWuliClickListener(OnWuliClickListener onWuliClickListener) {
        this.mOnWuliClickListener = onWuliClickListener;// 点击图理接口添加
    }
    //    --------------------------------------- 长按屏蔽接口---------------------------------------

    public interface OnLongClickListener {
        /**
         * id or uid is an empty string when only the other option was picked; type is always "7"
         * from this adapter, and position is the row removed right after the call.
         */
        void defriend(View view, String id, String uid, String type, int position);
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.mOnLongClickListener = onLongClickListener;// 屏蔽接口添加
    }
}
