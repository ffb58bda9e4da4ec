/*
 * Drives the app the way a user would, for tests and for the start command. open builds an
 * activity from an intent and resumes it, openNext waits on the application's queue of started
 * activities and opens what it finds, and launchToNews chains the two from the launcher to a main
 * screen whose recommend list has rows. FragmentUtil keeps tab fragments from one start to the
 * next, so quitMain, leave and the after-each rule tear down the previous main screen before
 * another launch. The view helpers walk a view tree depth first, through shown views only, to find
 * lists, count rows, read texts and scroll rows into view.
 */
package com.welneria.yungan;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welneria.yungan.ui.activity.MainActivity;
import com.welneria.yungan.ui.fragment.RecommendFragment;
import com.welneria.yungan.utils.FragmentUtil;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The host's part of a start: launches the manifest's launcher and follows the screens it opens. */
public final class AppFlow {
    private AppFlow() {
    }

    /** Starts the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            // The intent must name an explicit component, and its class name is loaded by
            // reflection. A name that does not load fails the test with an AssertionError, and an
            // intent with no component throws a NullPointerException here.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume and makes it visible, so
            // its views are laid out when it is returned.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the next activity the app starts and opens it. */
    public static <T extends Activity> T openNext() {
        Application app = RuntimeEnvironment.getApplication();
        // Peeking leaves the intent queued, and await idles the main looper between checks so that
        // posted startActivity calls get to run.
        TestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so the next call waits for a
        // later start.
        return open(shadowOf(app).getNextStartedActivity());
    }

    /** From the launcher, with the permissions allowed, through the splash to MainActivity's news list. */
    public static MainActivity launchToNews() {
        // Tears down any main screen from an earlier launch in this process before the tabs are
        // built again.
        quitMain();
        TestSupport.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted up front, so the launch does not stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher's screen starts a second screen, and openNext opens it.
        open(launcher);
        openNext();
        // Advancing the main looper 2.5 seconds lets delayed posts run, and the screen started
        // after them is MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        MainActivity main = openNext();
        // The other category pages load beside it, so the recommend page's own list is waited for.
        Fragment home = FragmentUtil.getInstance().getFragment(R.id.tabbar_home, 1, null);
        // Waits for the page that is a RecommendFragment with rows in a shown list. await fails
        // after ten seconds if no such page appears.
        TestSupport.await(() -> home.getChildFragmentManager().getFragments().stream()
                .anyMatch(page -> page instanceof RecommendFragment && listRows(page.getView()) > 0));
        return main;
    }

    /** FragmentUtil keeps the tabs while their main screen lives, so an earlier start is quit first. */
    public static void quitMain() {
        // getActivity can be null when the fragment is not attached, and leave ignores null.
        leave(FragmentUtil.getInstance().getFragment(R.id.tabbar_home, 1, null).getActivity());
    }

    /** A test class's rule: after each test, lets what the test posted run, then quits its main screen. */
    public static TestRule quitsMainAfterEach() {
        return new ExternalResource() {
            @Override
            protected void after() {
                // Lets the test's posted work run while the screen still lives, before it is torn
                // down. ExternalResource calls after even when the test fails.
                shadowOf(Looper.getMainLooper()).idle();
                quitMain();
            }
        };
    }

    /** Pauses, stops and destroys a screen, as leaving it does. */
    public static void leave(Activity activity) {
        // A null or already destroyed activity is skipped, so a second call to leave does nothing.
        if (activity != null && !activity.isDestroyed()) {
            // The lifecycle calls go through Instrumentation in pause, stop, destroy order, the
            // same order the system uses.
            Instrumentation host = new Instrumentation();
            host.callActivityOnPause(activity);
            host.callActivityOnStop(activity);
            try {
                host.callActivityOnDestroy(activity);
            } catch (IllegalArgumentException e) {
                // An earlier test's screen: its network receiver went with that test's application.
            }
        }
    }

    /** The row that shows the text, scrolling the first list on screen down to it. */
    public static View row(View view, String text) {
        // list returns null when no shown list has rows, so the view must contain one.
        RecyclerView list = list(view);
        // Checks the rows on screen, then scrolls by half the list's height, for at most ten
        // checks. With a 1000-pixel list, the tenth check is made 4500 pixels down before the
        // method fails.
        for (int screens = 0; screens < 10; screens++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
            list.scrollBy(0, list.getHeight() / 2);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The first list on screen that shows rows. */
    public static RecyclerView list(View view) {
        // Search is depth first, and the first shown RecyclerView with at least one child wins. An
        // empty or hidden list is passed over, and its own children are searched instead.
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = list(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** Scrolls the list back a little and then to its end, which loads more, and waits until the view shows no "正在加载...". */
    public static void loadMore(View list, View shown) {
        list.scrollBy(0, -1);
        // A scroll this far past any list's length lands at its end.
        list.scrollBy(0, 100000);
        // If the loading text never appears, the first check already passes and the method returns
        // after one idle.
        TestSupport.await(() -> !texts(shown).contains("正在加载..."));
    }

    /** The rows shown by the first list on screen that has any. */
    public static int listRows(View view) {
        // Unlike list, a shown RecyclerView answers here even when it has no rows, and its
        // children are not searched. A 0 from one child makes the search go on to the next
        // sibling.
        if (view instanceof RecyclerView && view.isShown()) {
            return ((RecyclerView) view).getChildCount();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                int rows = listRows(group.getChildAt(i));
                if (rows > 0) {
                    return rows;
                }
            }
        }
        return 0;
    }

    /** The texts of the text views shown under the view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides its whole subtree, so none of its texts are collected.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped. A parent's text comes before its children's, in child order, so
        // the list follows layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
