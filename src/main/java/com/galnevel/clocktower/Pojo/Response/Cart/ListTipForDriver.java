/*
 * One tip option with the order totals already worked out for it. It holds the percentage and tip
 * amount, plus four totals, each as a number and a display string: with the tip, with tip and
 * reward, with the AuthNet extra amount, and with reward and AuthNet extra amount. All values are
 * stored and read-only. This class does not check, for example, that orderTotalwithTip equals a
 * base total plus tipAmount.
 */
package com.galnevel.clocktower.Pojo.Response.Cart;

import java.io.Serializable;

public class ListTipForDriver implements Serializable {
    /**
     * percentage and tipAmount are floats while the totals are doubles, so widening adds float
     * error: 0.1f becomes 0.10000000149011612 as a double.
     */
    private float percentage;
    /**
     * isDeafault is spelled this way in both the field and getIsDeafault, so the exposed property
     * name follows that spelling; it reads false when unset.
     */
    private boolean isDeafault;
    private float tipAmount;
    private String tipAmountDisplay;
    private double orderTotalwithTip;
    private String orderTotalwithTipDisplay;
    private double orderTotalwithTipandReward;
    private String orderTotalwithTipandRewardDisplay;
    private double orderTotalwithAuthNetExtraAmount;
    private String orderTotalwithAuthNetExtraAmountDisplay;
    private double orderTotalWithRewardAndAuthNetExtraAmount;
    private String orderTotalWithRewardAndAuthNetExtraAmountDisplay;

    public float getPercentage() {
        return percentage;
    }

    public boolean getIsDeafault() {
        return isDeafault;
    }

    public float getTipAmount() {
        return tipAmount;
    }

    public String getTipAmountDisplay() {
        return tipAmountDisplay;
    }

    public double getOrderTotalwithTip() {
        return orderTotalwithTip;
    }

    public String getOrderTotalwithTipDisplay() {
        return orderTotalwithTipDisplay;
    }

    public double getOrderTotalwithTipandReward() {
        return orderTotalwithTipandReward;
    }

    public String getOrderTotalwithTipandRewardDisplay() {
        return orderTotalwithTipandRewardDisplay;
    }

    public double getOrderTotalwithAuthNetExtraAmount() {
        return orderTotalwithAuthNetExtraAmount;
    }

    public String getOrderTotalwithAuthNetExtraAmountDisplay() {
        return orderTotalwithAuthNetExtraAmountDisplay;
    }

    public double getOrderTotalWithRewardAndAuthNetExtraAmount() {
        return orderTotalWithRewardAndAuthNetExtraAmount;
    }

    public String getOrderTotalWithRewardAndAuthNetExtraAmountDisplay() {
        return orderTotalWithRewardAndAuthNetExtraAmountDisplay;
    }
}
