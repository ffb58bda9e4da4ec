/*
 * Runs the news content screen through one model created in the constructor. It covers the article
 * itself, its banner, its comments, likes, posting a comment, the gold reward and a related news
 * list. Each request passes this presenter as the listener, so the model answers through the
 * overrides here, which forward to the matching view methods. Only loadData opens the progress
 * dialog, and only isResponseSucceed and isResponseFailed close it. The view has two
 * loadDataSucceed overloads, one for the article bean and one for the comment bean.
 */
package com.welneria.yungan.presenter;

import android.view.View;

import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.NewContentModelImpl;
import com.welneria.yungan.model.bean.Banner;
import com.welneria.yungan.model.bean.Comment;
import com.welneria.yungan.model.bean.ListTitleBean;
import com.welneria.yungan.model.bean.NewsContentUrlBean;
import com.welneria.yungan.model.listener.OnAddGoldListener;
import com.welneria.yungan.model.listener.OnLoadCommentListener;
import com.welneria.yungan.model.listener.OnNewContentListener;
import com.welneria.yungan.model.listener.OnNewsListLintener;
import com.welneria.yungan.model.listener.OnPublishListener;
import com.welneria.yungan.model.listener.OnThunpUpListener;
import com.welneria.yungan.view.INewContentView;

public class NewContentPresenter implements OnNewContentListener, OnThunpUpListener, OnPublishListener, OnLoadCommentListener, OnAddGoldListener, OnNewsListLintener {
    private final INewContentView mINewContentView;
    private final NewContentModelImpl mNewContentModel;

    public NewContentPresenter(INewContentView INewContentView) {
        this.mINewContentView = INewContentView;
        mNewContentModel = new NewContentModelImpl();
    }

    @Override
    public void isResponseSucceed(NewsContentUrlBean newsContentBean) {
        mINewContentView.hideProgressDialog();
        mINewContentView.loadDataSucceed(newsContentBean);
    }

    @Override
    public void isBannerResponseSucceed(Banner newsContentBean) {
        mINewContentView.isBannerResponseSucceed(newsContentBean);
    }

    @Override
    public void isBannerResponseFailed() {
        mINewContentView.isBannerResponseFailed();
    }

    @Override
    public void isCommentResponseSucceed(Comment commentBean) {
        // Comment data uses the view's loadDataSucceed overload that takes a Comment, not the
        // article one above.
        mINewContentView.loadDataSucceed(commentBean);
    }

    @Override
    public void isResponseFailed() {
        mINewContentView.hideProgressDialog();
        mINewContentView.loadDataFailed();
    }

    @Override
    public void isCommentResponseFailed() {
        // A comment failure reports through loadCommentFailed and leaves the article state and the
        // dialog as they are.
        mINewContentView.loadCommentFailed();
    }

    @Override
    public void isNoCommentResponseFailed() {
        // Maps to loadNoCommentFailed on the view, an outcome kept apart from the comment failure
        // above.
        mINewContentView.loadNoCommentFailed();

    }

    @Override
    public void isNewsListResponseSucceed(ListTitleBean listTitleBean) {
       mINewContentView.isNewsListResponseSucceed(listTitleBean);
    }

    @Override
    public void isNewsListResponseFailed() {
        mINewContentView.isNewsListResponseFailed();
    }

    /**
     * id, page and type go to the model unchanged. The dialog closes in isResponseSucceed or
     * isResponseFailed.
     */
    public void loadData(String id, int page,int type) {
        mINewContentView.showProgressDialog();
        mNewContentModel.newContentData(id,page,type,this);
    }

    /**
     * The type is fixed to Constants.NEW_COMMENT_TYPE. likeView and countView come back in the
     * callbacks, so the view can update the tapped item.
     */
    public void thunpUp(String id, View likeView,View countView) {
        mNewContentModel.thunpUp(id, Constants.NEW_COMMENT_TYPE,likeView,countView,this);
    }

    @Override
    public void isThunpUpResponseSucceed(String tpNub,View likeView,View countView) {
        // tpNub is the count string from the model, handed over with the views that were given to
        // thunpUp.
        mINewContentView.thunpUpSucceed(tpNub,likeView,countView);
    }

    @Override
    public void isNoThunpUpResponseSucceed(String tpNub,View likeView,View countView) {
        mINewContentView.noThunpUpSucceed(tpNub,likeView,countView);

    }

    @Override
    public void isThunpUpResponseFailed() {
        mINewContentView.thunpUpFailed();

    }

    public void publish(String content, String newsId, int type) {
        // content comes first, then the news id and type; the new Comment comes back in
        // isPublishResponseSucceed.
        mNewContentModel.publish(content,newsId,type,this);
    }

    @Override
    public void isPublishResponseSucceed(Comment comment) {
        mINewContentView.publishSucceed(comment);
    }

    @Override
    public void isPublishResponseFailed() {
        mINewContentView.publishFailed();

    }

    @Override
    public void msg(String msg) {
        mINewContentView.msg(msg);
    }

    @Override
    public void isNoLogin() {
        mINewContentView.isNoLogin();
    }

    public void loadComment(String id, int page, int type) {
        // Takes the same id, page and type arguments as loadData, but is answered through the
        // comment callbacks.
        mNewContentModel.loadComment(id,page,type,this);
    }

    public void addGold(int gold) {
        // gold is passed to the model as given; the outcome reaches the view through the two
        // add-gold callbacks below.
        mNewContentModel.addGold(gold,this);
    }

    @Override
    public void isAddGoldResponseSucceed() {
        mINewContentView.isAddGoldResponseSucceed();
    }

    @Override
    public void isAddGoldResponseFailed() {
        mINewContentView.isAddGoldResponseFailed();
    }

    public void getNewsList(String category, int page) {
        // category and page go to the model unchanged; the list arrives at
        // isNewsListResponseSucceed or isNewsListResponseFailed.
        mNewContentModel.getNewsList(category,page,this);
    }
}
