/*
 * Drives one cart through three PayPal checkouts. First, a bad sandbox base makes the payment
 * request fail with a message. Second, the approval page opens in the screen's web view, and
 * walking the stub's redirects without approval closes it with no order inserted. Third, an
 * approved payment places the order, with token, payer id and id taken from the redirect URLs. The
 * sandbox base is a static field, so it is restored before the later checkouts.
 */
package com.galnevel.clocktower.Cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.galnevel.clocktower.R;
import com.galnevel.clocktower.Utility.GetApi;
import com.galnevel.clocktower.Utility.SharedPrefencesSingleton;
import com.galnevel.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** Place order with PayPal: a failure, a cancelled approval, then an approved one that places the order. */
public class PaypalOrderTest extends PaymentTestBase {
    @Test
    public void failedCancelledThenApprovedPayment() throws Exception {
        ActivityCartDetail cart = cartReadyToPay(6);
        View webLayout = cart.findViewById(R.id.layout_web);
        WebView webview = cart.findViewById(R.id.webview);

        String sandbox = GetApi.PAYPAL_SANDBOX_URL;
        // Points at a path the stub server does not serve, so the payment request gets a 404 and
        // its message appears in the info popup.
        GetApi.PAYPAL_SANDBOX_URL = server.url() + "/nowhere/";
        placeOrder(cart);
        assertEquals("Request failed (HTTP 404)", popup(cart, "fragment_message_info", "message"));
        GetApi.PAYPAL_SANDBOX_URL = sandbox;

        placeOrder(cart);
        assertEquals("stand-in-paypal-client-id", SharedPrefencesSingleton.getInstance(cart).getPaypalClientId());
        // The first transaction carries the cart total, 29.13, and the custom value 1.
        JsonObject payment = server.lastRequest("/paypal/v1/payments/payment").getAsJsonArray("transactions").get(0).getAsJsonObject();
        assertEquals("29.13", payment.getAsJsonObject("amount").get("total").getAsString());
        assertEquals("1", payment.get("custom").getAsString());
        assertEquals(View.VISIBLE, webLayout.getVisibility());
        assertEquals("Payment", ((TextView) cart.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // Hands each redirect URL the stub would send to the web view's client, as a browser
        // would, so the app reacts to the return pages.
        for (String page : StubServer.redirectsFrom(shadowOf(webview).getLastLoadedUrl())) {
            shadowOf(webview).getWebViewClient().shouldOverrideUrlLoading(webview, page);
        }
        // Without approval, the redirects close the web layout and no order is inserted.
        assertEquals(View.GONE, webLayout.getVisibility());
        assertNull(server.lastRequest("order/insert"));

        // Set just before the third checkout so that this payment is the approved one.
        server.paypal.approveNextPayment();
        placeOrder(cart);
        WebViewClient client = shadowOf(webview).getWebViewClient();
        List<String> pages = StubServer.redirectsFrom(shadowOf(webview).getLastLoadedUrl());
        for (String page : pages) {
            client.shouldOverrideUrlLoading(webview, page);
        }
        // Settles after the redirects because the order insert follows the approval.
        settle();
        assertEquals(View.GONE, webLayout.getVisibility());
        JsonObject reply = server.lastRequest("order/insert").getAsJsonObject("cardInfo").getAsJsonObject("transactionResponse");
        assertEquals("Paypal", reply.get("accountType").getAsString());
        // For a first redirect like ...?token=T&PayerID=P, authCode must be T and refTransID must
        // be P. transId is whatever follows aid= in the second redirect.
        assertEquals(pages.get(0).replaceFirst(".*token=([^&]*).*", "$1"), reply.get("authCode").getAsString());
        assertEquals(pages.get(0).replaceFirst(".*PayerID=([^&]*).*", "$1"), reply.get("refTransID").getAsString());
        assertEquals(pages.get(1).replaceFirst(".*aid=", ""), reply.get("transId").getAsString());
    }
}
