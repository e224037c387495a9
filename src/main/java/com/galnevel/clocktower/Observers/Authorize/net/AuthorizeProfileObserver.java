/*
 * Lazily built singleton Observable. Observers added to it stay registered until deleted, and each
 * updateValue sets the changed flag and pushes its object to all of them.
 */
package com.galnevel.clocktower.Observers.Authorize.net;

import java.util.Observable;

public class AuthorizeProfileObserver extends Observable {

    private static AuthorizeProfileObserver sharedInstance;

    public static synchronized AuthorizeProfileObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new AuthorizeProfileObserver();
        }
        return sharedInstance;
    }

    public void updateValue(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
