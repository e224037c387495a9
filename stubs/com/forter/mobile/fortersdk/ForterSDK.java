// Stand-in for the Forter SDK (com.forter.mobile.fortersdk, not served): only the members the
// project calls. It records the navigation it is told about instead of sending it anywhere.
package com.forter.mobile.fortersdk;

import com.forter.mobile.fortersdk.models.NavigationType;

import java.util.ArrayList;
import java.util.List;

public class ForterSDK {
    private static ForterSDK instance;

    private final List<String> trackedNavigations = new ArrayList<>();

    private ForterSDK() {
    }

    public static synchronized ForterSDK getInstance() {
        if (instance == null) {
            instance = new ForterSDK();
        }
        return instance;
    }

    /**
     * Records the navigation as "TYPE screenName", e.g. "CHECKOUT CheckOut".
     */
    public synchronized void trackNavigation(NavigationType navigationType, String screenName) {
        trackedNavigations.add(navigationType + " " + screenName);
    }

    /**
     * The navigations recorded so far, oldest first.
     */
    public synchronized List<String> getTrackedNavigations() {
        return new ArrayList<>(trackedNavigations);
    }
}
