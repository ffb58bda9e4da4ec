/*
 * Shows a vertically paged, full-screen video feed that starts at the item the caller passed in
 * and plays the page that is selected; bottom sheets on top hold the comments, the replies to one
 * comment and a report menu. Requests go out through WuliPlaytPresenter and results come back
 * through the IWuliPlayView callbacks, which update lists, counters and like icons. mDataBean is
 * the feed list indexed by mPosition, mCommentData holds the top-level comments shared with
 * WuliCommnetAdapter, and page and childPage track comment paging and are stepped back when a load
 * fails. The comment callbacks write into views stored when a sheet is built, so openComment or
 * openChildComment must run before their responses arrive. The comment sheet's ad row shows either
 * a server banner or a native express ad.
 */
package com.welneria.yungan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welneria.yungan.R;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.app.MyApplication;
import com.welneria.yungan.base.BaseActivity;
import com.welneria.yungan.model.bean.Banner;
import com.welneria.yungan.model.bean.Comment;
import com.welneria.yungan.model.bean.Wuli;
import com.welneria.yungan.presenter.WuliPlaytPresenter;
import com.welneria.yungan.ui.adapter.ContentAdapter;
import com.welneria.yungan.ui.adapter.NewContentAdapter;
import com.welneria.yungan.ui.adapter.WuliCommnetAdapter;
import com.welneria.yungan.ui.adapter.WuliPlayAdapter;
import com.welneria.yungan.utils.ImageUtils;
import com.welneria.yungan.view.IWuliPlayView;
import com.welneria.yungan.widget.KeyMapDailog;
import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The activity is also its own listener for root layout changes (keyboard tracking), for clicks on
 * reply rows, and for native express ad events.
 */
public class WuliPlayActivity extends BaseActivity implements IWuliPlayView, View.OnLayoutChangeListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, NativeExpressAD.NativeExpressADListener {
    @Bind(R.id.bottomSheetLayout)
    BottomSheetLayout mBottomSheetLayout;
    @Bind(R.id.bottomSheet)
    BottomSheetLayout mBottomSheet;
    @Bind(R.id.bottomSheetComplain)
    BottomSheetLayout mbottomSheetComplain;
    @Bind(R.id.rl_root_layout)
    AutoRelativeLayout mRlRootLayout;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerViewRoot;
    /**
     * Feed items from the "wuli" intent extra, also handed to WuliPlayAdapter; mPosition indexes
     * into it.
     */
    private List<Wuli.DataBean> mDataBean;
    private WuliPlayAdapter mWuliPlayAdapter;
    /**
     * Page of top-level comments last requested: reset to 1 on refresh and after publishing,
     * raised by load-more, lowered again by loadCommentFailed.
     */
    private int page = 1;
    private ViewPagerLayoutManager mLayoutManager;
    private WuliPlaytPresenter mWuliPlaytPresenter;
    private KeyMapDailog mDailog = null;
    private RecyclerView mRecyclerViewCommnet;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Sent as the "type" extra to ComplainActivity together with the reported item's id.
     */
    private String REPORT_TYPE = "issue_vid";
    private WuliCommnetAdapter mWuliCommnetAdapter;
    private boolean isPositionState = true;
    /**
     * Index of the page now shown, first from the "position" extra and then from onPageSelected;
     * most comment and like requests take their video id from mDataBean at this index.
     */
    private int mPosition;
    private SmartRefreshLayout mRefreshLayoutChild;
    /**
     * Page of replies last requested in the reply sheet, managed the same way as page.
     */
    private int childPage = 1;
    private RecyclerView mRecyclerView;
    private ContentAdapter mCommentAdapter;
    /**
     * Id of the comment whose reply sheet was opened last, passed as the parent id when replying
     * to one of its replies.
     */
    private String mId;
    private View mCommontLayout;
    /**
     * A third of the screen height; a change in the root layout's bottom edge larger than this
     * counts as the keyboard opening or closing.
     */
    private int keyHeight;
    private int screenHeight;
    private boolean isInputState = false;
    private TextView mTvChildCommentCount;
    private TextView mTvChildRevert;
    private TextView mTvCommentCount;
    private List<Comment.DataBean> mChildCommentData;
    /**
     * Top-level comments of the current video, appended by notifyData and cleared on refresh or
     * after publishing.
     */
    private List<Comment.DataBean> mCommentData = new ArrayList<>();
    private Banner mBanner;
    private AutoLinearLayout mLlAdLayout;
    private ImageView mIvAdIcon;
    /**
     * Value of the "visibility" extra, passed on unchanged to ADActivity when the banner is
     * tapped.
     */
    private int mVisibility;
    /**
     * Set false by onNoAD and true by onADLoaded; while false, the banner image is shown even if
     * mAdSource is 1.
     */
    private boolean hasAD = true;
    private ViewGroup mContainer;
    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView nativeExpressADView;
    /**
     * Ad choice drawn in openComment: 0 for the server banner, 1 for the native express ad.
     */
    private int mAdSource;
    @Override
    protected int getContenId() {
        return R.layout.activity_wuli_play;
    }

