/*
 * Callbacks for loading a list of VideoList and for publishing, plus messages, login and progress.
 * hideProgressDialog is overloaded to take either a message or a size.
 */
package com.welneria.yungan.view;

import com.welneria.yungan.model.bean.VideoList;

import java.util.List;

public interface IPublishView {

    void isResponseSucceed(List<VideoList> videoLists);

    void isResponseFailed();

    //------------发布成功-----------
    void publishSucceed();

    //------------发布失败---------
    void publishFailed();

    void msg(String msg);

    void showProgressDialog();

    void hideProgressDialog(String msg);

    void isNoLogin();

    void hideProgressDialog(int size);
}
