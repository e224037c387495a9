/*
 * Carries the payment account ID, amount, cart ID and transaction ID for one transaction request;
 * there are setters only, so nothing in this class reads the values back.
 */
package com.galnevel.clocktower.Pojo.Request.Vantiv;

public class VantivTransactionRequest {
    private String paymentAccountID;
    private double transactionAmount;
    private int cartId;
    private String transactionId;

    public void setPaymentAccountID(String paymentAccountID) {
        this.paymentAccountID = paymentAccountID;
    }

    public void setTransactionAmount(double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
