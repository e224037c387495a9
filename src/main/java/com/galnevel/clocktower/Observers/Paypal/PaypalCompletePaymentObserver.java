/*
 * Lazily created shared Observable. updateValue flags a change and notifies every registered
 * observer with the given object, on whichever thread called updateValue, before returning.
 */
package com.galnevel.clocktower.Observers.Paypal;

import java.util.Observable;

public class PaypalCompletePaymentObserver extends Observable {

    private static PaypalCompletePaymentObserver sharedInstance;

    public static synchronized PaypalCompletePaymentObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new PaypalCompletePaymentObserver();
        }
        return sharedInstance;
    }

    public void updateValue(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
