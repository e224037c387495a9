// Stand-in for the Forter SDK (com.forter.mobile.fortersdk, not served): only the members the
// project calls.
package com.forter.mobile.fortersdk.models;

public enum NavigationType {
    CHECKOUT
}
