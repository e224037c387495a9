/*
 * One lazily created, app-wide Observable. updateValue sets the changed flag first, since
 * notifyObservers skips delivery without it, then hands the object to every observer.
 */
package com.galnevel.clocktower.Observers;

import java.util.Observable;

public class AddressObserver extends Observable {

    private static AddressObserver sharedInstance;

    public static synchronized AddressObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new AddressObserver();
        }
        return sharedInstance;
    }

    public void updateValue(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
