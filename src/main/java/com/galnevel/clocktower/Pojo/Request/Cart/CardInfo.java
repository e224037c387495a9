/*
 * Holds one AuthorizeChargeTransactionResponse in a mutable field. It stays null until
 * setTransactionResponse is called, and the getter returns the same reference it was given.
 */
package com.galnevel.clocktower.Pojo.Request.Cart;

import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.AuthorizeChargeTransactionResponse;

public class CardInfo {
    private AuthorizeChargeTransactionResponse transactionResponse;

    public AuthorizeChargeTransactionResponse getTransactionResponse() {
        return transactionResponse;
    }

    public void setTransactionResponse(AuthorizeChargeTransactionResponse transactionResponse) {
        this.transactionResponse = transactionResponse;
    }
}
