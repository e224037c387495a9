/*
 * One lazily created Observable used app-wide. updateValue marks it changed and immediately
 * notifies all observers, which receive the passed object as their update argument.
 */
package com.galnevel.clocktower.Observers;

import java.util.Observable;

public class ErrorObserver extends Observable {

    private static ErrorObserver sharedInstance;

    public static synchronized ErrorObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ErrorObserver();
        }
        return sharedInstance;
    }

    public void updateValue(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
