/*
 * Shared singleton Observable. Because updateValue calls setChanged every time, the same object
 * posted twice is delivered twice to every registered observer.
 */
package com.galnevel.clocktower.Observers.Vantiv;

import java.util.Observable;

public class VantivTransactionObserver extends Observable {

    private static VantivTransactionObserver sharedInstance;

    public static synchronized VantivTransactionObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new VantivTransactionObserver();
        }
        return sharedInstance;
    }

    public void updateValue(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
