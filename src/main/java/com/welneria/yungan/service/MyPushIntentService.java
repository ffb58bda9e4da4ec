/*
 * Receives pushed messages and turns them into a notification that opens NewContentActivity. The
 * payload's text must be a JSON array of UmengBean. Only the first element is used: its id and
 * issue go into the launch intent, and its title becomes the notification body. showNotifications
 * picks a path by API level. On Android 8.0 and above it creates the channels and posts through
 * sendNews on the "news" channel. Below 8.0 it builds the notification directly. After posting,
 * the message is reported through UTrack as clicked.
 */
package com.welneria.yungan.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.welneria.yungan.R;
import com.welneria.yungan.model.bean.UmengBean;
import com.welneria.yungan.ui.activity.NewContentActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushIntentService extends UmengMessageService {
    @Override
    public void onMessage(Context context, Intent intent) {
        // The "body" extra holds the whole message as JSON; a malformed string makes the
        // JSONObject constructor throw JSONException, which is caught below so no notification is
        // shown.
        String message = intent.getStringExtra("body");
        try {
            UMessage msg = new UMessage(new JSONObject(message));
            msg.getRaw();
            Gson gson = new Gson();
            // msg.text is parsed as a list, and every value below comes from get(0), so the array
            // must hold at least one element.
            List<UmengBean> list = gson.fromJson(msg.text, new TypeToken<List<UmengBean>>() {
            }.getType());

            String cid = list.get(0).getId();
            String issue = list.get(0).getIssue();
            list.get(0).getUid();

            Intent contentIntent = new Intent();
            contentIntent.setClass(context, NewContentActivity.class);
            // NEW_TASK is required because the activity is started from a service context rather
            // than from an activity.
            contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The first item's id travels as "cid" and its issue as "issue"; these keys are the
            // only data handed to the opened screen.
            Bundle bundle = new Bundle();
            bundle.putString("cid",cid);
            bundle.putString("issue",issue);
            contentIntent.putExtras(bundle);


            String title = list.get(0).getTitle();

            // msg.title becomes the notification title and the bean's title its body text.
            showNotifications(context, msg, contentIntent, title);

            //依靠这行代码上传数据
            UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes one push into a notification: channels plus sendNews on 8.0 and above, a channel-less
     * NotificationCompat builder below.
     */
    private void showNotifications(Context context, UMessage msg,Intent intent, String title){


        // Channels must exist before a notification can use them on 8.0 and above, so all three
        // are created on every push; creating an existing channel id again does not change its
        // importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android8.0以上
            createChannel("attention", "关注消息", NotificationManager.IMPORTANCE_HIGH);
            createChannel("comment", "评论消息", NotificationManager.IMPORTANCE_DEFAULT);
            createChannel("news", "新闻消息", NotificationManager.IMPORTANCE_LOW);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its extras are
            // overwritten with the newest cid and issue on each push.
            PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Posted on the "news" channel, which was created with IMPORTANCE_LOW, so it shows
            // without sound on 8.0 and above.
            sendNews(pi, msg.title, title);
        } else {
            //Android8.0以下
            NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            // This constructor takes no channel id, which works only because this branch runs
            // below 8.0.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setContentTitle(msg.title)
                    .setContentText(title)
                    .setTicker(msg.ticker)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setColor(Color.parseColor("#41b5ea"))
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true);

            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));

            Notification notification = builder.build();
            // The fixed id 100 makes each new push replace the previous notification instead of
            // stacking a new one.
            mNotificationManager.notify(100, notification);
        }
    }

    /**
     * TargetApi only silences the lint check, so callers must guard with SDK_INT >= O, as
     * showNotifications does.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel(String id, String name, int importance) {
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }

    /**
     * Posts fixed text with id 1 on the "attention" channel, which must already have been created
     * by showNotifications.
     */
    private void sendAttention() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification notification = new NotificationCompat.Builder(this, "attention")
                .setContentTitle("关注通知")
                .setContentText("mst关注了你")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .build();
        manager.notify(1, notification);
    }

    /**
     * Posts fixed text with id 2 on the "comment" channel, which likewise needs showNotifications
     * to have created it first.
     */
    private void sendComment() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification notification = new NotificationCompat.Builder(this, "comment")
                .setContentTitle("评论通知")
                .setContentText("你最近还好吗？")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_gif)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .build();
        manager.notify(2, notification);
    }

    /**
     * Relies on the "news" channel created just before in showNotifications; id 3 replaces any
     * earlier news notification, and setOnlyAlertOnce keeps that replacement from sounding again
     * while the old one is still shown.
     */
    private void sendNews(PendingIntent pi, String title, String text) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification notification = new NotificationCompat.Builder(this, "news")
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(pi)
                .build();
        manager.notify(3, notification);
    }


}
