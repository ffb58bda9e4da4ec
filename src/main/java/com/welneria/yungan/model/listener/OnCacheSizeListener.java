/*
 * A single callback that passes the cache size as a String rather than as a numeric type.
 */
package com.welneria.yungan.model.listener;

/**
 * 缓存大小回调
 */

public interface OnCacheSizeListener {
    void cacheSize(String cacheSize);
}
