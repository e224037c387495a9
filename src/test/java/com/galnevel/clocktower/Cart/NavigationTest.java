/*
 * Checks the expand arrows and the back paths of the cart screen. Back leaves the cart normally,
 * closes the payment web view when it is open, and is ignored while payment is processing; the
 * second test reaches that state by paying with type 6 and playing the stub server's redirect URLs
 * into the web view's client.
 */
package com.galnevel.clocktower.Cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galnevel.clocktower.R;
import com.galnevel.stubserver.StubServer;

import org.junit.Test;

/** The charges and savings arrows; back and the back arrow. */
public class NavigationTest extends CheckoutTestBase {
    @Test
    public void arrowsOpenAndCloseTheirListsAndBackLeaves() {
        ActivityCartDetail cart = openCart();
        tap(cart, R.id.tv_find_apply_code_text); // a coupon, so that there are savings to list
        int[][] arrows = {{R.id.img_charges_down, R.id.charges_recyler_view}, {R.id.img_savings_down, R.id.discount_recyler_view}};
        for (int[] arrow : arrows) {
            View list = cart.findViewById(arrow[1]);
            // Starts from the list's current state, so the check holds whether it opens collapsed
            // or expanded; two clicks must restore it.
            int shown = list.getVisibility();
            cart.findViewById(arrow[0]).performClick();
            assertEquals(shown == View.GONE ? View.VISIBLE : View.GONE, list.getVisibility());
            cart.findViewById(arrow[0]).performClick();
            assertEquals(shown, list.getVisibility());
        }
        cart.onBackPressed();
        assertTrue(cart.isFinishing());
    }

    @Test
    public void backClosesTheWebViewFirstAndWaitsWhilePaymentIsProcessing() throws Exception {
        ActivityCartDetail cart = openCart();
        result(cart, R.id.add_payments_layout, payWith(6));
        chooseSlot(cart);
        View web = cart.findViewById(R.id.layout_web);
        View processing = cart.findViewById(R.id.layout_payment_processing);
        Runnable[] backs = {cart::onBackPressed, () -> cart.findViewById(R.id.img_nav_back).performClick()};
        for (Runnable back : backs) {
            // Each round taps checkout again, as the previous back closed the web view.
            tap(cart, R.id.btn_checkout);
            assertEquals(View.VISIBLE, web.getVisibility());
            back.run();
            assertEquals(View.GONE, web.getVisibility());
            assertFalse(cart.isFinishing());
        }
        // The buyer approves on PayPal's page; its redirects reach the web view
        server.paypal.approveNextPayment();
        tap(cart, R.id.btn_checkout);
        WebView webView = cart.findViewById(R.id.webview);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The redirects are handed to the client one by one, as the page would trigger them, which
        // moves the screen to processing.
        for (String url : StubServer.redirectsFrom(shadowOf(webView).getLastLoadedUrl())) {
            client.shouldOverrideUrlLoading(webView, url);
        }
        assertEquals(View.VISIBLE, processing.getVisibility());
        for (Runnable back : backs) {
            back.run();
        }
        // Both backs were ignored during processing; settle then lets the order finish and the
        // success dialogue appear.
        assertFalse(cart.isFinishing());
        settle();
        assertNotNull(orderDone(cart));
    }
}
