package com.welneria.yungan.model.listener.model;

import android.view.View;

import com.welneria.yungan.model.listener.OnCommentListener;
import com.welneria.yungan.model.listener.OnPublishListener;
import com.welneria.yungan.model.listener.OnThunpUpListener;

public interface CommentModel {
    /**
     * Takes Android View arguments, so implementations work on UI objects as well as data.
     */
    void thunpUp(String videoId,String commentId,int position,View view, View addView,OnThunpUpListener listener);
    void currentCommentAll(String videoId,String commentId,int state,OnCommentListener listener);
    void revertChildComment(String videoId,String commentId,String childCommentId,String comment,String userId,OnPublishListener listener);
    /**
     * Unlike revertChildComment, this takes no video id or comment id.
     */
    void revertComment(String visitorId,String userId,String userName,String pic,int state,OnPublishListener listener );
}
