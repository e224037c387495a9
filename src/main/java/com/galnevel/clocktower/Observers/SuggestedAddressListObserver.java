/*
 * One app-wide Observable, created lazily. updateValue broadcasts its argument to all observers,
 * and the changed flag is cleared once notifyObservers finishes, ready for the next call.
 */
package com.galnevel.clocktower.Observers;

import java.util.Observable;

public class SuggestedAddressListObserver extends Observable {

    private static SuggestedAddressListObserver sharedInstance;

    public static synchronized SuggestedAddressListObserver getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new SuggestedAddressListObserver();
        }
        return sharedInstance;
    }

    public void updateValue(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
