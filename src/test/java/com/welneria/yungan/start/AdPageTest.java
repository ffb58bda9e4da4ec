/*
 * Checks that tapping an ad row in the news list opens its landing page in ADActivity, takes the
 * page's title, counts one click on the server, offers the page to an outside browser, and that
 * Back steps back through the page's history before closing the screen. The WebView's engine is
 * replaced by hand: the test fetches the page itself and reports its title through the chrome
 * client. Click counts come from clicks(), which itself adds one count per call, and pressBack()
 * delivers Back straight to the activity.
 */
package com.welneria.yungan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.welneria.yungan.AppFlow;
import com.welneria.yungan.R;
import com.welneria.yungan.TestSupport;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.bean.Code;
import com.welneria.yungan.network.NetWorks;
import com.welneria.yungan.ui.activity.ADActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;


/** J17: an ad row of the news list opens its landing page. */
@RunWith(RobolectricTestRunner.class)
public class AdPageTest {
    @Test
    public void anAdRowOpensItsPageCountsTheClickAndGoesBackThroughThePageFirst() throws Exception {
        View news = AppFlow.launchToNews().getWindow().getDecorView();
        // The count read before the tap; this read has already added one to the total.
        int before = clicks("201");
        AppFlow.row(news, "新用户注册即送金币").performClick();
        ADActivity ad = AppFlow.openNext();

        WebView web = ad.findViewById(R.id.webView);
        // The landing page is the server's ad page for the id, built from the app's base URL.
        String url = Constants.URL + "/ad/201.html";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // What the WebView engine would do: fetch the page and report its title.
        try (InputStream in = new URL(url).openStream()) {
            String page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            String title = page.substring(page.indexOf("<title>") + 7, page.indexOf("</title>"));
            // The title is the text between the page's title tags, handed to the screen's chrome
            // client as the engine would.
            shadowOf(web).getWebChromeClient().onReceivedTitle(web, title);
        }
        assertEquals("新用户注册即送金币", ((TextView) ad.findViewById(R.id.tv_title)).getText().toString());
        // The page's own count, read back by one more count after it.
        int[] reads = {0};
        // Each read adds one count, so reads[0] subtracts the reads made here: with B before, once
        // the page has counted, the first read returns B + 2 and B + 2 - B - 1 is 1; until then
        // the difference stays 0 and the next read increments reads[0] to keep the balance.
        TestSupport.await(() -> clicks("201") - before - ++reads[0] == 1);

        Application app = RuntimeEnvironment.getApplication();
        // The toolbar button shows a popup whose browser entry starts a view intent for the same
        // URL.
        ad.findViewById(R.id.iv_search).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.dt_browser).performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());

        // Two history entries make the page able to go back once.
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).pushEntryToHistory(url + "#more");
        pressBack(ad);
        // The first Back goes back inside the WebView and leaves the screen open.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(ad.isFinishing());
        pressBack(ad);
        // With no page left to go back to, the second Back finishes the screen.
        assertTrue(ad.isFinishing());
    }

    /** Counts one more view of the ad and returns the stand-in's total. */
    private static int clicks(String id) {
        // Sends one count for the ad and returns the server's total, read from the reply's code
        // field.
        return Integer.parseInt(TestSupport.<Code>reply(o -> NetWorks.adCount(id, "", o)).getCode());
    }

    /** Back as the activity gets it in touch mode, where no focused view takes the key first. */
    private static void pressBack(ADActivity activity) {
        // One dispatcher state shared by the down and up events, so the up is seen as ending the
        // same key press.
        KeyEvent.DispatcherState state = new KeyEvent.DispatcherState();
        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK).dispatch(activity, state, activity);
        new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK).dispatch(activity, state, activity);
    }
}
