/*
 * Runs a keyword search through SearchModelImpl and reports it to ISearchView. search opens a
 * progress dialog. Each of the three callbacks (a result, a failure or nothing found) closes it
 * with its own fixed message and then tells the view the outcome.
 */
package com.welneria.yungan.presenter;

import com.welneria.yungan.model.SearchModelImpl;
import com.welneria.yungan.model.bean.Search;
import com.welneria.yungan.model.listener.OnSearchListener;
import com.welneria.yungan.view.ISearchView;

public class SearchPresenter implements OnSearchListener{
    private final ISearchView mISearchView;
    private final SearchModelImpl mSearchModel;

    public SearchPresenter(ISearchView mISearchView) {
        this.mISearchView = mISearchView;
        mSearchModel = new SearchModelImpl();
    }

    /**
     * The keyword is passed on as given, with no check here for empty or null input.
     */
    public void search(String keyword) {
        mISearchView.showProgressDialog();
        mSearchModel.search(keyword,this);
    }

    @Override
    public void isResponseSucceed(Search data) {
        mISearchView.hideProgressDialog("搜索成功");
        mISearchView.searchSucceed(data);
    }

    @Override
    public void isResponseFailed() {
        mISearchView.hideProgressDialog("搜索失败");
        mISearchView.searchFailed();
    }

    @Override
    public void isResponseNull() {
        mISearchView.hideProgressDialog("没有找到您要的内容");
        mISearchView.searchNull();
    }
}
