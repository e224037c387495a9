/*
 * HomeActivity observes this singleton and treats its argument as a StoreHomeResponse. updateValue
 * flags a change and notifies every registered observer with the object it is given.
 */
package com.galnevel.clocktower.Observers;

import java.util.Observable;

public class StoreHomeObserver extends Observable {

    private static StoreHomeObserver sharedInstance;

    public static synchronized StoreHomeObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new StoreHomeObserver();
        }
        return sharedInstance;
    }

    public void updateValue(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
