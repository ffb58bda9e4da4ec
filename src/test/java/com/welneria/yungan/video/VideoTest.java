/*
 * Walks the video tab, video pages, comment and reply pages, the short-video grid and its
 * swipeable player against the backend. It checks feeds, paging, posting, replying, liking,
 * reporting and hiding. Each test starts from a fresh Main through videoTab or grid, which store
 * it in the static main that shown and tap(main, …) read, so one of them must run first. Views are
 * found by the text they show through find, row and click, and the main looper is idled after each
 * input so posted work runs. Loads from the backend are waited for with TestSupport.await. The
 * hiding tests run under onOwnDevice so what they hide stays out of the other feeds.
 */
package com.welneria.yungan.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;


import com.blankj.utilcode.util.CacheUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.welneria.yungan.AppFlow;
import com.welneria.yungan.R;
import com.welneria.yungan.TestSupport;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.bean.Comment;
import com.welneria.yungan.network.NetWorks;
import com.welneria.yungan.ui.activity.CodeLoginActivity;
import com.welneria.yungan.ui.activity.CommentActivity;
import com.welneria.yungan.ui.activity.ComplainActivity;
import com.welneria.yungan.ui.activity.MainActivity;
import com.welneria.yungan.ui.activity.VideoDetailsActivity;
import com.welneria.yungan.ui.activity.WuliPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * Videos and short videos: feeds, pages, comments, replies, likes, reports and hiding (jobs J6 to J15),
 * on a tall phone so that every row of a short list is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1280dp")
public class VideoTest {
    /**
     * The phone number the posting and liking tests log in with through TestSupport.login.
     */
    private static final String USER = "13800000000";
    /**
     * Set by videoTab and grid on every launch; shown and the tab taps read it, so they only work
     * after one of those has run.
     */
    private static MainActivity main;

    @Test
    public void videoTabListsEachCategoryAndPlaysRowsInline() {
        Fragment videos = videoTab();
        // Every category tab is present on the video tab.
        assertTrue(texts(videos.getView()).containsAll(Arrays.asList("推荐", "娱乐", "美食", "体育", "游戏")));
        click(videos.getView(), "美食");
        View food = page(videos);
        // This category has exactly two rows.
        TestSupport.await(() -> AppFlow.listRows(food) == 2);
        // A refresh and then a load-more; once both indicators are gone the list still holds the
        // same two rows, so neither duplicated nor added rows.
        pull(food, 400);
        pull(food, -400);
        TestSupport.await(() -> !texts(food).contains("正在刷新...") && !texts(food).contains("正在加载..."));
        // Each row shows its title, its fullscreen label and its author, in row order.
        assertEquals(Arrays.asList("三分钟做一碗牛肉面", "全屏", "生活频道", "夜市小吃探店", "全屏", "生活频道"), texts(food));
        // A volume key leaves fullscreen as it is; back leaves it.
        click(food, "全屏");
        main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(GSYVideoManager.isFullState(main));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(GSYVideoManager.isFullState(main));
        click(food, "夜市小吃探店");
        assertEquals("夜市小吃探店", text(AppFlow.openNext(), R.id.tv_video_title));
    }

