/*
 * Four pairs of selected and not-selected callbacks, one pair per complaint option numbered 1 to
 * 4, plus submission results, messages and progress dialog control.
 */
package com.welneria.yungan.view;

public interface IComplainView {

    void complain1NotSelected();

    void complain1Selected();

    void complain2NotSelected();

    void complain2Selected();

    void complain3NotSelected();

    void complain3Selected();

    void complain4NotSelected();

    void complain4Selected();

    void msg(String msg);

    void presentComplainSucceed();

    void presentComplainFailed();

    void showProgressDialog();

    void hideProgressDialog();
}
