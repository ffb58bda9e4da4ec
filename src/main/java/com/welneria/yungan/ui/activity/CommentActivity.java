/*
 * Shows one comment above a paged list of its replies: author, avatar, text, time, like state and
 * count. It lets the user like the comment or a reply and post a reply to either. Requests go
 * through CommentPresenter: refresh and load-more call loadData with a page counter, like taps
 * call thunpUp, and publishing calls revertComment or revertChildComment. Results come back
 * through the ICommentView callbacks, which update the list, counts and icons. Click handlers set
 * isState, mPosition and isThunp, and publish and the like callbacks read them later to know which
 * target a request concerns. A layout-change watcher on the root swaps the comment bar for the
 * input bar as the soft keyboard opens or closes.
 */
package com.welneria.yungan.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welneria.yungan.R;
import com.welneria.yungan.base.BaseActivity;
import com.welneria.yungan.model.bean.Comment;
import com.welneria.yungan.presenter.CommentPresenter;
import com.welneria.yungan.ui.adapter.ContentAdapter;
import com.welneria.yungan.ui.adapter.NewContentAdapter;
import com.welneria.yungan.utils.CommonUtils;
import com.welneria.yungan.utils.ImageUtils;
import com.welneria.yungan.view.ICommentView;
import com.welneria.yungan.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class CommentActivity extends BaseActivity implements ICommentView, View.OnLayoutChangeListener, View.OnTouchListener
        , BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.iv_return)
    ImageView mIvReturn;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.rl_toolbar)
    AutoRelativeLayout mRlToolbar;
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
    TextView mTvRevert;
    @Bind(R.id.rl_layout)
    AutoRelativeLayout mRlLayout;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_circle)
    TextView mTvCircle;
    @Bind(R.id.ll_layout)
    AutoLinearLayout mLlLayout;
    @Bind(R.id.iv_comment)
    ImageView mIvComment;
    @Bind(R.id.ll_commont_layout)
    AutoRelativeLayout mLlCommontLayout;
    @Bind(R.id.edit_input)
    EditText mEditInput;
    @Bind(R.id.tv_publish)
    TextView mTvPublish;
    @Bind(R.id.ll_input_layout)
    AutoLinearLayout mLlInputLayout;
    @Bind(R.id.scroll_view)
    NestedScrollView mScrollView;
    @Bind(R.id.root_layout)
    AutoRelativeLayout mRootLayout;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The comment shown at the top, read from the bundle in initData; its id goes into every load,
     * like and publish request.
     */
    private Comment.DataBean mComment;
    private ContentAdapter mContentAdapter;
    /**
     * Set by whichever view opened the input bar; publish reads it to choose between the two
     * presenter calls.
     */
    private int isState = 0;// 0:评论 1：回复
    private int screenHeight;
    /**
     * A third of the screen height; onLayoutChange treats a change in the root's bottom larger
     * than this as the keyboard opening or closing.
     */
    private int keyHeight;
    private CommentPresenter mCommentPresenter;
    /**
     * Reset to 1 on refresh and incremented before each load-more request.
     */
    private int page = 1;
    /**
     * Set before every thunpUp so the success callbacks know whether to repaint one reply's icon
     * or both top icons.
     */
    private int isThunp = 0; // 0代表点赞评论上端 1代表点赞下端
    private List<Comment.DataBean> mCommentData;
    private String mCid;
    /**
     * Touch coordinates recorded on ACTION_DOWN and ACTION_UP, compared in onTouch to detect a
     * swipe.
     */
    private float x1, x2, y1, y2;
    /**
     * True once onLayoutChange has seen the keyboard open; onTouch returns it, so the scroll
     * view's touches are consumed while it is true.
     */
    private boolean isInputState = false;
    /**
     * Adapter position of the last reply row tapped; publish uses it in reply mode.
     */
    private int mPosition;

    @Override
    protected int getContenId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initView() {
        super.initView();
        // initListener uses this presenter and the adapter built in initData, so it has to run
        // after both.
        mCommentPresenter = new CommentPresenter(this);
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        // Example: a 1920 px tall screen gives a threshold of 640 px.
        keyHeight = screenHeight / 3;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The bundle must carry a Comment.DataBean under "comment" and a string under "cid"; if
        // the comment is missing, the first getter below throws.
        mComment = savedInstanceState.getParcelable("comment");
        mCid = savedInstanceState.getString("cid");
        mTvContentName.setText(mComment.getUsername());
        mTvCommentTime.setText(mComment.getTime());
        mTvContent.setText(mComment.getText());
        // The avatar path goes through removeDot before loading, then is circle-cropped with the
        // launcher icon as placeholder.
        String src = ImageUtils.getInstance().removeDot(mComment.getSrc());
        Glide.with(mContext).load(src).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_launcher)).into(mIvContentIcon);
        // Example: getRep() of 3 shows "3回复"; 0 or less shows the bare label.
        if (mComment.getRep() > 0) {
            mTvRevert.setText(mComment.getRep() + "回复");
        } else {
            mTvRevert.setText("回复");
        }
        // Any value other than "0" takes the red-icon branch and always shows the count. With "0",
        // a tp_nub of "0" hides the count and "5" shows 5. parseInt throws if tp_nub is not
        // numeric.
        if ("0".equals(mComment.getRes())) {
            Glide.with(mContext).load(R.mipmap.ic_like_gray).into(mIvLike);
            Glide.with(mContext).load(R.mipmap.ic_like_gray).into(mIvComment);
            if (Integer.parseInt(mComment.getTp_nub()) <= 0) {
                // INVISIBLE rather than GONE keeps the count's space, so the row layout does not
                // shift.
                mTvThunpUpCount.setVisibility(View.INVISIBLE);
            } else {
                mTvThunpUpCount.setVisibility(View.VISIBLE);
                mTvThunpUpCount.setText(mComment.getTp_nub());
            }
        } else {
            Glide.with(mContext).load(R.mipmap.ic_like_red).into(mIvLike);
            Glide.with(mContext).load(R.mipmap.ic_like_red).into(mIvComment);
            mTvThunpUpCount.setVisibility(View.VISIBLE);
            mTvThunpUpCount.setText(mComment.getTp_nub());
        }

        // Turned off so the list scrolls with the enclosing NestedScrollView instead of scrolling
        // on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mContentAdapter = new ContentAdapter(R.layout.item_moment);
        mContentAdapter.openLoadAnimation();
        // With isFirstOnly(false) the load animation plays every time a row comes into view, not
        // just the first time.
        mContentAdapter.isFirstOnly(false);
        mRecyclerView.setAdapter(mContentAdapter);
        // Starts the refresh, which runs the OnRefreshListener registered in initListener and so
        // requests page 1.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mContentAdapter.setOnItemChildClickListener(this);
        mContentAdapter.setOnItemClickListener(this);
        mRootLayout.addOnLayoutChangeListener(this);
        mScrollView.setOnTouchListener(this);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // The backing list is emptied before the request, so the addData in
                // loadDataSucceed appends page 1 to an empty list instead of after old rows.
                mContentAdapter.getData().clear();
                mCommentPresenter.loadData(mCid, mComment.getId(), page);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request: after page 1 has loaded, this asks for page 2.
                page++;
                mCommentPresenter.loadData(mCid, mComment.getId(), page);
            }
        });
        mRefreshLayout.setEnableAutoLoadMore(true);
        mContentAdapter.setOnClickLikeListener(new NewContentAdapter.OnClickLikeListener() {
            @Override
            public void onClick(View view, View tvCount, int pos) {
                // Reply likes pass that row's own icon and count views, so the callback repaints
                // only that row.
                isThunp = 1;
                mCommentPresenter.thunpUp("14", mContentAdapter.getData().get(pos).getId(), view, tvCount);
            }
        });
    }

    @Override
    public void onNetChange(int netMobile) {

    }

    @Override
    public void loadDataSucceed(Comment comment) {
        // Ends whichever of refresh or load-more is running. It clears the no-more-data flag that
        // isNoCommentResponseFailed may have set, then appends the page.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setNoMoreData(false);
        mContentAdapter.addData(comment.getData());
        mCommentData = comment.getData();
        // The title uses getRep while the reply label below uses getCount.
        mTvTitle.setText(comment.getRep() + "条回复");
        mTvRevert.setText(comment.getCount() + "回复");
    }

    @Override
    public void thunpUpSucceed(String res, View view, View tvCount) {
        // With isThunp 1 only the passed reply icon changes. Otherwise both top icons change
        // together, because either one may have started the request. The count view that was
        // passed in gets the server's res text in both cases.
        if (isThunp == 1) {
            Glide.with(mContext).load(R.mipmap.ic_like_gray).into((ImageView) view);
        } else {
            Glide.with(mContext).load(R.mipmap.ic_like_gray).into(mIvLike);
            Glide.with(mContext).load(R.mipmap.ic_like_gray).into(mIvComment);
        }
        ((TextView) tvCount).setText(res);
    }

    @Override
    public void publishSucceed(Comment comment) {
        // Replaces the whole list with the response rather than appending, and resets both labels
        // from getCount.
        mCommentData = comment.getData();
        mContentAdapter.setNewData(comment.getData());
        mTvTitle.setText(comment.getCount() + "条回复");
        mTvRevert.setText(comment.getCount() + "回复");
    }

    @Override
    public void publishFailed() {
        toast("评论失败");
    }

    @Override
    public void noThunpUpSucceed(String res, View view, View tvCount) {
        if (isThunp == 1) {
            Glide.with(mContext).load(R.mipmap.ic_like_red).into((ImageView) view);
        } else {
            Glide.with(mContext).load(R.mipmap.ic_like_red).into(mIvLike);
            Glide.with(mContext).load(R.mipmap.ic_like_red).into(mIvComment);
        }
        ((TextView) tvCount).setText(res);
    }

    @Override
    public void thunpUpFailed() {
        toast("点赞失败");
    }

    @Override
    public void loadDataFailed() {
        // Passing false ends the refresh or load-more as unsuccessful and leaves page as it was.
        mRefreshLayout.finishLoadMore(false);
        mRefreshLayout.finishRefresh(false);
    }

    @Override
    public void isNoCommentResponseFailed() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Marks that there is no more data, which stops load-more until loadDataSucceed clears the
        // flag.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void isNoLogin() {
        // Any presenter call that reports no login opens the login screen.
        $startActivity(CodeLoginActivity.class);
    }

    @Override
    public void msg(String msg) {
        toast(msg);
    }

    @OnClick({R.id.iv_comment, R.id.iv_like, R.id.iv_return, R.id.tv_circle, R.id.rl_layout, R.id.tv_revert, R.id.ll_layout, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                onBackPressed();
                break;
            // These three views open the input in comment mode; isInputState stays false until
            // onLayoutChange sees the keyboard appear.
            case R.id.tv_revert:
            case R.id.tv_circle:
            case R.id.rl_layout:
                isState = 0;
                CommonUtils.showSoftInput(mContext, mEditInput);
                mLlCommontLayout.setVisibility(View.GONE);
                mLlInputLayout.setVisibility(View.VISIBLE);
                isInputState = false;
                break;
            // Both top like icons send the same request for the top comment. They differ only in
            // which icon view is passed, and both share the count view.
            case R.id.iv_like:
                isThunp = 0;
                mCommentPresenter.thunpUp("14", mComment.getId(), mIvLike, mTvThunpUpCount);
                break;
            case R.id.iv_comment:
                isThunp = 0;
                mCommentPresenter.thunpUp("14", mComment.getId(), mIvComment, mTvThunpUpCount);
                break;
            case R.id.tv_publish:
                // The keyboard is hidden first, and the text is then read in publish.
                CommonUtils.hideSoftInput(mContext, mEditInput);
                publish();
                break;
            default:
                break;
        }
    }

    private void publish() {
        // Trimmed text is sent as is, including when it is empty.
        String text = mEditInput.getText().toString().trim();
        if (isState == 0) { // 评论
            mCommentPresenter.revertComment(mComment.getId(), text, mCid, "14", 1);
        } else if (isState == 1) { // 回复
            // Reply mode targets the reply at mPosition; get throws if mPosition is past the end
            // of the current list.
            mCommentPresenter.revertChildComment(mContentAdapter.getData().get(mPosition).getId(), text, "14", mCid, mComment.getId());
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The zero checks skip layout passes where either bottom is 0, such as the first one.
        // Example with keyHeight 640: the bottom falling from 1800 to 1000 (a shrink of 800)
        // counts as the keyboard opening. Growing back by more than 640 counts as it closing,
        // which also clears the input.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            isInputState = true;
            mEditInput.setFocusableInTouchMode(true);
            mEditInput.setFocusable(true);
            mEditInput.requestFocus();
            mLlCommontLayout.setVisibility(View.GONE);
            mLlInputLayout.setVisibility(View.VISIBLE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            mLlCommontLayout.setVisibility(View.VISIBLE);
            mLlInputLayout.setVisibility(View.GONE);
            isInputState = false;
            mEditInput.setText("");
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the coordinates are recorded on DOWN; the decision is made on UP.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            x1 = motionEvent.getX();
            y1 = motionEvent.getY();
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            x2 = motionEvent.getX();
            y2 = motionEvent.getY();
            // A movement of more than 50 px in any direction counts as a swipe: the keyboard is
            // hidden and false lets the scroll view handle the gesture.
            if (y1 - y2 > 50) {
                CommonUtils.hideSoftInput(mContext, mEditInput);
                return false;
            } else if (y2 - y1 > 50) {
                CommonUtils.hideSoftInput(mContext, mEditInput);
                return false;
            } else if (x1 - x2 > 50) {
                CommonUtils.hideSoftInput(mContext, mEditInput);
                return false;
            } else if (x2 - x1 > 50) {
                CommonUtils.hideSoftInput(mContext, mEditInput);
                return false;
            }
        }
        // Every other event, including moves and short taps, returns isInputState, so the scroll
        // view does not get them while the keyboard is open.
        return isInputState;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // Records the row so a later publish in reply mode targets it.
        mPosition = position;
        // These listeners are attached when a child click arrives, so they replace the row views'
        // handlers and act on later taps of that row.
        adapter.getViewByPosition(mRecyclerView, position, R.id.tv_content_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logD("itemChild1:" + position);
            }
        });
        adapter.getViewByPosition(mRecyclerView, position, R.id.iv_content_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logD("itemChild2:" + position);
            }
        });
        adapter.getViewByPosition(mRecyclerView, position, R.id.tv_revert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's reply label switches to reply mode for this row and opens the input
                // bar.
                isState = 1;
                CommonUtils.showSoftInput(mContext, mEditInput);
                mLlCommontLayout.setVisibility(View.GONE);
                mLlInputLayout.setVisibility(View.VISIBLE);
                isInputState = false;
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping anywhere on a row opens the input in reply mode for that row, just as its reply
        // label does.
        mPosition = position;
        isState = 1;
        CommonUtils.showSoftInput(mContext, mEditInput);
        mLlCommontLayout.setVisibility(View.GONE);
        mLlInputLayout.setVisibility(View.VISIBLE);
        isInputState = false;
    }
}
