/*
 * Loads and updates the user's profile through UserInfoModelImpl and shows the outcome on
 * IUserInfoView. Both requests open a progress dialog. The shared data callbacks close it with a
 * text chosen by whichever request ran last. The sex and icon callbacks pass their values on
 * without touching the dialog.
 */
package com.welneria.yungan.presenter;

import com.welneria.yungan.model.UserInfoModelImpl;
import com.welneria.yungan.model.bean.UserInfo;
import com.welneria.yungan.model.listener.OnUserInfoListener;
import com.welneria.yungan.view.IUserInfoView;

public class UserInfoPresenter implements OnUserInfoListener {
    private final IUserInfoView mIUserInfoView;
    private final UserInfoModelImpl mUserInfoModel;
    /**
     * Texts for closing the dialog. Each request sets them before calling the model, so the
     * success or failure callback shows the pair that matches that request.
     */
    private String isFailedText = "";
    private String isSucceedText = "";

    public UserInfoPresenter(IUserInfoView mIUserInfoView) {
        this.mIUserInfoView = mIUserInfoView;
        mUserInfoModel = new UserInfoModelImpl();
    }

    public void getUserInfoData() {
        isFailedText = "加载失败";
        isSucceedText = "加载成功";
        mIUserInfoView.showProgressDialog("加载中…");
        mUserInfoModel.getUsetInfoData(this);
    }

    @Override
    public void isUserInfoDataResponseSucceed(UserInfo userInfo) {
        mIUserInfoView.hideProgressDialog(isSucceedText);
        mIUserInfoView.loadSucceed(userInfo);
    }

    @Override
    public void isUserInfoSexResponseSucceed(String sex) {
        mIUserInfoView.isUserInfoSexResponseSucceed(sex);
    }

    @Override
    public void isUserInfoIconResponseSucceed(String icon) {
        mIUserInfoView.isUserInfoIconResponseSucceed(icon);
    }

    @Override
    public void isNoUserInfoIconResponseSucceed() {
        mIUserInfoView.isNoUserInfoIconResponseSucceed();
    }

    @Override
    public void isUserInfoDataResponseFailed() {
        mIUserInfoView.hideProgressDialog(isFailedText);
        mIUserInfoView.loadFailed();
    }

    /**
     * This uses the same callbacks as getUserInfoData, so the texts are switched first. If a load
     * is still pending when this runs, its result will show the update texts.
     */
    public void upDataUserInfo(String path, String name, String text, String birthday, String sex, String address) {
        isFailedText = "更新失败";
        isSucceedText = "更新成功";
        mIUserInfoView.showProgressDialog("更新中…");
        mUserInfoModel.upDataUsetInfoData(path, name, text, birthday, sex, address, this);
    }
}
