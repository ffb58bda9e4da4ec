/*
 * Feeds a RecyclerView home list from one mixed list, mList, which holds title beans and native
 * express ad views. getItemViewType picks one of six view types for each entry, onCreateViewHolder
 * inflates the matching layout and onBindViewHolder fills it. Image fields of beans are rewritten
 * into loadable URLs before Glide loads them, and row clicks go to optional listeners together
 * with the bound position. A tap on a row's shielding area checks the cached login, then shows a
 * popup whose two toggle labels decide which defriend callback runs and whether the row is removed
 * from mList.
 */
package com.welneria.yungan.ui.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.welneria.yungan.R;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.bean.ListTitleBean;
import com.welneria.yungan.model.bean.Login;
import com.welneria.yungan.ui.activity.CodeLoginActivity;
import com.welneria.yungan.widget.GlideRoundTransform;
import com.example.zhouwei.library.CustomPopWindow;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so each bind step picks its holder with instanceof and
 * casts the mList entry by hand to the type that holder expects.
 */
public class HomeNewsdAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder, so they
     * must stay distinct. NEWS_TENXUN_AD marks any entry that is not a title bean.
     */
    private final int NEWS = 0;
    private final int NEWS_TENXUN_AD = 5;
    private final int SMALL_ICON_AD = 1;
    private final int PHOTOS_AD = 2;
    private final int LARGE_AD = 3;
    private final int BANNER_AD = 4;
    /**
     * Used to inflate every layout, for every Glide request, to start the login screen and to
     * build the shielding popup.
     */
    private Context mContext;
    private OnLargeAdItemClickListener mOnLargeAdItemClickListener;
    private OnSmallIconAdItemClickListener mOnSmallIconAdItemClickListener;
    private OnPhotosItemClickListener mOnPhotosItemClickListener;
    private OnNewsItemClickListener mOnNewsItemClickListener;
    private OnBannerAdItemClickListener mOnBannerAdItemClickListener;
    /**
     * Popup most recently shown by shielding. The popup's submit button dismisses whichever popup
     * this field holds at the time of the tap.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * Receives the choices made in the shielding popup; when it is null the submit step skips the
     * callback but can still remove the row.
     */
    private OnDefriendItemClickListener mOnDefriendItemClickListener;
    /**
     * Nothing in this class reassigns it, so every defriend call receives "8".
     */
    private String type="8";

    /**
     * Backing list for all rows, mixing ListTitleBean.DataBean.TitleBean entries with
     * NativeExpressADView entries. After addData this field is the caller's own list object, so
     * both sides share one list.
     */
    private List<Object> mList = new ArrayList<>();

    public HomeNewsdAdapter(Context context) {
        mContext = context;
    }

    /**
     * Holds the last list given to setNewData, which is the only method that writes it.
     */
    private List<ListTitleBean.DataBean.TitleBean> mTitleBeans = new ArrayList<>();
    private List<NativeExpressADView> mNewsListAD = new ArrayList<>();

    /**
     * Inflates one layout per view type with attachToRoot false, because the RecyclerView attaches
     * the row itself. An unknown viewType falls through to return null, but getItemViewType only
     * ever yields the six codes handled here.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = null;
        switch (viewType) {
            case NEWS:
                view = LayoutInflater.from(mContext).inflate(R.layout.recommend_item, viewGroup, false);
                return new NewsViewHolder(view);
            case SMALL_ICON_AD:
                view = LayoutInflater.from(mContext).inflate(R.layout.recommend_small_icon_ad_item, viewGroup, false);
                return new SmallIconAdViewHolder(view);
            case PHOTOS_AD:
                view = LayoutInflater.from(mContext).inflate(R.layout.recommend_photos_ad_item, viewGroup, false);
                return new PhotosAdViewHolder(view);
            case LARGE_AD:
                view = LayoutInflater.from(mContext).inflate(R.layout.recommend_large_ad_item, viewGroup, false);
                return new LargeAdViewHolder(view);
            case BANNER_AD:
                view = LayoutInflater.from(mContext).inflate(R.layout.recommend_banner_ad_item, viewGroup, false);
                return new BannerAdViewHolder(view);
            // Entries that are not title beans get the ad container layout, which onBindViewHolder
            // later fills with the ad view itself.
            case NEWS_TENXUN_AD:
                view = LayoutInflater.from(mContext).inflate(R.layout.news_tenxun_ad_item, viewGroup, false);
                return new ViewHolder(view);
            default:
                break;
        }
        return null;
    }

    /**
     * Wires the popup's two complaint labels and its submit button to one shared listener, so the
     * selection state below lasts as long as this popup. position is the row index captured when
     * the shielding click was bound, and the submit step both reads and removes mList at that
     * index.
     */
    private void handleLogic(View view,int position) {
        TextView tvCimplain1 = (TextView) view.findViewById(R.id.tv_complain1);
        TextView tvCimplain2 = (TextView) view.findViewById(R.id.tv_complain2);
        View.OnClickListener listener = new View.OnClickListener() {
            // Selection state for the two labels. content is the concatenation of the selected
            // labels' trimmed text, and it is the only thing the submit step inspects.
            private boolean isPick1 = false;
            private boolean isPick2 = false;
            private String content = "";

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_complain1:
                        if (isPick1) {
                            isPick1 = false;
                            v.setSelected(false);
                            // Deselecting removes every occurrence of the label's text from
                            // content. For example, with labels A then B picked content is "AB",
                            // and unpicking A leaves "B".
                            content = content.replace(tvCimplain1.getText().toString().trim(), "");
                        } else {
                            isPick1 = true;
                            v.setSelected(true);
                            content = content + tvCimplain1.getText().toString().trim();
                        }
                        break;
                    case R.id.tv_complain2:
                        if (isPick2) {
                            isPick2 = false;
                            v.setSelected(false);
                            content = content.replace(tvCimplain2.getText().toString().trim(), "");
                        } else {
                            v.setSelected(true);
                            content = content + tvCimplain2.getText().toString().trim();
                            isPick2 = true;
                        }
                        break;
                    // Submit closes the popup first, then acts on the current selection.
                    case R.id.tv_present:
                        if (mCustomPopWindow != null) {
                            mCustomPopWindow.dissmiss();
                        }
                        // Only rows whose bean type is "0" report a defriend, and getItemViewType
                        // shows those rows with the news layout. Both labels picked sends id and
                        // uid, only the first sends id with an empty uid, only the second sends
                        // uid with an empty id, and none picked sends nothing.
                        if("0".equals(((ListTitleBean.DataBean.TitleBean) mList.get(position)).getType())){
                            if(content.contains(tvCimplain1.getText().toString().trim())&&content.contains(tvCimplain2.getText().toString().trim())){
                                if(mOnDefriendItemClickListener!=null){
                                    mOnDefriendItemClickListener.defriend(v,((ListTitleBean.DataBean.TitleBean) mList.get(position)).getId(),((ListTitleBean.DataBean.TitleBean) mList.get(position)).getUid(),type);
                                }
                            }else if(content.contains(tvCimplain1.getText().toString().trim())){
                                if(mOnDefriendItemClickListener!=null) {
                                    mOnDefriendItemClickListener.defriend(v, ((ListTitleBean.DataBean.TitleBean) mList.get(position)).getId(), "", type);
                                }
                            }else if(content.contains(tvCimplain2.getText().toString().trim())){
                                if(mOnDefriendItemClickListener!=null){
                                    mOnDefriendItemClickListener.defriend(v,"",((ListTitleBean.DataBean.TitleBean) mList.get(position)).getUid(),type);
                                }
                            }
                        }
                        // Any pick removes the row, whatever its type, while an empty selection
                        // leaves it in place. notifyDataSetChanged then rebinds every row, which
                        // refreshes the positions captured by their click listeners to match the
                        // shortened list.
                        if(!"".equals(content)){
                            mList.remove(position);
                            notifyItemRemoved(position);
                            notifyDataSetChanged();
                        }
                        break;
                }
            }
        };
        // The submit button is looked up by id here rather than held in a field. All three views
        // share the one listener, which tells them apart by view id.
        tvCimplain1.setOnClickListener(listener);
        tvCimplain2.setOnClickListener(listener);
        view.findViewById(R.id.tv_present).setOnClickListener(listener);
    }

    /**
     * Gate for the shielding popup. A Login parcel cached under Constants.LOGIN_CACHE counts as
     * signed in and opens the popup; otherwise only the login screen is started, and this method
     * does not show the popup afterwards.
     */
    private void isLogin(View view, int position,View mLlShielding) {
        Login login = CacheUtils.getInstance().getParcelable(Constants.LOGIN_CACHE, Login.CREATOR);
        if(login!=null) {
            shielding(view,position,mLlShielding);
        }else {
            Intent intent = new Intent(mContext, CodeLoginActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * Runs one instanceof block per holder type. The holder classes do not extend one another, so
     * exactly one block fills a given holder. Every click listener keeps the position passed in
     * here, not a position looked up at click time.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Shared Glide options for every image: center crop, one drawable as both placeholder and
        // error image, a rounded-corner transform with argument 4, high priority and no disk
        // cache, so an image is fetched again once it leaves the memory cache.
        RequestOptions errorOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.hs)
                .error(R.mipmap.hs)
                .priority(Priority.HIGH)
                .transform(new GlideRoundTransform(mContext, 4))
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // For ad rows the mList entry is itself the view to show, so it is cast and placed in the
        // container.
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            NativeExpressADView ad = (NativeExpressADView) mList.get(position);
            // Skips the bind when the container already shows this very ad, so a rebind of the
            // same row does not render it again. The return ends the whole method, but no later
            // block applies to this holder type.
            if (holder.mContainer.getChildCount() > 0
                    && holder.mContainer.getChildAt(0) == ad) {
                return;
            }

            // Clears the ad that this recycled holder showed for its previous row.
            if (holder.mContainer.getChildCount() > 0) {
                holder.mContainer.removeAllViews();
            }
            // The ad may still sit in another holder's container; a view can have one parent only.
            if (ad.getParent() != null) {
                ((ViewGroup) ad.getParent()).removeView(ad);
            }

            // The ad is rendered each time it is placed into a container.
            holder.mContainer.addView(ad);
            ad.render();
        }

        // News rows: title, issue time, one image, a row click and a shielding click.
        if (viewHolder instanceof NewsViewHolder) {
            NewsViewHolder newsViewHolder = (NewsViewHolder) viewHolder;
            ListTitleBean.DataBean.TitleBean bean = (ListTitleBean.DataBean.TitleBean) mList.get(position);
            newsViewHolder.mTvTitle.setText(bean.getTitle());
            newsViewHolder.mTvTime.setText(bean.getIssue());
            // URL rewrite used by every single-image row. An empty value is left as it is. A value
            // starting with "." has that dot replaced by the portal host prefix and gets no
            // scheme. Any other value without "http" in it gains the "http:" prefix, which turns a
            // scheme-relative "//..." path into an http one.
            String mIvNewsIconUrl = bean.getImg();
            if (!"".equals(mIvNewsIconUrl)) {
                if (".".equals(bean.getImg().substring(0, 1))) {
                    mIvNewsIconUrl = "//newsportal.example" + mIvNewsIconUrl.substring(1);
                } else {
                    if (!mIvNewsIconUrl.contains("http")) {
                        mIvNewsIconUrl = "http:" + mIvNewsIconUrl;
                    }
                }
            }
            // Both arguments are the same view here: shielding reads the first one's screen
            // position and anchors the popup to the second.
            newsViewHolder.mLlShielding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isLogin(v,position,newsViewHolder.mLlShielding);
                }
            });
            Glide.with(mContext).load(mIvNewsIconUrl).apply(errorOptions).into(newsViewHolder.mIvNewIcon);
            // The whole row reports its bound position to the news listener, while taps on the
            // shielding area go to their own listener set above.
            newsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnNewsItemClickListener != null) {
                        mOnNewsItemClickListener.newsItemClick(v, position);
                    }
                }
            });
        }
        // Small-icon ad rows follow the news pattern without a time field, and use the same URL
        // rewrite for their single image.
        if (viewHolder instanceof SmallIconAdViewHolder) {
            SmallIconAdViewHolder smallIconAdViewHolder = (SmallIconAdViewHolder) viewHolder;
            ListTitleBean.DataBean.TitleBean bean = (ListTitleBean.DataBean.TitleBean) mList.get(position);
            smallIconAdViewHolder.mTvAdTitle.setText(bean.getTitle());
            String mSmallIconAdUrl = bean.getImg();
            if (!"".equals(mSmallIconAdUrl)) {
                if (".".equals(bean.getImg().substring(0, 1))) {
                    mSmallIconAdUrl = "//newsportal.example" + mSmallIconAdUrl.substring(1);
                } else {
                    if (!mSmallIconAdUrl.contains("http")) {
                        mSmallIconAdUrl = "http:" + mSmallIconAdUrl;
                    }

                }
            }

            Glide.with(mContext).load(mSmallIconAdUrl).apply(errorOptions).into(smallIconAdViewHolder.mIvAdIcon);

            smallIconAdViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSmallIconAdItemClickListener != null) {
                        mOnSmallIconAdItemClickListener.smallIconAdItemClick(v, position);
                    }
                }
            });
            smallIconAdViewHolder.mLlShielding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isLogin(v,position,smallIconAdViewHolder.mLlShielding);
                }
            });
        }
        // Photo ad rows carry three image URLs packed into one img string.
        if (viewHolder instanceof PhotosAdViewHolder) {
            ListTitleBean.DataBean.TitleBean bean = (ListTitleBean.DataBean.TitleBean) mList.get(position);
            PhotosAdViewHolder photosAdViewHolder = (PhotosAdViewHolder) viewHolder;
            photosAdViewHolder.mTvAdTitle.setText(bean.getTitle());
            photosAdViewHolder.mLlShielding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isLogin(v,position,photosAdViewHolder.mLlShielding);
                }
            });
            String mPhotoUrlAdUrl = bean.getImg();
            // Only the leading-dot rewrite happens before splitting; the "http:" prefix is added
            // to each part afterwards.
            if (!"".equals(mPhotoUrlAdUrl)) {
                if (".".equals(bean.getImg().substring(0, 1))) {
                    mPhotoUrlAdUrl = "//newsportal.example" + mPhotoUrlAdUrl.substring(1);
                }
            }
            // the image field holds three comma-separated URLs followed by one trailing character;
            // an empty field stays empty
            mPhotoUrlAdUrl = mPhotoUrlAdUrl.substring(0, Math.max(0, mPhotoUrlAdUrl.length() - 1));
            // Worked example: "p1,p2,p3#" is trimmed to "p1,p2,p3". The first comma at index 2
            // gives url1 "p1", the text from index 3 up to the comma at 5 gives url2 "p2", and the
            // rest gives url3 "p3".
            String url1 = "";
            String url2 = "";
            String url3 = "";
            int commaCount = 0;
            // Only the first two commas are used: url3 takes everything after the second comma,
            // further commas included. With a single comma url2 and url3 stay empty, and with no
            // comma all three stay empty.
            for (int i = 0; i < mPhotoUrlAdUrl.length(); i++) {
                if (commaCount == 0) {
                    if (",".equals("" + mPhotoUrlAdUrl.charAt(i))) {
                        url1 = mPhotoUrlAdUrl.substring(0, i);
                        commaCount++;
                    }
                } else if (commaCount == 1) {
                    if (",".equals("" + mPhotoUrlAdUrl.charAt(i))) {
                        url2 = mPhotoUrlAdUrl.substring(url1.length() + 1, i);
                        url3 = mPhotoUrlAdUrl.substring(i + 1);
                        commaCount++;
                    }
                }
            }
            // Each part lacking "http" gains "http:", so an empty part becomes just "http:". A
            // part from the leading-dot rewrite begins with "//" and also gains the prefix here.
            if (!url1.contains("http")) {
                url1 = "http:" + url1;
            }

            if (!url2.contains("http")) {
                url2 = "http:" + url2;
            }

            if (!url3.contains("http")) {
                url3 = "http:" + url3;
            }
            Glide.with(mContext).load(url1).apply(errorOptions).into(photosAdViewHolder.mIvAdIcon1);
            Glide.with(mContext).load(url2).apply(errorOptions).into(photosAdViewHolder.mIvAdIcon2);
            Glide.with(mContext).load(url3).apply(errorOptions).into(photosAdViewHolder.mIvAdIcon3);


            // The row click reports the photos listener's position; the three images have no
            // listeners of their own.
            photosAdViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (mOnPhotosItemClickListener != null) {
                        mOnPhotosItemClickListener.photosItemClick(view, position);
                    }
                }
            });
        }
        // Large ad rows mirror the small-icon rows: title, one image with the same URL rewrite, a
        // row click and a shielding click.
        if (viewHolder instanceof LargeAdViewHolder) {
            ListTitleBean.DataBean.TitleBean bean = (ListTitleBean.DataBean.TitleBean) mList.get(position);
            LargeAdViewHolder largeAdViewHolder = (LargeAdViewHolder) viewHolder;
            largeAdViewHolder.mLlShielding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isLogin(v,position,largeAdViewHolder.mLlShielding);
                }
            });
            largeAdViewHolder.mTvAdTitle.setText(bean.getTitle());
            String mIvLargeAdUrl = bean.getImg();
            if (!"".equals(mIvLargeAdUrl)) {
                if (".".equals(bean.getImg().substring(0, 1))) {
                    mIvLargeAdUrl = "//newsportal.example" + mIvLargeAdUrl.substring(1);
                } else {
                    if (!mIvLargeAdUrl.contains("http")) {
                        mIvLargeAdUrl = "http:" + mIvLargeAdUrl;
                    }

                }
            }

            Glide.with(mContext).load(mIvLargeAdUrl).apply(errorOptions).into(largeAdViewHolder.mIvAdIcon);

            largeAdViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mOnLargeAdItemClickListener != null) {
                        mOnLargeAdItemClickListener.largeAdItemClick(v, position);
                    }
                }
            });
        }
        // Banner rows have no title and no shielding area.
        if (viewHolder instanceof BannerAdViewHolder) {
            ListTitleBean.DataBean.TitleBean bean = (ListTitleBean.DataBean.TitleBean) mList.get(position);
            BannerAdViewHolder bannerAdViewHolder = (BannerAdViewHolder) viewHolder;
            String mIvBannerAdUrl = bean.getImg();
            if (!"".equals(mIvBannerAdUrl)) {
                if (".".equals(bean.getImg().substring(0, 1))) {
                    mIvBannerAdUrl = "//newsportal.example" + mIvBannerAdUrl.substring(1);
                } else {
                    if (!mIvBannerAdUrl.contains("http")) {
                        mIvBannerAdUrl = "http:" + mIvBannerAdUrl;
                    }

                }
            }
            Glide.with(mContext).load(mIvBannerAdUrl).apply(errorOptions).into(bannerAdViewHolder.mIvAdIcon);

            // The listener sits on the image, not on itemView, so taps elsewhere in the row report
            // nothing.
            bannerAdViewHolder.mIvAdIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBannerAdItemClickListener != null) {
                        mOnBannerAdItemClickListener.bannerAdItemClick(v, position);
                    }
                }
            });
        }
    }

    /**
     * Builds a fresh popup for the row at position on every call, wires it through handleLogic and
     * keeps it in mCustomPopWindow. view supplies the on-screen position, and mLlShielding is the
     * anchor.
     */
    private void shielding(View view,int position,View mLlShielding) {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_shielding, null);
        handleLogic(popView, position);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // location[1] is the clicked view's top edge in screen pixels. Below 1250 px, the popup
        // opens above the anchor, shifted 200 px left and up by its measured height plus 60 px.
        // Otherwise it drops 10 px below the anchor, also 200 px to the left.
        if (location[1] > 1250) {
            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                    .setView(popView)
                    .create()
                    .showAsDropDown(mLlShielding, -200, -popView.getMeasuredHeight() - 60);
        } else {
            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                    .setView(popView)
                    .create()
                    .showAsDropDown(mLlShielding, -200, 10);
        }
    }

    /**
     * The row count is the size of mList, ad entries included; an empty list gives 0 on either
     * branch.
     */
    @Override
    public int getItemCount() {
        if (mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }
    }

    /**
     * Replaces the rows with the given beans but sends no change notification, so the caller must
     * trigger the refresh. If addData ran earlier, mList is the caller's list, and clear() empties
     * that list too.
     */
    public void setNewData(List<ListTitleBean.DataBean.TitleBean> titleBeans) {
        mTitleBeans = titleBeans;
        mList.clear();
        mList.addAll(mTitleBeans);
    }

    /**
     * Swaps in the given list object rather than appending to the current one, then rebinds every
     * row. Later edits by either side reach both, because they share one list.
     */
    public void addData(List<Object> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy; changes made through it reach the screen only
     * after a notify call.
     */
    public List<Object> getData() {
        return mList;
    }

    /**
     * Title beans pick their layout from the type string: "1" small icon, "2" photos, "3" large
     * and "4" banner. Anything else, including "0" and null, gives news. Any other object in
     * mList, such as a NativeExpressADView, gets NEWS_TENXUN_AD.
     */
    @Override
    public int getItemViewType(int position) {
        if (mList.get(position) instanceof ListTitleBean.DataBean.TitleBean) {
            if ("1".equals(((ListTitleBean.DataBean.TitleBean) mList.get(position)).getType())) {
                return SMALL_ICON_AD;
            } else if ("2".equals(((ListTitleBean.DataBean.TitleBean) mList.get(position)).getType())) {
                return PHOTOS_AD;
            } else if ("3".equals(((ListTitleBean.DataBean.TitleBean) mList.get(position)).getType())) {
                return LARGE_AD;
            } else if ("4".equals(((ListTitleBean.DataBean.TitleBean) mList.get(position)).getType())) {
                return BANNER_AD;
            } else {
                return NEWS;
            }
        } else {
            return NEWS_TENXUN_AD;
        }
    }

    /**
     * Each setter replaces the single listener of its kind; passing null turns those clicks into
     * no-ops.
     */
    public void setOnNewsItemClickListener(OnNewsItemClickListener onNewsItemClickListener) {
        mOnNewsItemClickListener = onNewsItemClickListener;
    }

    public void setOnLargeAdItemClickListener(OnLargeAdItemClickListener onLargeAdItemClickListener) {
        mOnLargeAdItemClickListener = onLargeAdItemClickListener;
    }

    public void setOnPhotosItemClickListener(OnPhotosItemClickListener onPhotosItemClickListener) {
        mOnPhotosItemClickListener = onPhotosItemClickListener;
    }

    public void setOnSmallIconAdItemClickListener(OnSmallIconAdItemClickListener onSmallIconAdItemClickListener) {
        mOnSmallIconAdItemClickListener = onSmallIconAdItemClickListener;
    }

    public void setOnBannerAdItemClickListener(OnBannerAdItemClickListener onBannerAdItemClickListener) {
        mOnBannerAdItemClickListener = onBannerAdItemClickListener;
    }
    public void setOnDefriendItemClickListener(OnDefriendItemClickListener onDefriendItemClickListener) {
        mOnDefriendItemClickListener = onDefriendItemClickListener;
    }


    /**
     * Uses the position as the id, so after a removal an id follows the slot rather than the
     * entry.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each holder binds its annotated fields through ButterKnife against the row view, then scales
     * the row with AutoUtils.autoSize. The field names must match the names the binder classes
     * assign.
     */
    class NewsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.iv_new_icon)
        ImageView mIvNewIcon;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.ll_shielding)
        AutoLinearLayout mLlShielding;

        NewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }

    class SmallIconAdViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_ad_title)
        TextView mTvAdTitle;
        @Bind(R.id.iv_ad_icon)
        ImageView mIvAdIcon;
        @Bind(R.id.ll_shielding)
        AutoLinearLayout mLlShielding;

        SmallIconAdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }

    class PhotosAdViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_ad_title)
        TextView mTvAdTitle;
        @Bind(R.id.iv_ad_icon1)
        ImageView mIvAdIcon1;
        @Bind(R.id.iv_ad_icon2)
        ImageView mIvAdIcon2;
        @Bind(R.id.iv_ad_icon3)
        ImageView mIvAdIcon3;
        @Bind(R.id.ll_shielding)
        AutoLinearLayout mLlShielding;

        PhotosAdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }

    class LargeAdViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_ad_title)
        TextView mTvAdTitle;
        @Bind(R.id.iv_ad_icon)
        ImageView mIvAdIcon;
        @Bind(R.id.ll_shielding)
        AutoLinearLayout mLlShielding;

        LargeAdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }

    /**
     * Only the image is bound, because onBindViewHolder puts the banner's click on it.
     */
    class BannerAdViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_ad_icon)
        ImageView mIvAdIcon;

        BannerAdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }

    /**
     * Holds the container that receives a native express ad view. Unlike the other holders, it
     * calls AutoUtils.auto instead of autoSize.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.bannerContainer)
        ViewGroup mContainer;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }


    /**
     * position in these callbacks is the index bound into the row, so receivers can look the entry
     * up through getData().
     */
    public interface OnNewsItemClickListener {
        void newsItemClick(View v, int position);
    }

    public interface OnLargeAdItemClickListener {
        void largeAdItemClick(View v, int position);
    }

    public interface OnPhotosItemClickListener {
        void photosItemClick(View v, int position);
    }

    public interface OnSmallIconAdItemClickListener {
        void smallIconAdItemClick(View v, int position);
    }

    public interface OnBannerAdItemClickListener {
        void bannerAdItemClick(View v, int position);
    }

    /**
     * id or uid arrives as "" when only the other option was selected. type carries the adapter's
     * type field.
     */
    public interface OnDefriendItemClickListener {
        void defriend(View v,String id, String uid,String type);
    }

}
