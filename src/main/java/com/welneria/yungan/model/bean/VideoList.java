/*
 * Describes one local video found on the device, with name, size, path and duration kept as
 * display strings. Unlike the reply beans it has setters, so app code fills it field by field.
 * Type holds 1 for a selected video and stays at the int default of 0 until it is set.
 */
package com.welneria.yungan.model.bean;

/**
 * A local video found on the device (type 1 = selected).
 */
public class VideoList {
    private String name;
    private String size;
    private String url;
    private int type;
    private String duration;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