    @Test
    public void videoPageShowsPlayerRelatedVideosAdAndComments() {
        VideoDetailsActivity details = openVideo("街头乐队即兴演奏");
        TestSupport.await(() -> texts(details).contains("太好听了") && texts(details).contains("夜市小吃探店"));
        assertTrue(texts(details).containsAll(Arrays.asList("每日资讯", "相声新作抢先看", "1")));
        // The ad slot shows either its image or its container, depending on the ad data.
        assertTrue(details.findViewById(R.id.iv_ad_icon).isShown() || details.findViewById(R.id.container).isShown());
        // After 2 s the delayed start of the player asks about playing off WiFi.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前为非WiFi网络，是否继续播放？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming starts the player; its state is read directly off the player view.
        assertEquals(2, ((GSYBaseVideoPlayer) details.findViewById(R.id.video_item_player)).getCurrentState());
        click(details.findViewById(R.id.recycler_view_videos), "相声新作抢先看");
        Activity next = AppFlow.openNext();
        assertEquals("相声新作抢先看", text(next, R.id.tv_video_title));
        // Its replies come first, so that none reaches the page after it is gone.
        TestSupport.await(() -> ((RecyclerView) next.findViewById(R.id.recycler_view_videos)).getChildCount() > 0
                && (next.findViewById(R.id.iv_ad_icon).isShown() || next.findViewById(R.id.container).isShown()));
        // Left within a second: its delayed start no longer asks about the network afterwards.
        AppFlow.leave(next);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The latest dialog is still the first page's, so the left page raised no new one.
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void commentsAndRepliesOfAVideoLoadPageByPage() {
        VideoDetailsActivity details = openVideo("街头乐队即兴演奏");
        RecyclerView comments = details.findViewById(R.id.recycler_view);
        TestSupport.await(() -> comments.getChildCount() > 0);
        // Dragging up loads the next page of comments.
        pull(details.findViewById(R.id.refreshLayout), -400);
        TestSupport.await(() -> !texts(details).contains("正在加载..."));
        // The count label matches the rows laid out; the tall screen from @Config lays out every
        // row.
        assertEquals("" + comments.getChildCount(), text(details, R.id.tv_content_count));
        click(comments, "太好听了");
        CommentActivity replies = AppFlow.openNext();
        TestSupport.await(() -> text(replies, R.id.tv_title).endsWith("条回复"));
        // The reply title counts exactly the rows in the reply list.
        int rows = ((RecyclerView) replies.findViewById(R.id.recycler_view)).getChildCount();
        assertEquals(rows + "条回复", text(replies, R.id.tv_title));
        assertTrue(texts(replies).containsAll(Arrays.asList("每日资讯", "太好听了", "生活频道", "现场更好听")));
    }

    @Test
    public void aFailedCommentPageLoadsOnTheNextTryAndAPostStartsThePagesOver() {
        String uid = TestSupport.login(USER, "123456").getId();
        // Eleven comments make one full page of 10 and a second page of 1.
        for (int i = 1; i <= 11; i++) {
            String text = "第" + i + "条评论";
            TestSupport.<Comment>reply(o -> NetWorks.comment(uid, text, "304", 1, Constants.VIDEO_COMMENT_TYPE, o));
        }
        VideoDetailsActivity details = openVideo("电竞决赛精彩回放");
        RecyclerView.Adapter<?> comments = ((RecyclerView) details.findViewById(R.id.recycler_view)).getAdapter();
        View page = details.findViewById(R.id.scroll_view);
        // The first page holds 10.
        TestSupport.await(() -> comments.getItemCount() == 10);
        // The first load-more fails with the backend down; the next one fetches the 11th and the
        // third finds nothing more, so the failed page is not skipped or counted twice.
        server.Backend.stop();
        AppFlow.loadMore(page, view(details));
        TestSupport.startBackend();
        AppFlow.loadMore(page, view(details));
        AppFlow.loadMore(page, view(details));
        assertEquals(11, comments.getItemCount());
        // Opens the comment input.
        tap(details, R.id.tv_circle);
        ((EditText) details.findViewById(R.id.edit_input)).setText("第12条评论");
        tap(details, R.id.tv_publish);
        TestSupport.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // Posting starts the pages over, so the list is back to one page of 10.
        assertEquals(10, comments.getItemCount());
        // One load-more now brings the other two, for 12.
        AppFlow.loadMore(page, view(details));
        assertEquals(12, comments.getItemCount());
    }

    @Test
    public void postingACommentNeedsALoginAndText() {
        // Logged out, so publishing sends the user to the SMS login screen.
        CacheUtils.getInstance().remove(Constants.LOGIN_CACHE);
        VideoDetailsActivity details = openVideo("三分钟做一碗牛肉面");
        EditText input = details.findViewById(R.id.edit_input);
        tap(details, R.id.tv_circle);
        input.setText("看饿了");
        tap(details, R.id.tv_publish);
        assertTrue(AppFlow.openNext() instanceof CodeLoginActivity);
        TestSupport.login(USER, "123456");
        // Text of only a space is refused as empty.
        input.setText(" ");
        tap(details, R.id.tv_publish);
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        input.setText("看饿了");
        tap(details, R.id.tv_publish);
        TestSupport.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // The count becomes 1 and the new comment sits first, with the user's name above it.
        assertEquals("1", text(details, R.id.tv_content_count));
        assertEquals(Arrays.asList("小云", "看饿了"), texts(details.findViewById(R.id.recycler_view)).subList(0, 2));
    }

    @Test
    public void replyingToACommentAndToAReplyCountsUp() {
        TestSupport.login(USER, "123456");
        VideoDetailsActivity details = openVideo("街头乐队即兴演奏");
        TestSupport.await(() -> texts(details).contains("太好听了"));
        click(details.findViewById(R.id.recycler_view), "太好听了");
        CommentActivity replies = AppFlow.openNext();
        // The comment starts with one reply.
        TestSupport.await(() -> text(replies, R.id.tv_title).equals("1条回复"));
        EditText input = replies.findViewById(R.id.edit_input);
        tap(replies, R.id.tv_circle);
        input.setText("同感");
        tap(replies, R.id.tv_publish);
        TestSupport.await(() -> text(replies, R.id.tv_title).equals("2条回复"));
        // Tapping a reply makes the next post answer it, and that post shows the replied user's
        // name before its text.
        click(replies.findViewById(R.id.recycler_view), "同感");
        input.setText("谢谢");
        tap(replies, R.id.tv_publish);
        TestSupport.await(() -> text(replies, R.id.tv_title).equals("3条回复"));
        assertTrue(texts(replies.findViewById(R.id.recycler_view)).containsAll(Arrays.asList("同感", "回复@小云:谢谢")));
        // The comment's reply label counts all three replies.
        assertEquals("3回复", text(replies, R.id.tv_revert));
    }

    @Test
    public void likingACommentTogglesAndStaysAfterReload() {
        TestSupport.login(USER, "123456");
        VideoDetailsActivity details = openVideo("街头乐队即兴演奏");
        View row = firstComment(details);
        // Liking shows a count of 1.
        tap(row, R.id.iv_like);
        TestSupport.await(() -> text(row, R.id.tv_thunp_up_count).equals("1"));
        // Opening the same video again from the related list loads its comments anew from the
        // backend, so the like comes from there.
        click(details.findViewById(R.id.recycler_view_videos), "街头乐队即兴演奏");
        View again = firstComment(AppFlow.openNext());
        assertEquals("1", text(again, R.id.tv_thunp_up_count));
        tap(again, R.id.iv_like);
        // A second tap removes the like and hides the count.
        TestSupport.await(() -> !again.findViewById(R.id.tv_thunp_up_count).isShown());
    }

    @Test
    public void likingAReplyAfterLoadingMoreLikesThatReply() {
        String uid = TestSupport.login(USER, "123456").getId();
        // A top comment on video 306 with 11 replies, so the reply list has a second page.
        String top = TestSupport.<Comment>reply(o -> NetWorks.comment(uid, "回复很多", "306", 1, Constants.VIDEO_COMMENT_TYPE, o)).getData().get(0).getId();
        for (int i = 1; i <= 11; i++) {
            String text = "第" + i + "条";
            TestSupport.<Comment>reply(o -> NetWorks.revertComment(top, text, uid, "306", 1, o));
        }
        Fragment videos = videoTab();
        click(videos.getView(), "美食");
        View food = page(videos);
        TestSupport.await(() -> AppFlow.listRows(food) == 2);
        click(food, "夜市小吃探店");
        VideoDetailsActivity details = AppFlow.openNext();
        TestSupport.await(() -> texts(details).contains("回复很多"));
        click(details.findViewById(R.id.recycler_view), "回复很多");
        CommentActivity replies = AppFlow.openNext();
        RecyclerView list = replies.findViewById(R.id.recycler_view);
        TestSupport.await(() -> list.getChildCount() == 10);
        // Scrolling to the bottom loads the second page of replies.
        replies.findViewById(R.id.scroll_view).scrollBy(0, 100000);
        TestSupport.await(() -> list.getChildCount() == 11);
        View first = row(list, "第11条");
        tap(first, R.id.iv_like);
        TestSupport.await(() -> text(first, R.id.tv_thunp_up_count).equals("1"));
        // The backend is asked directly, so the like is checked on that exact reply and not on
        // another row at the same position.
        Comment.DataBean liked = TestSupport.<Comment>reply(o -> NetWorks.currentComment(uid, "306", top, 1, o)).getData().get(0);
        assertEquals(Arrays.asList("第11条", "1"), Arrays.asList(liked.getText(), liked.getTp_nub()));
    }

    @Test
    public void reportingAVideoNeedsContent() {
        tap(openVideo("街头乐队即兴演奏"), R.id.tv_complain);
        ComplainActivity complain = AppFlow.openNext();
        // An empty report is refused.
        tap(complain, R.id.btn_present);
        assertEquals("请填写举报内容", ShadowToast.getTextOfLatestToast());
        // Picking a reason and writing text makes the report go through, and the page closes.
        tap(complain, R.id.tv_complain1);
        ((EditText) complain.findViewById(R.id.ed_text)).setText("画面不适");
        tap(complain, R.id.btn_present);
        TestSupport.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(complain.isFinishing());
    }

    @Test
    public void hidingVideosAndNewsAndBlockingAnAuthorLast() {
        onOwnDevice("video-hide-device", () -> {
            Fragment videos = videoTab();
            click(videos.getView(), "娱乐");
            View fun = page(videos);
            TestSupport.await(() -> AppFlow.listRows(fun) == 2);
            // As a guest, hiding opens the login screen first.
            tap(row(fun, "相声新作抢先看"), R.id.ll_shielding);
            logInAsNewUser("13900000815");
            // The first option hides one video; the second blocks the video's author, so that
            // author's other videos go too.
            shield(row(fun, "相声新作抢先看"), R.id.tv_complain1);
            shield(row(fun, "街头乐队即兴演奏"), R.id.tv_complain2);
            // Both rows leave the category at once.
            assertEquals(0, AppFlow.listRows(fun));
            click(videos.getView(), "推荐");
            View all = page(videos);
            pull(all, 400);
            // The rows loaded before the shielding stay until the refresh is over.
            TestSupport.await(() -> !texts(all).contains("正在刷新...") && texts(all).contains("本周十佳进球"));
            // After the refresh neither the blocked author's videos nor the hidden one come back.
            assertFalse(texts(all).contains("街头乐队即兴演奏") || texts(all).contains("三分钟做一碗牛肉面"));
            assertFalse(texts(all).contains("相声新作抢先看"));
            // The blocked author is listed on the blacklist page under the settings.
            tap(main, R.id.tabbar_user);
            tap(main, R.id.rl_setting);
            tap(AppFlow.openNext(), R.id.tv_blacklist);
            Activity blacklist = AppFlow.openNext();
            TestSupport.await(() -> texts(blacklist).contains("生活频道"));
            tap(main, R.id.tabbar_home);
            // The news tab also leaves out the blocked author's items.
            View news = page(shown());
            pull(news, 400);
            TestSupport.await(() -> texts(news).contains("年度游戏榜单出炉，独立游戏表现亮眼"));
            assertFalse(texts(news).contains("周末去哪儿：城郊五条徒步路线推荐"));
            // Hiding a news item removes it at once and it stays away after the next refresh.
            shield(row(news, "年度游戏榜单出炉，独立游戏表现亮眼"), R.id.tv_complain1);
            assertFalse(texts(news).contains("年度游戏榜单出炉，独立游戏表现亮眼"));
            pull(news, 400);
            TestSupport.await(() -> texts(news).contains("海上联合演练圆满结束"));
            assertFalse(texts(news).contains("年度游戏榜单出炉，独立游戏表现亮眼"));
        });
    }

    @Test
    public void shortVideoTabShowsTwoColumnsAndOpensTheTappedOne() {
        RecyclerView grid = grid();
        // The short-video grid has two columns.
        assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("猫咪第一次见到雪", "一分钟学会颠球", "城市的清晨", "自制奶茶教程"), texts(grid));
        pull(shown().getView().findViewById(R.id.refreshLayout), 400);
        TestSupport.await(() -> !texts(shown().getView()).contains("正在刷新..."));
        // A refresh adds a fifth tile.
        assertEquals(5, grid.getAdapter().getItemCount());
        tap(row(grid, "自制奶茶教程"), R.id.tv_gif_image);
        // The opened player shows the title and the comment hint.
        assertEquals(Arrays.asList("自制奶茶教程", "说点什么..."), texts(AppFlow.openNext()));
    }

