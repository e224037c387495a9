/*
 * Implemented by the cart screen to learn which charge row, by adapter position, was tapped.
 */
package com.galnevel.clocktower.Cart;

/**
 * Told when a charge row (the driver tip) is tapped.
 */
public interface CartChargesListner {
    void onChageSelected(int position);
}
