/*
 * Error channel for the PayPal token and payment requests, which pass it their failure values.
 * updateValue flags a change and hands each value to all registered observers.
 */
package com.galnevel.clocktower.Observers.Paypal;

import java.util.Observable;

public class ErrorObserver_Paypal extends Observable {

    private static ErrorObserver_Paypal sharedInstance;

    public static synchronized ErrorObserver_Paypal getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ErrorObserver_Paypal();
        }
        return sharedInstance;
    }

    public void updateValue(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
