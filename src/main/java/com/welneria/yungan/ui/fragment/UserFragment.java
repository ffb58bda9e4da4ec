/*
 * Runs the user profile screen. On setup it registers with ObserverManager, reads the optional
 * "visibility" and "banner" arguments, shows a default round icon, and starts a pull-to-refresh
 * that asks UserPresenter for the login state. The presenter answers through the IUserView
 * callbacks, which fill or reset the name, about text and icon, or open another activity. Clicks
 * from the bound rows go through onViewClicked to the presenter, straight to an activity, to a
 * permission request followed by a video capture, or to a contact popup. Messages pushed through
 * the observer are toasted and handed to the presenter until onDestroyView unregisters.
 */
package com.welneria.yungan.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.welneria.yungan.R;
import com.welneria.yungan.base.BaseFragment;
import com.welneria.yungan.model.bean.Login;
import com.welneria.yungan.model.observable.ObserverListener;
import com.welneria.yungan.model.observable.ObserverManager;
import com.welneria.yungan.presenter.UserPresenter;
import com.welneria.yungan.ui.activity.CodeLoginActivity;
import com.welneria.yungan.ui.activity.FeedbackActivity;
import com.welneria.yungan.ui.activity.PublishNewsActivity;
import com.welneria.yungan.ui.activity.PublishPhotoActivity;
import com.welneria.yungan.ui.activity.PublishVideoPlayActivity;
import com.welneria.yungan.ui.activity.PublishVideosActivity;
import com.welneria.yungan.ui.activity.PublishWuliActivity;
import com.welneria.yungan.ui.activity.PublishWulisActivity;
import com.welneria.yungan.ui.activity.PushInterestActivity;
import com.welneria.yungan.ui.activity.SettingsActivity;
import com.welneria.yungan.ui.activity.TodayGoldActivity;
import com.welneria.yungan.ui.activity.UserInfoActivity;
import com.welneria.yungan.ui.activity.WalletActivity;
import com.welneria.yungan.utils.FileUtils;
import com.welneria.yungan.utils.ImageUtils;
import com.welneria.yungan.utils.LoginStateUtils;
import com.welneria.yungan.view.IUserView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 我的页面
 *
 */
public class UserFragment extends BaseFragment implements IUserView, ObserverListener {

    @Bind(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @Bind(R.id.tv_user_name)
    TextView mTvUserName;
    @Bind(R.id.ll_photo)
    AutoLinearLayout mDtPhoto;
    @Bind(R.id.ll_video)
    AutoLinearLayout mDtVideo;
    @Bind(R.id.ll_layout)
    AutoLinearLayout mLlLayout;
    @Bind(R.id.ll_gif)
    AutoLinearLayout mDtGif;
    @Bind(R.id.ll_wallet)
    AutoLinearLayout mLlWallet;
    @Bind(R.id.rl_publish_photo)
    AutoRelativeLayout mDtPublishPhoto;
    @Bind(R.id.rl_publish_video)
    AutoRelativeLayout mDtPublishVideo;
    @Bind(R.id.rl_publish_gif)
    AutoRelativeLayout mDtPublishGif;
    @Bind(R.id.rl_setting)
    AutoRelativeLayout mDtSetting;
    @Bind(R.id.rl_push)
    AutoRelativeLayout mDtPush;
    @Bind(R.id.rl_opinion)
    AutoRelativeLayout mDtOpinion;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_user_about)
    TextView mTvUserAbout;
    @Bind(R.id.iv_look_at_linformation)
    ImageView mIvLookAtLinformation;
    /**
     * Assigned at the end of initView. It must be set before any refresh callback fires, because
     * the refresh listener reads it only when invoked.
     */
    private UserPresenter mUserPresenter;
    /**
     * Replaced on every openPop call. Its dismiss listener restores the window alpha.
     */
    private PopupWindow mPopupWindow;
    //视频请求码
    private int KEY_REQUEST_VIDEO = 1332;