    @Override
    protected boolean islmmersionStyle() {
        return false;
    }

    /**
     * Reads the extras, builds the presenter, then attaches the pager layout manager and adapter
     * before scrolling, so that the scroll has items to position.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            mDataBean = intent.getParcelableArrayListExtra("wuli");
            mPosition = intent.getIntExtra("position", 0);
            mVisibility = intent.getIntExtra("visibility", 0);

        }

        mWuliPlaytPresenter = new WuliPlaytPresenter(this);

        mWuliPlayAdapter = new WuliPlayAdapter(mContext, mDataBean);
        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mRecyclerViewRoot.setLayoutManager(mLayoutManager);
        mRecyclerViewRoot.setAdapter(mWuliPlayAdapter);
        // Puts the item the user tapped at the top of the pager with no offset.
        mLayoutManager.scrollToPositionWithOffset(mPosition,0);
        mLayoutManager.setStackFromEnd(true);
        // Same end-of-list check as onPageSelected, applied to the starting item: opening at
        // position 4 of a 5-item list asks for more items straight away.
        if (mDataBean.size() == mPosition + 1){
            mWuliPlaytPresenter.loadData(1);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initListener() {
        super.initListener();

        mWuliPlayAdapter.setOnReturnClickListener(new WuliPlayAdapter.OnReturnClickListener() {
            @Override
            public void returnClick() {
                onBackPressed();
            }
        });
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {

            }

            @Override
            public void onPageRelease(boolean isNext, int position) {

            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // mPosition must be updated first because playVideo reads it.
                mPosition = position;
                playVideo();
                // Reaching the last loaded item, e.g. position 9 of 10, requests more items.
                // getWuliDataSucceed appends them through the adapter, whose list is mDataBean, so
                // indexes stay aligned.
                if (mDataBean.size() == position + 1){
                    mWuliPlaytPresenter.loadData(1);
                }
            }
        });

        mWuliPlayAdapter.setOnClickComplainListener(new WuliPlayAdapter.OnClickComplainListener() {
            @Override
            public void onClick(String id) {
                if (mbottomSheetComplain.isSheetShowing()){
                    mbottomSheetComplain.dismissSheet();
                }else{
                    mbottomSheetComplain.showWithSheetView(more(id));
                }
            }
        });
        mWuliPlayAdapter.setOnSheetShowingClickListener(new WuliPlayAdapter.OnSheetShowingClickListener() {
            @Override
            public void sheetShowing(int i) {
                // Both values toggle the comment sheet; with 1, initComment also opens the input
                // dialog as soon as the sheet is built.
                if (i == 0){
                    if (mBottomSheetLayout.isSheetShowing()){
                        mBottomSheetLayout.dismissSheet();
                    }else{
                        mBottomSheetLayout.showWithSheetView(openComment(i));
                    }
                }else if (i == 1){
                    if (mBottomSheetLayout.isSheetShowing()){
                        mBottomSheetLayout.dismissSheet();
                    }else{
                        mBottomSheetLayout.showWithSheetView(openComment(i));
                    }
                }
            }
        });
        mWuliPlayAdapter.setOnClickLikeListener(new WuliPlayAdapter.OnClickLikeListener() {
            @Override
            public void onClickLike(View icon, View countView,int position) {
                // The clicked position only picks the id; the response callbacks write the new
                // like state to the item at mPosition.
                mWuliPlaytPresenter.wuliThunpUp(icon, countView, mDataBean.get(position).getId(), Constants.WULI_LIKE_TYPE);
            }
        });
        mRecyclerViewRoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            int firstVisibleItem, lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Takes the view of the page at mPosition from the layout manager and plays that item's URL in
     * its video_view.
     */
    private void playVideo() {
        VideoView videoView = mLayoutManager.findViewByPosition(mPosition).findViewById(R.id.video_view);
        videoView.setVideoPath(mDataBean.get(mPosition).getUrl());
        videoView.start();
    }

