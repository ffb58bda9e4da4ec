/*
 * Robolectric tests that walk the account and settings screens reached from the My tab, driving
 * real views and checking texts, toasts, dialogs and started intents. Each test first sets up its
 * state: logged out, by removing the cached login, or logged in, through TestSupport.login or
 * newUser. It then launches to the main screen with myTab and follows screens with
 * AppFlow.openNext. Private helpers type into fields, tap and collect toasts, answer dialogs and
 * pickers, and imitate leaving a screen and coming back. Fresh users with random phones keep tests
 * from sharing backend state, apart from the fixed account 13800000000.
 */
package com.welneria.yungan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Instrumentation;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.blankj.utilcode.util.CacheUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welneria.yungan.AppFlow;
import com.welneria.yungan.R;
import com.welneria.yungan.TestSupport;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.bean.Code;
import com.welneria.yungan.model.bean.Login;
import com.welneria.yungan.network.NetWorks;
import com.welneria.yungan.ui.activity.BlacklistActivity;
import com.welneria.yungan.ui.activity.ChangePasswordActivity;
import com.welneria.yungan.ui.activity.CodeLoginActivity;
import com.welneria.yungan.ui.activity.FeedbackActivity;
import com.welneria.yungan.ui.activity.LoginActivity;
import com.welneria.yungan.ui.activity.MainActivity;
import com.welneria.yungan.ui.activity.PublishNewsActivity;
import com.welneria.yungan.ui.activity.PublishVideosActivity;
import com.welneria.yungan.ui.activity.PublishWulisActivity;
import com.welneria.yungan.ui.activity.PushInterestActivity;
import com.welneria.yungan.ui.activity.SettingsActivity;
import com.welneria.yungan.ui.activity.UserAboutActivity;
import com.welneria.yungan.ui.activity.UserAgreementActivity;
import com.welneria.yungan.ui.activity.UserInfoActivity;
import com.welneria.yungan.ui.activity.WalletActivity;
import com.welneria.yungan.utils.FragmentUtil;
import com.welneria.yungan.utils.LoginStateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observer;

