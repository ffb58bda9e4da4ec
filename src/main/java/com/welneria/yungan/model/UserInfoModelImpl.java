/*
 * Fetches and updates the logged-in user's profile through NetWorks and gives the listener the
 * profile, a sex label and an avatar address. Both methods read the user id from LoginStateUtils
 * without a null check, so they must only be called while a login state exists. On state 200, the
 * phone number is masked in the bean before delivery, and then the sex code and avatar source
 * drive further callbacks. The update path also copies the new name, text and avatar into the
 * cached Login and notifies ObserverManager. Any other state, or a stream error, reports a
 * failure.
 */
package com.welneria.yungan.model;

import com.blankj.utilcode.util.CacheUtils;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.bean.Login;
import com.welneria.yungan.model.bean.UserInfo;
import com.welneria.yungan.model.listener.OnUserInfoListener;
import com.welneria.yungan.model.listener.model.UserInfoModel;
import com.welneria.yungan.model.observable.ObserverManager;
import com.welneria.yungan.network.NetWorks;
import com.welneria.yungan.utils.ImageUtils;
import com.welneria.yungan.utils.LoginStateUtils;
import com.welneria.yungan.widget.HttpParameterBuilder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserInfoModelImpl implements UserInfoModel {

    @Override
    public void getUsetInfoData(OnUserInfoListener listener) {
        // With no login state, this line throws NullPointerException before any request is made.
        NetWorks.userInfo(LoginStateUtils.getInstance().getLoginState().getId(),
                new Observer<UserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        if (userInfo.getState() == 200) {
                            String newPhone;
                            // Only the first entry of data is used. An empty list throws
                            // IndexOutOfBoundsException here, and a null phone throws at the
                            // length check.
                            String phone = userInfo.getData().get(0).getPhone();
                            // For 11 or more characters, the code keeps indexes 0-2, inserts four
                            // stars and keeps everything from index 7, so 12345678901 becomes
                            // 123****8901. Shorter numbers pass through unmasked.
                            if (phone.length() >= 11) {
                                // 隐藏手机号中间四位
                                newPhone = phone.substring(0, 3) + "****" + phone.substring(7);
                            } else {
                                newPhone = phone;
                            }
                            // The masked value replaces the phone in the bean itself, so the
                            // listener receives only the masked number.
                            userInfo.getData().get(0).setPhone(newPhone);
                            listener.isUserInfoDataResponseSucceed(userInfo);
                            // Sex code "0" maps to 男. Any other value, null included, maps to 女.
                            if ("0".equals(userInfo.getData().get(0).getSex())) {
                                listener.isUserInfoSexResponseSucceed("男");
                            } else {
                                listener.isUserInfoSexResponseSucceed("女");
                            }
                            // Only an exact empty string counts as having no avatar, so a null src
                            // takes the else branch.
                            if ("".equals(userInfo.getData().get(0).getSrc())) {
                                listener.isNoUserInfoIconResponseSucceed();
                            } else {
                                String imgUrl = userInfo.getData().get(0).getSrc();
                                listener.isUserInfoIconResponseSucceed(ImageUtils.getInstance().removeDot(imgUrl));
                            }
                        } else {
                            listener.isUserInfoDataResponseFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.isUserInfoDataResponseFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 修改用户信息
     *
     * @param path
     * @param name
     * @param text
     * @param birthday
     * @param sex
     * @param address
     * @param listener
     */
    @Override
    public void upDataUsetInfoData(String path, final String name, final String text,
                                   String birthday, final String sex, final String address,
                                   final OnUserInfoListener listener) {
        // As in getUsetInfoData, a missing login state makes this line throw NullPointerException.
        String uid = LoginStateUtils.getInstance().getLoginState().getId();
        int sexState;
        // Exactly 男 is sent as 0, and anything else is sent as 1, including 女 and an empty string.
        // These are the same codes the reply is decoded with below.
        if (!"男".equals(sex)) {
            sexState = 1;
        } else {
            sexState = 0;
        }

        // The avatar file at path is attached under the key img, together with the text fields and
        // the numeric sex code.
        NetWorks.upDataUserInfo(HttpParameterBuilder.newBuilder()
                        .addParameter("uid", uid)
                        .addParameter("username", name)
                        .addParameter("text", text)
                        .addParameter("birthday", birthday)
                        .addParameter("sex", sexState)
                        .addParameter("address", address)
                        .addFiles("img", path).bulider(),
                new Observer<UserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        if (userInfo.getState() == 200) {
                            String newPhone;
                            String phone = userInfo.getData().get(0).getPhone();
                            if (phone.length() >= 11) {
                                // 隐藏手机号中间四位
                                newPhone = phone.substring(0, 3) + "****" + phone.substring(7);
                            } else {
                                newPhone = phone;
                            }
                            userInfo.getData().get(0).setPhone(newPhone);
                            listener.isUserInfoDataResponseSucceed(userInfo);

                            // The cached Login is read back and changed field by field, so its
                            // other stored data stays as it was. This requires a Login to be
                            // cached under LOGIN_CACHE.
                            Login login = CacheUtils.getInstance().getParcelable(Constants.LOGIN_CACHE, Login.CREATOR);
                            login.getData().setUsername(userInfo.getData().get(0).getUsername());
                            login.getData().setText(userInfo.getData().get(0).getText());
                            login.getData().setSrc(userInfo.getData().get(0).getSrc());
                            // Writing under the same key replaces the previously cached login.
                            CacheUtils.getInstance().put(Constants.LOGIN_CACHE, login);

                            // Observers are notified only after the cache is written, so anything
                            // they read from the cache is already current.
                            ObserverManager.getInstance().notifyObserver("修改成功");

                            if ("0".equals(userInfo.getData().get(0).getSex())) {
                                listener.isUserInfoSexResponseSucceed("男");
                            } else {
                                listener.isUserInfoSexResponseSucceed("女");
                            }
                            if ("".equals(userInfo.getData().get(0).getSrc())) {
                                listener.isNoUserInfoIconResponseSucceed();
                            } else {
                                String imgUrl = userInfo.getData().get(0).getSrc();
                                listener.isUserInfoIconResponseSucceed(ImageUtils.getInstance().removeDot(imgUrl));
                            }
                        } else {
                            listener.isUserInfoDataResponseFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.isUserInfoDataResponseFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