    @Override
    protected void initView() {
        super.initView();
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        // For example, a 1920-pixel display gives keyHeight 640.
        keyHeight = screenHeight / 3;


    }

    /**
     * Builds the report menu for the sheet: "report" opens ComplainActivity with the item id and
     * REPORT_TYPE and then closes the sheet, and "close" only closes it.
     */
    private View more(String id){
        View moreView = LayoutInflater.from(mContext).inflate(R.layout.more, (ViewGroup) getWindow().getDecorView(), false);
        View llReport = moreView.findViewById(R.id.ll_report);
        View tvClose = moreView.findViewById(R.id.tv_close);
        llReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id",id);
                bundle.putString("type",REPORT_TYPE);
                $startActivity(ComplainActivity.class,bundle);
                mbottomSheetComplain.dismissSheet();
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mbottomSheetComplain.dismissSheet();
            }
        });
        return moreView;
    }

    /**
     * Requests one full-width, auto-height native express ad with muted video; the result comes
     * back in onADLoaded or onNoAD.
     */
    private void refreshAd() {

        nativeExpressAD = new NativeExpressAD(this, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), Constants.APPID,
               "YOUR_AD_POSITION_ID", this);
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        nativeExpressAD.loadAD(1);
    }
    /**
     * Builds the comment sheet for the video at mPosition. It stores the sheet's views in fields
     * that the later callbacks use, and each call creates a new WuliCommnetAdapter over the same
     * mCommentData. It also draws a new ad source and requests a new native ad.
     */
    private View openComment(int i) {
        View commentView = LayoutInflater.from(mContext).inflate(R.layout.comment_list, (ViewGroup) getWindow().getDecorView(), false);
        ImageView ivClose = commentView.findViewById(R.id.iv_close);
        mLlAdLayout = commentView.findViewById(R.id.ll_ad_layout);
        mIvAdIcon = commentView.findViewById(R.id.iv_ad_icon);
        mContainer = commentView.findViewById(R.id.container);
        mRefreshLayout = commentView.findViewById(R.id.refreshLayout);
        mTvCommentCount = commentView.findViewById(R.id.tv_comment_count);
        mCommontLayout = commentView.findViewById(R.id.ll_commont_layout);
        mRecyclerViewCommnet = commentView.findViewById(R.id.recycler_view);
        mRecyclerViewCommnet.setNestedScrollingEnabled(false);
        mRecyclerViewCommnet.setLayoutManager(new LinearLayoutManager(mContext));
        mWuliCommnetAdapter = new WuliCommnetAdapter(mContext,mCommentData);
        mRecyclerViewCommnet.setAdapter(mWuliCommnetAdapter);
        // Picks 0 or 1 each time the sheet opens. 0 shows the server banner image in mIvAdIcon. 1
        // shows the native express ad in mContainer, unless onNoAD has set hasAD to false, in
        // which case the banner is used.
        mAdSource = new Random().nextInt(2);
        refreshAd();
        mRefreshLayout.autoRefresh();
        // i passes through, so a value of 1 opens the input dialog at once.
        initComment(mCommontLayout,mDataBean.get(mPosition).getId(),i);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mWuliPlaytPresenter.getBanberAd();
                // Refresh starts over from page 1. notifyData appends, so clearing first keeps
                // page 1 from being added twice; the adapter shows this same list, so it redraws.
                mCommentData.clear();
                mWuliCommnetAdapter.notifyDataSetChanged();
                page = 1;
                mWuliPlaytPresenter.loadComment(mDataBean.get(mPosition).getId(), page, Constants.VIDEO_COMMENT_TYPE);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Each load-more requests the next page for the video at mPosition. Failure rolls
                // page back, so the next load-more asks for the same page.
                page ++;
                mWuliPlaytPresenter.loadComment(mDataBean.get(mPosition).getId(), page, Constants.VIDEO_COMMENT_TYPE);
            }
        });
        // Load-more then starts on its own when the list is scrolled to its end, rather than
        // waiting for a pull.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mWuliCommnetAdapter.setOnRevertCommentListener(new WuliCommnetAdapter.OnRevertCommentListener() {
            @Override
            public void onClick(View view,int position) {
                // Toggles the reply sheet for the tapped comment; openChildComment reads that
                // comment from mCommentData by this position.
                if (mBottomSheet.isSheetShowing()) {
                    mBottomSheet.dismissSheet();
                } else {
                    mBottomSheet.showWithSheetView(openChildComment(position));
                }
            }
        });
        mWuliCommnetAdapter.setOnClickLikeListener(new WuliCommnetAdapter.OnClickLikeListener() {
            @Override
            public void onClick(View icon,View countView,int position) {
                // Likes on top-level comments send NEW_COMMENT_TYPE, while likes inside the reply
                // sheet send WULI_COMMENT_TYPE.
                mWuliPlaytPresenter.thunpUp(mCommentData.get(position).getId(),icon,countView,Constants.NEW_COMMENT_TYPE);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    mBottomSheetLayout.dismissSheet();
            }
        });
        return commentView;
    }

    /**
     * Replaces mDailog with an input dialog that publishes the typed text for video id; the result
     * arrives in publishSucceed or publishFailed. Tapping the input row reopens this dialog.
     */
    private void initComment(View commentView,String id,int i) {
        mDailog = new KeyMapDailog("优质评论将会被优先展示", new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String inputText) {
                mWuliPlaytPresenter.publish(inputText, id);
            }
        });
        if (i == 1){
            mDailog.show(getSupportFragmentManager(), "publish");
        }
        commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mDailog.show(getSupportFragmentManager(), "publish");
            }
        });

    }
    /**
     * Replaces mDailog with an input dialog for a reply, where cid is the video id. i 0 replies to
     * comment commentId itself, and i 1 replies to reply commentId under parent commentChildId.
     * Any other i sends nothing. The result arrives in isChildPublishResponseSucceed or
     * isChildPublishResponseFailed.
     */
    private void initChildComment(String commentId, String commentChildId,String cid,int i) {
        mDailog = new KeyMapDailog("优质评论将会被优先展示", new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String inputText) {
                if (i == 1){
                    mWuliPlaytPresenter.revertChildComment(commentId, inputText, cid,commentChildId);
                }else if (i == 0){
                    mWuliPlaytPresenter.revertComment(commentId, inputText,cid);
                }

            }
        });
        mDailog.show(getSupportFragmentManager(), "publish");
    }
    /**
     * Builds the reply sheet for the comment at position in mCommentData. The header is filled
     * from that comment, and its replies are paged into a new ContentAdapter with childPage. mId
     * is set to the comment's id so that replies to replies can name their parent.
     */
    private View openChildComment(int position) {
        View commentChild = LayoutInflater.from(mContext).inflate(R.layout.comment_child_list, (ViewGroup) getWindow().getDecorView(), false);
        TextView tvContentName = commentChild.findViewById(R.id.tv_content_name);
        mRefreshLayoutChild = commentChild.findViewById(R.id.refreshLayout_child);
        mTvChildCommentCount = commentChild.findViewById(R.id.tv_comment_count);
        TextView tvThunpUpCount = commentChild.findViewById(R.id.tv_thunp_up_count);
        TextView tvContent = commentChild.findViewById(R.id.tv_content);
        TextView tvTime = commentChild.findViewById(R.id.tv_comment_time);
        mTvChildRevert = commentChild.findViewById(R.id.tv_revert);
        ImageView ivLike = commentChild.findViewById(R.id.iv_like);
        View llLayout = commentChild.findViewById(R.id.ll_layout);
        ImageView contentIcon = commentChild.findViewById(R.id.iv_content_icon);
        AutoRelativeLayout rlLayout = commentChild.findViewById(R.id.rl_layout);
        ImageView ivClose = commentChild.findViewById(R.id.iv_close);

        mRecyclerView = commentChild.findViewById(R.id.recycler_view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mCommentAdapter = new ContentAdapter(R.layout.item_moment);
        //开启动画
        mCommentAdapter.openLoadAnimation();
        //是否只在第一次显示动画
        mCommentAdapter.isFirstOnly(false);
        mRecyclerView.setAdapter(mCommentAdapter);

        mRefreshLayoutChild.autoRefresh();
        mRefreshLayoutChild.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the adapter's own list before page 1, since notifyChildData appends with
                // addData, and redraws the emptied list.
                mCommentAdapter.getData().clear();
                mCommentAdapter.notifyDataSetChanged();
                childPage = 1;
                // The video id comes from mPosition and the comment id from the position captured
                // when the sheet was opened.
                mWuliPlaytPresenter.childComment(mDataBean.get(mPosition).getId(),mCommentData.get(position).getId(), childPage);
            }
        });
        mRefreshLayoutChild.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                childPage++;
                mWuliPlaytPresenter.childComment(mDataBean.get(mPosition).getId(),mCommentData.get(position).getId(), childPage);
            }
        });
        // A comment with rep 3 shows "3回复"; 0 or less shows the word alone.
        int rep = mCommentData.get(position).getRep();
        if (rep > 0){
            mTvChildRevert.setText(rep + "回复" );
        }else{
            mTvChildRevert.setText("回复");
        }

        String src = mCommentData.get(position).getSrc();
        // An empty src leaves the avatar view untouched; a null src would reach removeDot.
        if (!"".equals(src)) {
            Glide.with(mContext).load(ImageUtils.getInstance().removeDot(src)).apply(MyApplication.getmOptions()).into(contentIcon);
        }
        mId = mCommentData.get(position).getId();
        tvTime.setText(mCommentData.get(position).getTime());
        tvContent.setText(mCommentData.get(position).getText());
        // res "0" shows the gray icon and hides a count of 0 or less; any other res shows the red
        // icon and always shows the count. Here tp_nub must parse as an integer, or parseInt
        // throws.
        if ("0".equals(mCommentData.get(position).getRes())) {
            Glide.with(mContext).load(R.mipmap.ic_like_gray).into(ivLike);
            int likeCount = Integer.parseInt(mCommentData.get(position).getTp_nub());
            if (likeCount <= 0) {
                tvThunpUpCount.setVisibility(View.INVISIBLE);
            } else {
                tvThunpUpCount.setVisibility(View.VISIBLE);
                tvThunpUpCount.setText(mCommentData.get(position).getTp_nub());
            }

        } else {
            Glide.with(mContext).load(R.mipmap.ic_like_red).into(ivLike);
            tvThunpUpCount.setVisibility(View.VISIBLE);
            tvThunpUpCount.setText(mCommentData.get(position).getTp_nub());
        }
        tvContentName.setText(mCommentData.get(position).getUsername());

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheet.dismissSheet();
            }
        });
        // Row and row-child clicks in the reply list go to this activity's onItemClick and
        // onItemChildClick.
        mCommentAdapter.setOnItemChildClickListener(this);
        mCommentAdapter.setOnItemClickListener(this);
        mCommentAdapter.setOnClickLikeListener(new NewContentAdapter.OnClickLikeListener() {
            @Override
            public void onClick(View icon, View countView, int position) {
                mWuliPlaytPresenter.thunpUp(mCommentAdapter.getData().get(position).getId(),icon,countView,Constants.WULI_COMMENT_TYPE);
            }
        });

        // The header row, its layout and the reply button all open a type-0 reply to this
        // top-level comment.
        rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initChildComment(mCommentData.get(position).getId(),"",mDataBean.get(mPosition).getId(),0);
            }
        });
        llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initChildComment(mCommentData.get(position).getId(),"",mDataBean.get(mPosition).getId(),0);
            }
        });

        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWuliPlaytPresenter.thunpUp(mCommentData.get(position).getId(),v,tvThunpUpCount,Constants.WULI_COMMENT_TYPE);
            }
        });

        mTvChildRevert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initChildComment(mCommentData.get(position).getId(),"",mDataBean.get(mPosition).getId(),0);
            }
        });
        return commentChild;
    }

    /**
     * Adds the activity as a layout listener on the root so that onLayoutChange can follow the
     * keyboard.
     */
    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        mRlRootLayout.addOnLayoutChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    /**
     * Releases all players and the native ad view, if one was loaded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    /**
     * Result of a comment like request: shows the gray icon and the returned count.
     */
    @Override
    public void thunpUpSucceed(String countSucceed, View likeView, View countTextView) {
        Glide.with(mContext).load(R.mipmap.ic_like_gray).into((ImageView) likeView);
        setCount(countSucceed, (TextView) countTextView);
    }

    @Override
    public void noThunpUpSucceed(String countSucceed, View likeView, View countTextView) {
        Glide.with(mContext).load(R.mipmap.ic_like_red).into((ImageView) likeView);
        setCount(countSucceed, (TextView) countTextView);
    }

    private void setCount(String countSucceed, TextView countTextView) {
        countTextView.setText(countSucceed);
    }

    /**
     * The response holds the first page of comments, so the list is replaced, paging restarts at 1
     * and load-more is enabled again.
     */
    @Override
    public void publishSucceed(Comment comment) {
        // The reply carries the first page of comments, so it replaces the list shown and paging
        // starts over from it.
        mCommentData.clear();
        notifyData(comment);
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        dailogDismiss();
    }

    /**
     * Dismisses only when the dialog exists and is showing, hiding its progress indicator first.
     */
    private void dailogDismiss() {
        if (mDailog != null && mDailog.getDialog() != null && mDailog.getDialog().isShowing()){
            mDailog.hideProgressdialog();
            mDailog.dismiss();
        }
    }

    /**
     * The returned total goes to the feed item, the feed adapter and the sheet header; for
     * example, count 12 gives "12条评论". The page's comments are then appended to mCommentData.
     */
    private void notifyData(Comment comment) {
        int count = comment.getCount();
        mDataBean.get(mPosition).setCount(count);
        mWuliPlayAdapter.setCommentCount(mPosition, count);
        mTvCommentCount.setText(count + "条评论");
        mCommentData.addAll(comment.getData());
        mWuliCommnetAdapter.setCommnetData(mCommentData);
    }

    @Override
    public void publishFailed() {
        toast("评论失败");
        dailogDismiss();
    }

    /**
     * Ends both refresh and load-more, because either one may have started this request.
     */
    @Override
    public void loadDataSucceed(Comment comment) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setNoMoreData(false);
        notifyData(comment);
    }

    @Override
    public void thunpUpFailed() {
        toast("点赞失败");
    }

    /**
     * Undoes the page step: if page 3 fails, page returns to 2 and the next load-more asks for 3
     * again. A failed refresh takes page from 1 to 0, so the next load-more asks for page 1.
     */
    @Override
    public void loadCommentFailed() {
        mRefreshLayout.finishLoadMore(false);
        mRefreshLayout.finishRefresh(false);
        page--;
    }

    /**
     * The server reported no more comments: both spinners stop and load-more is marked finished;
     * the empty-state text is shown only when nothing was loaded.
     */
    @Override
    public void loadNoCommentFailed() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMoreWithNoMoreData();
        if (mCommentData.size() <= 0){
            mTvCommentCount.setText(R.string.no_comment);
            mCommentData.clear();
            mWuliCommnetAdapter.setCommnetData(mCommentData);
        }
    }

    @Override
    public void msg(String msg) {
        toast(msg);
    }

    @Override
    public void isNoLogin() {
        dailogDismiss();
        $startActivity(CodeLoginActivity.class);
    }

    /**
     * Stops the reply spinners and appends the returned replies through notifyChildData.
     */
    @Override
    public void isChildCommentResponseSucceed(Comment comment) {
        mRefreshLayoutChild.finishLoadMore();
        mRefreshLayoutChild.finishRefresh();
        mRefreshLayoutChild.setNoMoreData(false);
        notifyChildData(comment);
    }

    /**
     * Appends the page to the adapter's list, while mChildCommentData keeps only this page. A rep
     * of 5 sets "5条回复" on both the sheet header and the reply button.
     */
    private void notifyChildData(Comment comment) {
        mCommentAdapter.addData(comment.getData());
        mChildCommentData = comment.getData();
        mTvChildCommentCount.setText(comment.getRep() + "条回复");
        mTvChildRevert.setText(comment.getRep() + "条回复");
    }

    /**
     * Steps childPage back, so the next load-more asks for the same page again.
     */
    @Override
    public void isChildCommentResponseFailed() {
        toast("获取评论失败");
        mRefreshLayoutChild.finishLoadMore(false);
        mRefreshLayoutChild.finishRefresh(false);
        childPage--;
    }

    /**
     * Marks the reply list finished and shows the empty-state text only when the adapter holds no
     * replies.
     */
    @Override
    public void isNoChildCommentResponseFailed() {
        mRefreshLayoutChild.finishLoadMore();
        mRefreshLayoutChild.finishRefresh();
        mRefreshLayoutChild.finishLoadMoreWithNoMoreData();
        if (mCommentAdapter.getData().size() == 0){
            mTvChildCommentCount.setText("暂无回复");
        }
    }

    /**
     * Shows the white icon and the new count, and stores res 0 and the count on the current feed
     * item so the page shows the same state when it is bound again.
     */
    @Override
    public void isWuliThunpUpResponseSucceed(String countSucceed, View likeView, View countTextView) {
        Glide.with(mContext).load(R.mipmap.ic_like_white).into((ImageView) likeView);
        setCount(countSucceed, (TextView) countTextView);
        // Uses mPosition, so the current page receives this state.
        mDataBean.get(mPosition).setRes(0);
        mDataBean.get(mPosition).setTp_nub(countSucceed);

    }

    @Override
    public void isWuliNoThunpUpResponseSucceed(String countSucceed, View likeView, View countTextView) {
        Glide.with(mContext).load(R.mipmap.ic_like_red).into((ImageView) likeView);
        setCount(countSucceed, (TextView) countTextView);
        mDataBean.get(mPosition).setRes(1);
        mDataBean.get(mPosition).setTp_nub(countSucceed);
    }

    @Override
    public void isWuliThunpUpResponseFailed() {
        toast("点赞失败");
    }
    /**
     * type 0 takes the total from count and any other value takes it from rep. Both then replace
     * the reply list with the returned data.
     */
    @Override
    public void isChildPublishResponseSucceed(Comment comment, int type) {
        if (type == 0){
            notifyChildRevertData(comment,comment.getCount());
        }else{
            notifyChildRevertData(comment,comment.getRep());
        }

    }

    /**
     * Unlike notifyChildData, this replaces the whole reply list with the returned data, and
     * closes the input dialog first.
     */
    private void notifyChildRevertData(Comment comment,int count) {
        dailogDismiss();
        mCommentAdapter.setNewData(comment.getData());
        mChildCommentData = comment.getData();
        mTvChildCommentCount.setText(count + "条回复");
        mTvChildRevert.setText(count + "条回复");
    }

    @Override
    public void isChildPublishResponseFailed() {
        toast("回复失败");
    }

    /**
     * Reveals the ad row in every case; which child becomes visible depends on mAdSource and
     * hasAD.
     */
    @Override
    public void isLoadBannerAdResponseSucceed(Banner banner) {
        mLlAdLayout.setVisibility(View.VISIBLE);
        mBanner = banner;
        // The banner image is used when the draw picked 0, or when the native ad reported no fill.
        // If mAdSource is 1 and an ad did load, only the layout is made visible and onADLoaded
        // fills mContainer.
        if (mAdSource == 0 || !hasAD ){
            mContainer.setVisibility(View.GONE);
            mIvAdIcon.setVisibility(View.VISIBLE);
            String src = banner.getData().getSrc();
            if (!src.startsWith("http")){
                src = "http:" + src;
            }

            Glide.with(mContext).load(src).apply(MyApplication.getmOptions()).into(mIvAdIcon);
            mIvAdIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url",banner.getData().getUrl());
                    bundle.putString("id",banner.getData().getId());
                    bundle.putInt("visibility",mVisibility);
                    $startActivity(ADActivity.class,bundle);
                }
            });
        }
    }

    /**
     * Without a banner, the whole ad row is hidden, including any native ad inside it.
     */
    @Override
    public void isLoadBannerAdResponseFailed() {
        mLlAdLayout.setVisibility(View.GONE);
    }

    /**
     * Adds the next feed items to the end of the pager through the adapter.
     */
    @Override
    public void getWuliDataSucceed(Wuli wuli) {
        mWuliPlayAdapter.addData(wuli.getData());
    }

    @Override
    public void getWuliDataFailed(String msg) {
        toast(msg);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    /**
     * Compares the old and new bottom edge with keyHeight, skipping zero values. With keyHeight
     * 640, a bottom edge that shrinks from 1920 to 1100 (a drop of 820) means the keyboard opened.
     * A rise of more than 640 means it closed, and the input dialog is then dismissed.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) { // 键盘弹出
            isInputState = true;
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) { // 键盘收起
            isInputState = false;

            if (mDailog != null) {
                mDailog.dismiss();
            }

        }
    }

    /**
     * Tapping a reply row opens a type-1 reply to that reply, with mId as its parent comment.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        initChildComment(mCommentAdapter.getData().get(position).getId(),mId,mDataBean.get(mPosition).getId(),1);
    }


    /**
     * Back first closes the comment sheet if it is showing; otherwise it releases the players and
     * leaves.
     */
    @Override
    public void onBackPressed() {
        if (mBottomSheetLayout.isSheetShowing()){
            mBottomSheetLayout.dismissSheet();
        }else{
            GSYVideoManager.releaseAllVideos();
            super.onBackPressed();
        }

    }
    /**
     * Attaches click listeners to the name, avatar and reply views of the tapped row; only the
     * reply view does more than log, opening a type-1 reply dialog like onItemClick.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        adapter.getViewByPosition(mRecyclerView, position, R.id.tv_content_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logD("itemChild1:" + position);
            }
        });

        adapter.getViewByPosition(mRecyclerView, position, R.id.iv_content_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logD("itemChild2:" + position);
            }
        });
        adapter.getViewByPosition(mRecyclerView, position, R.id.tv_revert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initChildComment(mCommentAdapter.getData().get(position).getId(),mId,mDataBean.get(mPosition).getId(),1);
            }
        });
    }




    /**
     * Keeps the first ad of the list and destroys the previous one; the new ad is rendered into
     * mContainer only when mAdSource is 1, and otherwise it is held until it is replaced or
     * destroyed.
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        hasAD = true;
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        nativeExpressADView = list.get(0);
        if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
            nativeExpressADView.setMediaListener(mediaListener);
        }
        // Removes any earlier ad view so the container holds at most one.
        if(mContainer.getChildCount() > 0) {
            mContainer.removeAllViews();
        }
        if (mAdSource == 1){
            mContainer.setVisibility(View.VISIBLE);
            mIvAdIcon.setVisibility(View.GONE);
            nativeExpressADView.render();
            mContainer.addView(nativeExpressADView);
        }

    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    /**
     * Makes isLoadBannerAdResponseSucceed fall back to the banner image even when mAdSource is 1.
     */
    @Override
    public void onNoAD(AdError adError) {
        hasAD = false;
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onNetChange(int netType) {

    }

    /**
     * Attached only to ads with pattern type 2 in onADLoaded; every video event is ignored.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView adView) {
        }
        @Override
        public void onVideoLoading(NativeExpressADView adView) {
        }
        @Override
        public void onVideoReady(NativeExpressADView adView, long duration) {
        }
        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {

        }
        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {

        }
        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {

        }
        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {

        }
        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {

        }
        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {

        }
    };
}
