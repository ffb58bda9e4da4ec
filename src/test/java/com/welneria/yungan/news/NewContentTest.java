/*
 * Exercises the article page opened from the news feed: its web content, related news and ad rows,
 * comment posting, likes, replies, guest redirects and paged comment loading. Tests log in or
 * clear the login cache, launch to the feed and open a row through openArticle. openArticle finds
 * RecommendFragment's list inside HomeFragment, then waits for the title and list. comments and
 * comment read only rows that hold a like button, so related-news and ad rows in the same
 * RecyclerView are skipped. Each test sets main, and the rule quits it afterwards.
 */
package com.welneria.yungan.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.CacheUtils;
import com.welneria.yungan.AppFlow;
import com.welneria.yungan.R;
import com.welneria.yungan.TestSupport;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.ui.activity.CodeLoginActivity;
import com.welneria.yungan.ui.activity.CommentActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J4: reading an article opened from the news feed, with its related news and comments. */
@RunWith(RobolectricTestRunner.class)
public class NewContentTest {
    /**
     * The feed's first row, which the backend seeds with the SEEDED comment.
     */
    private static final String TITLE = "周末去哪儿：城郊五条徒步路线推荐";
    private static final String SEEDED = "第三条路线走过，风景很好";
    /**
     * Set by each test that launches the feed; openArticle reads it, so it must be assigned first.
     */
    private MainActivity main;

    @Rule
    public final TestRule quitsMain = AppFlow.quitsMainAfterEach();

