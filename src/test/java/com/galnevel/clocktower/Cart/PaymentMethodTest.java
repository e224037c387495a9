/*
 * Checks that each payment type the payment screen hands back changes what the cart shows and
 * which card list it loads. Pay at store and PayPal only change the label. Authorize.net cards are
 * fetched by customer profile and Vantiv cards by an account query. Each step goes through
 * choosePayment, which also asserts that the latest cart/update carried the chosen type.
 */
package com.galnevel.clocktower.Cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.clocktower.R;
import com.galnevel.clocktower.Utility.GetApi;

import org.junit.Test;

/** The payment screen's result sends an update with the payment type, and the screen shows that payment. */
public class PaymentMethodTest extends PaymentTestBase {
    @Test
    public void showsPayAtStorePaypalAndAuthorizeNetCards() {
        // A freshly opened cart starts on pay at store, so the label is checked before any choice
        // is made.
        ActivityCartDetail cart = openCart();
        TextView label = cart.findViewById(R.id.tv_selected_payment_type);
        RecyclerView cards = cart.findViewById(R.id.payments_recylerview);
        assertEquals("Pay At Store", label.getText().toString());

        choosePayment(cart, 6);
        assertEquals("Pay with PayPal", label.getText().toString());

        // Type 1 sends a customer-profile lookup for profile 900100. The adapter then lists the
        // two stored cards and preselects profile 800201.
        choosePayment(cart, 1);
        assertEquals("900100", server.lastRequest("/authorize/").getAsJsonObject("getCustomerProfileRequest")
                .get("customerProfileId").getAsString());
        SelectPaymentAdapter authorizeCards = (SelectPaymentAdapter) cards.getAdapter();
        assertEquals(2, authorizeCards.getItemCount());
        assertEquals("800201", authorizeCards.getSelectedCardData(false).getCustomerPaymentProfileId());
        assertTrue(screenText(cart).contains("XXXX1111\nXXXX4444"));
    }

    /** Own cart: a store takes cards through one gateway, and the last chosen card id is carried across. */
    @Test
    public void showsVantivCardsThenAddPayment() {
        ActivityCartDetail cart = openCart();
        TextView addChange = cart.findViewById(R.id.tv_add_change_payments);
        RecyclerView cards = cart.findViewById(R.id.payments_recylerview);
        // Set before type 7 is chosen, because the count assertion below shows the card query is
        // sent during choosePayment.
        GetApi.VANTIV_SERVICE_URL = GetApi.VANTIV_SERVICE_LIVE_URL;
        choosePayment(cart, 7);
        assertEquals(1, server.requests("/vantiv/test/services/PaymentAccountQuery").size());
        SelectVantivPaymentAdapter vantivCards = (SelectVantivPaymentAdapter) cards.getAdapter();
        assertEquals(2, vantivCards.getItemCount());
        assertEquals("VA-1001", vantivCards.getSelectedCardData().getPaymentAccountID());
        assertEquals("Change Payment", addChange.getText().toString());

        // Going back to type 0 must switch the button from Change Payment back to Add Payment.
        choosePayment(cart, 0);
        assertEquals("Add Payment", addChange.getText().toString());
    }
}
