/*
 * Loads a list through FeedbackPresenter and shows it in a RecyclerView: initData hides the hint,
 * attaches a RevertAdapter and requests the list, and the presenter answers through the
 * IFeedbackView callbacks. An answer with data fills the adapter, an answer without entries swaps
 * the list for the hint, and a not-logged-in answer opens CodeLoginActivity.
 */
package com.welneria.yungan.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.welneria.yungan.R;
import com.welneria.yungan.base.BaseFragment;
import com.welneria.yungan.model.bean.Code;
import com.welneria.yungan.model.bean.PresentList;
import com.welneria.yungan.presenter.FeedbackPresenter;
import com.welneria.yungan.ui.activity.CodeLoginActivity;
import com.welneria.yungan.ui.adapter.RevertAdapter;
import com.welneria.yungan.view.IFeedbackView;

public class RevertFragment extends BaseFragment implements IFeedbackView {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_hint)
    TextView mTvHint;
    private RevertAdapter mRevertAdapter;
    private FeedbackPresenter mFeedbackPresenter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_revert;
    }

    @Override
    protected void initView() {
        // Created here because initData calls it, so initView must run before initData or the
        // request hits a null presenter.
        mFeedbackPresenter = new FeedbackPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

        mTvHint.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRevertAdapter = new RevertAdapter();
        mRecyclerView.setAdapter(mRevertAdapter);
        mFeedbackPresenter.presentList();
    }

    /**
     * The progress, present and message callbacks are left empty, so those presenter events change
     * nothing on this screen.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog(String result) {

    }

    @Override
    public void presentListSucceed(PresentList presentList) {
        // The adapter only redraws its rows once notified, after its data has been swapped.
        mRevertAdapter.setPresentListData(presentList.getData());
        mRevertAdapter.notifyDataSetChanged();

    }

    // No entries: show the hint instead of the list
    @Override
    public void presentListSucceed() {
        mTvHint.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);

    }

    @Override
    public void presentSucceed() {

    }

    @Override
    public void presentSucceed(Code code) {

    }

    @Override
    public void msg(String msg) {

    }

    @Override
    public void isNoLogin() {
        $startActivity(CodeLoginActivity.class);
    }
}
