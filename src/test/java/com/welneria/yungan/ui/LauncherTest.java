package com.welneria.yungan.ui;

import static org.junit.Assert.assertTrue;

import com.welneria.yungan.AppFlow;
import com.welneria.yungan.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherLeadsThroughTheSplashToTheNewsList() {
        MainActivity main = AppFlow.launchToNews();
        assertTrue(AppFlow.texts(main.getWindow().getDecorView()).contains("推荐"));
    }
}
