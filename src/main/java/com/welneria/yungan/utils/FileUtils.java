package com.welneria.yungan.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.Locale;

/**
 * 文件工具：缓存大小、Uri 转文件路径
 */
public class FileUtils {
    private static final FileUtils INSTANCE = new FileUtils();

    private FileUtils() {
    }

    public static FileUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 应用缓存（内部和外部缓存目录）的总大小，如 "12.3KB"
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    /**
     * Recursive: a null or missing entry counts 0 and a file counts its length. A directory counts
     * the sum of its children; when listFiles returns null because the directory can't be listed,
     * it also counts 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Picks the first unit whose value is below 1024, so 1536 bytes gives 1.5KB and 3145728 bytes
     * gives 3.0MB. Zero bytes gives 0.0KB because there is no byte unit, and the decimal separator
     * follows the default locale.
     */
    private static String formatSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.getDefault(), "%.1fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.getDefault(), "%.1fMB", mb);
        }
        return String.format(Locale.getDefault(), "%.1fGB", mb / 1024);
    }

    /**
     * Uri 转文件路径
     */
    public String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Any other scheme falls through and returns null. When the row or the DATA column is
            // missing, data stays null as well.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // Closed after reading, whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }
}
