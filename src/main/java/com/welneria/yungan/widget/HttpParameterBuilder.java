/*
 * Collects multipart parts for a Retrofit @PartMap in insertion order: text values as plain text
 * and files as octet streams. Callers chain addParameter and addFiles, then take the map from
 * bulider. Map keys are unique, so a second part under the same key replaces the first.
 */
package com.welneria.yungan.widget;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds the part map of a multipart request (Retrofit @PartMap): text fields and files.
 */
public class HttpParameterBuilder {
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private static final MediaType FILE = MediaType.parse("application/octet-stream");

    private final Map<String, RequestBody> mParams = new LinkedHashMap<>();

    public static HttpParameterBuilder newBuilder() {
        return new HttpParameterBuilder();
    }

    /**
     * A text part holding String.valueOf(value). A null value is left out.
     */
    public HttpParameterBuilder addParameter(String key, Object value) {
        // Numbers and booleans become text through String.valueOf, so 5 is sent as "5".
        if (value != null) {
            mParams.put(key, RequestBody.create(TEXT, String.valueOf(value)));
        }
        return this;
    }

    /**
     * One file part; an empty path (nothing chosen) adds nothing.
     */
    public HttpParameterBuilder addFiles(String key, String path) {
        if (path != null && !"".equals(path)) {
            addFile(key, new File(path));
        }
        return this;
    }

    /**
     * One part per file, named key + "[]" so the server receives them as a list.
     */
    public HttpParameterBuilder addFiles(String key, List<File> files) {
        for (File file : files) {
            addFile(key + "[]", file);
        }
        return this;
    }

    /**
     * Example: key "avatar" and file a.jpg give the header name="avatar"; filename="a.jpg".
     */
    private void addFile(String key, File file) {
        // Retrofit writes the map key into name="..."; closing the quote there adds the filename.
        mParams.put(key + "\"; filename=\"" + file.getName(), RequestBody.create(FILE, file));
    }

    /**
     * Returns the live map rather than a copy, so later adds on this builder also change it.
     */
    public Map<String, RequestBody> bulider() {
        return mParams;
    }
}
