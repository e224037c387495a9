/*
 * One line in a cart's charge list: ID, name, a float amount and its display string. Only the
 * amount and the display string can be set, and setting one leaves the other unchanged. Both must
 * therefore be updated together to stay consistent.
 */
package com.galnevel.clocktower.Pojo.Response.Cart;

import java.io.Serializable;

public class Charge implements Serializable {
    private int chargeId;
    private String chargeName;
    private float chargeAmount;
    private String chargeAmountDisplay;

    public int getChargeId() {
        return chargeId;
    }

    public String getChargeName() {
        return chargeName;
    }

    public float getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(float chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public String getChargeAmountDisplay() {
        return chargeAmountDisplay;
    }

    public void setChargeAmountDisplay(String chargeAmountDisplay) {
        this.chargeAmountDisplay = chargeAmountDisplay;
    }
}
