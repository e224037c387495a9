/*
 * Pairs a customer profile ID, written through a setter, with two public fields Credential1 and
 * Credential2 that are accessed directly.
 */
package com.galnevel.clocktower.Pojo.Response.AuthorizeResponse;

public class CredentialModel {
    private String customerProfileId;

    public void setCustomerProfileId(String customerProfileId) {
        this.customerProfileId = customerProfileId;
    }

    public String Credential1;
    public String Credential2;
}
