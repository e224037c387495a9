/*
 * Read-only delivery option nested in CartDeliverySolution: a display string for the charge, a
 * provider name, and the isdefaultdeliverycharge flag, which reads false when unset.
 */
package com.galnevel.clocktower.Pojo.Response.Cart;

import java.io.Serializable;

public class DoordashDeliveryCart implements Serializable {
    private String doordashDeliveryChargeDisplay;
    private boolean isdefaultdeliverycharge;
    private String providerName;

    public String getDoordashDeliveryChargeDisplay() {
        return doordashDeliveryChargeDisplay;
    }

    public boolean isIsdefaultdeliverycharge() {
        return isdefaultdeliverycharge;
    }

    public String getProviderName() {
        return providerName;
    }
}
