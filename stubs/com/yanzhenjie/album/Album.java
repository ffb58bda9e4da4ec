/*
 * Stand-in for Album 1.x's static API (com.yanzhenjie.album.Album): startAlbum opens the system's
 * image picker (multiple choice when more than one image may be picked) for a result under the
 * request code; parseResult turns the picker's answer into absolute file paths, at most the count
 * asked for. content: images are copied into the app's cache dir, file: ones are used as they are.
 * The toolbar and status bar colours belong to the album's own screen and are not used here.
 */
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class Album {

    private static Context sContext;
    private static int sLimit = Integer.MAX_VALUE;

    public static void startAlbum(Activity activity, int requestCode, int limitCount, int toolbarColor, int statusBarColor) {
        remember(activity, limitCount);
        activity.startActivityForResult(pickIntent(limitCount), requestCode);
    }

    public static void startAlbum(Fragment fragment, int requestCode, int limitCount, int toolbarColor, int statusBarColor) {
        remember(fragment.getContext(), limitCount);
        fragment.startActivityForResult(pickIntent(limitCount), requestCode);
    }

    private static void remember(Context context, int limitCount) {
        sContext = context.getApplicationContext();
        sLimit = limitCount;
    }

    private static Intent pickIntent(int limitCount) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limitCount > 1);
        return intent;
    }

    /** The picked images' absolute paths, in the order picked; empty when nothing came back. */
    public static ArrayList<String> parseResult(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            // The system picker cannot cap the count, so extra picks are dropped here; the
            // library's album screen stops the user at the limit instead.
            if (paths.size() == sLimit) {
                break;
            }
            String path = toPath(uri, paths.size());
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static String toPath(Uri uri, int index) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(sContext.getCacheDir(), "album");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = sContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            file.delete();
            return null;
        }
    }
}