    @Test
    public void articleShowsItsCategoryNewsAndTakesCommentsLikesAndReplies() {
        TestSupport.login("13800000000", "123456");
        main = AppFlow.launchToNews();
        NewContentActivity article = openArticle(0, TITLE);
        View root = article.getWindow().getDecorView();
        // The comments and the category's news come in two replies.
        TestSupport.await(() -> comments(article).contains(SEEDED) && AppFlow.texts(root).contains("五分钟学会一道家常菜"));
        // The web view loads the page built from Constants.URL and the article's id.
        assertEquals(Constants.URL + "/news/101.html", shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadedUrl());
        // isShown also checks the parents, so the ad row must be truly visible, not just laid out.
        TestSupport.await(() -> article.findViewById(R.id.ll_ad_layout).isShown());

        // tv_circle opens the input; the text is set and then published.
        article.findViewById(R.id.tv_circle).performClick();
        ((EditText) article.findViewById(R.id.edit_input)).setText("路线很实用");
        article.findViewById(R.id.tv_publish).performClick();
        TestSupport.await(() -> comments(article).contains("路线很实用"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // Liking the new comment shows its count; the next visit reads it back and can take it back.
        TextView count = comment(article, "路线很实用").findViewById(R.id.tv_thunp_up_count);
        comment(article, "路线很实用").findViewById(R.id.iv_like).performClick();
        TestSupport.await(() -> count.isShown() && "1".equals(count.getText().toString()));
        // Leaving and reopening refetches the comments, so the 1 read next comes from the server,
        // not from local state.
        AppFlow.leave(article);
        NewContentActivity again = openArticle(0, TITLE);
        TestSupport.await(() -> comments(again).contains("路线很实用"));
        View mine = comment(again, "路线很实用");
        assertEquals("1", ((TextView) mine.findViewById(R.id.tv_thunp_up_count)).getText().toString());
        mine.findViewById(R.id.iv_like).performClick();
        // Unliking at a count of 1 hides the count instead of showing 0.
        TestSupport.await(() -> !mine.findViewById(R.id.tv_thunp_up_count).isShown());

        // Replying opens that comment's thread.
        comment(again, SEEDED).findViewById(R.id.tv_revert).performClick();
        // The result is taken as CommentActivity, so any other activity fails with
        // ClassCastException.
        CommentActivity thread = AppFlow.openNext();
        TestSupport.await(() -> AppFlow.texts(thread.getWindow().getDecorView()).contains("周末就去"));
        assertTrue(AppFlow.texts(thread.getWindow().getDecorView()).contains(SEEDED));
    }

    @Test
    public void guestsAreSentToLoginAndEmptyCommentsRefused() {
        // With the cached login removed, the app runs as a guest from launch.
        CacheUtils.getInstance().remove(Constants.LOGIN_CACHE);
        main = AppFlow.launchToNews();
        NewContentActivity article = openArticle(0, TITLE);
        TestSupport.await(() -> comments(article).contains(SEEDED));
        article.findViewById(R.id.tv_circle).performClick();
        ((EditText) article.findViewById(R.id.edit_input)).setText("游客的评论");
        article.findViewById(R.id.tv_publish).performClick();
        // Publishing redirects at once, with no await. getNextStartedActivity also consumes the
        // intent, so the peek below sees only the like's redirect.
        assertEquals(CodeLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        comment(article, SEEDED).findViewById(R.id.iv_like).performClick();
        TestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(CodeLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Login comes after the page is open; the empty-comment check is local, so its toast is
        // read at once.
        TestSupport.login("13800000000", "123456");
        ((EditText) article.findViewById(R.id.edit_input)).setText("");
        article.findViewById(R.id.tv_publish).performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentsComeTenAtATimeUntilThereAreNoMore() {
        TestSupport.login("13800000000", "123456");
        main = AppFlow.launchToNews();
        NewContentActivity article = openArticle(1, "年度游戏榜单出炉，独立游戏表现亮眼");
        EditText input = article.findViewById(R.id.edit_input);
        // Each comment is awaited before the next is posted, so they reach the server in order.
        for (int i = 1; i <= 11; i++) {
            String text = "第" + i + "条评论";
            input.setText(text);
            article.findViewById(R.id.tv_publish).performClick();
            TestSupport.await(() -> comments(article).contains(text));
        }
        // The first page holds the ten newest; reaching the end brings the oldest.
        assertFalse(comments(article).contains("第1条评论"));
        TextView total = article.findViewById(R.id.tv_content_count);
        // The total counts all 11 even though only ten are listed.
        assertEquals("11", total.getText().toString());
        NestedScrollView scroll = article.findViewById(R.id.scroll_view);
        RecyclerView list = article.findViewById(R.id.recycler_view);
        // rows also counts non-comment rows; only the rise of one is asserted.
        int rows = list.getAdapter().getItemCount();
        // Scrolling far past the bottom reaches the end and asks for the next page.
        scroll.scrollTo(0, 100000);
        TestSupport.await(() -> comments(article).contains("第1条评论"));
        assertEquals(rows + 1, list.getAdapter().getItemCount());
        // Reaching the end again adds nothing: the stand-in has answered 201.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        // Waits until no loading text starting with "正在" remains, so the count is read after the
        // load attempt ends.
        TestSupport.await(() -> AppFlow.texts((View) scroll.getParent()).stream().noneMatch(t -> t.startsWith("正在")));
        assertEquals(rows + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void relatedNewsOfAnyTypeShowAndTheCommentIconScrollsToTheComments() {
        TestSupport.startBackend();
        // Opened straight from an intent with cid and id extras, so no feed is launched and main
        // is not set.
        NewContentActivity article = AppFlow.open(new Intent(RuntimeEnvironment.getApplication(), NewContentActivity.class)
                .putExtra("cid", "101").putExtra("id", "7"));
        // An ad without pictures and a news type the list has no row of its own for.
        TestSupport.await(() -> AppFlow.texts(article.getWindow().getDecorView()).containsAll(Arrays.asList("社区团购限时优惠", "老街改造后焕然一新")));

        // From the top or from further down, the comment icon scrolls to the same place.
        NestedScrollView scroll = article.findViewById(R.id.scroll_view);
        article.findViewById(R.id.iv_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first click from the top records the comments' offset. A click from halfway must
        // land on the same offset, so the scroll goes to a fixed place, not by an amount. comments
        // > 0 shows the section lies below the top.
        int comments = scroll.getScrollY();
        scroll.scrollTo(0, comments / 2);
        article.findViewById(R.id.iv_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(comments, scroll.getScrollY());
        assertTrue(comments > 0);
    }

    /** Taps the feed's row (seeded articles) and waits for the article and its list. */
    private NewContentActivity openArticle(int row, String title) {
        // Walks the activity's fragments to HomeFragment, then its children to RecommendFragment;
        // the last match wins. With none, feed stays null and the next line throws.
        RecyclerView feed = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof RecommendFragment) {
                        feed = page.getView().findViewById(R.id.recycler_view);
                    }
                }
            }
        }
        // The row's text is checked first, so a reordered feed fails clearly instead of opening
        // the wrong article.
        assertTrue(AppFlow.texts(feed.getChildAt(row)).contains(title));
        feed.getChildAt(row).performClick();
        NewContentActivity article = AppFlow.openNext();
        TextView shown = article.findViewById(R.id.tv_title);
        RecyclerView list = article.findViewById(R.id.recycler_view);
        // The title and the list arrive separately, so both are awaited.
        TestSupport.await(() -> title.equals(shown.getText().toString()) && list.getChildCount() > 0);
        return article;
    }

    /** The texts of the comment rows shown. */
    private static List<String> comments(Activity article) {
        // Reads only rows currently laid out as children; rows scrolled out of the list are not
        // included.
        List<String> texts = new ArrayList<>();
        RecyclerView list = article.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.iv_like) != null) {
                texts.addAll(AppFlow.texts(row));
            }
        }
        return texts;
    }

    /** The comment row showing the text. */
    private static View comment(Activity article, String text) {
        RecyclerView list = article.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.iv_like) != null && AppFlow.texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no comment " + text);
    }
}
