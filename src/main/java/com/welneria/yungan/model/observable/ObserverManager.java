/*
 * Keeps one shared observer list, created when the class loads. notifyObserver passes the same
 * object to each observer in the order the observers were added.
 */
package com.welneria.yungan.model.observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The one subject: screens register here and are told of login, logout and profile changes.
 */
public class ObserverManager implements SubjectListener {
    private static final ObserverManager INSTANCE = new ObserverManager();

    private final List<ObserverListener> mObservers = new ArrayList<>();

    private ObserverManager() {
    }

    public static ObserverManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void add(ObserverListener o) {
        // There is no duplicate check, so an observer added twice is told twice, and one remove
        // takes out only the first copy.
        mObservers.add(o);
    }

    @Override
    public void remove(ObserverListener o) {
        mObservers.remove(o);
    }

    /**
     * Iterates over a copy, so an observer may add or remove itself while being told.
     */
    @Override
    public void notifyObserver(Object object) {
        for (ObserverListener o : new ArrayList<>(mObservers)) {
            o.observerUpData(object);
        }
    }
}