    @Override
    protected void initView() {
        // Registers for observerUpData. The matching remove is in onDestroyView, so messages stop
        // once the view is torn down.
        ObserverManager.getInstance().add(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 for a missing key. So arguments that exist but lack
            // "visibility" hide the photo, publish-photo, wallet and banner views, the same as an
            // explicit 0.
            int visibility = arguments.getInt("visibility");
            String banner = arguments.getString("banner");
            // The banner is loaded even when the view is hidden a few lines later.
            Glide.with(mContext).load(banner).into(mIvLookAtLinformation);
            if (visibility == 0) {
                mDtPhoto.setVisibility(View.GONE);
                mDtPublishPhoto.setVisibility(View.GONE);
                mLlWallet.setVisibility(View.GONE);
                mIvLookAtLinformation.setVisibility(View.GONE);
            }
        }
        // Shows the launcher icon, cropped round, until login data arrives through isLogin.
        Glide.with(mContext)
                .load(R.mipmap.ic_launcher)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.ic_launcher))
                .into(mIvUserIcon);
        // autoRefresh fires the listener set in initListener, which asks the presenter for the
        // login state. isLogin and isNoLogin both call stop() to end the refresh animation.
        mRefreshLayout.autoRefresh();
        // Load-more is off, so only pull-to-refresh reloads this screen. stop() still calls
        // finishLoadMore without harm.
        mRefreshLayout.setEnableLoadMore(false);
        mUserPresenter = new UserPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mUserPresenter.getLoginstate());
    }

    @OnClick({R.id.ll_gif, R.id.ll_photo, R.id.rl_setting, R.id.rl_user_layout, R.id.rl_push,
            R.id.rl_opinion, R.id.rl_publish_video, R.id.rl_publish_photo,
            R.id.rl_publish_gif,
            R.id.ll_wallet, R.id.ll_video, R.id.rl_phone,R.id.iv_look_at_linformation})
    public void onViewClicked(View view) {
        // Some cases defer to the presenter, which answers through one of the isGoTo callbacks
        // below. Others open an activity directly. Ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.iv_look_at_linformation:
                $startActivity(TodayGoldActivity.class);
                break;
            case R.id.ll_gif:
                mUserPresenter.goToPublishWulis();
                break;

            case R.id.ll_photo:
                mUserPresenter.goToPublishNews();
                break;
            case R.id.ll_video:
                mUserPresenter.goToPublishVideos();
                break;
            case R.id.rl_setting:
                $startActivity(SettingsActivity.class);
                break;
            case R.id.rl_phone:
                openPop();
                break;
            case R.id.rl_push:
                mUserPresenter.goToPushInterest();
                break;
            case R.id.rl_user_layout:
                // The fragment's callbacks for this flow are isLoginState, which opens
                // UserInfoActivity, and isNoLoginState, which opens CodeLoginActivity.
                mUserPresenter.userClick();
                break;
            case R.id.rl_opinion:
                mUserPresenter.goToFeedback();
                break;
            case R.id.ll_wallet:
                mUserPresenter.goToWallet();
                break;
            case R.id.rl_publish_video:
                $startActivity(PublishVideoPlayActivity.class);
                break;
            case R.id.rl_publish_gif:
                //赋予动态权限
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO});
                break;
            case R.id.rl_publish_photo:
                $startActivity(PublishPhotoActivity.class);
                break;
        }
    }

    /**
     * 拨打电话.
     */
    public void callPhone(String telPhone) {
        // ACTION_DIAL only opens the dialer with the number filled in. It places no call, so no
        // call permission is needed.
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + telPhone);
        phoneIntent.setData(data);
        startActivity(phoneIntent);
    }

    @Override
    protected void permissionSuccess() {
        // The base class handling runs first, then the capture intent is launched.
        super.permissionSuccess();
        //启动相机
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        //限定时长为60秒
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
        startActivityForResult(intent, KEY_REQUEST_VIDEO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed. A cancelled capture returns RESULT_CANCELED and is ignored, and
        // other request codes pass through to super only.
        if (requestCode == KEY_REQUEST_VIDEO && resultCode == Activity.RESULT_OK) {
            Bundle bundle = new Bundle();
            // The returned content Uri is turned into a file path and passed to
            // PublishWuliActivity under the key "wulipath".
            String realFilePath = FileUtils.getInstance().getRealFilePath(mContext, data.getData());
            bundle.putString("wulipath", realFilePath);
            $startActivity(PublishWuliActivity.class, bundle);
        }
    }

    @Override
    public void isLogin(Login.DataBean dataBean) {
        stop();
        updataUserInfo(dataBean);
    }

    private void updataUserInfo(Login.DataBean data) {
        mTvUserName.setText(data.getUsername());
        mTvUserAbout.setText(data.getText());
        String src = data.getSrc();
        // Only an exactly empty result selects the launcher icon. Any other value, including null,
        // goes to the URL branch.
        String iconUrl = ImageUtils.getInstance().removeDot(src);
        if ("".equals(iconUrl)) {
            Glide.with(mContext)
                    .load(R.mipmap.ic_launcher)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .placeholder(R.mipmap.ic_launcher))
                    .into(mIvUserIcon);
        } else {
            Glide.with(mContext)
                    .load(iconUrl)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .placeholder(R.mipmap.ic_launcher))
                    .into(mIvUserIcon);
        }
    }

    /**
     * Ends both the refresh and load-more states and clears no-more-data, so the next pull works
     * normally.
     */
    private void stop() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void isNoLogin() {
        stop();
        // Unlike the no-argument updataUserInfo, this leaves the about text and icon as they were.
        mTvUserName.setText(R.string.login_text);
    }

    @Override
    public void isGoToFeedback() {
        $startActivity(FeedbackActivity.class);
    }

    @Override
    public void isGoToPushInterest() {
        $startActivity(PushInterestActivity.class);
    }

    @Override
    public void isGoToPublishNews() {
        $startActivity(PublishNewsActivity.class);

    }

    @Override
    public void isGoToPublishVideos() {
        $startActivity(PublishVideosActivity.class);

    }

    @Override
    public void isGoToPublishWulis() {
        $startActivity(PublishWulisActivity.class);

    }

    @Override
    public void isGoToWalletVideos() {
        $startActivity(WalletActivity.class);

    }

    @Override
    public void isLoginState() {
        $startActivity(UserInfoActivity.class);

    }

    @Override
    public void isNoLoginState() {
        $startActivity(CodeLoginActivity.class);

    }

    @Override
    public void isUpDataUserLogin() {
        // Reads the stored login state from LoginStateUtils instead of taking data from the
        // presenter.
        updataUserInfo(LoginStateUtils.getInstance().getLoginState());
    }

    /**
     * Changes the whole activity window, not just this fragment. openPop uses 0.5 to dim the
     * screen behind the popup, and the dismiss listener sets it back to 1.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void isNoUpDataUserLogin() {
        // Resets to the logged-out display: the login prompt, empty about text and the default
        // icon.
        updataUserInfo();
    }

    private void updataUserInfo() {
        mTvUserName.setText(R.string.login_text);
        mTvUserAbout.setText("");
        Glide.with(mContext)
                .load(R.mipmap.ic_launcher)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.ic_launcher))
                .into(mIvUserIcon);
    }

    public void openPop() {
        // Inflated with no parent, because the popup window supplies the container.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.popup_list, null);
        AutoRelativeLayout tv_email = (AutoRelativeLayout) inflate.findViewById(R.id.tv_email);
        TextView tv_phone = (TextView) inflate.findViewById(R.id.tv_phone);
        mPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundAlpha(0.5f);
        // Focus, outside touch and a non-null background drawable together let a tap outside or
        // the back key dismiss the popup.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.Animation);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // mLlLayout only provides the window token. The popup sits at the bottom left of that
        // window with no offset.
        mPopupWindow.showAtLocation(mLlLayout, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        // Runs on every kind of dismissal, so the dim set above is always undone.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        tv_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = "support@mail.example";
                // Copies a fixed support address to the clipboard, confirms with a toast, then
                // closes the popup.
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(email);
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_LONG).show();
                mPopupWindow.dismiss();
            }
        });
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the window alpha before the dialer covers the screen.
                mPopupWindow.dismiss();
                String phone = "000-00000000";
                callPhone(phone);
            }
        });
    }

    //这里就是用来接收传递过来的数据
    @Override
    public void observerUpData(Object msg) {
        // msg must be a String, or this cast throws before the presenter sees it.
        toast((String)msg);
        mUserPresenter.upData(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters so the manager no longer calls into a fragment whose views are gone.
        ObserverManager.getInstance().remove(this);
    }
}
