/*
 * Parameter object for a cart detail request, filled only through setters; nothing is read back in
 * this class. Unset ints default to 0, booleans to false, and the strings and the
 * CartDeliverySolution to null, so a caller that fills only some fields leaves those defaults in
 * place.
 */
package com.galnevel.clocktower.Pojo.Request.Cart;

import com.galnevel.clocktower.Pojo.Response.Cart.CartDeliverySolution;

public class CartDetailRequest {
    private int appId;
    private String sessionId;
    private int storeId;
    private int userId;
    private String deviceId;
    private String deviceType;
    private boolean fromCheckOut;
    private String cartDsp;
    private boolean toCallDSP;
    private String deliveryInstruction;
    /**
     * Stores the caller's CartDeliverySolution reference as given, so later changes to that object
     * show here too.
     */
    private CartDeliverySolution cartDeliverySolution;
    private String customerDeliveryProvider;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFromCheckOut(boolean fromCheckOut) {
        this.fromCheckOut = fromCheckOut;
    }

    public void setCartDsp(String cartDsp) {
        this.cartDsp = cartDsp;
    }

    public void setToCallDSP(boolean toCallDSP) {
        this.toCallDSP = toCallDSP;
    }

    public void setDeliveryInstruction(String deliveryInstruction) {
        this.deliveryInstruction = deliveryInstruction;
    }

    public void setCartDeliverySolution(CartDeliverySolution cartDeliverySolution) {
        this.cartDeliverySolution = cartDeliverySolution;
    }

    public void setCustomerDeliveryProvider(String customerDeliveryProvider) {
        this.customerDeliveryProvider = customerDeliveryProvider;
    }
}
