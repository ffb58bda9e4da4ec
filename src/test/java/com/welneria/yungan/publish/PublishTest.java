/*
 * Covers publishing from the app: a photo post with its category, a phone video, a recorded short
 * video, the checks each publish screen makes before uploading, and the three lists of my posts
 * under failing loads. The publish screens' system pickers are answered by hand: the album through
 * ClipData of content Uris, the camera through a result Uri, and the phone's videos through a
 * ContentProvider registered under the media store authority. Images and videos are real files in
 * a temporary folder that JUnit removes after each test. After a successful publish, myList opens
 * the matching list from the user tab and stores it in mine, which playsAsRowZero then uses.
 */
package com.welneria.yungan.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.CacheUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.welneria.yungan.AppFlow;
import com.welneria.yungan.R;
import com.welneria.yungan.TestSupport;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.bean.Comment;
import com.welneria.yungan.network.NetWorks;
import com.welneria.yungan.ui.activity.CodeLoginActivity;
import com.welneria.yungan.ui.activity.MainActivity;
import com.welneria.yungan.ui.activity.PublishClassifyActivity;
import com.welneria.yungan.ui.activity.PublishNewsActivity;
import com.welneria.yungan.ui.activity.PublishPhotoActivity;
import com.welneria.yungan.ui.activity.PublishVideoPlayActivity;
import com.welneria.yungan.ui.activity.PublishVideosActivity;
import com.welneria.yungan.ui.activity.PublishWulisActivity;
import com.welneria.yungan.ui.adapter.PublishImgAdapter;
import com.welneria.yungan.widget.HttpParameterBuilder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.RequestBody;

