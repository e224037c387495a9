/*
 * Groups a payment's transactions and links; either list stays null unless filled reflectively.
 */
package com.galnevel.clocktower.Pojo.Response.Paypal;

import java.util.List;

public class PaypalPaymentResponse {
    private List<Transaction> transactions;
    private List<Link> links;

    public List<Transaction> getTransactions() {
        return transactions;
    }

    public List<Link> getLinks() {
        return links;
    }
}
