/*
 * Tracks open activities in a process-wide list, so one activity, every activity of a class, or
 * all of them can be closed from anywhere. Each activity must be added and removed by its host as
 * it is created and destroyed. The finish methods also remove entries, so a later remove of the
 * same activity does nothing. create returns the shared instance rather than a new one.
 */
package com.welneria.yungan.widget;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理打开的Activity（BaseActivity 创建时加入、销毁时移除）
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack create() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        mActivities.add(activity);
    }

    public void remove(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 关闭指定的Activity
     */
    public void finish(Activity activity) {
        remove(activity);
        activity.finish();
    }

    /**
     * 关闭该类的所有Activity
     */
    public void finish(Class<?> cls) {
        // Walks a copy because finish(activity) removes from the live list during the loop.
        // Matching uses the exact class, so activities of a subclass of cls stay open.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass() == cls) {
                finish(activity);
            }
        }
    }

    /**
     * 退出应用
     */
    public void appExit() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
        // Kills the process once every activity is finished, so nothing after this call runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
