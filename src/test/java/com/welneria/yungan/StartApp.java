/*
 * Runs as a plain Java program: main runs this class's one test under JUnit, prints each failure's
 * trace, and exits with 0 on a pass and 1 otherwise. The test launches to the news list through
 * AppFlow, prints every shown text under the window's decor view, then draws that view into a
 * bitmap and writes it as a PNG.
 */
package com.welneria.yungan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.welneria.yungan.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command: runs the app under Robolectric (its host) from the manifest's launcher to the
 * news list, prints the texts on the screen and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        MainActivity main = AppFlow.launchToNews();
        View root = main.getWindow().getDecorView();
        for (String text : AppFlow.texts(root)) {
            System.out.println(text);
        }
        // The decor view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or opening the file throws. PNG is lossless, so
        // the quality argument of 100 does not change the output.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
