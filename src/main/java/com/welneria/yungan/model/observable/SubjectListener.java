/*
 * Subject side: registers and drops ObserverListener instances and pushes a payload to them.
 */
package com.welneria.yungan.model.observable;

public interface SubjectListener {
    void add(ObserverListener o);

    void remove(ObserverListener o);

    void notifyObserver(Object object);
}
