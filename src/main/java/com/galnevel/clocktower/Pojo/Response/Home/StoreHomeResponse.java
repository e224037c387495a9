/*
 * Store settings and summary for the home screen. It covers which fulfilment modes are on, the
 * store's name, address and phone, coupon and gift flags, AuthNet order settings, and the current
 * cart's item count and ID. Only cartItemCount and cartId have setters; everything else can only
 * be read.
 */
package com.galnevel.clocktower.Pojo.Response.Home;

import java.io.Serializable;

public class StoreHomeResponse implements Serializable {
    /**
     * The mode flags are independent, and all read false when unset. Nothing here requires at
     * least one of pickUp, delivery and shipping to be true.
     */
    private boolean pickUp;
    private boolean delivery;
    private boolean shipping;
    private boolean curbSidePickUp;
    private boolean someOneElsePickup;
    private String specialInstructionsLabel;
    /**
     * CustomerInfo is Serializable, so this nested field does not block Java serialization; it is
     * null when unset.
     */
    private CustomerInfo customerInfo;
    private String storeName;
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String country;
    private String phone;
    /**
     * Read through getIsCouponAvailable, which under JavaBeans naming exposes a property
     * isCouponAvailable rather than couponAvailable.
     */
    private boolean isCouponAvailable;
    private boolean checkOutGiftEnable;
    /**
     * authNetOrderSubEnable is a flag, while authNetTotalEnableDisplay and
     * authNetOrderSubInstruction are display strings, and nothing here ties the flag to the
     * strings.
     */
    private boolean authNetOrderSubEnable;
    private String authNetTotalEnableDisplay;
    private String authNetOrderSubInstruction;
    /**
     * Both read 0 when unset. Nothing here links them to the cartItemCount and cartId of a
     * CartResponse, so updating one object leaves the other as it was.
     */
    private int cartItemCount;
    private int cartId;

    public boolean isPickUp() {
        return pickUp;
    }

    public boolean isDelivery() {
        return delivery;
    }

    public boolean isShipping() {
        return shipping;
    }

    public boolean isCurbSidePickUp() {
        return curbSidePickUp;
    }

    public boolean isSomeOneElsePickup() {
        return someOneElsePickup;
    }

    public String getSpecialInstructionsLabel() {
        return specialInstructionsLabel;
    }

    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getPhone() {
        return phone;
    }

    public boolean getIsCouponAvailable() {
        return isCouponAvailable;
    }

    public boolean isCheckOutGiftEnable() {
        return checkOutGiftEnable;
    }

    public boolean isAuthNetOrderSubEnable() {
        return authNetOrderSubEnable;
    }

    public String getAuthNetTotalEnableDisplay() {
        return authNetTotalEnableDisplay;
    }

    public String getAuthNetOrderSubInstruction() {
        return authNetOrderSubInstruction;
    }

    public int getCartItemCount() {
        return cartItemCount;
    }

    public void setCartItemCount(int cartItemCount) {
        this.cartItemCount = cartItemCount;
    }

    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }
}
