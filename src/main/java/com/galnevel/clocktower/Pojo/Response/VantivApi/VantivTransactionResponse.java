/*
 * Result of one card transaction: response code, raw response text, the AVS flag with its title
 * and message, and the account id.
 */
package com.galnevel.clocktower.Pojo.Response.VantivApi;

public class VantivTransactionResponse {
    private String expressResponseCode;
    private String transactionResponse;
    /**
     * A primitive, so it reads false when the reply leaves it out.
     */
    private boolean AVSMisMatch;
    private String AVSCheckTitle;
    private String AVSCheckMessage;
    private String paymentAccountID;

    public String getExpressResponseCode() {
        return expressResponseCode;
    }

    public String getTransactionResponse() {
        return transactionResponse;
    }

    public boolean isAVSMisMatch() {
        return AVSMisMatch;
    }

    public String getAVSCheckTitle() {
        return AVSCheckTitle;
    }

    public String getAVSCheckMessage() {
        return AVSCheckMessage;
    }

    public String getPaymentAccountID() {
        return paymentAccountID;
    }
}
