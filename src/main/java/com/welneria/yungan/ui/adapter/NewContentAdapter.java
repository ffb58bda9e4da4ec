/*
 * Feeds a RecyclerView with a statement row, then news and ad entries, then a header row holding
 * an ad slot, then user comments. getItemViewType maps each position to one of six row types,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it from
 * state shared across rows: the news list, the comment list, the banner, the native ad view and
 * the ad-source flag. The setters replace that state and, except setNewsListBean, rebind
 * everything through notifyDataSetChanged. Clicks are forwarded to listener interfaces set by the
 * host, carrying an index into the news or comment list.
 */
package com.welneria.yungan.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.welneria.yungan.R;
import com.welneria.yungan.app.MyApplication;
import com.welneria.yungan.model.bean.Banner;
import com.welneria.yungan.model.bean.Comment;
import com.welneria.yungan.model.bean.ListTitleBean;
import com.welneria.yungan.model.bean.NewContentBean;
import com.welneria.yungan.utils.ImageUtils;
import com.welneria.yungan.widget.CircleImageView;
import com.welneria.yungan.widget.GlideRoundTransform;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder tells rows apart by holder class with
 * instanceof.
 */
public class NewContentAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    /**
     * Lives outside the list; each header bind installs a click listener on it that scrolls
     * mScrollView toward the header text.
     */
    private final ImageView mIvComment;
    private final NestedScrollView mScrollView;
    private final AutoRelativeLayout mParent;
    private final RequestOptions mOptions;
    private final ViewPager mViewPager;
    /**
     * Stored by reference, so changes the caller makes to this list show on the next rebind.
     */
    private List<Comment.DataBean> mCommentAll;

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to be distinct.
     */
    private final int COMMENT = 2;
    private final int COMMENT_TEXT = 3;
    private final int NEWS = 4;
    private final int SMALL_ICON_AD = 5;
    private final int PHOTOS_AD = 6;
    private final int STATEMENT = 7;
    /**
     * Null until addAD supplies one.
     */
    private NativeExpressADView mNativeExpressADView;
    /**
     * Starts non-null so the header checks can call getSrc before setBanner runs; setBanner may
     * later store null, which those checks also allow.
     */
    private Banner.DataBean mBanner = new Banner.DataBean();
    /**
     * Grows only through setNewsListBean, which appends.
     */
    private List<ListTitleBean.DataBean.TitleBean> mNewsListBean = new ArrayList<>();
    /**
     * Picks the header's ad source: 0 shows the banner image (the native ad while the banner has no
     * src), any other value shows the native express ad. Set by the constructor and by setRandom.
     */
    private int mAdSource;


    /**
     * Builds mOptions once so every news and ad image load shares the same settings. The news list
     * starts empty, so until setNewsListBean runs, positions 1 and up are the header and comments.
     */
    public NewContentAdapter(ViewPager mViewPager, AutoRelativeLayout mParent, Context context, List<NewContentBean.DataBean.ActitceBean> actitce, List<Comment.DataBean> bean, ImageView ivcomment, NestedScrollView scroll, int adSource) {
        this.mContext = context;
        this.mCommentAll = bean;
        this.mIvComment = ivcomment;
        this.mScrollView = scroll;
        this.mViewPager = mViewPager;
        this.mParent = mParent;
        // Center-crops and rounds corners with radius 8, shows the hs mipmap on error, loads at
        // high priority and skips the disk cache.
        mOptions = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.hs)
                .priority(Priority.HIGH)
                .transform(new GlideRoundTransform(this.mContext, 8))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        this.mAdSource = adSource;
    }

    /**
     * A news entry sits at position - 1 because row 0 is the statement. Position n + 1, where n is
     * the news count, is the header, and every position past it is a comment. Inside the news
     * range the entry's type string picks the row: "1" small-icon ad, "2" photos ad, "0" or any
     * other value news.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return STATEMENT;
        } else if (mNewsListBean.size() + 1 == position) {
            return COMMENT_TEXT;
        } else if (mNewsListBean.size() != 0 && mNewsListBean.size() > position - 1) {
            // A null type falls through to NEWS, since "1".equals(null) and "2".equals(null) are
            // both false.
            if ("1".equals(mNewsListBean.get(position - 1).getType())) {
                return SMALL_ICON_AD;
            } else if ("2".equals(mNewsListBean.get(position - 1).getType())) {
                return PHOTOS_AD;
            } else {
                return NEWS;
            }

        } else {
            return COMMENT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case COMMENT: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moment, parent, false);
                return new CommentViewHolder(view);
            }
            case COMMENT_TEXT: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
                return new ViewHolder(view);
            }
            case NEWS: {
                // News and ad rows inflate from mContext, the other rows from the parent's
                // context.
                View view = LayoutInflater.from(mContext).inflate(R.layout.recommend_item, parent, false);
                return new NewsViewHolder(view);
            }
            case SMALL_ICON_AD: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.recommend_small_icon_ad_item, parent, false);
                return new SmallIconAdViewHolder(view);
            }
            case PHOTOS_AD: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.recommend_photos_ad_item, parent, false);
                return new PhotosAdViewHolder(view);
            }
            case STATEMENT: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statement, parent, false);
                return new StatementViewHolder(view);
            }
        }
        // Reached only for an unknown type, which getItemViewType never returns.
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder classes are unrelated, so at most one block below runs; a StatementViewHolder
        // matches none and keeps its inflated content.
        if (holder instanceof ViewHolder) {

            final ViewHolder viewHolder = (ViewHolder) holder;
            // The ad block shows when there is a banner with a non-empty src or a native ad, and
            // is hidden otherwise. The banner needs its src, else the native ad shows.
            if ((mBanner != null && !TextUtils.isEmpty(mBanner.getSrc())) || (mNativeExpressADView != null)) {
                viewHolder.mLlADLayout.setVisibility(View.VISIBLE);

                // The banner wins only when mAdSource is 0 and src is non-empty; otherwise the
                // container path runs, which adds nothing when mNativeExpressADView is null.
                if (mAdSource == 0 && mBanner != null && !TextUtils.isEmpty(mBanner.getSrc())) {
                    viewHolder.container.setVisibility(View.GONE);
                    viewHolder.mIvADIcon.setVisibility(View.VISIBLE);
                    String src = mBanner.getSrc();
                    if (!src.contains("http")) {
                        src = "http:" + src;
                    }
                    Glide.with(mContext)
                            .load(src)
                            .apply(MyApplication.getmOptions())
                            .into(viewHolder.mIvADIcon);
                    // The listener reads mBanner when clicked, so after a later setBanner it
                    // reports the new id and url.
                    viewHolder.mIvADIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnBannerAdItemClickListener != null) {
                                mOnBannerAdItemClickListener.bannerAdItemClick(v, mBanner.getId(), mBanner.getUrl());
                            }
                        }
                    });
                } else {
                    viewHolder.container.setVisibility(View.VISIBLE);
                    viewHolder.mIvADIcon.setVisibility(View.GONE);
                    if (mNativeExpressADView != null) {
                        // addView fails on a view that already has a parent, so clearing first
                        // also detaches this same ad view if an earlier bind added it here.
                        if (viewHolder.container.getChildCount() > 0) {
                            viewHolder.container.removeAllViews();
                        }
                        viewHolder.container.addView(mNativeExpressADView);
                        // Rendered only after it is attached to the container.
                        mNativeExpressADView.render();
                    }
                }
            } else {
                viewHolder.mLlADLayout.setVisibility(View.GONE);
            }
            // Shown only while the comment list is empty.
            if (mCommentAll.size() == 0) {
                viewHolder.mIvShafa.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mIvShafa.setVisibility(View.GONE);
            }
            // Each header bind replaces the listener, which captures this viewHolder to measure
            // its text.
            mIvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Defers the measurement to a later message on the handler's thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            //获取tvText在屏幕上的位置
                            int[] location = new int[2];
                            viewHolder.mTvText.getLocationOnScreen(location);
                            // The target is the current scroll plus the text's screen y minus the
                            // scroll view's height, clamped at 0. Unscrolled, a y of 2400 with
                            // height 1800 gives 600, and a y of 900 gives -900, which becomes 0.
                            int scrollY = mScrollView.getScrollY() + location[1] - mScrollView.getMeasuredHeight();
                            if (scrollY <= 0) {
                                scrollY = 0;
                            }
                            mScrollView.smoothScrollTo(0, scrollY);
                        }
                    });
                }
            });

        } else if (holder instanceof CommentViewHolder) {


            // The first comment sits at n + 2 for n news entries; with 3 entries, position 5 maps
            // to comment 0.
            final int index = position - mNewsListBean.size() - 2;
            final CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            // Guards the get calls below; with no comments getItemCount yields no comment
            // positions anyway.
            if (mCommentAll.size() == 0) {
                return;
            }
            commentViewHolder.mTvContentName.setText(mCommentAll.get(index).getUsername());
            commentViewHolder.mTvCommentTime.setText(mCommentAll.get(index).getTime());
            commentViewHolder.mTvContent.setText(mCommentAll.get(index).getText());

            String src = ImageUtils.getInstance().removeDot(mCommentAll.get(index).getSrc());

            // Circle-cropped avatar with the launcher icon as placeholder while it loads.
            Glide.with(mContext)
                    .load(src)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .placeholder(R.mipmap.ic_launcher))
                    .into(commentViewHolder.mIvContentIcon);

            // A count of 3 shows "3回复"; zero or less shows the label alone.
            int rev = mCommentAll.get(index).getRep();
            if (rev > 0) {
                commentViewHolder.tvRevert.setText(rev + "回复");
            } else {
                commentViewHolder.tvRevert.setText("回复");
            }
            // The row layout and the reply text report the same comment index.
            commentViewHolder.rl_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRevertCommentListener != null) {
                        mOnRevertCommentListener.onClick(v, index);
                    }
                }
            });
            commentViewHolder.tvRevert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRevertCommentListener != null) {
                        mOnRevertCommentListener.onClick(v, index);
                    }
                }
            });
            // Only "0" shows the gray icon; any other value, null included, shows the red one.
            if ("0".equals(mCommentAll.get(index).getRes())) {
                Glide.with(mContext)
                        .load(R.mipmap.ic_like_gray)
                        .into(commentViewHolder.mIvLike);

            } else {
                Glide.with(mContext)
                        .load(R.mipmap.ic_like_red)
                        .into(commentViewHolder.mIvLike);
            }
            // "0" hides the count; any other value is shown as text.
            if ("0".equals(mCommentAll.get(index).getTp_nub())) {
                commentViewHolder.mTvThunpUpCount.setVisibility(View.GONE);
            } else {
                commentViewHolder.mTvThunpUpCount.setVisibility(View.VISIBLE);
                commentViewHolder.mTvThunpUpCount.setText(mCommentAll.get(index).getTp_nub());
            }


            // Passes the count view too, so the listener can update the number in place.
            commentViewHolder.mIvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickLikeListener != null) {
                        mOnClickLikeListener.onClick(v, commentViewHolder.mTvThunpUpCount, index);
                    }
                }
            });
        }

        if (holder instanceof NewsViewHolder) {
            // Index into mNewsListBean, skipping the statement row.
            final int locat = position - 1;
            NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
            newsViewHolder.mTvTitle.setText(mNewsListBean.get(locat).getTitle());
            newsViewHolder.mTvTime.setText(mNewsListBean.get(locat).getIssue());

            String url1 = mNewsListBean.get(locat).getImg();

            // Empty strings skip rewriting, which also keeps substring(0, 1) from running on an
            // empty string.
            if (!"".equals(url1)) {
                // A leading "." is swapped for the fixed host prefix, giving a protocol-relative
                // address that then skips the "http:" step because of the else.
                if (".".equals(mNewsListBean.get(locat).getImg().substring(0, 1))) {
                    url1 = "//news.example" + url1.substring(1);
                } else if (!url1.contains("http")) {
                    url1 = "http:" + url1;
                }
            }


            // Loads with the shared mOptions, so a failed load shows the error mipmap.
            Glide.with(mContext)
                    .load(url1)
                    .apply(mOptions)
                    .into(newsViewHolder.mIvNewIcon);
            // Reports the entry's index in the news list, not the adapter position.
            newsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnNewsItemClickListener != null) {
                        mOnNewsItemClickListener.newsItemClick(v, locat);
                    }

                }
            });
        }

        if (holder instanceof SmallIconAdViewHolder) {
            // Same offset and image rewriting as the news branch above.
            final int lastPosition = position - 1;
            SmallIconAdViewHolder smallIconAdViewHolder = (SmallIconAdViewHolder) holder;
            smallIconAdViewHolder.mTvAdTitle.setText(mNewsListBean.get(lastPosition).getTitle());
            String url1 = mNewsListBean.get(lastPosition).getImg();
            if (!"".equals(url1)) {
                if (".".equals(mNewsListBean.get(lastPosition).getImg().substring(0, 1))) {
                    url1 = "//news.example" + url1.substring(1);
                } else if (!url1.contains("http")) {
                    url1 = "http:" + url1;
                }
            }
            Glide.with(mContext)
                    .load(url1)
                    .apply(mOptions)
                    .into(smallIconAdViewHolder.mIvAdIcon);
            smallIconAdViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSmallIconAdItemClickListener != null) {
                        mOnSmallIconAdItemClickListener.smallIconAdItemClick(v, lastPosition);
                    }
                }
            });
        }


        if (holder instanceof PhotosAdViewHolder) {
            final int finalPosition = position - 1;
            PhotosAdViewHolder photosAdViewHolder = (PhotosAdViewHolder) holder;
            photosAdViewHolder.mTvAdTitle.setText(mNewsListBean.get(finalPosition).getTitle());
            String ImgStr = mNewsListBean.get(finalPosition).getImg();
            String image1 = "";
            String image2 = "";
            String image3 = "";
            // Only the leading-dot rewrite happens on the whole string; the "http:" prefix is
            // added per image below.
            if (!"".equals(ImgStr) && ".".equals(mNewsListBean.get(finalPosition).getImg().substring(0, 1))) {
                ImgStr = "//news.example" + ImgStr.substring(1);
            }
            // Drops the last character, which the split treats as a trailing separator. An empty
            // string stays empty.
            String str = ImgStr.substring(0, Math.max(0, ImgStr.length() - 1));

            // commaCount counts the commas seen so far. Text before the first comma is image1, text
            // between the first and second is image2, and everything after the second, later commas
            // included, is image3. E.g. "a.jpg,b.jpg,c.jpg," gives "a.jpg", "b.jpg", "c.jpg". With
            // fewer than two commas the unset images stay empty.
            int commaCount = 0;
            for (int i = 0; i < str.length(); i++) {
                if (commaCount == 0) {
                    if (",".equals(str.charAt(i) + "")) {
                        commaCount++;
                        image1 = str.substring(0, i);
                    }
                } else if (commaCount == 1) {
                    if (",".equals(str.charAt(i) + "")) {
                        commaCount++;
                        // For "a,b,c" the second comma is at 3: image2 is substring(2, 3) = "b"
                        // and image3 is substring(4) = "c".
                        image2 = str.substring(image1.length() + 1, i);
                        image3 = str.substring(i + 1);
                    }
                }
            }
            // An image left empty becomes just "http:", which Glide then fails to load, showing
            // the error mipmap.
            if (!image1.contains("http")) {
                image1 = "http:" + image1;
            }
            if (!image2.contains("http")) {
                image2 = "http:" + image2;
            }
            if (!image3.contains("http")) {
                image3 = "http:" + image3;
            }
            Glide.with(mContext)
                    .load(image1)
                    .apply(mOptions)
                    .into(photosAdViewHolder.mIvAdIcon1);
            Glide.with(mContext)
                    .load(image2)
                    .apply(mOptions)
                    .into(photosAdViewHolder.mIvAdIcon2);
            Glide.with(mContext)
                    .load(image3)
                    .apply(mOptions)
                    .into(photosAdViewHolder.mIvAdIcon3);
            // Reports the entry's index in the news list.
            photosAdViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPhotosItemClickListener != null) {
                        mOnPhotosItemClickListener.photosItemClick(v, finalPosition);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Both lists empty hides everything, the statement and header rows included.
        if (mCommentAll.size() == 0 && mNewsListBean.size() == 0) {
            return 0;
        }
        // The statement and header rows plus both lists: 3 news entries and 2 comments give 7
        // rows.
        return mCommentAll.size() + 2 + mNewsListBean.size();
    }

    /**
     * Created with the adapter, on the Looper of the thread that constructs it.
     */
    private Handler handler = new Handler();

    /**
     * Replaces the native ad shown in the header when mAdSource is not 0 or there is no banner src,
     * then rebinds every row.
     */
    public void addAD(NativeExpressADView nativeExpressADView) {
        mNativeExpressADView = nativeExpressADView;
        notifyDataSetChanged();
    }

    /**
     * Switches the header between the banner and the native ad and rebinds every row.
     */
    public void setRandom(int adSource) {
        this.mAdSource = adSource;
        notifyDataSetChanged();
    }

    /**
     * locat is the entry's index in the news list, that is, the adapter position minus 1.
     */
    public interface OnNewsItemClickListener {
        void newsItemClick(View v, int locat);
    }

    private OnNewsItemClickListener mOnNewsItemClickListener;


    public void setOnNewsItemClickListener(OnNewsItemClickListener onNewsItemClickListener) {
        mOnNewsItemClickListener = onNewsItemClickListener;
    }

    public interface OnPhotosItemClickListener {
        void photosItemClick(View v, int locat);
    }

    private OnPhotosItemClickListener mOnPhotosItemClickListener;


    public void setOnPhotosItemClickListener(OnPhotosItemClickListener onPhotosItemClickListener) {
        mOnPhotosItemClickListener = onPhotosItemClickListener;
    }


    public interface OnSmallIconAdItemClickListener {
        void smallIconAdItemClick(View v, int locat);
    }

    private OnSmallIconAdItemClickListener mOnSmallIconAdItemClickListener;


    public void setOnSmallIconAdItemClickListener(OnSmallIconAdItemClickListener onSmallIconAdItemClickListener) {
        mOnSmallIconAdItemClickListener = onSmallIconAdItemClickListener;
    }

    /**
     * Keeps the new list by reference and rebinds, so comment rows and the empty-list image follow
     * it.
     */
    public void setCommentAll(List<Comment.DataBean> commentAll) {
        this.mCommentAll = commentAll;

        // Both lists are emptied on every new comment list.
        imgList.clear();
        countList.clear();
        notifyDataSetChanged();
    }

    /**
     * A null banner is accepted; the header then shows the native ad if one is set, or hides the
     * ad block.
     */
    public void setBanner(Banner.DataBean banner) {
        this.mBanner = banner;
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces and does not notify, so passing the same entries twice lists
     * them twice and rows change only on the next rebind.
     */
    public void setNewsListBean(List<ListTitleBean.DataBean.TitleBean> newsListBean) {
        mNewsListBean.addAll(newsListBean);
    }

    /**
     * Static, unlike the other holders, so it keeps no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_shafa)
        ImageView mIvShafa;
        @Bind(R.id.tv_text)
        TextView mTvText;
        @Bind(R.id.iv_ad_icon)
        ImageView mIvADIcon;
        @Bind(R.id.ll_ad_layout)
        AutoLinearLayout mLlADLayout;
        @Bind(R.id.container)
        ViewGroup container;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.auto(view);
        }
    }

    /**
     * Inner class, so each instance keeps a reference to the adapter.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_content_icon)
        CircleImageView mIvContentIcon;
        @Bind(R.id.tv_content_name)
        TextView mTvContentName;
        @Bind(R.id.iv_like)
        ImageView mIvLike;
        @Bind(R.id.tv_thunp_up_count)
        TextView mTvThunpUpCount;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_comment_time)
        TextView mTvCommentTime;
        @Bind(R.id.tv_revert)
        TextView tvRevert;
        @Bind(R.id.rl_layout)
        AutoRelativeLayout rl_layout;


        CommentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.auto(view);
        }
    }

    class LargeAdViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_ad_title)
        TextView mTvAdTitle;
        @Bind(R.id.iv_ad_icon)
        ImageView mIvAdIcon;

        LargeAdViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }

    class BannerAdViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_ad_icon)
        ImageView mIvAdIcon;

        BannerAdViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }

    /**
     * Holds the title and the three image views the photos branch of onBindViewHolder fills.
     */
    class PhotosAdViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_ad_title)
        TextView mTvAdTitle;
        @Bind(R.id.iv_ad_icon1)
        ImageView mIvAdIcon1;
        @Bind(R.id.iv_ad_icon2)
        ImageView mIvAdIcon2;
        @Bind(R.id.iv_ad_icon3)
        ImageView mIvAdIcon3;

        PhotosAdViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }

    class SmallIconAdViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_ad_title)
        TextView mTvAdTitle;
        @Bind(R.id.iv_ad_icon)
        ImageView mIvAdIcon;

        SmallIconAdViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }

    class ContentTextViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_content_text)
        TextView mTvContentText;

        ContentTextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.iv_new_icon)
        ImageView mIvNewIcon;
        @Bind(R.id.tv_time)
        TextView mTvTime;

        NewsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }

    class ContentImageViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_content_image)
        ImageView mIvContentImage;

        ContentImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }

    /**
     * Called from a comment row's like icon with that comment's index.
     */
    public void setOnClickLikeListener(OnClickLikeListener onClickLikeListener) {
        this.mOnClickLikeListener = onClickLikeListener;
    }

    private OnClickLikeListener mOnClickLikeListener;

    /**
     * tvCount is the row's count TextView and locat the index into the comment list.
     */
    public interface OnClickLikeListener {
        void onClick(View v, View tvCount, int locat);
    }


    public void setOnRevertCommentListener(OnRevertCommentListener onRevertCommentListener) {
        this.mOnRevertCommentListener = onRevertCommentListener;
    }

    private OnRevertCommentListener mOnRevertCommentListener;

    /**
     * locat is the comment's index in the comment list, the adapter position minus the news count
     * minus 2.
     */
    public interface OnRevertCommentListener {
        void onClick(View v, int locat);
    }


    private List<String> imgList = new ArrayList<>();
    private List<Integer> countList = new ArrayList<>();
    private int locatio = 0;

    class StatementViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_statement)
        TextView mTvStatement;

        StatementViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }

    /**
     * id and url are the current banner's values when the banner image is clicked.
     */
    public interface OnBannerAdItemClickListener {
        void bannerAdItemClick(View v, String id, String url);
    }

    private OnBannerAdItemClickListener mOnBannerAdItemClickListener;


    public void setOnBannerAdItemClickListener(OnBannerAdItemClickListener onBannerAdItemClickListener) {
        this.mOnBannerAdItemClickListener = onBannerAdItemClickListener;
    }
}
