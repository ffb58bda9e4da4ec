/*
 * presentList and present share one OnFeedbackListener type; present sends content, contact and a
 * pic string.
 */
package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnFeedbackListener;

public interface FeedbackModel {
    void presentList(OnFeedbackListener listener);
    void present(String content,String contact,String pic,OnFeedbackListener listener);
}
