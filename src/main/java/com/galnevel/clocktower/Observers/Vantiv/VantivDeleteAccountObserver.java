/*
 * Lazily created shared Observable; updateValue sets the changed flag and notifies. An observer
 * that is never deleted stays referenced by this singleton for the life of the process.
 */
package com.galnevel.clocktower.Observers.Vantiv;

import java.util.Observable;

public class VantivDeleteAccountObserver extends Observable {

    private static VantivDeleteAccountObserver sharedInstance;

    public static synchronized VantivDeleteAccountObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new VantivDeleteAccountObserver();
        }
        return sharedInstance;
    }

    public void updateValue(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
