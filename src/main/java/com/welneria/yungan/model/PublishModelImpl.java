/*
 * Builds and sends three kinds of upload (a picture article, a video with a category, and a short
 * video without one) and lists device videos to choose from. Each publish overload checks login
 * first and calls isNoLogin for guests. It then checks its required fields in order, stops at the
 * first empty one with a msg call, and posts a multipart form built by HttpParameterBuilder
 * through NetWorks.publish. Replies are read alike: 200 is success, 102 shows an empty-content
 * message, and any other state or a request error is failure. getVideoList queries the media store
 * on the calling thread and answers through its listener.
 */
package com.welneria.yungan.model;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.format.Formatter;

import com.blankj.utilcode.util.ConvertUtils;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.app.MyApplication;
import com.welneria.yungan.model.bean.Comment;
import com.welneria.yungan.model.bean.VideoList;
import com.welneria.yungan.model.listener.OnPublishListener;
import com.welneria.yungan.model.listener.OnVideoListListener;
import com.welneria.yungan.model.listener.model.PublishModel;
import com.welneria.yungan.network.NetWorks;
import com.welneria.yungan.ui.activity.PublishVideoPlayActivity;
import com.welneria.yungan.utils.LoginStateUtils;
import com.welneria.yungan.widget.HttpParameterBuilder;
import com.nanchen.compresshelper.CompressHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishModelImpl implements PublishModel {
    /**
     * The title is checked before lid, and pictures are compressed only after both pass, so a
     * rejected form does no file work.
     */
    @Override
    public void publish(CompressHelper.Builder compressHelper, String title, String lid, List<String> pictureList, String text, final OnPublishListener onPublishListener) {
            if (LoginStateUtils.getInstance().getLoginState()!=null){
                String uid = LoginStateUtils.getInstance().getLoginState().getId();
                // Only the empty string is rejected. The title message says the news title is
                // empty, while an empty lid sends the bare text "lid".
                if ("".equals(title)){
                    onPublishListener.msg("新闻标题为空");
                    return;
                }
                if ("".equals(lid)) {
                    onPublishListener.msg("lid");
                    return;
                }
                //压缩图片
                List<File> compressPictureList = new ArrayList();
                // Compresses each picture to a JPEG at quality 60 in the app's external cache
                // directory, named "publish" plus its index. The same Builder is reconfigured on
                // every pass, and because names depend only on the index, every publish reuses the
                // same names. An empty pictureList sends no pic files.
                for (int i = 0; i < pictureList.size(); i++) {
                    File file = compressHelper.setQuality(60)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setFileName("publish" + i)
                            //此方法设置压缩图片的存放路径
                            .setDestinationDirectoryPath(MyApplication.getInstance().getExternalCacheDir().getPath())
                            .build()
                            .compressToFile(new File(pictureList.get(i)));
                    // The list keeps input order, so the i-th uploaded file comes from
                    // pictureList.get(i).
                    compressPictureList.add(file);
                }
                //下面的是参数及图片的添加
                NetWorks.publish(HttpParameterBuilder
                        .newBuilder()
                        .addParameter("uid", uid)
                        .addParameter("type", Constants.PUBLISH_NEW_TYPE)
                        .addParameter("title", title)
                        .addParameter("username", LoginStateUtils.getInstance().getLoginState().getUsername())
                        .addParameter("lid", lid)
                        .addParameter("text", text)
                        .addFiles("pic", compressPictureList)
                        .bulider(), new Observer<Comment>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Comment comment) {
                        // On 200 the listener gets the reply and then a success message, whereas
                        // the video overloads send no message.
                        if (comment.getState() == 200) {
                            onPublishListener.isPublishResponseSucceed(comment);
                            onPublishListener.msg("发布成功");
                        } else if (comment.getState() == 102) {
                            onPublishListener.msg("内容为空");
                        } else {
                            onPublishListener.isPublishResponseFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onPublishListener.isPublishResponseFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }else {
                onPublishListener.isNoLogin();
            }
    }

    /**
     * Video upload with a category. It checks title, then path, then lid, and sends the file at
     * path under the video key.
     */
    @Override
    public void publish(String title, String lid, String path, final OnPublishListener onPublishListener) {
        if (LoginStateUtils.getInstance().getLoginState()!=null){
            String uid = LoginStateUtils.getInstance().getLoginState().getId();
            if ("".equals(title)){
                onPublishListener.msg("视频标题为空");
                return;
            }
            // path is only tested for being empty; the file itself isn't checked here.
            if ("".equals(path)){
                onPublishListener.msg("没有选择视频");
                return;
            }
            if ("".equals(lid)){
                onPublishListener.msg("lid");
                return;
            }
            //下面的是参数及视频的添加
            NetWorks.publish(HttpParameterBuilder
                    .newBuilder()
                    .addParameter("uid", uid)
                    .addParameter("type", Constants.PUBLISH_VIDEO_TYPE)
                    .addParameter("title", title)
                    .addParameter("lid",lid)
                    .addFiles("video",path)
                    .bulider(), new Observer<Comment>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Comment comment) {

                    if (comment.getState() == 200) {
                        onPublishListener.isPublishResponseSucceed(comment);

                    } else if (comment.getState() == 102) {
                        onPublishListener.msg("内容为空");
                    } else {
                        onPublishListener.isPublishResponseFailed();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    onPublishListener.isPublishResponseFailed();
                }

                @Override
                public void onComplete() {

                }
            });
        }else {
            onPublishListener.isNoLogin();
        }
    }

    /**
     * Short video upload. Only the title is checked and no lid is sent, so an empty path goes to
     * addFiles as given.
     */
    @Override
    public void publish(String title, String path, final OnPublishListener onPublishListener) {
        if (LoginStateUtils.getInstance().getLoginState()!=null) {
            String uid = LoginStateUtils.getInstance().getLoginState().getId();
            if ("".equals(title)) {
                onPublishListener.msg("小视频标题为空");
                return;
            }
            //下面的是参数及视频的添加
            NetWorks.publish(HttpParameterBuilder
                    .newBuilder()
                    .addParameter("uid", uid)
                    .addParameter("type", Constants.PUBLISH_WULI_TYPE)
                    .addParameter("title", title)
                    .addFiles("video", path)
                    .bulider(), new Observer<Comment>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Comment comment) {
                    if (comment.getState() == 200) {
                        onPublishListener.isPublishResponseSucceed(comment);
                    } else if (comment.getState() == 102) {
                        onPublishListener.msg("内容为空");
                    } else {
                        onPublishListener.isPublishResponseFailed();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    onPublishListener.isPublishResponseFailed();
                }

                @Override
                public void onComplete() {

                }
            });
        }else {
            onPublishListener.isNoLogin();
        }
    }

    /**
     * Lists videos from the external media store. A null activity returns with no callback at all.
     */
    @Override
    public void getVideoList(PublishVideoPlayActivity activity,final OnVideoListListener videoListListener) {
        if (activity!=null){
            // A null projection, selection and sort order ask for every column of every row, in
            // the provider's default order.
            Cursor query = activity.getContentResolver().query (
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    null,
                    null,
                    null,
                    null
            );
            // Stays null when the query returns no cursor; the else branch then reports the failure
            // once and returns.
            List<VideoList>videoDataList=null;
            if (query!=null){
                videoDataList=new ArrayList<>();
                // Reads title, path, duration and byte size from each row. getColumnIndexOrThrow
                // throws if a column is absent.
                while (query.moveToNext()){
                    String name = query.getString(query.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.TITLE));
                    String url = query.getString(query.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA));
                    long duration = query.getInt(query.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION));
                    long size = query.getLong(query.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE));
                    VideoList videoMsg = new VideoList();
                    // Keeps only videos larger than 1 MiB (1,048,576 bytes), so a 900 KB clip is
                    // skipped and a 5 MB one kept. Every kept entry gets type 0.
                    if (size > 1024 * 1024) {
                        videoMsg.setName(name);
                        videoMsg.setSize(formatSize(activity, size));
                        videoMsg.setUrl(url);
                        videoMsg.setType(0);
                        // duration / 1000 * 1000 drops the milliseconds before formatting, so
                        // 65,432 ms is formatted as 65,000 ms.
                        videoMsg.setDuration(ConvertUtils.millis2FitTimeSpan(duration / 1000 * 1000, 7));
                        videoDataList.add(videoMsg);

                    }
                }
                query.close();
            }else {
                videoListListener.isResponseFailed();
                return;
            }
            // An empty result, from no rows or none above 1 MiB, is reported as failure rather
            // than as an empty success.
            if (videoDataList!=null&&videoDataList.size()>0){
                videoListListener.isResponseSucceed(videoDataList);
            }else {
                videoListListener.isResponseFailed();
            }
        }

    }
    /**
     * 利用系统方法格式化文件视频大小
     */
    private String formatSize(Context context, long size) {
        // Formatter.formatFileSize turns the byte count into a size string with units, localized
        // by the context.
        return Formatter.formatFileSize(context, size);
    }

}
