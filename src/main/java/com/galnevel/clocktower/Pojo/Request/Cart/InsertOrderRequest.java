/*
 * Parameters for inserting an order, set field by field; unset ints stay 0, the flag false and the
 * strings null. The card details can be held either as an Authorize charge response or as a
 * string, through two setCardInfo overloads that share one field.
 */
package com.galnevel.clocktower.Pojo.Request.Cart;

import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.AuthorizeChargeTransactionResponse;

public class InsertOrderRequest {
    private int cartId;
    private int orderTypeId;
    private int paymentTypeId;
    /**
     * Declared as Object so both setCardInfo overloads can store into it; whichever overload is
     * called last replaces the other's value.
     */
    private Object cardInfo;
    private String vantivToken;
    private String userRemarks;
    private String shippingServiceCode;
    private int cartTotalQuan;
    private String deliverySolutionEstimateId;
    private String doPDate;
    private String doPSlot;
    private boolean gift;

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public void setOrderTypeId(int orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    public void setPaymentTypeId(int paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public void setVantivToken(String vantivToken) {
        this.vantivToken = vantivToken;
    }

    public void setUserRemarks(String userRemarks) {
        this.userRemarks = userRemarks;
    }

    public void setShippingServiceCode(String shippingServiceCode) {
        this.shippingServiceCode = shippingServiceCode;
    }

    public void setCartTotalQuan(int cartTotalQuan) {
        this.cartTotalQuan = cartTotalQuan;
    }

    public void setDeliverySolutionEstimateId(String deliverySolutionEstimateId) {
        this.deliverySolutionEstimateId = deliverySolutionEstimateId;
    }

    public void setDoPDate(String doPDate) {
        this.doPDate = doPDate;
    }

    public void setDoPSlot(String doPSlot) {
        this.doPSlot = doPSlot;
    }

    public void setGift(boolean gift) {
        this.gift = gift;
    }

    /**
     * The overload is chosen at compile time from the argument's static type, so a bare null
     * literal would not compile as ambiguous; it needs a cast.
     */
    public void setCardInfo(AuthorizeChargeTransactionResponse cardInfo) {
        this.cardInfo = cardInfo;
    }

    /**
     * A string here replaces any Authorize response stored earlier, and the reverse also holds.
     */
    public void setCardInfo(String cardInfo) {
        this.cardInfo = cardInfo;
    }
}
