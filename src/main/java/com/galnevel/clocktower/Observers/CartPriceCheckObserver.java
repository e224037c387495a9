/*
 * App-wide singleton Observable, created under synchronization on first request. updateValue
 * broadcasts any object, null included, to every currently registered observer in one synchronous
 * pass.
 */
package com.galnevel.clocktower.Observers;

import java.util.Observable;

public class CartPriceCheckObserver extends Observable {

    private static CartPriceCheckObserver sharedInstance;

    public static synchronized CartPriceCheckObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new CartPriceCheckObserver();
        }
        return sharedInstance;
    }

    public void updateValue(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
