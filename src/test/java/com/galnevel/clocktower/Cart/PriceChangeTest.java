/*
 * Changes a price on the stub server after the cart is shown, then taps checkout. The test expects
 * the price-change message, the refreshed figures on screen, and no order insert or token request.
 * One test changes an item price on a pickup cart; the other raises the delivery charge on a
 * PayPal delivery cart.
 */
package com.galnevel.clocktower.Cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;

import com.galnevel.clocktower.R;

import org.junit.Test;

/** Prices changed on the backend since the cart was shown: message, new cart, no order. */
public class PriceChangeTest extends CheckoutTestBase {
    private void checkoutShows(ActivityCartDetail cart, int message, String newCart) {
        tap(cart, R.id.btn_checkout);
        DialogFragment popup = (DialogFragment) cart.getSupportFragmentManager().findFragmentByTag("fragment_message_info");
        assertEquals(cart.getString(message), popup.requireArguments().getString("message"));
        String text = screenText(cart);
        assertTrue(text, text.contains(newCart));
        assertNull(server.lastRequest("order/insert"));
        // No oauth2/token request may be sent either.
        assertTrue(server.requests("oauth2/token").isEmpty());
    }

    @Test
    public void aChangedSubtotalIsShownInsteadOfOrdering() {
        ActivityCartDetail cart = openCart();
        chooseSlot(cart);
        // Raising item 1 to 6.49 makes the subtotal $27.97 instead of the $26.97 the cart had.
        server.store.setPrice(1, 6.49);
        checkoutShows(cart, R.string.subtotal_change, "Subtotal\n$27.97");
    }

    @Test
    public void aDeliveryChargeUpTenPercentIsShownInsteadOfOrdering() {
        ActivityCartDetail cart = openCart();
        tap(cart, R.id.delivery_tile);
        result(cart, R.id.add_payments_layout, payWith(6));
        chooseSlot(cart);
        // A 10% rise takes the delivery charge from $5.00 to $5.50.
        server.store.bumpDeliveryCharge(10);
        checkoutShows(cart, R.string.delivery_change, "Delivery Charge\n$5.50");
    }
}
