/*
 * Wraps the CreditCard details of a payment profile and is read-only here.
 */
package com.galnevel.clocktower.Pojo.Response.AuthorizeResponse;

public class Payment {
    private CreditCard creditCard;

    public CreditCard getCreditCard() {
        return creditCard;
    }
}
