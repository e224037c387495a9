/*
 * Opens the cart from home and reads its order summary with screenText, where view texts come in
 * layout order separated by newlines, so one contains check covers both the values and their
 * order.
 */
package com.galnevel.clocktower.Cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import com.galnevel.clocktower.CartTestBase;
import com.galnevel.clocktower.R;

import org.junit.Test;

/** Opening the cart from the home screen shows the order summary of the backend's cart. */
public class OrderSummaryTest extends CartTestBase {
    @Test
    public void opensTheOrderSummaryFromHome() {
        ActivityCartDetail cart = openCart();
        String text = screenText(cart);
        assertTrue(text, text.contains("Sparkling Water 12 Pack\nQty: 2\n$5.99\nCabernet Sauvignon\nQty: 1\n$14.99"));
        // Line prices add up: 2 x 5.99 = 11.98 plus 14.99 gives the 26.97 subtotal, and adding the
        // 2.16 of charges gives the 29.13 total.
        assertTrue(text, text.contains("Subtotal\n$26.97\nCharges\n$2.16\nSales Tax\n$2.16"));
        assertTrue(text, text.contains("Total\n$29.13"));
        for (int tile : new int[]{R.id.pickup_tile, R.id.curbside_tile, R.id.delivery_tile, R.id.shipping_tile}) {
            assertEquals(View.VISIBLE, cart.findViewById(tile).getVisibility());
        }
        Spinner dates = cart.findViewById(R.id.spin_date_slots);
        // Index 0 is the "Select" placeholder, so at least one real date must follow.
        assertEquals("Select", dates.getAdapter().getItem(0));
        assertTrue(dates.getAdapter().getCount() > 1);
    }

    @Test
    public void anItemOutOfStockBringsUpTheStockPopup() {
        server.store.setStock(1, 0);
        ActivityCartDetail cart = openCart();
        assertTrue(cart.getSupportFragmentManager().findFragmentByTag("fragment_edit_ratng") instanceof CartItemsQuantityDifferDialogue);
        assertTrue(screenText(cart).contains("Cabernet Sauvignon"));
    }
}
