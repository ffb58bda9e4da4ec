/*
 * Callbacks for submitting and for loading a PresentList, each with one overload that carries data
 * and one that does not; hideProgressDialog takes a message.
 */
package com.welneria.yungan.view;

import com.welneria.yungan.model.bean.Code;
import com.welneria.yungan.model.bean.PresentList;

public interface IFeedbackView {

    void isNoLogin();

    void presentSucceed(Code code);

    void presentSucceed();

    void presentListSucceed(PresentList presentList);

    void presentListSucceed();

    void showProgressDialog();

    void hideProgressDialog(String msg);

    void msg(String msg);

}
