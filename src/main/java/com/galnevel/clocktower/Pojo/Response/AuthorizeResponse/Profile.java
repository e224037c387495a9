/*
 * Customer profile holding its PaymentProfile entries; the list is null if it was never filled.
 */
package com.galnevel.clocktower.Pojo.Response.AuthorizeResponse;

import java.util.List;

public class Profile {
    private List<PaymentProfile> paymentProfiles;

    public List<PaymentProfile> getPaymentProfiles() {
        return paymentProfiles;
    }
}
