/*
 * Searches by keyword and lists the results, and tapping a result opens its content screen by id.
 * The search key on the soft keyboard sends the trimmed text to the presenter, which answers
 * through searchSucceed, searchFailed or searchNull and drives a progress toast. A text watcher
 * keeps the clear icon shown only while the field has text, and the cancel text leaves the screen.
 */
package com.welneria.yungan.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welneria.yungan.R;
import com.welneria.yungan.base.BaseActivity;
import com.welneria.yungan.model.bean.Search;
import com.welneria.yungan.presenter.SearchPresenter;
import com.welneria.yungan.ui.adapter.SearchAdapter;
import com.welneria.yungan.view.ISearchView;
import com.welneria.yungan.widget.ToastUtils;

import java.util.List;

public class SearchActivity extends BaseActivity implements ISearchView {
    @Bind(R.id.ed_content)
    EditText mEdContent;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.iv_clean)
    ImageView mIvClean;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;


    private LinearLayoutManager mLinearLayoutManager;
    private SearchPresenter mSearchPresenter;
    private SearchAdapter mSearchAdapter;
    /**
     * Fetched in initData and used by both progress callbacks, so those must not run before
     * initData.
     */
    private ToastUtils mInstance;

    @Override
    protected int getContenId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        super.initView();
        mSearchPresenter = new SearchPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mSearchAdapter = new SearchAdapter(R.layout.recommend_item,this);
        mSearchAdapter.openLoadAnimation();
        mSearchAdapter.isFirstOnly(false);
        mRecyclerView.setAdapter(mSearchAdapter);
        mInstance = ToastUtils.getInstance();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mEdContent.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEdContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed by returning true; any other action returns
                // false and gets the default handling. For example, "  rain " is sent as "rain",
                // and an empty field still sends an empty query.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    //搜索操作
                    mSearchPresenter.search(mEdContent.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

        mEdContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checking for GONE means the icon is made visible once per stretch of non-empty
                // text rather than on every keystroke; emptying the field, by typing or with the
                // clear icon, hides it again.
                if (!TextUtils.isEmpty(editable) && mIvClean.getVisibility() == View.GONE){
                    mIvClean.setVisibility(View.VISIBLE);
                }else if (TextUtils.isEmpty(editable)){
                    mIvClean.setVisibility(View.GONE);
                }
            }
        });

        mSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes the adapter's current data, so it refers to the latest
                // result set; the item's id goes to the next screen under "cid".
                bundle.putString("cid",mSearchAdapter.getData().get(position).getId());
                $startActivity(NewContentActivity.class,bundle);
            }
        });

    }

    @Override
    public void searchSucceed(Search s) {
        List<Search.DataBean> data = s.getData();
        // Replaces the previous results with the list from this reply.
        mSearchAdapter.setNewData(data);
    }

    @Override
    public void searchFailed() {
        toast("搜索失败");
    }

    @Override
    public void searchNull() {
        toast("没有找到您要的内容");
    }

    @Override
    public void msg(String msg) {
        toast(msg);
    }

    @Override
    public void showProgressDialog() {
        mInstance.initToast(this, R.layout.toast_center,"搜索中...");
    }

    @Override
    public void hideProgressDialog(String msg) {
        mInstance.setTextMsg(msg);
        // The text is updated and the toast is hidden in the same call, with no delay between
        // them.
        mInstance.hide();
    }

    @Override
    public void onNetChange(int netMobile) {

    }

    @OnClick({R.id.tv_cancel,R.id.iv_clean})
    public void onViewClicked(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.iv_clean:
                // Clearing the text triggers the text watcher, which hides the clear icon.
                mEdContent.setText("");
                break;
        }
    }
}
