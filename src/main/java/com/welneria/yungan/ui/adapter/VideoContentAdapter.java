/*
 * Lists videos in a RecyclerView; each row shows issue and title text, a Glide-loaded thumbnail
 * and a GSY video player. Data arrives whole through addBean and is read back by getData. A row
 * tap goes to OnItemClickListener. A tap on the shielding area checks the cached login: with none
 * it opens CodeLoginActivity, otherwise it shows a popup with two complaint options. Confirming
 * that popup reports the row's id, uid or both to OnDefriendItemClickListener and, when anything
 * was picked, drops the row.
 */
package com.welneria.yungan.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.support.annotation.RequiresApi;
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
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.welneria.yungan.R;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.bean.Login;
import com.welneria.yungan.model.bean.VideoBean;
import com.welneria.yungan.ui.activity.CodeLoginActivity;
import com.welneria.yungan.widget.GlideRoundTransform;
import com.example.zhouwei.library.CustomPopWindow;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoContentAdapter extends RecyclerView.Adapter {

  public static final String TAG = VideoContentAdapter.class.getSimpleName();

  private final Context mContext;
  private String type = "6";
  private OnItemClickListener mOnItemClickListener;
  /**
   * Holds the popup most recently shown by shielding, so the confirm button wired in handleLogic
   * can dismiss it.
   */
  private CustomPopWindow mCustomPopWindow;
  /**
   * addBean stores the caller's list by reference and handleLogic removes rows from it directly,
   * so the caller's list changes too.
   */
  private List<VideoBean.DataBean.ListBean> mVideoBeans = new ArrayList<>();
  private OnDefriendItemClickListener mOnDefriendItemClickListener;

  public VideoContentAdapter(Context context) {
    mContext = context;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.video_item, parent, false);
    return new ViewHolder(view);
  }

  /**
   * A login parcel read from the cache under Constants.LOGIN_CACHE counts as logged in. When the
   * read yields null, the user is sent to CodeLoginActivity and no popup is shown.
   */
  private void isLogin(View v, int position, View anchor) {
    Parcelable parcelable =
        CacheUtils.getInstance().getParcelable(Constants.LOGIN_CACHE, Login.CREATOR);
    if (parcelable == null) {
      Intent intent = new Intent(mContext, CodeLoginActivity.class);
      mContext.startActivity(intent);
    } else {
      shielding(v, position, anchor);
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    VideoBean.DataBean.ListBean bean = mVideoBeans.get(position);
    // Rebuilt on every bind: rounded corners of 8, the hs image as placeholder and error, and no
    // disk cache.
    RequestOptions requestOptions = new RequestOptions().centerCrop()
        .placeholder(R.mipmap.hs)
        .error(R.mipmap.hs)
        .priority(Priority.HIGH)
        .transform(new GlideRoundTransform(mContext, 8))
        .diskCacheStrategy(DiskCacheStrategy.NONE);

    final ViewHolder mViewHolder = (ViewHolder) holder;

    mViewHolder.mTvVideoName.setText(bean.getIssue());
    mViewHolder.mTvVideoTitle.setText(bean.getTitle());

    mViewHolder.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    // The thumbnail goes into the holder's own code-created ImageView, which is later handed to
    // the player through setThumbImageView.
    Glide.with(mContext).load(bean.getImg()).apply(requestOptions).into(mViewHolder.mImageView);

    // A recycled holder reuses the same ImageView. Detaching it from any earlier parent lets it be
    // attached again, because an Android view may have only one parent.
    if (mViewHolder.mImageView.getParent() != null) {
      ((ViewGroup) mViewHolder.mImageView.getParent()).removeView(mViewHolder.mImageView);
    }

    mViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (mOnItemClickListener != null) {
          mOnItemClickListener.onItemClick(view, position);
        }
      }
    });

    // The clicked view and the anchor are the same shielding layout; its screen position decides
    // where shielding places the popup.
    mViewHolder.mLlShielding.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        isLogin(view, position, mViewHolder.mLlShielding);
      }
    });

    // Every option is reapplied to the holder's single builder on each bind, and build then pushes
    // them to the row's player. This way a recycled row carries the current bean's URL, title and
    // position.
    mViewHolder.gsyVideoOptionBuilder.setIsTouchWiget(false)
        .setThumbImageView(mViewHolder.mImageView)
        .setUrl(bean.getUrl())
        .setSetUpLazy(true)
        .setVideoTitle(bean.getTitle())
        .setCacheWithPlay(true)
        .setRotateViewAuto(true)
        .setLockLand(true)
        .setPlayTag(TAG)
        .setShowFullAnimation(true)
        .setNeedLockFull(true)
        .setPlayPosition(position)
        .setVideoAllCallBack(new GSYSampleCallBack() {
          @Override public void onPrepared(String s, Object... objects) {
            super.onPrepared(s, objects);
          }

          @Override public void onQuitFullscreen(String s, Object... objects) {
            super.onQuitFullscreen(s, objects);
          }

          // Unmutes playback and sets the full-screen player's title from the first callback
          // argument, which is cast to String.
          @Override public void onEnterFullscreen(String s, Object... objects) {
            super.onEnterFullscreen(s, objects);
            GSYVideoManager.instance().setNeedMute(false);
            mViewHolder.mVideoItemPlayer.getCurrentPlayer()
                .getTitleTextView()
                .setText((String) objects[0]);
          }
        })
        .build(mViewHolder.mVideoItemPlayer);
    // The inline row hides the title and the back button; the full-screen copy gets its title in
    // onEnterFullscreen instead.
    mViewHolder.mVideoItemPlayer.getTitleTextView().setVisibility(View.GONE);
    mViewHolder.mVideoItemPlayer.getBackButton().setVisibility(View.GONE);
    mViewHolder.mVideoItemPlayer.getFullscreenButton()
        .setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            resolveFullBtn(mViewHolder.mVideoItemPlayer);
          }
        });
  }

  private void resolveFullBtn(StandardGSYVideoPlayer mVideoItemPlayer) {
    mVideoItemPlayer.startWindowFullscreen(mContext, true, true);
  }

  /**
   * Returns 0 only when addBean was given null, because the field starts as an empty list.
   */
  @Override public int getItemCount() {
    if (mVideoBeans != null) {
      return mVideoBeans.size();
    }
    return 0;
  }

  public void addBean(List<VideoBean.DataBean.ListBean> beans) {
    mVideoBeans = beans;
    notifyDataSetChanged();
  }

  public List<VideoBean.DataBean.ListBean> getData() {
    return mVideoBeans;
  }

  /**
   * Wires the popup's two complaint options and its confirm button for the row at position. One
   * shared listener keeps the selection state: each option toggles its selected look, appending
   * its trimmed text to content or removing it again.
   */
  private void handleLogic(View contentView, final int position) {
    final TextView tvCimplain1 = (TextView) contentView.findViewById(R.id.tv_complain1);
    final TextView tvCimplain2 = (TextView) contentView.findViewById(R.id.tv_complain2);
    View.OnClickListener listener = new View.OnClickListener() {
      private boolean isPick1 = false;
      private boolean isPick2 = false;
      private String content = "";

      @Override public void onClick(View v) {
        switch (v.getId()) {
          case R.id.tv_complain1:
            if (!isPick1) {
              v.setSelected(true);
              isPick1 = true;
              content += tvCimplain1.getText().toString().trim();
            } else {
              v.setSelected(false);
              isPick1 = false;
              content = content.replace(tvCimplain1.getText().toString().trim(), "");
            }
            break;
          case R.id.tv_complain2:
            if (!isPick2) {
              v.setSelected(true);
              isPick2 = true;
              content += tvCimplain2.getText().toString().trim();
            } else {
              v.setSelected(false);
              isPick2 = false;
              content = content.replace(tvCimplain2.getText().toString().trim(), "");
            }
            break;
          case R.id.tv_present:
            if (mCustomPopWindow != null) {
              mCustomPopWindow.dissmiss();
            }

            // The selection is read back from content. Both texts present sends id and uid; only
            // the first sends id with an empty uid; only the second sends an empty id with uid.
            // E.g. picking option 2 alone makes content equal its text, so the third branch
            // reports ("", getUid()).
            if (content.contains(tvCimplain1.getText().toString().trim())
                && content.contains(tvCimplain2.getText().toString().trim())) {
              if (mOnDefriendItemClickListener != null) {
                mOnDefriendItemClickListener.defriend(v, mVideoBeans.get(position).getId(),
                    mVideoBeans.get(position).getUid(), type);
              }
            } else if (content.contains(tvCimplain1.getText().toString().trim())) {

              if (mOnDefriendItemClickListener != null) {
                mOnDefriendItemClickListener.defriend(v, mVideoBeans.get(position).getId(),
                    "", type);
              }
            } else if (content.contains(tvCimplain2.getText().toString().trim())) {

              if (mOnDefriendItemClickListener != null) {
                mOnDefriendItemClickListener.defriend(v, "",
                    mVideoBeans.get(position).getUid(), type);
              }
            }

            // An empty content leaves the row in place. Otherwise the row leaves the list, and the
            // change notice over the whole range rebinds the remaining rows so their listeners
            // capture the shifted positions.
            if (!"".equals(content)) {
              notifyItemRemoved(position);
              mVideoBeans.remove(position);
              notifyItemRangeChanged(0, getItemCount());
            }
            break;
          default:
            break;
        }
      }
    };

    tvCimplain1.setOnClickListener(listener);
    tvCimplain2.setOnClickListener(listener);
    contentView.findViewById(R.id.tv_present).setOnClickListener(listener);
  }

  /**
   * Inflates pop_shielding, wires it through handleLogic and shows it against anchor. The screen y
   * of v picks the side: at y = 1400, which is over 1250, the popup is shifted up by its measured
   * height plus 60; at y = 600 it sits 10 below. Both placements shift it 200 to the left.
   */
  private void shielding(View v, int position, View anchor) {
    View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_shielding, null);
    handleLogic(contentView, position);
    int[] positions = new int[2];
    v.getLocationOnScreen(positions);
    int locationY = positions[1];
    // Items low on the screen get the popup above the anchor instead of below
    if (locationY > 1250) {
      mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext).setView(contentView)
          .create()
          .showAsDropDown(anchor, -200, -contentView.getMeasuredHeight() - 60);
    } else {
      mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext).setView(contentView)
          .create()
          .showAsDropDown(anchor, -200, 10);
    }
  }

  /**
   * Alongside the four bound views, each holder owns a code-created thumbnail ImageView and one
   * option builder, both kept for its lifetime and reused on every bind.
   */
  class ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_video_title) TextView mTvVideoTitle;
    @Bind(R.id.ll_shielding) AutoLinearLayout mLlShielding;
    @Bind(R.id.tv_video_name) TextView mTvVideoName;
    @Bind(R.id.video_item_player) StandardGSYVideoPlayer mVideoItemPlayer;
    private final ImageView mImageView;
    private final GSYVideoOptionBuilder gsyVideoOptionBuilder;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      AutoUtils.auto(view);
      mImageView = new ImageView(mContext);
      gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
    }
  }

  public interface OnItemClickListener {
    void onItemClick(View view, int pos);
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    mOnItemClickListener = onItemClickListener;
  }

  /**
   * id receives the row's getId() and uid receives getUid(), and either may be empty. type is
   * always "6" in this adapter.
   */
  public interface OnDefriendItemClickListener {
    void defriend(View view, String id, String uid, String type);
  }

  public void setOnDefriendItemClickListener(
      OnDefriendItemClickListener onDefriendItemClickListener) {
    mOnDefriendItemClickListener = onDefriendItemClickListener;
  }
}
