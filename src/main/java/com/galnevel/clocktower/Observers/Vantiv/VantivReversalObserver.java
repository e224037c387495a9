/*
 * Process-wide Observable created once. updateValue pushes its argument synchronously to every
 * observer, so slow work inside an observer's update delays whoever called updateValue.
 */
package com.galnevel.clocktower.Observers.Vantiv;

import java.util.Observable;

public class VantivReversalObserver extends Observable {

    private static VantivReversalObserver sharedInstance;

    public static synchronized VantivReversalObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new VantivReversalObserver();
        }
        return sharedInstance;
    }

    public void updateValue(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
