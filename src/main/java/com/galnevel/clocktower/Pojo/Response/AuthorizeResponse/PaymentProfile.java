/*
 * One saved payment method in a Profile: its ID, a cvvNo string, the nested Payment with card
 * details, and a default flag. Only the flag can be set, and it reads false until something sets
 * it, as any unset Java boolean does.
 */
package com.galnevel.clocktower.Pojo.Response.AuthorizeResponse;

public class PaymentProfile {
    private String customerPaymentProfileId;
    private String cvvNo;
    private Payment payment;
    private boolean defaultPaymentProfile;

    public String getCustomerPaymentProfileId() {
        return customerPaymentProfileId;
    }

    public String getCvvNo() {
        return cvvNo;
    }

    public Payment getPayment() {
        return payment;
    }

    public boolean getDefaultPaymentProfile() {
        return defaultPaymentProfile;
    }

    public void setDefaultPaymentProfile(boolean defaultPaymentProfile) {
        this.defaultPaymentProfile = defaultPaymentProfile;
    }
}
