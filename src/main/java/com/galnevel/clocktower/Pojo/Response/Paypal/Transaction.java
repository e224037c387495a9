/*
 * Carries one transaction reference id, read through its getter.
 */
package com.galnevel.clocktower.Pojo.Response.Paypal;

public class Transaction {
    private String tranRefId;

    public String getTranRefId() {
        return tranRefId;
    }
}
