/*
 * Wraps the changed cart items in one Serializable object so the whole list can travel in a
 * dialog's arguments under a single key. The Item objects must also be serializable when the
 * arguments are serialized.
 */
package com.galnevel.clocktower.Cart;

import com.galnevel.clocktower.Pojo.Response.Cart.Item;

import java.io.Serializable;
import java.util.List;

/**
 * The cart items whose stock changed, passed to CartItemsQuantityDifferDialogue.
 */
public class CartItemsDifferentsModel implements Serializable {

    private List<Item> cartItems;

    public List<Item> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<Item> cartItems) {
        this.cartItems = cartItems;
    }
}