    @Test
    public void swipingShowsTheNextShortVideoAndTheEndLoadsMore() {
        WuliPlayActivity play = openShort("自制奶茶教程");
        RecyclerView pages = play.findViewById(R.id.recycler_view);
        TestSupport.await(() -> pages.getAdapter().getItemCount() > 4);
        // The player's list loads more than the grid held, for 8 pages in all.
        assertEquals(8, pages.getAdapter().getItemCount());
        // A fling moves to the next page; the 2 s wait lets it settle before the page on screen is
        // read.
        pages.fling(0, 3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("1", "猫咪第一次见到雪", "说点什么..."), texts(shortPage(play)));
    }

    @Test
    public void shortVideoCommentsAndRepliesShowInTheSheets() {
        WuliPlayActivity play = openShort("猫咪第一次见到雪");
        View sheet = comments(play, "好可爱");
        RecyclerView comments = (RecyclerView) row(sheet, "好可爱").getParent();
        // Dragging the comment list's parent up loads more comments.
        pull(comments.getParent(), -400);
        TestSupport.await(() -> !texts(sheet).contains("正在加载..."));
        // The sheet's count equals the comment rows, and each comment shows its author and its
        // reply count.
        assertTrue(texts(sheet).containsAll(Arrays.asList(comments.getChildCount() + "条评论", "小云", "1回复")));
        // The reply label opens the reply sheet over the comment sheet.
        tap(row(sheet, "好可爱"), R.id.tv_revert);
        View replies = sheet(play, R.id.bottomSheet);
        TestSupport.await(() -> texts(replies).contains("想养一只"));
        assertTrue(texts(replies).containsAll(Arrays.asList("1条回复", "好可爱", "体育快报")));
        // Closing goes through a real touch, so the top-most view gets it; the reply sheet goes
        // and the comment sheet stays.
        touch(play, replies.findViewById(R.id.iv_close));
        assertFalse(replies.isAttachedToWindow());
        assertTrue(sheet.isShown());
    }

