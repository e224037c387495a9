/*
 * Success channel for the PayPal access-token request. The GetTokenResponse reaches updateValue,
 * which sets the changed flag and notifies all observers.
 */
package com.galnevel.clocktower.Observers.Paypal;

import java.util.Observable;

public class TokenObserver extends Observable {

    private static TokenObserver sharedInstance;

    public static synchronized TokenObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new TokenObserver();
        }
        return sharedInstance;
    }

    public void updateValue(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
