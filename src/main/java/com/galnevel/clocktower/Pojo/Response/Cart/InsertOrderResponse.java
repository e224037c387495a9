/*
 * Result of placing an order: a numeric orderId, a separate string orderNo, a success message and
 * the showAppReview flag, all read-only. When absent, orderId reads 0, the strings read null and
 * the flag reads false.
 */
package com.galnevel.clocktower.Pojo.Response.Cart;

import java.io.Serializable;

public class InsertOrderResponse implements Serializable {
    private int orderId;
    private String orderNo;
    private String successMessage;
    private boolean showAppReview;

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public boolean getShowAppReview() {
        return showAppReview;
    }
}
