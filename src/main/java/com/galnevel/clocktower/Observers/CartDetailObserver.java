/*
 * Shared, lazily created Observable. updateValue always calls setChanged before notifyObservers,
 * because without the flag java.util.Observable delivers nothing to its observers.
 */
package com.galnevel.clocktower.Observers;

import java.util.Observable;

public class CartDetailObserver extends Observable {

    private static CartDetailObserver sharedInstance;

    public static synchronized CartDetailObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new CartDetailObserver();
        }
        return sharedInstance;
    }

    public void updateValue(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
