/*
 * Single shared Observable. Observers registered after an updateValue call never see that value,
 * because notifyObservers only reaches those registered when it runs.
 */
package com.galnevel.clocktower.Observers;

import java.util.Observable;

public class CartUpdateObserver extends Observable {

    private static CartUpdateObserver sharedInstance;

    public static synchronized CartUpdateObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new CartUpdateObserver();
        }
        return sharedInstance;
    }

    public void updateValue(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
