/*
 * Read-only delivery option nested in CartDeliverySolution: a display string for the charge, a
 * package name, and the isdefaultdeliverycharge flag, which is read through
 * isIsdefaultdeliverycharge.
 */
package com.galnevel.clocktower.Pojo.Response.Cart;

import java.io.Serializable;

public class FedexDeliveryCart implements Serializable {
    private String fedexDeliveryChargeDisplay;
    private boolean isdefaultdeliverycharge;
    private String fedexDeliveryPackageName;

    public String getFedexDeliveryChargeDisplay() {
        return fedexDeliveryChargeDisplay;
    }

    public boolean isIsdefaultdeliverycharge() {
        return isdefaultdeliverycharge;
    }

    public String getFedexDeliveryPackageName() {
        return fedexDeliveryPackageName;
    }
}
