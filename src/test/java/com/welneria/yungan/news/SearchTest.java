/*
 * Drives the search screen opened from the news tab: a query with one match lists it and opens its
 * article, a query with no match and a query made while the backend is down each end in their own
 * toast. Every search goes through openSearch to reach the screen and search() to type a word and
 * press the keyboard's search key. The rule quits MainActivity after each test.
 */
package com.welneria.yungan.news;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.welneria.yungan.AppFlow;
import com.welneria.yungan.R;
import com.welneria.yungan.TestSupport;
import com.welneria.yungan.ui.activity.MainActivity;
import com.welneria.yungan.ui.activity.NewContentActivity;
import com.welneria.yungan.ui.activity.SearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J5: searching the news from the news tab. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public final TestRule quitsMain = AppFlow.quitsMainAfterEach();

    @Test
    public void searchListsMatchingNewsAndOpensOne() {
        SearchActivity search = openSearch();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // This word matches exactly one news item in the backend's data.
        search(search, "游戏");
        TestSupport.await(() -> list.getChildCount() > 0);
        // The single match is asserted both by row count and by the row's first text.
        assertEquals(1, list.getChildCount());
        assertEquals("年度游戏榜单出炉，独立游戏表现亮眼", AppFlow.texts(list.getChildAt(0)).get(0));

        // Clicking the row opens the article screen, whose title loads asynchronously.
        list.getChildAt(0).performClick();
        NewContentActivity article = AppFlow.openNext();
        TextView title = article.findViewById(R.id.tv_title);
        TestSupport.await(() -> "年度游戏榜单出炉，独立游戏表现亮眼".equals(title.getText().toString()));
    }

    @Test
    public void noMatchAndNoBackendAreSaid() {
        SearchActivity search = openSearch();
        // A word with no match gives the empty-result toast rather than an empty list.
        search(search, "火星");
        TestSupport.await(() -> "没有找到您要的内容".equals(ShadowToast.getTextOfLatestToast()));
        // The finally block restarts the backend so later tests still reach it.
        server.Backend.stop();
        try {
            // The same word that matched before now fails, so the failure toast comes from the
            // network error, not from the query.
            search(search, "游戏");
            TestSupport.await(() -> "搜索失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.Backend.start();
        }
    }

    /**
     * Launches to the news tab and taps its search button; the next opened activity is the search
     * screen.
     */
    private SearchActivity openSearch() {
        MainActivity main = AppFlow.launchToNews();
        main.findViewById(R.id.search).performClick();
        return AppFlow.openNext();
    }

    /** Types the word and presses the keyboard's search key. */
    private static void search(SearchActivity search, String word) {
        EditText input = search.findViewById(R.id.ed_content);
        input.setText(word);
        // Calls onEditorAction directly with the search action, which is what the screen's editor
        // listener reacts to, so no key events are needed.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
