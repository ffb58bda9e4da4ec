/*
 * Every method here is void, so results reach the caller only through the listener passed as the
 * last argument; all ids are strings.
 */
package com.welneria.yungan.model.listener.model;

import android.view.View;

import com.welneria.yungan.model.listener.OnCommentListener;
import com.welneria.yungan.model.listener.OnPublishListener;
import com.welneria.yungan.model.listener.OnThunpUpListener;

public interface CommentModel {
    /**
     * Passes the two View objects straight to the model alongside cid, tid and typeTag.
     */
    void thunpUp(String cid,String tid,int typeTag,View imgView, View count,OnThunpUpListener listener);
    void currentCommentAll(String cid,String current_cid,int page,OnCommentListener listener);
    void revertChildComment(String cid,String content,String pid,String pcid,String tid,OnPublishListener listener);
    /**
     * Unlike revertChildComment, this takes no pcid, and ends with a typeTag.
     */
    void revertComment(String cid,String content,String pid,String tid,int typeTag,OnPublishListener listener );
}
