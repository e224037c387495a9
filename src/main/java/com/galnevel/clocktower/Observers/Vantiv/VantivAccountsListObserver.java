/*
 * Singleton Observable built on first request under the class lock, so concurrent first calls
 * still share one instance. updateValue notifies every observer with the given object.
 */
package com.galnevel.clocktower.Observers.Vantiv;

import java.util.Observable;

public class VantivAccountsListObserver extends Observable {

    private static VantivAccountsListObserver sharedInstance;

    public static synchronized VantivAccountsListObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new VantivAccountsListObserver();
        }
        return sharedInstance;
    }

    public void updateValue(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
