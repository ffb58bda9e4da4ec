/*
 * Checks that a pushed message reaching MyPushIntentService posts one notification, and that
 * tapping it opens the pushed article. The message is built by hand in the shape the service
 * reads: a JSON body whose text field is itself a JSON array string of articles. The service runs
 * through Robolectric's service controller, and the notification is inspected and fired through
 * the shadow notification manager.
 */
package com.welneria.yungan.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.welneria.yungan.AppFlow;
import com.welneria.yungan.R;
import com.welneria.yungan.TestSupport;
import com.welneria.yungan.service.MyPushIntentService;
import com.welneria.yungan.ui.activity.NewContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J35: a pushed article arrives as a notification that opens it. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Test
    public void pushedArticleNotifiesAndItsTapOpensTheArticle() throws Exception {
        // The backend must be running because the opened article loads its content from it.
        TestSupport.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        // The push stand-in hands a message to the service named by setPushIntentServiceClass.
        Intent message = new Intent(app, MyPushIntentService.class).putExtra("body",
                "{\"body\":{\"title\":\"要闻推送\",\"ticker\":\"要闻\",\"text\":"
                        + "\"[{\\\"id\\\":\\\"104\\\",\\\"issue\\\":\\\"每日资讯\\\",\\\"uid\\\":\\\"2\\\",\\\"title\\\":\\\"多国代表出席气候大会\\\"}]\"}}");
        // Creates the service and delivers the message once, with flags 0 and start id 1, as the
        // system would on startService.
        Robolectric.buildService(MyPushIntentService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be posted for one message.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("要闻推送", shadowOf(notification).getContentTitle().toString());
        // The notification text is the title of the article inside the nested text array, not the
        // push's own text field.
        assertEquals("多国代表出席气候大会", shadowOf(notification).getContentText().toString());

        // Sending the content intent stands in for the user's tap and starts the article screen.
        notification.contentIntent.send();
        NewContentActivity article = AppFlow.openNext();
        TextView title = article.findViewById(R.id.tv_title);
        // The title view is filled asynchronously once the article's data arrives.
        TestSupport.await(() -> "多国代表出席气候大会".equals(title.getText().toString()));
    }
}
