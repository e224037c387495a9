/*
 * Shared Observable made on the first getSharedInstance call. updateValue sets the changed flag
 * before notifying; otherwise observers would never receive the passed object.
 */
package com.galnevel.clocktower.Observers;

import java.util.Observable;

public class StoreCreditObserver extends Observable {

    private static StoreCreditObserver sharedInstance;

    public static synchronized StoreCreditObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new StoreCreditObserver();
        }
        return sharedInstance;
    }

    public void updateValue(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
