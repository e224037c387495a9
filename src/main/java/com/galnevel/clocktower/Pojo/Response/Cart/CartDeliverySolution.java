/*
 * Delivery choice of a cart, nesting a FedexDeliveryCart and a DoordashDeliveryCart, each null
 * until set, together with an amount and a remark. deliverySolutionAmount can only be written here
 * and deliverySolutionRemark can only be read. Both nested types also implement Serializable, so
 * the whole object can go through Java serialization.
 */
package com.galnevel.clocktower.Pojo.Response.Cart;

import java.io.Serializable;

public class CartDeliverySolution implements Serializable {
    private FedexDeliveryCart fedexDeliveryCart;
    private DoordashDeliveryCart doordashDeliveryCart;
    private double deliverySolutionAmount;
    private String deliverySolutionRemark;

    public FedexDeliveryCart getFedexDeliveryCart() {
        return fedexDeliveryCart;
    }

    public void setFedexDeliveryCart(FedexDeliveryCart fedexDeliveryCart) {
        this.fedexDeliveryCart = fedexDeliveryCart;
    }

    public DoordashDeliveryCart getDoordashDeliveryCart() {
        return doordashDeliveryCart;
    }

    public void setDoordashDeliveryCart(DoordashDeliveryCart doordashDeliveryCart) {
        this.doordashDeliveryCart = doordashDeliveryCart;
    }

    public void setDeliverySolutionAmount(double deliverySolutionAmount) {
        this.deliverySolutionAmount = deliverySolutionAmount;
    }

    public String getDeliverySolutionRemark() {
        return deliverySolutionRemark;
    }
}
