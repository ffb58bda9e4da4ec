// Stand-in for the CompressHelper library: re-encodes an image at a chosen quality into a named
// file (builder API as the app calls it).
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CompressHelper {
    private final Context mContext;
    private final int mQuality;
    private final Bitmap.CompressFormat mFormat;
    private final String mFileName;
    private final String mDirectory;

    private CompressHelper(Builder builder) {
        mContext = builder.mContext;
        mQuality = builder.mQuality;
        mFormat = builder.mFormat;
        mFileName = builder.mFileName;
        mDirectory = builder.mDirectory;
    }

    /**
     * Decodes the image and writes it re-encoded to <directory>/<file name>.<format's extension>
     * (directory default: the app's cache dir; file name default: the source's name without its
     * extension). Returns the new file, or the source itself when it cannot be decoded or written.
     */
    public File compressToFile(File file) {
        // The image is decoded at full size and only re-encoded, whereas the library also scales
        // it down to its maximum width and height.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return file;
        }
        String name = mFileName;
        if (name == null) {
            name = file.getName();
            int dot = name.lastIndexOf('.');
            if (dot > 0) {
                name = name.substring(0, dot);
            }
        }
        String extension = mFormat == Bitmap.CompressFormat.PNG ? ".png"
                : mFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        File dir = mDirectory != null ? new File(mDirectory) : mContext.getCacheDir();
        dir.mkdirs();
        File out = new File(dir, name + extension);
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(mFormat, mQuality, os);
        } catch (IOException e) {
            return file;
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    public static class Builder {
        private final Context mContext;
        private int mQuality = 80;
        private Bitmap.CompressFormat mFormat = Bitmap.CompressFormat.JPEG;
        private String mFileName;
        private String mDirectory;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 0-100, as Bitmap.compress takes it.
         */
        public Builder setQuality(int quality) {
            mQuality = quality;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat format) {
            mFormat = format;
            return this;
        }

        /**
         * The output name without extension.
         */
        public Builder setFileName(String fileName) {
            mFileName = fileName;
            return this;
        }

        public Builder setDestinationDirectoryPath(String path) {
            mDirectory = path;
            return this;
        }

        public CompressHelper build() {
            return new CompressHelper(this);
        }
    }
}
