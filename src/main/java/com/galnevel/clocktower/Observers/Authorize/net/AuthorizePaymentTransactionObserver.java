/*
 * One process-wide Observable for this event, made on the first getSharedInstance call.
 * updateValue flags a change and then notifies, so even a repeated or null argument reaches every
 * observer.
 */
package com.galnevel.clocktower.Observers.Authorize.net;

import java.util.Observable;

public class AuthorizePaymentTransactionObserver extends Observable {

    private static AuthorizePaymentTransactionObserver sharedInstance;

    public static synchronized AuthorizePaymentTransactionObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new AuthorizePaymentTransactionObserver();
        }
        return sharedInstance;
    }

    public void updateValue(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
