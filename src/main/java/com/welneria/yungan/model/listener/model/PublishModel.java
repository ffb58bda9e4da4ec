/*
 * Three publish overloads differ in what they send: a title and path, the same plus lid, or a
 * CompressHelper builder with an image list and text.
 */
package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnPublishListener;
import com.welneria.yungan.model.listener.OnVideoListListener;
import com.welneria.yungan.ui.activity.PublishVideoPlayActivity;
import com.nanchen.compresshelper.CompressHelper;

import java.util.List;

public interface PublishModel {
    void publish(String title, String path, OnPublishListener listener);
    /**
     * This overload differs from the one above only by the extra lid argument.
     */
    void publish(String title, String lid, String path, OnPublishListener listener);
    /**
     * Takes the PublishVideoPlayActivity itself, so the model depends on that UI class.
     */
    void getVideoList(PublishVideoPlayActivity activity, OnVideoListListener listener);
    void publish(CompressHelper.Builder builder, String title,String lid,List<String> imgList,String text, OnPublishListener listener);
}
