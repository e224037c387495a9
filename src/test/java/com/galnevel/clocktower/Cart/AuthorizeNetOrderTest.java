/*
 * Covers paying with a saved card: place order first sends an auth-only hold for the amount to the
 * stub server's /authorize/ endpoint, and only an approved hold is followed by order/insert. With
 * no approval armed the stub declines, so approveNextPayment is called just before a place order
 * that must go through. The third test turns on the store's extra amount and checks that the held
 * sum follows the tip preset and store credit.
 */
package com.galnevel.clocktower.Cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.galnevel.clocktower.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Place order with a saved Authorize.net card (and the store's extra amount with the tip presets). */
public class AuthorizeNetOrderTest extends PaymentTestBase {
    @Test
    public void declinedThenApprovedCardPayment() {
        ActivityCartDetail cart = cartReadyToPay(1);

        placeOrder(cart);
        JsonObject transaction = server.lastRequest("/authorize/").getAsJsonObject("createTransactionRequest")
                .getAsJsonObject("transactionRequest");
        assertEquals("authOnlyTransaction", transaction.get("transactionType").getAsString());
        // 29.13 is the cart total from the order summary; without the extra amount the hold is the
        // total itself.
        assertEquals(29.13, transaction.get("amount").getAsDouble(), 0.001);
        assertEquals("800201", transaction.getAsJsonObject("profile").getAsJsonObject("paymentProfile")
                .get("paymentProfileId").getAsString());
        assertEquals("This transaction has been declined.", popup(cart, "fragment_message_info", "message"));
        // A declined hold ends the attempt before any order is posted.
        assertNull(server.lastRequest("order/insert"));

        server.authorizeNet.approveNextPayment();
        placeOrder(cart);
        JsonObject order = server.lastRequest("order/insert");
        assertEquals(1, order.get("paymentTypeId").getAsInt());
        // The gateway's approval reply is forwarded inside the order as
        // cardInfo.transactionResponse.
        JsonObject reply = order.getAsJsonObject("cardInfo").getAsJsonObject("transactionResponse");
        assertEquals("1", reply.get("responseCode").getAsString());
        assertEquals("60000002", reply.get("transId").getAsString());
    }

    /** With the card profile gone at the gateway, its message shows; place order asks for a payment and can be tapped again. */
    @Test
    public void missingCardProfileShowsTheGatewayMessage() {
        server.authorizeNet.deleteProfile();
        ActivityCartDetail cart = cartReadyToPay(1);
        assertEquals("The record cannot be found.", popup(cart, "fragment_message_info", "message"));
        // The error comes from loading the saved card, before any tap, and the loading indicator
        // must not stay up after it.
        assertFalse(loadingShown());

        int toasts = ShadowToast.shownToastCount();
        // Two taps, each adding exactly one toast, show the button still answers after a refusal
        // instead of locking after the first.
        for (int tap = 1; tap <= 2; tap++) {
            placeOrder(cart);
            assertEquals(toasts + tap, ShadowToast.shownToastCount());
            assertEquals(cart.getString(R.string.addapaymenttype), ShadowToast.getTextOfLatestToast());
            assertFalse(loadingShown());
        }
        assertNull(server.lastRequest("order/insert"));
    }

    /**
     * Amount of the latest hold request; throws NullPointerException if no hold was sent yet.
     */
    private double heldAmount() {
        return server.lastRequest("/authorize/").getAsJsonObject("createTransactionRequest")
                .getAsJsonObject("transactionRequest").get("amount").getAsDouble();
    }

    /** With the store's extra amount on, a preset tip recomputes the held total; the card is held for it. */
    @Test
    public void extraAmountFollowsTipAndStoreCredit() {
        server.store.setAuthNetOrderSubEnable(true);
        ActivityCartDetail cart = openCart();
        cart.findViewById(R.id.delivery_tile).performClick();
        settle();
        ((Spinner) cart.findViewById(R.id.spin_date_slots)).setSelection(1);
        idle();
        ((Spinner) cart.findViewById(R.id.spin_time_slots)).setSelection(1);
        settle();
        choosePayment(cart, 1);
        TextView extra = cart.findViewById(R.id.tv_auth_extra_total_amt);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.rl_auth_total_extra).getVisibility());
        // Default 15% tip: total 38.18, held 115%
        assertEquals("$43.91", extra.getText().toString());

        // Above, 38.18 x 1.15 = 43.907 is shown rounded to $43.91; the 20% preset raises the total
        // by 1.34 to 39.52.
        cart.findViewById(R.id.tv_tip_twenty).performClick();
        settle();
        assertEquals("$45.45", extra.getText().toString()); // 39.52 x 1.15
        placeOrder(cart);
        assertEquals(45.45, heldAmount(), 0.001);

        // Store credit of 4.00 comes off before the 115% factor; tapping the preset again
        // recomputes the extra amount with the credit applied.
        cart.findViewById(R.id.cb_use_store_credit).performClick();
        settle();
        cart.findViewById(R.id.tv_tip_twenty).performClick();
        settle();
        assertEquals("$40.85", extra.getText().toString()); // (39.52 - 4.00) x 1.15
        placeOrder(cart);
        assertEquals(40.85, heldAmount(), 0.001);
    }
}
