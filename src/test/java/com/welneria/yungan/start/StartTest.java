/*
 * Drives the app under Robolectric from its launcher intent through the splash into Main. It
 * checks the refused-permission path, the splash image and its skip, the forced update with its
 * download and install branches, the double-back exit and the shop tab. The helpers build on each
 * other: openGuide starts the backend and launches, enterMain grants the permissions and skips,
 * and confirmUpdate sets yungan.banben to 99 before entering so Main shows the update dialog, then
 * accepts it. restore resets what the tests share (that property, the install permission, the
 * killed-process record and the open Main), so no test depends on the order they run in.
 */
package com.welneria.yungan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.welneria.yungan.AppFlow;
import com.welneria.yungan.R;
import com.welneria.yungan.TestSupport;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.ui.activity.ADActivity;
import com.welneria.yungan.ui.activity.GuideADActivity;
import com.welneria.yungan.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** J1 entering the app, J2 the forced update and the exit, J36 the shop tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The application every test starts activities from and reads started intents off.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Where the update download lands; the tests read its length and whether it is still there.
     */
    private final File apk = new File(Environment.getExternalStorageDirectory(), "welneria.apk");

    @After
    public void restore() {
        AppFlow.quitMain();
        // Without this, a test that does not set the property would still see the update dialog
        // from an earlier test.
        System.clearProperty("yungan.banben");
        // Robolectric keeps these two across tests.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        ShadowProcess.clearKilledProcesses();
    }

    @Test
    public void refusingAPermissionExplainsOpensTheSettingsAndLeaves() {
        GuideADActivity guide = openGuide();
        ShadowActivity.PermissionsRequest asked = shadowOf(guide).getLastRequestedPermission();
        // The guide asks for the same three permissions that grant hands out.
        assertEquals(3, asked.requestedPermissions.length);
        // Drops the intents queued by the launch, so the next one read is the settings intent.
        shadowOf(app).clearNextStartedActivities();
        // One refusal among grants is enough to send the user to the settings.
        int[] results = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED};
        guide.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        assertEquals("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertTrue(guide.isFinishing());
        // With the guide finishing, its delayed jump to Main never fires, so nothing more is
        // started after the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void splashShowsItsImageWhoseAdLeadsBackToMainAndSkipGoesOnAtOnce() {
        // Granted before launch, so the guide requests nothing and goes on to its image and skip
        // button.
        grant();
        GuideADActivity guide = openGuide();
        ImageView image = guide.findViewById(R.id.iv_ad_icon);
        // The image arrives from the backend asynchronously, so the check waits for it.
        TestSupport.await(() -> image.getDrawable() != null);
        assertTrue(AppFlow.texts(guide.getWindow().getDecorView()).contains("跳过"));

        image.performClick();
        ADActivity ad = AppFlow.openNext();
        // The splash's own jump to Main is cancelled while the ad page shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Peeked rather than taken, so a queued intent would fail the check without being used up.
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertEquals(Constants.URL + "/ad/51.html", shadowOf((WebView) ad.findViewById(R.id.webView)).getLastLoadedUrl());
        // Back on the ad page starts Main instead of only closing the page.
        pressBack(ad);
        MainActivity main = AppFlow.openNext();
        assertTrue(ad.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tabbar_shop).getVisibility());

        // The guide is still alive after the ad, so its skip can be tested on the same instance.
        guide.findViewById(R.id.tv_pass).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // These extras drive Main: visibility 1 keeps the shop tab shown, as the shop test's
        // visibility 0 hides it.
        assertEquals(1, next.getIntExtra("visibility", 0));
        assertEquals(Constants.URL + "/img/banner51.png", next.getStringExtra("banner"));
        assertTrue(guide.isFinishing());
        // ButterKnife turns clicks back on in a post; run it before the looper is reset.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewerVersionIsForcedAndADownloadThatIsNotThisAppIsDeleted() {
        MainActivity main = confirmUpdate();
        AlertDialog progress = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在下载中...", shadowOf(progress).getTitle().toString());
        // Install permission is off (restore sets it so), so a finished download leads to the
        // unknown-sources settings screen.
        TestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null && Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES
                .equals(shadowOf(app).peekNextStartedActivity().getAction()));
        Intent unknownSources = shadowOf(app).getNextStartedActivity();
        assertEquals("package:" + app.getPackageName(), unknownSources.getDataString());
        assertEquals(22, apk.length());
        TestSupport.await(() -> !progress.isShowing());

        // Coming back OK from those settings, the archive here is not this app's package, so the
        // file is deleted, nothing is installed and the process lives on.
        shadowOf(main).receiveResult(unknownSources, Activity.RESULT_OK, null);
        assertFalse(apk.exists());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void aFailedDownloadTakesItsProgressAway() {
        // Set by hand rather than through confirmUpdate, because the backend must go down before
        // the update is accepted.
        System.setProperty("yungan.banben", "99");
        enterMain();
        AlertDialog dialog = updateDialog();
        // Stopping the backend makes the download fail; finally brings it back for the other tests
        // even if an assertion throws.
        server.Backend.stop();
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog progress = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("正在下载中...", shadowOf(progress).getTitle().toString());
            TestSupport.await(() -> !progress.isShowing());
        } finally {
            server.Backend.start();
        }
    }

    @Test
    public void aDownloadOfThisAppSignedAlikeIsInstalled() {
        // The archive is made to report this app's own package info with its signatures, so the
        // download counts as this app signed alike.
        PackageInfo self = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        self.signatures = new Signature[]{new Signature("0102")};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), self);
        // With install permission on, the download skips the unknown-sources detour and goes
        // straight to installing.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        confirmUpdate();
        // The app starts the installer and then kills its own process, which the wait tracks.
        TestSupport.await(() -> ShadowProcess.wasKilled(Process.myPid()));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The archive is handed over as a content URI, not a file path.
        assertEquals("content", install.getData().getScheme());
    }

    @Test
    public void backExitsOnlyWhenPressedTwiceAndRefusingTheUpdateExits() {
        MainActivity main = enterMain();
        // A first back only shows the exit hint.
        pressBack(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // After 2.1 s the first press no longer counts, so the second back only shows the hint
        // again and Main keeps running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        pressBack(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(main.isFinishing());

        // The splash, never destroyed here, has meanwhile also opened Main after its 2 s.
        shadowOf(app).clearNextStartedActivities();
        // A second Main, entered with a newer version reported, for the refusal path.
        System.setProperty("yungan.banben", "99");
        MainActivity updating = enterMain();
        // Refusing the non-cancelable update finishes Main and kills the process.
        updateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(updating.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void shopTabShowsOnlyWhenVisibleAndLoadsTheShop() {
        MainActivity main = enterMain();
        // The shop page is a web view loaded into the container once the tab is tapped and the
        // looper has run.
        main.findViewById(R.id.tabbar_shop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView shop = main.findViewById(R.id.container).findViewById(R.id.webView);
        assertEquals("https://www.shop.example/wap", shadowOf(shop).getLastLoadedUrl());
        // The shop page never loads mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, shop.getSettings().getMixedContentMode());

        // A visibility extra of 0 hides the shop tab.
        MainActivity hidden = AppFlow.open(new Intent(app, MainActivity.class).putExtra("visibility", 0));
        assertEquals(View.GONE, hidden.findViewById(R.id.tabbar_shop).getVisibility());
    }

    private void grant() {
        // The three permissions the guide asks for; without them it shows the permission request
        // instead of going on.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private GuideADActivity openGuide() {
        // Every path goes through the backend, so it is started before each launch.
        TestSupport.startBackend();
        // The launcher activity starts the guide; openNext builds and returns that started
        // activity.
        AppFlow.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return AppFlow.openNext();
    }

    /** From the launcher through the splash's skip button. */
    private MainActivity enterMain() {
        grant();
        openGuide().findViewById(R.id.tv_pass).performClick();
        return AppFlow.openNext();
    }

    /** Enters Main with the stand-in's version above the installed one and accepts the update. */
    private MainActivity confirmUpdate() {
        System.setProperty("yungan.banben", "99");
        MainActivity main = enterMain();
        AlertDialog dialog = updateDialog();
        assertEquals("有重要版本更新", shadowOf(dialog).getTitle().toString());
        assertEquals("是否更新软件?", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        shadowOf(app).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static AlertDialog updateDialog() {
        // The update dialog follows an asynchronous version check, so this waits until one is
        // showing.
        TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Back as the activity gets it in touch mode, where no focused view takes the key first (here
     * nothing is in touch mode, so a focused tab strip would take it).
     */
    private static void pressBack(Activity activity) {
        // One dispatcher state for both events lets the up pair with its down, so the activity
        // sees a full back press and not a stray up.
        KeyEvent.DispatcherState state = new KeyEvent.DispatcherState();
        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK).dispatch(activity, state, activity);
        new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK).dispatch(activity, state, activity);
    }
}
