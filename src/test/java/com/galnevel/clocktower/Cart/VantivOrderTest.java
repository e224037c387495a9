/*
 * Places orders paid with saved Vantiv cards (payment type 7) against the stub server's Vantiv
 * side. Each test reaches checkout through cartReadyToPay and steers the stub's reply with an
 * approval, a decline code, a card expiry or an AVS mismatch. It then checks the popup message,
 * the authorization request, and whether order/insert was sent. TRANSACTION is the authorization
 * path that card charges go to.
 */
package com.galnevel.clocktower.Cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.clocktower.Payment.PaymentMethodActivity;
import com.galnevel.clocktower.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Place order with a saved Vantiv card. */
public class VantivOrderTest extends PaymentTestBase {
    private static final String TRANSACTION = "/vantiv/test/transaction/CreditCardAuthorization";

    @Test
    public void declinedThenApprovedCardPayment() {
        ActivityCartDetail cart = cartReadyToPay(7);

        // Nothing has been approved yet, so the first checkout shows the card-issue message and
        // inserts no order.
        placeOrder(cart);
        JsonObject transaction = server.lastRequest(TRANSACTION);
        assertEquals("VA-1001", transaction.get("paymentAccountID").getAsString());
        // The card is charged the cart total, 29.13.
        assertEquals(29.13, transaction.get("transactionAmount").getAsDouble(), 0.001);
        assertEquals(cart.getString(R.string.issue_with_card), popup(cart, "fragment_message_info", "message"));
        assertNull(server.lastRequest("order/insert"));

        server.vantiv.approveNextPayment();
        placeOrder(cart);
        JsonObject order = server.lastRequest("order/insert");
        assertEquals("VA-1001", order.get("vantivToken").getAsString());
        // cardInfo holds the reply as a JSON string, so it is parsed again before
        // ExpressResponseCode and TransactionID are read.
        JsonObject reply = JsonParser.parseString(order.get("cardInfo").getAsString()).getAsJsonObject();
        assertEquals("0", reply.get("ExpressResponseCode").getAsString());
        assertEquals("3000002", reply.getAsJsonObject("Transaction").get("TransactionID").getAsString());
    }

    /** Coming from an Authorize.net card, no Vantiv card is picked: place order asks for one, then charges the tapped card. */
    @Test
    public void withNoCardPickedPlaceOrderAsksForOne() {
        ActivityCartDetail cart = cartReadyToPay(1);
        // Switching from an Authorize.net card to type 7 leaves no Vantiv card selected.
        choosePayment(cart, 7);
        placeOrder(cart);
        assertTrue(ShadowToast.showedToast(cart.getString(R.string.selectacard)));
        // Checkout stops at the toast: no loading dialog remains and no authorization is sent.
        assertFalse(loadingShown());
        assertEquals(0, server.requests(TRANSACTION).size());

        RecyclerView cards = cart.findViewById(R.id.payments_recylerview);
        // Lays the list out so the view holder at position 1 exists before it is clicked.
        screenText(cart);
        cards.findViewHolderForAdapterPosition(1).itemView.performClick();
        placeOrder(cart);
        // The tapped card at position 1, VA-1002, is the one charged.
        assertEquals("VA-1002", server.lastRequest(TRANSACTION).get("paymentAccountID").getAsString());
    }

    /** The message follows the reply: an expired card, another decline, and 1001 with a reversal. */
    @Test
    public void declineMessagesAndReversal() {
        ActivityCartDetail cart = cartReadyToPay(7);
        // Takes the two-digit current year, so an expiry in month 12 of year - 1 lies in the past
        // and one in year + 1 lies in the future.
        int year = Calendar.getInstance().get(Calendar.YEAR) % 100;
        server.vantiv.setCardExpiry("VA-1001", 12, year - 1);
        placeOrder(cart);
        assertEquals(cart.getString(R.string.card_expired_delcine), popup(cart, "fragment_message_info", "message"));

        server.vantiv.setCardExpiry("VA-1001", 12, year + 1);
        // Decline code 51 gets the check-card message and no reversal.
        server.vantiv.declineWith("51");
        placeOrder(cart);
        assertEquals(cart.getString(R.string.txtdelcined_check_card), popup(cart, "fragment_message_info", "message"));
        assertEquals(0, server.requests("CreditCardReversal").size());

        // Decline code 1001 gets the declined message and a reversal of transaction 3000003.
        server.vantiv.declineWith("1001");
        placeOrder(cart);
        assertEquals(cart.getString(R.string.txndeclined), popup(cart, "fragment_message_info", "message"));
        assertEquals("3000003", server.lastRequest("/vantiv/test/transaction/CreditCardReversal").get("transactionId").getAsString());
        assertNull(server.lastRequest("order/insert"));
    }

    /** AVS mismatch: each card is deleted through the dialogue; with none left the payment screen opens. */
    @Test
    public void addressMismatchDeletesTheCard() {
        ActivityCartDetail cart = cartReadyToPay(7);
        server.vantiv.setAvsMismatch(true);
        RecyclerView cards = cart.findViewById(R.id.payments_recylerview);
        // Deletes the cards in list order. Once the first is gone, VA-1002 moves up to position 0,
        // so each pass taps position 0.
        for (String card : new String[]{"VA-1001", "VA-1002"}) {
            screenText(cart);
            cards.findViewHolderForAdapterPosition(0).itemView.performClick();
            // Counts queries before checkout so the single refresh after each deletion can be
            // seen.
            int queries = server.requests("PaymentAccountQuery").size();
            placeOrder(cart);
            // The AVS dialogue shares the fragment_edit_ratng tag with the confirmation shown
            // after the delete.
            CartCardAvsDeleteDianloue delete = (CartCardAvsDeleteDianloue) cart.getSupportFragmentManager().findFragmentByTag("fragment_edit_ratng");
            delete.getView().findViewById(R.id.btn_delete).performClick();
            settle();
            assertEquals(card, server.lastRequest("PaymentAccountDelete").get("paymentAccountID").getAsString());
            assertEquals(queries + 1, server.requests("PaymentAccountQuery").size());
            // The success text is read from the success_info argument of the dialogue under the
            // same tag.
            assertEquals(cart.getString(R.string.carddeleted), popup(cart, "fragment_edit_ratng", "success_info"));
            ((DialogFragment) cart.getSupportFragmentManager().findFragmentByTag("fragment_edit_ratng"))
                    .getView().findViewById(R.id.btn_dialog_ok).performClick();
            idle();
        }
        // With no card left, the list hides and the payment screen is started.
        assertEquals(View.GONE, cards.getVisibility());
        assertEquals(PaymentMethodActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }
}