/** J28-J31: publishing news/photos, videos and short videos, and the lists of my posts. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * Holds the image and video files; each test gets a fresh folder.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    /** The list of my posts that myList opened last. */
    private Activity mine;

    @Rule
    public final TestRule quitsMain = AppFlow.quitsMainAfterEach();

    @Test
    public void photoPostFromTheHomePlusMenuShowsInMyNews() throws Exception {
        TestSupport.login("13800000000", "123456");
        main = AppFlow.launchToNews();
        // Permissions are granted before the screen opens so it does not stop to ask for them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        main.findViewById(R.id.ll_publish).performClick();
        // The plus button shows a popup menu whose photo entry opens the photo publish screen.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.dt_publish_photo).performClick();
        PublishPhotoActivity photo = AppFlow.openNext();

        RecyclerView grid = photo.findViewById(R.id.recycler_view);
        // Two images picked through the "+" tile at position 0; the grid then shows the two plus a
        // new "+" tile, three children.
        pickImages(photo, grid, 0, image("a.png"), image("b.png"));
        TestSupport.await(() -> grid.getChildCount() == 3);

        ((EditText) photo.findViewById(R.id.et_publish_title)).setText("我的第一篇图文");
        // This first tap does not publish: with no category chosen it opens the category picker,
        // which pickClassify then answers.
        photo.findViewById(R.id.publish).performClick();
        pickClassify(photo, "游戏");
        assertTrue(AppFlow.texts(photo.getWindow().getDecorView()).contains("游戏"));

        // With title, images and category set, this tap uploads.
        photo.findViewById(R.id.publish).performClick();
        TestSupport.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // The screen finishes on a delay after the success toast; two seconds of looper time lets
        // that delay pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(photo.isFinishing());

        // The post's status text must follow its title in the photo list, which is why myList
        // returns texts from the title on.
        assertTrue(myList(R.id.ll_photo, "我的第一篇图文").contains("审核通过"));
    }

    @Test
    public void videoFromThePhoneShowsInMyVideos() throws Exception {
        TestSupport.login("13800000000", "123456");
        main = AppFlow.launchToNews();
        // Two files of 1,228,800 and 307,200 bytes.
        File big = video("VID_big.mp4", 1200 * 1024);
        File small = video("VID_small.mp4", 300 * 1024);
        // The media store offers both videos, with durations of 65,432 ms and 3,000 ms.
        mediaStore(new Object[]{"海边日落", big.getPath(), 65432, big.length()},
                new Object[]{"太短", small.getPath(), 3000, small.length()});
        main.findViewById(R.id.tabbar_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rl_publish_video).performClick();
        PublishVideoPlayActivity play = AppFlow.openNext();

        RecyclerView rows = play.findViewById(R.id.recycler_view);
        // Only one of the two videos is listed; the smaller, shorter one is left out.
        TestSupport.await(() -> rows.getChildCount() == 1);
        assertTrue(AppFlow.texts(rows).contains("海边日落"));
        // Picking the row selects that video for upload.
        rows.getChildAt(0).performClick();
        ((EditText) play.findViewById(R.id.et_publish_title)).setText("我拍的日落");
        play.findViewById(R.id.rl_select_classify).performClick();
        pickClassify(play, "美食");

        play.findViewById(R.id.publish).performClick();
        // This screen reports success in a dialog, not a toast, so the dialog's texts are
        // searched.
        TestSupport.await(() -> AppFlow.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发布成功"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(play.isFinishing());

        assertTrue(myList(R.id.ll_video, "我拍的日落").contains("审核通过"));
        // Runs while the video list opened by myList is still the current screen.
        playsAsRowZero();
    }

    @Test
    public void recordedShortVideoShowsInMyShortVideos() throws Exception {
        TestSupport.login("13800000000", "123456");
        main = AppFlow.launchToNews();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        main.findViewById(R.id.tabbar_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rl_publish_gif).performClick();
        // Tapping the short-video entry starts the camera for a result with the video capture
        // action.
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.intent.getAction());
        // The same start is also taken off the application's list, so it is not mistaken for a
        // later screen.
        shadowOf(app).getNextStartedActivity();
        // The camera saved the clip in the media store and answers with its content Uri.
        File clip = video("VID_20240101.mp4", 64 * 1024);
        // The answer points at a media row; the registered provider returns the clip's row for any
        // query, including this Uri.
        Uri row = Uri.parse("content://media/external/video/media/7");
        mediaStore(new Object[]{"VID_20240101", clip.getPath(), 5000, clip.length()});
        // Answering RESULT_OK with the Uri makes MainActivity open the short-video publish screen.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(row));
        Activity wuli = AppFlow.openNext();

        wuli.findViewById(R.id.btn_publish_wuli).performClick();
        // Publishing with no title stops at a toast before any upload.
        assertEquals("小视频标题为空", ShadowToast.getTextOfLatestToast());
        // Idling lets the toast pass before the real publish.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) wuli.findViewById(R.id.ed_wuli_title)).setText("小猫追尾巴");
        wuli.findViewById(R.id.btn_publish_wuli).performClick();
        TestSupport.await(() -> AppFlow.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发布成功"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(wuli.isFinishing());

        assertTrue(myList(R.id.ll_gif, "小猫追尾巴").contains("审核通过"));
        playsAsRowZero();
    }

    @Test
    public void photoPostChecksLoginTitleAndTheNineImages() throws Exception {
        TestSupport.startBackend();
        // Removing the login cache means no user is logged in for the first publish tap.
        CacheUtils.getInstance().remove(Constants.LOGIN_CACHE);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PublishPhotoActivity photo = AppFlow.open(new Intent(app, PublishPhotoActivity.class));
        ((EditText) photo.findViewById(R.id.et_publish_title)).setText("标题");
        photo.findViewById(R.id.publish).performClick();
        // The logged-out publish starts the code login screen instead of uploading.
        assertEquals(CodeLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        TestSupport.login("13800000000", "123456");
        ((EditText) photo.findViewById(R.id.et_publish_title)).setText("  ");
        photo.findViewById(R.id.publish).performClick();
        assertEquals("新闻标题为空", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = photo.findViewById(R.id.recycler_view);
        Uri[] eight = new Uri[8];
        for (int i = 0; i < 8; i++) {
            eight[i] = image(i + ".png");
        }
        // Eight images fill the grid to eight pictures plus the "+" tile, nine children.
        pickImages(photo, grid, 0, eight);
        TestSupport.await(() -> grid.getChildCount() == 9);
        // The "+" tile now lets the album pick one more, and then goes away.
        pickImages(photo, grid, 8, image("x.png"), image("y.png"), image("z.png"));
        // Of the three images offered for the last free slot only one is kept, so the data stays
        // at nine pictures and the adapter shows no extra tile.
        assertEquals(9, ((PublishImgAdapter) grid.getAdapter()).getData().size());
        assertEquals(9, grid.getAdapter().getItemCount());
    }

    @Test
    public void videoPublishChecksTitleAndAPickedVideo() {
        TestSupport.login("13800000000", "123456");
        // An empty media store, so the screen has no video to offer.
        mediaStore();
        PublishVideoPlayActivity play = AppFlow.open(new Intent(app, PublishVideoPlayActivity.class));
        play.findViewById(R.id.publish).performClick();
        // The title is checked before the video, so an untitled publish reports the title first.
        assertEquals("视频标题为空", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) play.findViewById(R.id.et_publish_title)).setText("没有视频");
        play.findViewById(R.id.publish).performClick();
        assertEquals("没有选择视频", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myListsKeepTheirRowsWhenARefreshFailsAndLoadAFailedPageAgain() throws Exception {
        // A fresh user so the three lists hold only the posts made below.
        String uid = TestSupport.newUser(TestSupport.newPhone()).getId();
        String clip = video("VID_mine.mp4", 1024).getPath();
        // Eleven posts of each of the three types; type 1 is sent with an empty video path, types
        // 2 and 3 with the clip.
        for (int i = 1; i <= 11; i++) {
            for (String type : new String[]{"1", "2", "3"}) {
                Map<String, RequestBody> post = HttpParameterBuilder.newBuilder().addParameter("uid", uid).addParameter("type", type)
                        .addParameter("title", "第" + i + "条").addFiles("video", type.equals("1") ? "" : clip).bulider();
                // Each publish goes straight to the network layer and waits for its reply, so all
                // 33 posts exist before any list opens.
                TestSupport.<Comment>reply(o -> NetWorks.publish(post, o));
            }
        }
        // The same checks run on the news, video and short-video lists in turn.
        for (Class<?> screen : Arrays.asList(PublishNewsActivity.class, PublishVideosActivity.class, PublishWulisActivity.class)) {
            Activity list = AppFlow.open(new Intent(app, screen));
            RecyclerView rows = list.findViewById(R.id.recycler_view);
            TestSupport.await(() -> rows.getChildCount() > 0);
            // A load-more with the backend down must fail without losing rows.
            server.Backend.stop();
            AppFlow.loadMore(rows, list.getWindow().getDecorView());
            TestSupport.startBackend();
            // The same page is asked for again once the backend is back and now loads, so the list
            // ends with all eleven posts.
            AppFlow.loadMore(rows, list.getWindow().getDecorView());
            assertEquals(11, rows.getAdapter().getItemCount());
            server.Backend.stop();
            ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
            shadowOf(Looper.getMainLooper()).idle();
            // Waits for the refreshing header text to go, that is, for the failed refresh to end.
            TestSupport.await(() -> !AppFlow.texts(list.getWindow().getDecorView()).contains("正在刷新..."));
            TestSupport.startBackend();
            // The failed refresh keeps all eleven rows, including older posts such as the second.
            assertEquals(11, rows.getAdapter().getItemCount());
            assertTrue(AppFlow.texts(rows).contains("第2条"));
        }
    }

    /** The first row's player plays as row 0 of its list, the row the list releases when it scrolls away. */
    private void playsAsRowZero() {
        ((GSYBaseVideoPlayer) mine.findViewById(R.id.video_item_player)).startPlayLogic();
        // The video manager records the adapter position of the playing row, which must be 0 for
        // the first row.
        assertEquals(0, GSYVideoManager.instance().getPlayPosition());
    }

    /** Taps the grid's tile at the position ("+"), and answers the album as the picker would. */
    private void pickImages(Activity photo, RecyclerView grid, int plus, Uri... images) {
        // The tile at position plus is the last child, so the grid must hold exactly plus + 1
        // children before it is tapped.
        TestSupport.await(() -> grid.getChildCount() == plus + 1);
        grid.getChildAt(plus).findViewById(R.id.iv_img).performClick();
        // The tap starts the album for a result with the get-content action; the matching
        // application-level start is then taken off too.
        ShadowActivity.IntentForResult album = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        shadowOf(app).getNextStartedActivity();
        Intent picked = new Intent();
        // The first image creates the ClipData and the rest are added to it, so at least one image
        // must be given.
        picked.setClipData(ClipData.newRawUri("", images[0]));
        for (int i = 1; i < images.length; i++) {
            picked.getClipData().addItem(new ClipData.Item(images[i]));
        }
        // Answers the album's request with RESULT_OK and the picked images.
        shadowOf(photo).receiveResult(album.intent, Activity.RESULT_OK, picked);
    }

    /** Follows the screen into the category picker, taps the category and hands its answer back. */
    private void pickClassify(Activity publish, String name) {
        // Peeks rather than takes, so openNext can still open the picker while the intent stays
        // available for the answer.
        Intent pick = shadowOf(app).peekNextStartedActivity();
        PublishClassifyActivity classify = AppFlow.openNext();
        RecyclerView rows = classify.findViewById(R.id.recycler_view);
        TestSupport.await(() -> AppFlow.texts(rows).contains(name));
        // The row is found by the name's position among the list's texts, which holds only while
        // each row contributes exactly one text.
        rows.getChildAt(AppFlow.texts(rows).indexOf(name)).performClick();
        assertTrue(classify.isFinishing());
        // Passes the picker's result code and intent back to the screen that asked, as the system
        // would after the picker finishes.
        shadowOf(publish).receiveResult(pick, shadowOf(classify).getResultCode(), shadowOf(classify).getResultIntent());
    }

    /** My tab, then the list the button opens; its texts once the title shows. */
    private List<String> myList(int button, String title) {
        main.findViewById(R.id.tabbar_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(button).performClick();
        // The opened list is also kept in mine for playsAsRowZero.
        Activity list = mine = AppFlow.openNext();
        View root = list.getWindow().getDecorView();
        TestSupport.await(() -> AppFlow.texts(root).contains(title));
        List<String> texts = AppFlow.texts(root);
        // Returns the texts from the title to the end, so checks see only what follows that post's
        // title.
        return texts.subList(texts.indexOf(title), texts.size());
    }

    /** The phone's media store: these videos (title, path, duration in ms, size) answer every query. */
    private void mediaStore(Object[]... rows) {
        // Registers the provider for the media store authority so queries made through the content
        // resolver reach it.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // Column order is title, data path, duration, size; each row passed in must give
                // its values in that order.
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.VideoColumns.TITLE,
                        MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.DURATION, MediaStore.Video.VideoColumns.SIZE});
                // Every query gets all rows, whatever its Uri, projection, selection or order.
                for (Object[] row : rows) {
                    cursor.addRow(row);
                }
                return cursor;
            }

            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public String getType(Uri uri) {
                return "video/mp4";
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    /** A small real picture in the temp dir, handed back by the picker as a content Uri. */
    private Uri image(String name) throws IOException {
        File file = tmp.newFile(name);
        // The picture is a blank 64 by 48 RGB PNG, enough for decoders to read.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file);
        // The Uri differs per name through the name's hash code, so several images in one test get
        // distinct Uris.
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + name.hashCode());
        // Opening the Uri through the content resolver yields this one file stream.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new FileInputStream(file));
        return uri;
    }

    /** A video file of the given size in the temp dir. */
    private File video(String name, int size) throws IOException {
        File file = tmp.newFile(name);
        // The file starts with an int and the text ftypisom, then setLength pads it with zeros to
        // the requested size, for example 1,228,800 bytes for 1200 * 1024.
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.writeInt(24);
            out.writeBytes("ftypisom");
            out.setLength(size);
        }
        return file;
    }
}
