/*
 * Callback a subject invokes to pass an untyped payload to observers.
 */
package com.welneria.yungan.model.observable;

public interface ObserverListener {
    void observerUpData(Object object);
}
