/*
 * Process-wide Observable made once on first use. Each updateValue sets the changed flag and
 * notifies synchronously, so all observers run before updateValue returns to its caller.
 */
package com.galnevel.clocktower.Observers;

import java.util.Observable;

public class InsertOrderObserver extends Observable {

    private static InsertOrderObserver sharedInstance;

    public static synchronized InsertOrderObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new InsertOrderObserver();
        }
        return sharedInstance;
    }

    public void updateValue(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