    @Test
    public void aFailedShortVideoCommentOrReplyPageLoadsOnTheNextTryAndAPostStartsThePagesOver() {
        // Eleven comments on short video 503 and eleven replies to the last one posted, so both
        // lists have a second page.
        String uid = TestSupport.login(USER, "123456").getId();
        Comment posted = null;
        for (int i = 1; i <= 11; i++) {
            String text = "第" + i + "条评论";
            posted = TestSupport.reply(o -> NetWorks.comment(uid, text, "503", 1, Constants.VIDEO_COMMENT_TYPE, o));
        }
        String top = posted.getData().get(0).getId();
        for (int i = 1; i <= 11; i++) {
            String text = "第" + i + "条回复";
            TestSupport.<Comment>reply(o -> NetWorks.revertComment(top, text, uid, "503", 1, o));
        }
        WuliPlayActivity play = openShort("城市的清晨");
        View sheet = comments(play, "第11条评论");
        tap(row(sheet, "第11条评论"), R.id.tv_revert);
        View replies = sheet(play, R.id.bottomSheet);
        TestSupport.await(() -> texts(replies).contains("第11条回复"));
        RecyclerView answers = (RecyclerView) row(replies, "第11条回复").getParent();
        // With the backend down, the first load-more of replies fails; the next one brings the
        // 11th.
        server.Backend.stop();
        AppFlow.loadMore(answers, replies);
        TestSupport.startBackend();
        AppFlow.loadMore(answers, replies);
        assertEquals(11, answers.getAdapter().getItemCount());
        touch(play, replies.findViewById(R.id.iv_close));

        RecyclerView list = (RecyclerView) row(sheet, "第11条评论").getParent();
        // The same for comments: a failure, the 11th, then nothing more.
        server.Backend.stop();
        AppFlow.loadMore(list, sheet);
        TestSupport.startBackend();
        AppFlow.loadMore(list, sheet);
        AppFlow.loadMore(list, sheet);
        assertEquals(11, list.getAdapter().getItemCount());
        // Opens the comment input dialog from the sheet.
        tap(sheet, R.id.ll_commont_layout);
        send(play, "第12条评论");
        // Posting starts the comment pages over at 10; one load-more then brings the other two.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 10);
        AppFlow.loadMore(list, sheet);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void postingOnAShortVideoNeedsALoginAndAddsTheComment() {
        CacheUtils.getInstance().remove(Constants.LOGIN_CACHE);
        WuliPlayActivity play = openShort("一分钟学会颠球");
        // To the next video and back, so that its page was the one bound last.
        RecyclerView pages = play.findViewById(R.id.recycler_view);
        for (int dy : new int[]{pages.getHeight(), -pages.getHeight()}) {
            pages.smoothScrollBy(0, dy);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        // Logged out, the send opens the SMS login screen.
        tap(shortPage(play), R.id.ll_comment_layout);
        send(play, "练了三天");
        assertTrue(AppFlow.openNext() instanceof CodeLoginActivity);
        TestSupport.login(USER, "123456");
        // After login the comment sheet is shown with the video's existing comment.
        View sheet = sheet(play, R.id.bottomSheetLayout);
        TestSupport.await(() -> texts(sheet).contains("学会了"));
        tap(sheet, R.id.ll_commont_layout);
        // A lone space is refused as empty.
        send(play, " ");
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        send(play, "练了三天");
        TestSupport.await(() -> texts(sheet).contains("练了三天"));
        // The new comment joins the one already there; the sheet and the page's count both read 2.
        assertEquals(2, ((RecyclerView) row(sheet, "学会了").getParent()).getAdapter().getItemCount());
        assertTrue(texts(sheet).contains("2条评论"));
        assertEquals("2", text(shortPage(play), R.id.tv_comment_count));
    }

    @Test
    public void replyingInTheReplySheetCountsUp() {
        TestSupport.login(USER, "123456");
        WuliPlayActivity play = openShort("一分钟学会颠球");
        tap(row(comments(play, "学会了"), "学会了"), R.id.tv_revert);
        View replies = sheet(play, R.id.bottomSheet);
        // The comment has no replies yet.
        TestSupport.await(() -> texts(replies).contains("暂无回复"));
        // A touch on the sheet's reply field opens the input dialog.
        touch(play, replies.findViewById(R.id.tv_revert));
        send(play, "我也在练");
        TestSupport.await(() -> texts(replies).contains("我也在练") && texts(replies).contains("1条回复"));
        // Tapping a reply makes the next post answer it, so its text shows the replied user's name
        // first.
        row(replies, "我也在练").performClick();
        send(play, "一起加油");
        TestSupport.await(() -> texts(replies).contains("回复@小云:一起加油") && texts(replies).contains("2条回复"));
    }

    @Test
    public void likingAShortVideoTogglesAndStaysAfterTheGridReloads() {
        TestSupport.login(USER, "123456");
        WuliPlayActivity play = openShort("猫咪第一次见到雪");
        // Liking shows a count of 1.
        tap(shortPage(play), R.id.iv_like);
        TestSupport.await(() -> "1".equals(text(shortPage(play), R.id.tv_like_count)));
        // Back to the grid and a refresh, so the tile reopens from fresh data.
        tap(shortPage(play), R.id.iv_return);
        pull(shown().getView().findViewById(R.id.refreshLayout), 400);
        RecyclerView grid = shown().getView().findViewById(R.id.recycler_view);
        TestSupport.await(() -> grid.getChildCount() > 0);
        tap(row(grid, "猫咪第一次见到雪"), R.id.tv_gif_image);
        WuliPlayActivity again = AppFlow.openNext();
        assertEquals("1", text(shortPage(again), R.id.tv_like_count));
        tap(shortPage(again), R.id.iv_like);
        // Tapping like again removes it and hides the count.
        TestSupport.await(() -> !shortPage(again).findViewById(R.id.tv_like_count).isShown());
    }

    @Test
    public void reportingAShortVideoGoesThroughTheMoreSheet() {
        WuliPlayActivity play = openShort("自制奶茶教程");
        // The more button opens a sheet whose report entry leads to the report page.
        tap(shortPage(play), R.id.iv_complain);
        tap(sheet(play, R.id.bottomSheetComplain), R.id.ll_report);
        ComplainActivity complain = AppFlow.openNext();
        // A reason alone, without text, is enough to submit here.
        tap(complain, R.id.tv_complain2);
        tap(complain, R.id.btn_present);
        TestSupport.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(complain.isFinishing());
    }

    @Test
    public void hidingAShortVideoRemovesOnlyItsTileAndLasts() {
        onOwnDevice("wuli-hide-device", () -> {
            RecyclerView grid = grid();
            // As a guest, the long press opens the login screen first.
            row(grid, "一分钟学会颠球").findViewById(R.id.tv_gif_image).performLongClick();
            logInAsNewUser("13900000816");
            // A held finger opens the popup only, not the video as well.
            hold(row(grid, "一分钟学会颠球").findViewById(R.id.tv_gif_image));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
            // The first option hides only that tile; the others stay in order, also after a
            // refresh.
            pick(R.id.tv_complain1);
            List<String> left = Arrays.asList("猫咪第一次见到雪", "城市的清晨", "自制奶茶教程");
            assertEquals(left, texts(grid));
            pull(shown().getView().findViewById(R.id.refreshLayout), 400);
            TestSupport.await(() -> !texts(shown().getView()).contains("正在刷新..."));
            assertEquals(left, texts(grid));
        });
    }

    /** Runs as a guest on a device of its own, so what it hides stays out of the other tests' feeds. */
    private static void onOwnDevice(String device, Runnable steps) {
        // The current device id is saved so it can be put back even if the steps throw.
        CacheUtils cache = CacheUtils.getInstance();
        String mine = cache.getString(Constants.IMEI_CACHE);
        cache.put(Constants.IMEI_CACHE, device);
        // Logged out, so hiding goes through the login screen.
        cache.remove(Constants.LOGIN_CACHE);
        try {
            steps.run();
        } finally {
            cache.put(Constants.IMEI_CACHE, mine);
        }
    }

    /** Logs in on the SMS login screen the app opened, with a number the stand-in has not seen. */
    private static void logInAsNewUser(String phone) {
        CodeLoginActivity login = AppFlow.openNext();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(phone);
        tap(login, R.id.btn_login_code);
        // Waits until the backend has recorded the SMS code for this number.
        TestSupport.await(() -> TestSupport.smsCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(TestSupport.smsCode(phone));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tap(login, R.id.btn_login);
        // The screen finishing means the login went through.
        TestSupport.await(login::isFinishing);
    }

    private static void shield(View row, int option) {
        // The row's hide button opens the popup; pick then chooses and confirms.
        tap(row, R.id.ll_shielding);
        pick(option);
    }

    /** Picks the option in the hide popup and confirms. */
    private static void pick(int option) {
        // The popup is the latest popup window the app opened.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(pop, option);
        tap(pop, R.id.tv_present);
    }

    private static Fragment videoTab() {
        // Every call launches a new Main and replaces the stored one.
        main = AppFlow.launchToNews();
        tap(main, R.id.tabbar_video);
        View first = page(shown());
        // Waits for the first category page to have rows before returning.
        TestSupport.await(() -> AppFlow.listRows(first) > 0);
        return shown();
    }

    private static VideoDetailsActivity openVideo(String title) {
        // Opens the video from the first category page by its title.
        click(page(videoTab()), title);
        return AppFlow.openNext();
    }

    private static View firstComment(Activity details) {
        TestSupport.await(() -> texts(details).contains("太好听了"));
        // The first child is the top comment; the wait makes sure comments are loaded.
        return ((RecyclerView) details.findViewById(R.id.recycler_view)).getChildAt(0);
    }

    private static RecyclerView grid() {
        main = AppFlow.launchToNews();
        tap(main, R.id.tabbar_wuli);
        // shown is the short-video tab's fragment once its tab is tapped.
        RecyclerView grid = shown().getView().findViewById(R.id.recycler_view);
        TestSupport.await(() -> grid.getChildCount() > 0);
        return grid;
    }

    private static WuliPlayActivity openShort(String title) {
        tap(row(grid(), title), R.id.tv_gif_image);
        return AppFlow.openNext();
    }

    /** The short video now on screen. */
    private static View shortPage(WuliPlayActivity play) {
        LinearLayoutManager pages = (LinearLayoutManager) ((RecyclerView) play.findViewById(R.id.recycler_view)).getLayoutManager();
        // Mid-scroll no page is completely visible, so the position is NO_POSITION and this
        // returns null; callers let the list settle first.
        return pages.findViewByPosition(pages.findFirstCompletelyVisibleItemPosition());
    }

    /** Opens the comment sheet of the short video on screen and waits for the comment. */
    private static View comments(WuliPlayActivity play, String comment) {
        tap(shortPage(play), R.id.iv_comment);
        View sheet = sheet(play, R.id.bottomSheetLayout);
        TestSupport.await(() -> texts(sheet).contains(comment));
        return sheet;
    }

    /** The sheet shown in that bottom-sheet layout. */
    private static View sheet(WuliPlayActivity play, int layout) {
        ViewGroup sheets = play.findViewById(layout);
        // The last child is the sheet added most recently, so it is the one on top.
        return sheets.getChildAt(sheets.getChildCount() - 1);
    }

    /** Types the text into the comment input dialog and sends it. */
    private static void send(WuliPlayActivity play, String text) {
        TestSupport.await(() -> input(play) != null);
        // The send button is found by its text, and the input is the first child of the button's
        // parent.
        View send = find(input(play).getWindow().getDecorView(), "发送");
        ((EditText) ((ViewGroup) send.getParent()).getChildAt(0)).setText(text);
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog input(WuliPlayActivity play) {
        // The input is a DialogFragment's dialog; until one is showing this returns null, which
        // send waits out.
        for (Fragment f : play.getSupportFragmentManager().getFragments()) {
            Dialog d = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            if (d != null && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    /** The bottom tab's page now on screen. */
    private static Fragment shown() {
        Fragment shown = null;
        // Hidden tab fragments are not visible; if several are, the last one wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null) {
                shown = f;
            }
        }
        return shown;
    }

    /** The shown page of the tab's category pager. */
    private static View page(Fragment host) {
        ViewPager pager = host.getView().findViewById(R.id.view_pager);
        TestSupport.await(() -> pager.getAdapter() != null);
        // Relies on the child fragments being in the same order as the pager's pages.
        return host.getChildFragmentManager().getFragments().get(pager.getCurrentItem()).getView();
    }

    private static View view(Object in) {
        // An Activity gives its window's decor view; anything else must already be a View.
        return in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in;
    }

    private static List<String> texts(Object in) {
        return AppFlow.texts(view(in));
    }

    private static String text(Object in, int id) {
        return ((TextView) view(in).findViewById(id)).getText().toString();
    }

    /** Taps the view with that id and lets what the tap posts run, as before a next tap. */
    private static void tap(Object in, int id) {
        view(in).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown text, or the list row that holds it. */
    private static void click(View root, String text) {
        View v = find(root, text);
        // Climbs to the first clickable ancestor but stops at a list row, so a row is tapped as a
        // whole; a text not on screen makes find return null and this throws.
        while (!v.isClickable() && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row that shows the text. */
    private static View row(View list, String text) {
        View v = find(list, text);
        // Climbs until the parent is a RecyclerView, giving the row that holds the text.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View find(View v, String text) {
        // Depth-first in child order, matching only shown TextViews, so the first match on screen
        // wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Touches the middle of the view through the screen, so the top-most view there gets the tap. */
    private static void touch(Activity activity, View target) {
        // The wait lets pending posts run so the location read next is settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // For a view at (0, 1000) sized 100 by 40 the touch lands at (50, 1020).
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View screen = activity.getWindow().getDecorView();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Holds a finger on the view past the long-press time, then lifts it. */
    private static void hold(View target) {
        long t = SystemClock.uptimeMillis();
        // Coordinates are inside the view; the 1 s wait outlasts the long-press timeout, so the
        // long press fires before the finger lifts.
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the pull-to-refresh layout by dy pixels: down refreshes, up loads more. */
    private static void pull(Object layout, int dy) {
        long t = SystemClock.uptimeMillis();
        // For dy 400 the finger goes 300, 500, 700 and lifts at 700; a negative dy drags up.
        // Nothing is idled here, so callers wait for the result.
        int[] ys = {300, 300 + dy / 2, 300 + dy, 300 + dy};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            ((View) layout).dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 100, ys[i], 0));
        }
    }
}
