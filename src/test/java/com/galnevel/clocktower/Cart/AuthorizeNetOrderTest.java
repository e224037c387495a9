package com.galnevel.clocktower.Cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;

import org.junit.Test;

/** Job 16: place order with a saved Authorize.net card: declined shows the gateway's text, approved places the order. */
public class AuthorizeNetOrderTest extends PaymentTestBase {
    @Test
    public void declinedThenApprovedCardPayment() {
        ActivityCartDetail cart = cartReadyToPay(1);

        placeOrder(cart);
        JsonObject transaction = server.lastRequest("/authorize/").getAsJsonObject("createTransactionRequest")
                .getAsJsonObject("transactionRequest");
        assertEquals("authOnlyTransaction", transaction.get("transactionType").getAsString());
        assertEquals(29.13, transaction.get("amount").getAsDouble(), 0.001);
        assertEquals("800201", transaction.getAsJsonObject("profile").getAsJsonObject("paymentProfile")
                .get("paymentProfileId").getAsString());
        assertEquals("This transaction has been declined.", popup(cart, "fragment_message_info", "message"));
        assertNull(server.lastRequest("order/insert"));

        server.authorizeNet.approveNextPayment();
        placeOrder(cart);
        JsonObject order = server.lastRequest("order/insert");
        assertEquals(1, order.get("paymentTypeId").getAsInt());
        JsonObject reply = order.getAsJsonObject("cardInfo").getAsJsonObject("transactionResponse");
        assertEquals("1", reply.get("responseCode").getAsString());
        assertEquals("60000002", reply.get("transId").getAsString());
    }
}
