/*
 * Success channel for the PayPal create-payment request. Its PaypalPaymentResponse arrives through
 * updateValue, which flags a change and notifies every registered observer.
 */
package com.galnevel.clocktower.Observers.Paypal;

import java.util.Observable;

public class PaypalPaymentObserver extends Observable {

    private static PaypalPaymentObserver sharedInstance;

    public static synchronized PaypalPaymentObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new PaypalPaymentObserver();
        }
        return sharedInstance;
    }

    public void updateValue(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