/** The account and settings jobs, from the My tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * ButterKnife's click debounce is static and may still be on from an earlier test's click:
     * reset it before and after each test.
     */
    @Before
    @After
    public void freshProcess() throws Exception {
        // Idling first lets work left posted on the main looper run before the flag is set.
        shadowOf(Looper.getMainLooper()).idle();
        // The static field is private, so it is reached by reflection and set with a null
        // receiver.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    /** MainActivity's My tab, logged out unless loggedIn. */
    private static View myTab(boolean loggedIn) {
        if (!loggedIn) {
            // Removing the cached login makes the app start logged out. For loggedIn, the caller
            // must already have cached a login, as TestSupport.login and newUser do.
            CacheUtils.getInstance().remove(Constants.LOGIN_CACHE);
        }
        MainActivity main = AppFlow.launchToNews();
        main.findViewById(R.id.tabbar_user).performClick();
        // Idling lets the tab switch's fragment work run, so that getFragment finds the My
        // fragment with its view.
        shadowOf(Looper.getMainLooper()).idle();
        return FragmentUtil.getInstance().getFragment(R.id.tabbar_user, 1, null).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Sets the text directly, which still passes through the field's input filters and watchers,
     * as the code field's rejection of "-" shows.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Leaves the screen for five seconds, as to read an SMS, and comes back to it. */
    private static void awayAndBack(Activity a) {
        // The lifecycle runs pause, stop, then restart, start and resume. Main-looper time moves
        // five seconds while the screen is stopped, so its timers keep running.
        Instrumentation host = new Instrumentation();
        host.callActivityOnPause(a);
        host.callActivityOnStop(a);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        host.callActivityOnRestart(a);
        host.callActivityOnStart(a);
        host.callActivityOnResume(a);
    }

    /** Taps the view and waits for the toast it leads to. */
    private static String toastOf(View view) {
        // Resetting first means an older toast cannot satisfy the wait.
        ShadowToast.reset();
        view.performClick();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void smsCodeLoginFromTheGateTellsSettingsAndTheMyTab() {
        View tab = myTab(false);
        assertEquals("点击登录", text(tab, R.id.tv_user_name));
        tab.findViewById(R.id.rl_setting).performClick();
        SettingsActivity settings = AppFlow.openNext();
        assertFalse(settings.findViewById(R.id.btn_quit_login).isShown());
        settings.findViewById(R.id.tv_user_info).performClick();
        CodeLoginActivity login = AppFlow.openNext();

        String phone = TestSupport.newPhone();
        type(login, R.id.et_mobile, phone);
        Button get = login.findViewById(R.id.btn_login_code);
        assertEquals("发送成功", toastOf(get));
        assertFalse(get.isEnabled());
        // One second in, the button reads "59", so the countdown starts at 60.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59", get.getText().toString());
        // Reading the SMS elsewhere does not halt the countdown.
        awayAndBack(login);
        // Five seconds away plus 60 more makes 65 seconds, past the 60-second countdown, so the
        // button shows its label again and is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", get.getText().toString());
        assertTrue(get.isEnabled());
        // The "-" is dropped, leaving "12", and a toast names the rule.
        type(login, R.id.et_code, "12-");
        assertEquals("12", text(login, R.id.et_code));
        assertEquals("只能输入字母或数字", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_code, TestSupport.smsCode(phone));
        // The agreement checkbox must be ticked before the login is sent.
        login.findViewById(R.id.checkbox).performClick();
        login.findViewById(R.id.btn_login).performClick();

        // Waits on the real reply. The settings screen's quit button and the tab's name then
        // update without either being reopened.
        TestSupport.await(login::isFinishing);
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.findViewById(R.id.btn_quit_login).isShown());
        assertTrue(text(tab, R.id.tv_user_name).matches("用户\\d+"));
    }

    @Test
    public void passwordLoginFromTheSmsScreenChecksThePassword() {
        View tab = myTab(false);
        tab.findViewById(R.id.rl_user_layout).performClick();
        CodeLoginActivity codeLogin = AppFlow.openNext();
        codeLogin.findViewById(R.id.forget_password).performClick();
        LoginActivity login = AppFlow.openNext();
        type(login, R.id.et_mobile, "13800000000");
        login.findViewById(R.id.checkbox).performClick();
        View button = login.findViewById(R.id.btn_login);
        // With no password, the error comes before any request is sent. A wrong password reaches
        // the backend and fails there.
        assertEquals("密码不能为空", toastOf(button));
        type(login, R.id.et_password, "654321");
        assertEquals("登陆失败", toastOf(button));
        type(login, R.id.et_password, "123456");
        button.performClick();

        TestSupport.await(login::isFinishing);
        // A password login started from the SMS screen closes both login screens.
        assertTrue(codeLogin.isFinishing());
        assertEquals("小云", text(tab, R.id.tv_user_name));
        assertEquals("爱看新闻", text(tab, R.id.tv_user_about));
    }

    @Test
    public void logoutAfterTheConfirmDialogResetsTheMyTab() {
        // Caches the login before the launch, so myTab(true) starts logged in.
        TestSupport.login("13800000000", "123456");
        View tab = myTab(true);
        assertEquals("小云", text(tab, R.id.tv_user_name));
        tab.findViewById(R.id.rl_setting).performClick();
        SettingsActivity settings = AppFlow.openNext();
        settings.findViewById(R.id.btn_quit_login).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出登录吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the logout work that the positive button posted, before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(settings.isFinishing());
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("点击登录", text(tab, R.id.tv_user_name));
        assertEquals("", text(tab, R.id.tv_user_about));
    }

    @Test
    public void theAgreementOpensFromSettingsAndBothLoginScreens() {
        View tab = myTab(false);
        tab.findViewById(R.id.rl_setting).performClick();
        SettingsActivity settings = AppFlow.openNext();
        settings.findViewById(R.id.tv_agreement).performClick();
        UserAgreementActivity agreement = AppFlow.openNext();
        assertEquals("协议规则", text(agreement, R.id.tv_title));
        WebView web = agreement.findViewById(R.id.webView);
        // The agreement page is loaded from under Constants.URL.
        assertEquals(Constants.URL + "/agreement.html", shadowOf(web).getLastLoadedUrl());

        settings.findViewById(R.id.tv_change_password).performClick();
        CodeLoginActivity codeLogin = AppFlow.openNext();
        // The agreement link is a span inside the text, so it is tapped by calling its onClick
        // directly.
        tapLink(codeLogin);
        assertEquals(UserAgreementActivity.class.getName(), nextStarted());
        codeLogin.findViewById(R.id.forget_password).performClick();
        tapLink(AppFlow.openNext());
        assertEquals(UserAgreementActivity.class.getName(), nextStarted());
    }

    private static void tapLink(Activity login) {
        // The text must be Spanned and hold at least one ClickableSpan; otherwise the cast or the
        // array index throws.
        TextView link = login.findViewById(R.id.user_agreement);
        Spanned text = (Spanned) link.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
    }

    private static String nextStarted() {
        // Idling lets the posted start run. getNextStartedActivity then removes that intent, so
        // each call reads a later start.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void myTabRowsOpenTheirScreensOnlyWhenLoggedIn() {
        View tab = myTab(false);
        // rows and screens pair up by index: the first row opens UserInfoActivity and the last
        // opens WalletActivity.
        int[] rows = {R.id.rl_user_layout, R.id.rl_push, R.id.rl_opinion, R.id.ll_photo, R.id.ll_video, R.id.ll_gif, R.id.ll_wallet};
        for (int row : rows) {
            tab.findViewById(row).performClick();
            // While logged out, every row leads to the SMS login screen instead.
            assertEquals(CodeLoginActivity.class.getName(), nextStarted());
        }
        // The login is cached while the tab is already showing. The tab's root view is a
        // SmartRefreshLayout, and refreshing it, then idling, makes the tab read the login again.
        TestSupport.login("13800000000", "123456");
        ((SmartRefreshLayout) tab).autoRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小云", text(tab, R.id.tv_user_name));
        assertEquals("爱看新闻", text(tab, R.id.tv_user_about));
        Class<?>[] screens = {UserInfoActivity.class, PushInterestActivity.class, FeedbackActivity.class, PublishNewsActivity.class,
                PublishVideosActivity.class, PublishWulisActivity.class, WalletActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tab.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted());
        }
    }

    @Test
    public void profileEditsAreSavedAndShowOnTheMyTab() throws Exception {
        String phone = TestSupport.newPhone();
        TestSupport.newUser(phone);
        View tab = myTab(true);
        tab.findViewById(R.id.rl_user_layout).performClick();
        UserInfoActivity info = AppFlow.openNext();
        TestSupport.await(() -> text(info, R.id.tv_phone).length() > 0);
        // Digits 3 to 6 of the phone are masked, so 13700123000 shows as 137****3000.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(info, R.id.tv_phone));
        assertEquals("男", text(info, R.id.tv_sex));

        edit(info, R.id.ll_name, "云友");
        TestSupport.await(() -> text(info, R.id.tv_name).equals("云友"));
        info.findViewById(R.id.ll_sex).performClick();
        // Item 1 of the sex dialog is its second choice, which shows as 女.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        TestSupport.await(() -> text(info, R.id.tv_sex).equals("女"));
        info.findViewById(R.id.ll_birthday).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero based, so month 4 is May and the field shows 1995-05-06.
        date.updateDate(1995, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> text(info, R.id.tv_birthday).equals("1995-05-06"));
        edit(info, R.id.ll_address, "杭州");
        TestSupport.await(() -> text(info, R.id.tv_address).equals("杭州"));
        info.findViewById(R.id.ll_about).performClick();
        // The intent is peeked before openNext takes it from the queue, because the result must be
        // handed back against the intent that started the about screen.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        UserAboutActivity about = AppFlow.openNext();
        type(about, R.id.ed_about, " 爱旅行 ");
        about.findViewById(R.id.publish).performClick();
        // The about screen's result is passed to the info screen by hand. The spaces typed around
        // the text are gone when the text shows.
        shadowOf(info).receiveResult(request, shadowOf(about).getResultCode(), shadowOf(about).getResultIntent());
        TestSupport.await(() -> text(info, R.id.tv_about).equals("爱旅行"));
        pickPicture(info, info.findViewById(R.id.ll_icon));
        // The picture upload is done once the cached login's picture path points under
        // Constants.URL's upload folder.
        TestSupport.await(() -> LoginStateUtils.getInstance().getLoginState().getSrc().startsWith(Constants.URL + "/upload/"));

        // The tab shows the new name and about text without a refresh.
        assertEquals("云友", text(tab, R.id.tv_user_name));
        assertEquals("爱旅行", text(tab, R.id.tv_user_about));
        tab.findViewById(R.id.rl_user_layout).performClick();
        UserInfoActivity again = AppFlow.openNext();
        TestSupport.await(() -> text(again, R.id.tv_name).equals("云友"));
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("1995-05-06", text(again, R.id.tv_birthday));
        assertEquals("杭州", text(again, R.id.tv_address));
        assertEquals("爱旅行", text(again, R.id.tv_about));
    }

    private static void edit(Activity a, int row, String value) {
        a.findViewById(row).performClick();
        // The dialog's custom view is a single TextView, and its text becomes the new value.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) shadowOf(dialog).getView()).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aChangedPasswordLogsIn() {
        String phone = TestSupport.newPhone();
        Login.DataBean me = TestSupport.newUser(phone);
        View tab = myTab(true);
        tab.findViewById(R.id.rl_setting).performClick();
        SettingsActivity settings = AppFlow.openNext();
        settings.findViewById(R.id.tv_change_password).performClick();
        ChangePasswordActivity change = AppFlow.openNext();
        View publish = change.findViewById(R.id.publish);
        type(change, R.id.et_pwd, "abc123");
        // The eye in the 新密码 row shows 新密码.
        ViewGroup pwdRow = (ViewGroup) change.findViewById(R.id.et_pwd).getParent();
        // The eye is the last child of the row that holds et_pwd.
        pwdRow.getChildAt(pwdRow.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) change.findViewById(R.id.et_pwd)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        type(change, R.id.et_again_pwd, "abc123");
        // Without an SMS code, the change is refused.
        assertEquals("修改密码失败", toastOf(publish));
        Button get = change.findViewById(R.id.btn_login_code);
        assertEquals("获取验证码成功", toastOf(get));
        assertFalse(get.isEnabled());
        awayAndBack(change);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", get.getText().toString());
        assertTrue(get.isEnabled());
        String code = TestSupport.smsCode(phone);
        // Picks a code that is sure to differ from the real one: 000000, or 111111 when 000000 is
        // the real code.
        type(change, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        assertEquals("修改密码失败", toastOf(publish));
        type(change, R.id.et_code, code);
        // With the right code, a mismatched second password is refused, and so is an empty one.
        type(change, R.id.et_again_pwd, "abc124");
        assertEquals("修改密码失败", toastOf(publish));
        type(change, R.id.et_again_pwd, "");
        assertEquals("修改密码失败", toastOf(publish));
        type(change, R.id.et_again_pwd, "abc123");
        assertEquals("修改密码成功", toastOf(publish));
        assertTrue(change.isFinishing());
        // The new password logs in as the same user id.
        assertEquals(me.getId(), TestSupport.login(phone, "abc123").getId());
    }

    @Test
    public void unblockingEveryAuthorLeavesAnEmptyBlacklist() {
        Login.DataBean me = TestSupport.newUser(TestSupport.newPhone());
        // Two authors are blocked over the network before the launch, so the blacklist opens with
        // two rows.
        TestSupport.reply((Observer<Code> o) -> NetWorks.defriend("2", "102", "8", "", me.getId(), o));
        TestSupport.reply((Observer<Code> o) -> NetWorks.defriend("3", "108", "8", "", me.getId(), o));
        View tab = myTab(true);
        View list = blacklist(tab, 2);
        assertTrue(AppFlow.texts(list).containsAll(Arrays.asList("每日资讯", "体育快报")));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Removing the first row shows a dialog. Once the dialog closes, the second author has
        // moved to the top row.
        rows.getChildAt(0).findViewById(R.id.tv_remove).performClick();
        TestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(list.findViewById(R.id.tv_no_blacklist).isShown());
        assertEquals("体育快报", text(rows.getChildAt(0), R.id.tv_name));
        rows.getChildAt(0).findViewById(R.id.tv_remove).performClick();
        TestSupport.await(() -> list.findViewById(R.id.tv_no_blacklist).isShown());
        assertEquals("暂无拉黑", text(list, R.id.tv_no_blacklist));
        // A freshly opened screen must also show the empty hint, with a row count of 0.
        View reopened = blacklist(tab, 0);
        TestSupport.await(() -> reopened.findViewById(R.id.tv_no_blacklist).isShown());
        assertEquals("暂无拉黑", text(reopened, R.id.tv_no_blacklist));
    }

    @Test
    public void aFailedUnblockPutsTheRowBack() {
        Login.DataBean me = TestSupport.newUser(TestSupport.newPhone());
        TestSupport.reply((Observer<Code> o) -> NetWorks.defriend("4", "101", "8", "", me.getId(), o));
        View list = blacklist(myTab(true), 1);
        // The block is removed over the network before the tap, so the screen's own remove request
        // fails.
        TestSupport.reply((Observer<Code> o) -> NetWorks.removeBlacklist(me.getId(), "4", o));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals("解除拉黑失败", toastOf(rows.getChildAt(0).findViewById(R.id.tv_remove)));
        // After the failure, the removed row comes back and the empty hint stays hidden.
        TestSupport.await(() -> AppFlow.listRows(list) == 1);
        assertFalse(list.findViewById(R.id.tv_no_blacklist).isShown());
    }

    /** Settings, then its blacklist row; waits for that many rows. */
    private static View blacklist(View tab, int rows) {
        tab.findViewById(R.id.rl_setting).performClick();
        SettingsActivity settings = AppFlow.openNext();
        settings.findViewById(R.id.tv_blacklist).performClick();
        BlacklistActivity blacklist = AppFlow.openNext();
        View root = blacklist.getWindow().getDecorView();
        // getLatestDialog is read straight away, so a dialog must already have been shown. The
        // wait ends once that dialog has closed and the list shows the expected number of rows; a
        // count of 0 also matches when no list is shown.
        TestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing() && AppFlow.listRows(root) == rows);
        return root;
    }

    @Test
    public void aSavedPushSwitchIsStillOffWhenTheScreenReopens() throws InterruptedException {
        TestSupport.newUser(TestSupport.newPhone());
        View tab = myTab(true);
        tab.findViewById(R.id.rl_push).performClick();
        RecyclerView rows = ((Activity) AppFlow.openNext()).findViewById(R.id.recycler_view);
        // The screen has six interest rows, and each switch starts on: one tap on the first switch
        // leaves it off.
        TestSupport.await(() -> rows.getChildCount() == 6);
        assertEquals("消闲", text(rows.getChildAt(0), R.id.tv_interest));
        AtomicInteger saved = new AtomicInteger();
        // Counts the adapter's onChanged calls, one for each reply the list shows.
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                saved.incrementAndGet();
            }
        });
        rows.getChildAt(0).findViewById(R.id.switch_store_state).performClick();
        TestSupport.await(() -> saved.get() == 1);
        // The next one is switched off and on again before the list shows the replies, which wait
        // for the main thread.
        View twice = rows.getChildAt(1).findViewById(R.id.switch_store_state);
        twice.performClick();
        // Sleeping in real time, without idling the main looper, lets the first reply arrive while
        // it stays queued, so the second tap comes before the list shows it. The count goes from 1
        // to 3.
        Thread.sleep(500);
        twice.performClick();
        TestSupport.await(() -> saved.get() == 3);

        tab.findViewById(R.id.rl_push).performClick();
        RecyclerView again = ((Activity) AppFlow.openNext()).findViewById(R.id.recycler_view);
        TestSupport.await(() -> again.getChildCount() == 6);
        for (int i = 0; i < 6; i++) {
            // Only the first switch stays off. The second, tapped twice, is on again, and so are
            // the untouched ones.
            assertEquals(i > 0, ((Switch) again.getChildAt(i).findViewById(R.id.switch_store_state)).isChecked());
        }
    }

    @Test
    public void feedbackWithAPictureIsSentAndListedAsWaiting() throws Exception {
        TestSupport.newUser(TestSupport.newPhone());
        View tab = myTab(true);
        tab.findViewById(R.id.rl_opinion).performClick();
        FeedbackActivity feedback = AppFlow.openNext();
        View send = feedback.findViewById(R.id.btn_present);
        // The checks run in order, empty content and then the email's form, before anything is
        // sent.
        assertEquals("提交内容为空", toastOf(send));
        type(feedback, R.id.ed_text, "夜间模式太亮");
        assertEquals("请留下您的邮箱", ((TextView) feedback.findViewById(R.id.ed_contact)).getHint().toString());
        type(feedback, R.id.ed_contact, "me@example");
        assertEquals("邮箱格式不对", toastOf(send));
        type(feedback, R.id.ed_contact, "me@example.com");
        pickPicture(feedback, feedback.findViewById(R.id.iv_feedback_icon));
        assertEquals("提交成功", toastOf(send));
        // Within one second of main-looper time after the success toast, the screen is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(feedback.isFinishing());

        // The new feedback is listed on the replies tab, in the waiting state.
        View replies = replies(tab);
        TestSupport.await(() -> AppFlow.texts(replies).contains("夜间模式太亮"));
        assertTrue(AppFlow.texts(replies).contains("待回复"));
    }

    @Test
    public void repliesShowTheirStateOrTheNoRepliesHint() {
        TestSupport.newUser(TestSupport.newPhone());
        View tab = myTab(true);
        View none = replies(tab);
        TestSupport.await(() -> none.findViewById(R.id.tv_hint).isShown());
        assertEquals("暂无回复", text(none, R.id.tv_hint));
        // Switching users only changes the cached login. A newly opened feedback screen then shows
        // the fixed account's replied item.
        TestSupport.login("13800000000", "123456");
        View replies = replies(tab);
        TestSupport.await(() -> AppFlow.texts(replies).contains("视频有时加载很慢"));
        assertTrue(AppFlow.texts(replies).contains("已回复"));
    }

    /** Feedback from the My tab, on its replies tab. */
    private static View replies(View tab) {
        tab.findViewById(R.id.rl_opinion).performClick();
        FeedbackActivity feedback = AppFlow.openNext();
        ((TabLayout) feedback.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting tab 1 and then idling shows the replies page.
        shadowOf(Looper.getMainLooper()).idle();
        return feedback.getWindow().getDecorView();
    }

    @Test
    public void settingsShowTheVersionAndClearTheCache() {
        View tab = myTab(false);
        // A launch fills the cache entry at index 7, so the clear has something to remove.
        assertNotNull(CacheUtils.getInstance().getString(Constants.CACHE[7]));
        tab.findViewById(R.id.rl_setting).performClick();
        SettingsActivity settings = AppFlow.openNext();
        assertEquals("1.0", text(settings, R.id.tv_versions));
        // Expects a size such as 1.2MB: digits, a point, one digit, then K, M or G before B.
        assertTrue(text(settings, R.id.tv_cache_size).matches("\\d+\\.\\d[KMG]B"));
        settings.findViewById(R.id.rl_clear_cache).performClick();
        assertEquals("0kb", text(settings, R.id.tv_cache_size));
        // Every key in Constants.CACHE is empty after the clear.
        for (String key : Constants.CACHE) {
            assertNull(CacheUtils.getInstance().getString(key));
        }
    }

    @Test
    public void customerServiceCopiesTheEmailAndOpensTheDialer() {
        View tab = myTab(false);
        tab.findViewById(R.id.rl_phone).performClick();
        // Each tap on the row shows a new popup window, and popup finds it by its email view.
        popup().findViewById(R.id.tv_email).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("support@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // Idling runs what the copy posted before the row is tapped again.
        shadowOf(Looper.getMainLooper()).idle();
        tab.findViewById(R.id.rl_phone).performClick();
        popup().findViewById(R.id.tv_phone).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-00000000", dial.getDataString());
    }

    /** The customer service popup's window. */
    private static View popup() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        View popup = null;
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            // Every window root is checked, and the last one that holds tv_email is kept. The
            // result is null when no root holds it.
            popup = root.findViewById(R.id.tv_email) != null ? root : popup;
        }
        return popup;
    }

    /** Taps the picture view, storage and camera allowed, and answers the album's picker with a small picture. */
    private static void pickPicture(Activity a, View icon) throws IOException {
        // Granting the permissions before the tap lets the picker open without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        icon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An 8 by 8 PNG in the app's cache folder serves as the picked picture.
        File file = new File(a.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The tap must have started an activity for result with ACTION_GET_CONTENT. The answer
        // carries the file's Uri, with RESULT_OK.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
