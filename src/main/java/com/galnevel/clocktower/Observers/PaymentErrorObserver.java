/*
 * Singleton Observable built lazily behind a synchronized getter. updateValue forwards its
 * argument to every registered observer, and notifyObservers clears the changed flag once delivery
 * is done.
 */
package com.galnevel.clocktower.Observers;

import java.util.Observable;

public class PaymentErrorObserver extends Observable {

    private static PaymentErrorObserver sharedInstance;

    public static synchronized PaymentErrorObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new PaymentErrorObserver();
        }
        return sharedInstance;
    }

    public void updateValue(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
