/*
 * Drives the app under Robolectric to check that gold earned on video, ad and article pages fills
 * the floating red packet, then shows in today's earnings and the wallet, and that withdrawals
 * obey their checks. Each test makes a user or logs in through TestSupport and moves between
 * screens with AppFlow's launch and openNext helpers. It advances the main looper by hand, so the
 * packet's ring fills without real waiting. TestSupport.await polls until the backend's
 * asynchronous replies reach the views. The private helpers keep no state: they wrap looper
 * idling, synthetic touch events, bottom-bar clicks and text reads, so each test reads as a series
 * of user steps.
 */
package com.welneria.yungan.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.roughike.bottombar.BottomBar;
import com.welneria.yungan.AppFlow;
import com.welneria.yungan.R;
import com.welneria.yungan.TestSupport;
import com.welneria.yungan.ui.activity.MainActivity;
import com.welneria.yungan.ui.activity.TodayGoldActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Earning gold on video, ad and article pages, today's earnings, the wallet and its records. */
@RunWith(RobolectricTestRunner.class)
public class GoldTest {
    /**
     * Shared by each test to grant permissions, read the launch intent and inspect started
     * activities through its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void watchingAVideoFillsTheRedPacketAndTheGoldReachesTodaysEarningsAndTheWallet() {
        // The totals below are exact equality checks, so the test starts from an account made just
        // for it.
        TestSupport.newUser(TestSupport.newPhone());
        MainActivity main = AppFlow.launchToNews();
        // tab returns the window's decor view, so AppFlow.list searches the whole screen; the
        // await holds the click back until the tab's list exists.
        View root = tab(main, R.id.tabbar_video);
        TestSupport.await(() -> AppFlow.list(root) != null);
        AppFlow.list(root).getChildAt(0).performClick();
        Activity details = AppFlow.openNext();
        View packet = details.findViewById(R.id.float_view);
        // Before any time passes the packet shows no text, so the later reward label can only come
        // from the filled ring.
        assertEquals(Collections.emptyList(), AppFlow.texts(packet));

        // Advances the looper by 30.5 s, one full ring plus enough margin that the reward label is
        // still shown when the await checks it.
        fillTheRing();
        TestSupport.await(() -> AppFlow.texts(packet).contains("+10金币"));
        // The cast requires the count label's background to be a ColorDrawable; any other drawable
        // type fails with ClassCastException rather than a clean assertion.
        assertEquals(Color.WHITE, ((ColorDrawable) packet.findViewById(R.id.tv_count).getBackground()).getColor());
        // DOWN and UP at one point with no MOVE, so the packet takes it as a click and opens
        // today's earnings.
        tap(packet);
        Activity today = AppFlow.openNext();
        // The record list fills from a later reply, so the row is awaited before the total is
        // read.
        TestSupport.await(() -> AppFlow.texts(today.findViewById(R.id.recycler_view_record)).contains("+10金币"));
        assertEquals("10金币", text(today, R.id.tv_all_gold_count));

        today.findViewById(R.id.tv_go_to_wallet).performClick();
        Activity wallet = AppFlow.openNext();
        // The wallet shows the bare number, without the unit suffix used on today's page: "10"
        // here against "10金币" above.
        TestSupport.await(() -> "10".equals(text(wallet, R.id.tv_gold)));
        // The colour checked next belongs to the balance's parent row, not to the text view.
        View balance = (View) wallet.findViewById(R.id.tv_gold).getParent();
        assertEquals(wallet.getColor(R.color.primary_dark), ((ColorDrawable) balance.getBackground()).getColor());
    }

    @Test
    public void anAdPageEarnsWhileTheReaderScrollsAndItsRedPacketCanBeDragged() {
        TestSupport.newUser(TestSupport.newPhone());
        // The permissions are granted before the app is started from its launcher intent, so any
        // check on that path already sees them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        AppFlow.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        AppFlow.openNext().findViewById(R.id.iv_ad_icon).performClick();
        Activity ad = AppFlow.openNext();
        View web = ad.findViewById(R.id.webView);
        View packet = ad.findViewById(R.id.float_view);

        // DOWN and MOVE with no UP leave the reader mid-scroll, which keeps the ad page's ring
        // running while fillTheRing advances time.
        touch(web, MotionEvent.ACTION_DOWN, 100, 300);
        touch(web, MotionEvent.ACTION_MOVE, 100, 200);
        fillTheRing();
        // Ad pages pay 20, against 10 on the video and article pages.
        TestSupport.await(() -> AppFlow.texts(packet).contains("+20金币"));
        // 10 s after the finger lifts the ring stops, so no second reward comes.
        touch(web, MotionEvent.ACTION_UP, 100, 200);
        // 45 s is far past the 10 s cutoff; the total of exactly 20 checked later shows that only
        // one reward was paid.
        idle(45);

        // The drag starts 10 px inside the packet and moves by (−200, +100). The packet must end
        // at left 0 and exactly 100 px lower. The 1 s idle runs any posted layout work before the
        // positions are read.
        int left = packet.getLeft();
        int top = packet.getTop();
        touch(packet, MotionEvent.ACTION_DOWN, left + 10, top + 10);
        touch(packet, MotionEvent.ACTION_MOVE, left - 190, top + 110);
        touch(packet, MotionEvent.ACTION_UP, left - 190, top + 110);
        idle(1);
        assertEquals(0, packet.getLeft());
        assertEquals(top + 100, packet.getTop());
        // A drag must not count as a tap, so nothing it started may be TodayGoldActivity; the null
        // guard covers the case where no activity was started at all.
        Intent last = shadowOf(app).peekNextStartedActivity();
        assertNotEquals(TodayGoldActivity.class.getName(), last == null ? null : last.getComponent().getClassName());

        // getLeft and getTop now give the dragged position, so the tap hits the packet where it
        // sits.
        tap(packet);
        Activity today = AppFlow.openNext();
        TestSupport.await(() -> AppFlow.texts(today.findViewById(R.id.recycler_view_record)).contains("+20金币"));
        assertEquals("20金币", text(today, R.id.tv_all_gold_count));

        // Left while the reader scrolls, the page's ring stops with it.
        touch(web, MotionEvent.ACTION_MOVE, 100, 200);
        // The MOVE above reopened the gesture, so the page is left while it still counts as
        // scrolling.
        AppFlow.leave(ad);
        View ring = packet.findViewById(R.id.circle_red_packet_view);
        // The flag is cleared, then a second passes: a ring still animating would invalidate
        // itself in that time, so a false result shows it stopped.
        shadowOf(ring).clearWasInvalidated();
        idle(1);
        assertFalse(shadowOf(ring).wasInvalidated());
    }

    @Test
    public void anArticleFillsTheRedPacketThroughItsPresenter() {
        TestSupport.newUser(TestSupport.newPhone());
        AppFlow.row(AppFlow.launchToNews().getWindow().getDecorView(), "周末去哪儿：城郊五条徒步路线推荐").performClick();
        Activity article = AppFlow.openNext();
        View packet = article.findViewById(R.id.float_view);
        fillTheRing();
        TestSupport.await(() -> AppFlow.texts(packet).contains("+10金币"));
        tap(packet);
        Activity today = AppFlow.openNext();
        TestSupport.await(() -> "10金币".equals(text(today, R.id.tv_all_gold_count)));
    }

    @Test
    public void todaysEarningsShowTheTipsAndAskAGuestToLogInThenShowNoEarningsYet() {
        // Nothing logs in before launch, so today's page is reached as a guest and shows the login
        // prompt.
        MainActivity main = AppFlow.launchToNews();
        tab(main, R.id.tabbar_user);
        TestSupport.await(() -> main.findViewById(R.id.iv_look_at_linformation) != null);
        // A banner row across the tab, named under the image so it shows without a banner too.
        View banner = main.findViewById(R.id.iv_look_at_linformation);
        // Equal widths show the banner spans the whole user layout.
        assertEquals(main.findViewById(R.id.rl_user_layout).getWidth(), banner.getWidth());
        assertTrue(AppFlow.texts((View) banner.getParent()).contains("今日收益"));
        banner.performClick();
        // The started intent is awaited, then the activity is built by hand, so the test can later
        // pause, stop, restart and resume this same instance.
        TestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        ActivityController<TodayGoldActivity> controller =
                Robolectric.buildActivity(TodayGoldActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        TodayGoldActivity today = controller.get();
        RecyclerView tips = today.findViewById(R.id.recycler_view);
        // The tips arrive asynchronously; a known tip on screen shows the first load is done.
        TestSupport.await(() -> AppFlow.texts(tips).contains("观看视频满30秒可领取红包"));
        assertTrue(AppFlow.texts(today.getWindow().getDecorView()).contains("您登录后即可拥有阅读收益，快点登录吧"));

        today.findViewById(R.id.bin_login).performClick();
        Activity login = AppFlow.openNext();
        // Stopping today's page while login is in front matches the real lifecycle, so the restart
        // below is a genuine return.
        controller.pause().stop();
        String phone = TestSupport.newPhone();
        ((TextView) login.findViewById(R.id.et_mobile)).setText(phone);
        login.findViewById(R.id.btn_login_code).performClick();
        // The SMS code exists only after the backend has sent it, so it is awaited before it is
        // read.
        TestSupport.await(() -> TestSupport.smsCode(phone) != null);
        ((TextView) login.findViewById(R.id.et_code)).setText(TestSupport.smsCode(phone));
        // The agreement box must be ticked; the model refuses a code login without it (see
        // CodeLoginModelImplTest).
        login.findViewById(R.id.checkbox).performClick();
        login.findViewById(R.id.btn_login).performClick();
        TestSupport.await(login::isFinishing);
        // A one-element array lets the anonymous observer set a flag that the lambda below reads.
        // Both change and insertion count as a reload.
        boolean[] reloaded = new boolean[1];
        tips.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                reloaded[0] = true;
            }
        });
        // restart then resume delivers the lifecycle calls through which the page notices the new
        // login.
        controller.restart().resume();
        TestSupport.await(() -> AppFlow.texts(today.getWindow().getDecorView()).contains("您今天还没有阅读收益哦，快去阅读赚钱吧"));
        // With a login but no reading, the total reads 0 and the wallet link becomes visible.
        assertEquals("0金币", text(today, R.id.tv_all_gold_count));
        assertTrue(today.findViewById(R.id.tv_go_to_wallet).isShown());
        // Coming back reloads the tips; they are listed once.
        TestSupport.await(() -> reloaded[0]);
        // Exactly 4 after the reload: appending instead of replacing would double the count.
        assertEquals(4, tips.getAdapter().getItemCount());
    }

    @Test
    public void aWithdrawalLowersTheBalanceAndItsRecordIsUnderReviewInEachTab() {
        // This seeded account must hold at least 7500 gold; reading the balance first keeps the
        // check independent of its exact value.
        TestSupport.login("13800000000", "123456");
        Activity wallet = wallet();
        int before = Integer.parseInt(text(wallet, R.id.tv_gold));
        ((TextView) wallet.findViewById(R.id.et_price)).setText("7500");
        ((TextView) wallet.findViewById(R.id.et_name)).setText("张三");
        wallet.findViewById(R.id.btn_withdraw).performClick();
        // The balance drops by exactly the amount asked; the await allows for the server reply to
        // arrive later.
        TestSupport.await(() -> ("" + (before - 7500)).equals(text(wallet, R.id.tv_gold)));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());

        wallet.findViewById(R.id.tv_record).performClick();
        Activity records = AppFlow.openNext();
        ViewPager pager = records.findViewById(R.id.view_pager);
        assertEquals(Arrays.asList("本日", "本周", "本月"), tabTitles(records));
        // Each period's page is selected in turn; its view and list are awaited because the pager
        // creates pages only when needed.
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i);
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            TestSupport.await(() -> page.getView() != null && AppFlow.list(page.getView()) != null);
            List<String> row = AppFlow.texts(AppFlow.list(page.getView()).getChildAt(0));
            // The 7500 gold shows as 5.00元, and every period includes today's new request, still
            // under review.
            assertTrue(row.toString(), row.containsAll(Arrays.asList("支付宝提现 张三", "5.00元", "审核中")));
        }
    }

    @Test
    public void aWithdrawalNeedsAnAmountANameAtLeast7500AndAnAccountThatIsNotFrozen() {
        // This account is frozen, so even a valid request ends with the frozen toast and an
        // unchanged balance of 9000.
        TestSupport.login("13800000005", "123456");
        Activity wallet = wallet();
        TextView price = wallet.findViewById(R.id.et_price);
        TextView name = wallet.findViewById(R.id.et_name);
        View withdraw = wallet.findViewById(R.id.btn_withdraw);
        // The first four toasts are read without await, so those checks answer at once. They run
        // in order: amount, name, minimum, number format. Only the frozen refusal needs the
        // server.
        withdraw.performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // 7499 is one below the minimum, but the name check comes first because the name is still
        // empty.
        price.setText("7499");
        withdraw.performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        name.setText("李四");
        withdraw.performClick();
        assertEquals("提现金币需大于7500金币≈5元", ShadowToast.getTextOfLatestToast());
        // 20 digits exceed a long's range; the value is refused as an improper amount.
        price.setText("99999999999999999999");
        withdraw.performClick();
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        price.setText("7500");
        withdraw.performClick();
        // Only this valid amount reaches the server, whose refusal comes later, hence the await.
        TestSupport.await(() -> "账户已被冻结，暂时不能提现".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("9000", text(wallet, R.id.tv_gold));
    }

    /** My tab, then the wallet row, with its balance shown. */
    private Activity wallet() {
        MainActivity main = AppFlow.launchToNews();
        tab(main, R.id.tabbar_user);
        TestSupport.await(() -> main.findViewById(R.id.ll_wallet) != null);
        main.findViewById(R.id.ll_wallet).performClick();
        Activity wallet = AppFlow.openNext();
        // Waits for the balance to leave "0". It only suits accounts that hold gold, since a true
        // balance of 0 never ends the wait.
        TestSupport.await(() -> !"0".equals(text(wallet, R.id.tv_gold)));
        return wallet;
    }

    /**
     * Titles are read in tab order; each tab must have text, or toString throws.
     */
    private static List<String> tabTitles(Activity activity) {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    /**
     * Clicks the bottom-bar tab by its id and returns the decor view, so callers search the whole
     * window rather than the tab's fragment.
     */
    private static View tab(MainActivity main, int id) {
        ((BottomBar) main.findViewById(R.id.bottomBar)).getTabWithId(id).performClick();
        return main.getWindow().getDecorView();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if it is
     * absent.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The ring fills in about 30 s (a 0.2 step every 198 ms); stopping half a second later keeps the
     * "+N金币" that the reply shows for 1 s on screen.
     */
    private static void fillTheRing() {
        // idleFor runs every task due within the span in time order, so each posted ring step runs
        // as it would in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30500));
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0; the same events drive both the web
        // view's scroll tracking and the packet's drag.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static void tap(View view) {
        // 5 px past the view's left and top, with DOWN and UP at one point and no MOVE, so the
        // view takes it as a tap.
        touch(view, MotionEvent.ACTION_DOWN, view.getLeft() + 5, view.getTop() + 5);
        touch(view, MotionEvent.ACTION_UP, view.getLeft() + 5, view.getTop() + 5);
    }
}
