// Stand-in for the utilcode library's CacheUtils: a key/value cache of strings and Parcelables,
// kept in memory and in files under the app's cache dir, so it outlives screens and restarts.
package com.blankj.utilcode.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public final class CacheUtils {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static CacheUtils sInstance;

    private final File mDir;
    private final Map<String, byte[]> mMemory = new HashMap<>();

    private CacheUtils(File dir) {
        mDir = dir;
    }

    /**
     * The cache in <cache dir>/cacheUtils of the context given to Utils.init (a new one when that
     * context's cache dir changes).
     */
    public static synchronized CacheUtils getInstance() {
        File dir = new File(Utils.getContext().getCacheDir(), "cacheUtils");
        if (sInstance == null || !sInstance.mDir.equals(dir)) {
            sInstance = new CacheUtils(dir);
        }
        return sInstance;
    }

    public void put(String key, String value) {
        putBytes(key, value.getBytes(UTF_8));
    }

    public void put(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        putBytes(key, bytes);
    }

    /**
     * Null when the key is absent.
     */
    public String getString(String key) {
        byte[] bytes = getBytes(key);
        return bytes == null ? null : new String(bytes, UTF_8);
    }

    /**
     * A new object rebuilt by the creator on each call; null when the key is absent.
     */
    public <T> T getParcelable(String key, Parcelable.Creator<T> creator) {
        byte[] bytes = getBytes(key);
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        T value = creator.createFromParcel(parcel);
        parcel.recycle();
        return value;
    }

    /**
     * True when the key was cached.
     */
    public synchronized boolean remove(String key) {
        boolean inMemory = mMemory.remove(key) != null;
        return file(key).delete() || inMemory;
    }

    private synchronized void putBytes(String key, byte[] bytes) {
        mMemory.put(key, bytes);
        mDir.mkdirs();
        try (OutputStream out = new FileOutputStream(file(key))) {
            out.write(bytes);
        } catch (IOException e) {
            // The value stays in memory for this run.
        }
    }

    private synchronized byte[] getBytes(String key) {
        byte[] bytes = mMemory.get(key);
        File file = file(key);
        if (bytes == null && file.isFile()) {
            bytes = new byte[(int) file.length()];
            try (InputStream in = new FileInputStream(file)) {
                int n = 0;
                while (n < bytes.length) {
                    int r = in.read(bytes, n, bytes.length - n);
                    if (r < 0) {
                        return null;
                    }
                    n += r;
                }
            } catch (IOException e) {
                return null;
            }
            mMemory.put(key, bytes);
        }
        return bytes;
    }

    /**
     * The key in hex, so any key makes a valid file name.
     */
    private File file(String key) {
        StringBuilder name = new StringBuilder();
        for (byte b : key.getBytes(UTF_8)) {
            name.append(String.format("%02x", b));
        }
        return new File(mDir, name.toString());
    }
}
