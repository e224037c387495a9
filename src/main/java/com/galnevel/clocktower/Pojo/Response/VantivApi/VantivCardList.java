/*
 * One saved card: its account id, masked number and default flag.
 */
package com.galnevel.clocktower.Pojo.Response.VantivApi;

public class VantivCardList {
    private String paymentAccountID;
    private String truncatedCardNumber;
    private boolean defaultCard;

    public String getPaymentAccountID() {
        return paymentAccountID;
    }

    public String getTruncatedCardNumber() {
        return truncatedCardNumber;
    }

    public boolean isDefaultCard() {
        return defaultCard;
    }

    /**
     * The only setter, so a screen can move the default mark between list entries locally.
     */
    public void setDefaultCard(boolean defaultCard) {
        this.defaultCard = defaultCard;
    }
}
