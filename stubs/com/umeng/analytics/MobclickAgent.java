/*
 * Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent: page and session statistics.
 * No statistics service is reached, so the calls do nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public enum EScenarioType {
        E_UM_NORMAL
    }
}
