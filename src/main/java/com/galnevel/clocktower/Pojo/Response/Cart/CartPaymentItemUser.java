/*
 * Payment setup attached to a cart. The payment type ID and user profile ID can be read and
 * written, while the six credential strings, the live flag and action only have getters. The
 * credentials are plain numbered slots, and this class gives them no meaning of its own. live
 * reads false and the strings read null until something fills them.
 */
package com.galnevel.clocktower.Pojo.Response.Cart;

import java.io.Serializable;

public class CartPaymentItemUser implements Serializable {
    /**
     * An int, so an unset payment type reads as 0 rather than null.
     */
    private int paymentTypeId;
    private String userProfileId;
    private String credential1;
    private String credential2;
    private String credential3;
    private String credential4;
    private String credential5;
    private String credential6;
    private boolean live;
    private String action;

    public int getPaymentTypeId() {
        return paymentTypeId;
    }

    public void setPaymentTypeId(int paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public String getUserProfileId() {
        return userProfileId;
    }

    public void setUserProfileId(String userProfileId) {
        this.userProfileId = userProfileId;
    }

    public String getCredential1() {
        return credential1;
    }

    public String getCredential2() {
        return credential2;
    }

    public String getCredential3() {
        return credential3;
    }

    public String getCredential4() {
        return credential4;
    }

    public String getCredential5() {
        return credential5;
    }

    public String getCredential6() {
        return credential6;
    }

    public boolean isLive() {
        return live;
    }

    public String getAction() {
        return action;
    }
}
