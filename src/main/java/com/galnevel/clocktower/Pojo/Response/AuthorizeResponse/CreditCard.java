/*
 * Read-only card details: card number and issuer number, both kept as strings with getters only.
 */
package com.galnevel.clocktower.Pojo.Response.AuthorizeResponse;

public class CreditCard {
    private String cardNumber;
    private String issuerNumber;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getIssuerNumber() {
        return issuerNumber;
    }
}
