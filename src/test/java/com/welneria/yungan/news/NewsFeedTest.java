/*
 * Exercises the news tab end to end in Robolectric: the category tabs, paging the recommend feed
 * to its end, pull-to-refresh, opening articles, the shield popup, the cached fallback when the
 * backend is down, and the cap on tab pages. Each test reaches the feed's RecyclerView through
 * feed(), which walks HomeFragment's child fragments. Scrolling is simulated with scrollBy, and
 * loading is detected by awaitLoaded, which polls the refresh layout's texts. The rule on the main
 * field quits MainActivity after each test, so every test launches its own.
 */
package com.welneria.yungan.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.CacheUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.welneria.yungan.AppFlow;
import com.welneria.yungan.R;
import com.welneria.yungan.TestSupport;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.bean.HomeTitleBean;
import com.welneria.yungan.ui.activity.MainActivity;
import com.welneria.yungan.ui.activity.NewContentActivity;
import com.welneria.yungan.ui.fragment.HomeFragment;
import com.welneria.yungan.ui.fragment.RecommendFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** J3: the news tab's categories and the feed of each. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {
    /**
     * The seven tab labels the tab bar must show, in order; the third test also uses the count,
     * seven, as the number of ViewPager pages.
     */
    private static final List<String> TABS = Arrays.asList("推荐", "消闲", "游戏", "军事", "国际", "财经", "社会");

    /**
     * Set by each test so the rule can quit the activity afterwards.
     */
    private MainActivity main;

    @Rule
    public final TestRule quitsMain = AppFlow.quitsMainAfterEach();

    @Test
    public void feedPagesToItsEndReloadsAndOpensArticles() {
        // The first page is counted straight after launch, before any scrolling, so it is the
        // baseline that page loads must exceed and a refresh must return to.
        main = AppFlow.launchToNews();
        assertTrue(AppFlow.texts(main.getWindow().getDecorView()).containsAll(TABS));
        RecyclerView list = feed(main);
        int firstPage = list.getAdapter().getItemCount();

        // Reading down to the end loads page after page until the stand-in has no more.
        Set<String> seen = new LinkedHashSet<>();
        // Ad views are kept by identity, not equals, so each distinct inflated view counts once
        // however many times it is seen across scroll steps.
        Set<View> ads = Collections.newSetFromMap(new IdentityHashMap<View, Boolean>());
        int banners = 0;
        // The outer loop ends when a whole pass adds no rows (shown equals the new count) or after
        // five passes, whichever comes first; shown starts at -1 so the first pass always runs.
        for (int shown = -1, pages = 0; shown != list.getAdapter().getItemCount() && pages < 5; pages++) {
            shown = list.getAdapter().getItemCount();
            // Forty half-screen scrolls per pass are meant to reach the bottom and trigger
            // load-more before the pass waits for it.
            for (int step = 0; step < 40; step++) {
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    seen.addAll(AppFlow.texts(row));
                    // Rows with this id hold an ad view as their first child; that child is what
                    // is collected.
                    if (row.getId() == R.id.bannerContainer) {
                        ads.add(((ViewGroup) row).getChildAt(0));
                    }
                    // Rows whose own id is the ad icon are counted separately, once per sighting,
                    // so the same row seen on several steps adds to the count more than once.
                    if (row.getId() == R.id.iv_ad_icon) {
                        banners++;
                    }
                }
                list.scrollBy(0, list.getHeight() / 2);
            }
            // Waiting here lets the load-more started by the scrolling finish before the item
            // count is compared again.
            awaitLoaded(list);
        }
        assertTrue(seen.containsAll(Arrays.asList("周末去哪儿：城郊五条徒步路线推荐", "志愿者清理河道垃圾",
                "新用户注册即送金币", "春季新品上市", "看资讯领红包，金币天天拿", "社区团购限时优惠")));
        assertTrue(banners > 0);
        // At least two distinct ad views must have appeared, so more than one ad row was inflated.
        assertTrue(ads.size() >= 2);
        assertTrue(list.getAdapter().getItemCount() > firstPage);
        // The footer's end-of-data text lives in the list's parent layout, not among the list
        // rows.
        assertTrue(AppFlow.texts((View) list.getParent()).contains("没有更多数据了"));

        // Pulling down at the top reloads page 1 alone.
        list.scrollBy(0, -100000);
        // Scrolled to the top first, so the drag starts a refresh rather than scrolling the list.
        pullDown((View) list.getParent());
        awaitLoaded(list);
        // After the refresh the list holds exactly the first page again; pages loaded earlier are
        // dropped and the end-of-data footer is cleared.
        assertEquals(firstPage, list.getAdapter().getItemCount());
        assertFalse(AppFlow.texts((View) list.getParent()).contains("没有更多数据了"));

        // A news row opens its article.
        row(list, "周末去哪儿：城郊五条徒步路线推荐").performClick();
        // Only the opening is checked here; the article body arrives asynchronously, hence the
        // await.
        NewContentActivity article = AppFlow.openNext();
        TestSupport.await(() -> AppFlow.texts(article.getWindow().getDecorView()).contains("第三条路线走过，风景很好"));

        // The shield popup opens at its layout's 260dp, so both options show whole.
        TestSupport.login("13800000000", "123456");
        // The test logs in first, then taps the row's shield control, which shows a popup window.
        row(list, "周末去哪儿：城郊五条徒步路线推荐").findViewById(R.id.ll_shielding).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The expected width is 260dp converted to pixels: at density 1.0 that is 260, at 2.0 it
        // is 520.
        assertEquals(Math.round(260 * pop.getResources().getDisplayMetrics().density), pop.getWidth());
    }

    @Test
    public void withTheBackendDownTheTabsAndFeedComeFromTheirCache() {
        // Clearing these two cache entries makes the first launch fetch fresh data, so the cache
        // read later is what this launch wrote.
        CacheUtils.getInstance().remove(Constants.CACHE[0]);
        CacheUtils.getInstance().remove(Constants.CACHE[7]);
        main = AppFlow.launchToNews();
        // The first text of the first feed row, remembered to compare with what the cached feed
        // shows later.
        String first = AppFlow.texts(feed(main).getChildAt(0)).get(0);
        AppFlow.leave(main);
        // The finally block restarts the backend so later tests are not left without it.
        server.Backend.stop();
        try {
            // Started again from the launcher while the backend is down.
            Application app = RuntimeEnvironment.getApplication();
            // Starting through the package's launch intent replays the real start-up path rather
            // than jumping straight to MainActivity.
            AppFlow.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            AppFlow.openNext();
            // The first opened screen is left for 2.5 seconds of main-looper time so it moves on
            // to MainActivity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            main = AppFlow.openNext();
            // Rows appearing at all proves the feed was filled without a network reply.
            TestSupport.await(() -> AppFlow.listRows(main.getWindow().getDecorView()) > 0);
            assertTrue(AppFlow.texts(main.getWindow().getDecorView()).containsAll(TABS));
            // The cached feed must show the same first row as the earlier online launch.
            assertEquals(first, AppFlow.texts(feed(main).getChildAt(0)).get(0));
        } finally {
            server.Backend.start();
        }
    }

    @Test
    public void moreCategoriesThanPagesGetOneTabPerPage() {
        main = AppFlow.launchToNews();
        // Reads back the category list that the launch cached under this key, the same key the
        // second test clears.
        HomeTitleBean titles = CacheUtils.getInstance().getParcelable(Constants.CACHE[7], HomeTitleBean.CREATOR);
        // Repeating the second category makes eight categories against seven pages.
        titles.getData().getList().add(titles.getData().getList().get(1));
        // The server sends an eighth category; the tab bar has seven pages.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        // Feeds the eight-category result straight into the fragment as if the network call had
        // succeeded, then idles so the view pager rebuilds.
        home.loadDataSucceed(titles);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager keeps one page per tab, seven, rather than growing to eight.
        assertEquals(TABS.size(), ((ViewPager) home.getView().findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    /**
     * Returns the recycler view of the first RecommendFragment found under HomeFragment; its view
     * must already exist or getView() is null.
     */
    private static RecyclerView feed(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof RecommendFragment) {
                        return page.getView().findViewById(R.id.recycler_view);
                    }
                }
            }
        }
        // Fails the test when no HomeFragment holds a RecommendFragment.
        throw new AssertionError("no news feed");
    }

    /** Waits until the list's refresh or load-more has ended (its "正在..." header and footer are gone). */
    private static void awaitLoaded(RecyclerView list) {
        // The parent is the refresh layout, whose header and footer carry the progress texts.
        View layout = (View) list.getParent();
        TestSupport.await(() -> AppFlow.texts(layout).stream().noneMatch(t -> t.startsWith("正在")));
    }

    /** The row showing the text, scrolled into view from the top. */
    private static View row(RecyclerView list, String text) {
        // A large upward scroll clamps at the top, so the search always starts from the first row.
        list.scrollBy(0, -100000);
        for (int step = 0; step < 40; step++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppFlow.texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
            list.scrollBy(0, list.getHeight() / 2);
            // Scrolling may start load-more; waiting keeps the next scan from running while rows
            // are still arriving.
            awaitLoaded(list);
        }
        throw new AssertionError("no row " + text);
    }

    private static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        // Four touch points 20 ms apart: a down at y 100, then moves to 150, 300 and 500, a
        // 400-pixel drag downwards.
        float[] ys = {100, 150, 300, 500};
        for (int i = 0; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        // The gesture ends with an up at y 500 at 100 ms, which releases the pull and starts the
        // refresh.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 500, 0));
    }
}
