/*
 * A single shared Observable, created on first use under the class lock. Each updateValue call
 * delivers its argument synchronously, on the caller's thread, to all registered observers.
 */
package com.galnevel.clocktower.Observers;

import java.util.Observable;

public class AppReviewObserver extends Observable {

    private static AppReviewObserver sharedInstance;

    public static synchronized AppReviewObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new AppReviewObserver();
        }
        return sharedInstance;
    }

    public void updateValue(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
