/*
 * One applied discount: its ID, name and preformatted amount string, all read-only. Unlike Charge,
 * it carries no numeric amount.
 */
package com.galnevel.clocktower.Pojo.Response.Cart;

import java.io.Serializable;

public class Discount implements Serializable {
    private int discountId;
    private String discountName;
    private String discountAmountDisplay;

    public int getDiscountId() {
        return discountId;
    }

    public String getDiscountName() {
        return discountName;
    }

    public String getDiscountAmountDisplay() {
        return discountAmountDisplay;
    }
}
