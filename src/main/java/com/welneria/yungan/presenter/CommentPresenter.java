/*
 * Runs the comment detail screen through one model built in the constructor: it loads a page of
 * replies, likes a comment and posts replies. Every request passes this presenter as the listener,
 * and each callback forwards its result to the matching view method without a progress dialog.
 * Like requests carry the tapped like and count views through the model and back in the callbacks,
 * so the view gets the item to update. The publish listener also delivers plain messages through
 * msg and a not-logged-in signal through isNoLogin.
 */
package com.welneria.yungan.presenter;

import android.view.View;

import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.CommentModelImpl;
import com.welneria.yungan.model.bean.Comment;
import com.welneria.yungan.model.listener.OnCommentListener;
import com.welneria.yungan.model.listener.OnPublishListener;
import com.welneria.yungan.model.listener.OnThunpUpListener;
import com.welneria.yungan.view.ICommentView;

/**
 * 分享详情的 Presenter
 *
 */
public class CommentPresenter implements OnCommentListener,OnThunpUpListener,OnPublishListener {

    private final ICommentView mICommentView;
    private final CommentModelImpl mCommentModel;

    public CommentPresenter(ICommentView ICommentView) {
        this.mICommentView = ICommentView;
        mCommentModel = new CommentModelImpl();
    }

    @Override
    public void isCommentResponseSucceed(Comment commentBean) {
        mICommentView.loadDataSucceed(commentBean);
    }

    @Override
    public void isCommentResponseFailed() {
        mICommentView.loadDataFailed();
    }

    @Override
    public void isNoCommentResponseFailed() {
        mICommentView.isNoCommentResponseFailed();
    }

    public void loadData(String cid, String commentId, int page) {
        // cid, commentId and page go to the model's currentCommentAll unchanged; results arrive
        // through the three comment callbacks above.
        mCommentModel.currentCommentAll(cid,commentId,page,this);
    }

    public void thunpUp(String id, String commentId, View likeView, View countView) {
        // The like type is fixed to Constants.NEW_COMMENT_TYPE, the same constant
        // NewContentPresenter sends for its likes.
        mCommentModel.thunpUp(id, commentId, Constants.NEW_COMMENT_TYPE,likeView,countView,this);
    }

    @Override
    public void isThunpUpResponseSucceed(String tpNub, View likeView, View countView) {
        mICommentView.thunpUpSucceed(tpNub,likeView,countView);
    }

    @Override
    public void isNoThunpUpResponseSucceed(String tpNub, View likeView, View countView) {
        // This second success path goes to noThunpUpSucceed with the same count string and views.
        mICommentView.noThunpUpSucceed(tpNub,likeView,countView);
    }

    @Override
    public void isThunpUpResponseFailed() {
        mICommentView.thunpUpFailed();
    }

    /**
     * Reply to a top-level comment. Content comes second here.
     */
    public void revertComment(String cid, String content, String pid ,String tid,int typeTag) {
        mCommentModel.revertComment(cid,content,pid,tid,typeTag,this);
    }

    @Override
    public void isPublishResponseSucceed(Comment comment) {
        mICommentView.publishSucceed(comment);
    }

    @Override
    public void isPublishResponseFailed() {
        mICommentView.publishFailed();
    }

    @Override
    public void msg(String msg) {
        mICommentView.msg(msg);
    }

    @Override
    public void isNoLogin() {
        mICommentView.isNoLogin();
    }

    /**
     * Reply to a child comment. Content comes second here too, as in revertComment.
     */
    public void revertChildComment(String cid, String content, String pid, String pcid, String tid) {
        // Unlike revertComment, no type tag is sent, and pcid sits between pid and tid.
        mCommentModel.revertChildComment(cid,content,pid,pcid,tid,this);
    }
}
