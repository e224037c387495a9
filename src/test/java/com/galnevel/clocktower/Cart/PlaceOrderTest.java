/*
 * Places pay-at-store orders through CheckoutTestBase and checks what follows: the success
 * dialogue with the order number, the cart count cleared on OK, and the review popup. Each of the
 * popup's three answers sends isAppReviewed and then either opens the store listing or goes home.
 * The last test checks the checkout navigation tracked by ForterSDK and the four events posted to
 * the stub server. The helpers chain openCart, chooseSlot and a checkout tap, then OK on the
 * success dialogue, which brings up the review popup unless the store reports the app as reviewed.
 */
package com.galnevel.clocktower.Cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.forter.mobile.fortersdk.ForterSDK;
import com.galnevel.clocktower.Home.HomeActivity;
import com.galnevel.clocktower.R;
import com.galnevel.clocktower.realmDb.RealmUitlity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Place order with pay at store, the app review popup and what is recorded. */
public class PlaceOrderTest extends CheckoutTestBase {
    private ActivityCartDetail placeOrder() {
        ActivityCartDetail cart = openCart();
        chooseSlot(cart);
        // No payment is chosen, so the order goes with the cart's starting type; the first test
        // sees paymentTypeId 2.
        tap(cart, R.id.btn_checkout);
        return cart;
    }

    private static void ok(ActivityCartDetail cart) {
        // Idles after the tap so its follow-up has run before the caller looks for a popup or a
        // started activity.
        orderDone(cart).requireView().findViewById(R.id.btn_order_success_ok).performClick();
        idle();
    }

    private static boolean wentHome(ActivityCartDetail cart) {
        Intent next = shadowOf(cart).getNextStartedActivity();
        // Going home means the next started activity is HomeActivity and the cart is finishing. A
        // started intent with no component fails the check instead of throwing.
        return next.getComponent() != null && next.getComponent().getClassName().equals(HomeActivity.class.getName()) && cart.isFinishing();
    }

    @Test
    public void payAtStoreOrderShowsItsNumberAndOkGoesHome() {
        // With the app marked reviewed, OK skips the review popup and goes straight home.
        server.store.setAppReviewed(true);
        ActivityCartDetail cart = placeOrder();
        JsonObject order = server.lastRequest("order/insert");
        assertEquals(2, order.get("paymentTypeId").getAsInt());
        // The order carries the same slot as the last cart/update sent.
        assertEquals(server.lastRequest("cart/update").get("doPTimeSlot"), order.get("doPSlot"));
        TextView number = orderDone(cart).requireView().findViewById(R.id.tv_order_id);
        assertTrue(number.getText().toString(), number.getText().toString().contains("100001"));
        // The saved store home response keeps the cart count of 3 until OK is tapped, which sets
        // it to 0.
        assertEquals(3, RealmUitlity.getSavedStoreHomeResponse().getCartItemCount());
        ok(cart);
        assertEquals(0, RealmUitlity.getSavedStoreHomeResponse().getCartItemCount());
        assertTrue(wentHome(cart));
    }

    /** Places an order, taps OK on the review popup it asks for, answers; gives what was sent. */
    private String review(ActivityCartDetail cart, int answer) {
        ok(cart);
        Dialog popup = ShadowDialog.getLatestDialog();
        // answer is the view id of rate_tv, notnow_tv or never_tv in the review popup.
        popup.findViewById(answer).performClick();
        settle();
        JsonObject sent = server.lastRequest("order/appreview");
        // orderId is sent as 1, while the success dialogue shows order number 100001.
        assertEquals("1", sent.get("orderId").getAsString());
        return sent.get("isAppReviewed").getAsString();
    }

    @Test
    public void rateSendsTrueAndOpensTheStoreListing() {
        ActivityCartDetail cart = placeOrder();
        assertEquals("true", review(cart, R.id.rate_tv));
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals("market://details?id=com.galnevel.clocktower", next.getDataString());
        // Rating leaves the cart open under the store listing, unlike the other two answers.
        assertFalse(cart.isFinishing());
    }

    @Test
    public void notNowSendsFalseAndGoesHome() {
        ActivityCartDetail cart = placeOrder();
        assertEquals("false", review(cart, R.id.notnow_tv));
        assertTrue(wentHome(cart));
    }

    @Test
    public void neverSendsTrueAndGoesHome() {
        ActivityCartDetail cart = placeOrder();
        // Never sends true, the same as rating, but goes home instead of opening the listing.
        assertEquals("true", review(cart, R.id.never_tv));
        assertTrue(wentHome(cart));
    }

    @Test
    public void cartEventsPurchaseAndCheckoutNavigationAreRecorded() {
        // Counts navigations before the order, so the test sees only the one this checkout adds.
        int navigations = ForterSDK.getInstance().getTrackedNavigations().size();
        ActivityCartDetail cart = placeOrder();
        List<String> tracked = ForterSDK.getInstance().getTrackedNavigations();
        assertEquals(navigations + 1, tracked.size());
        assertEquals("CHECKOUT CheckOut", tracked.get(navigations));
        // Waits until at least four tracked events have reached the stub server.
        waitFor(() -> server.trackedEvents().size() >= 4);
        // each event is posted on its own thread, so they may arrive in any order
        Map<String, JsonObject> events = new TreeMap<>();
        // Keyed by event name in a TreeMap, so the key list is sorted and independent of arrival
        // order. A repeated name keeps the content of the last one to arrive.
        for (JsonObject event : server.trackedEvents()) {
            events.put(event.get("eventName").getAsString(), event.getAsJsonObject("content"));
        }
        assertEquals("[CheckOut, CheckOutPriceCheck, CheckOutUpdate, Purchase]", events.keySet().toString());
        JsonObject purchase = events.get("Purchase");
        assertEquals("100001", purchase.get("orderNo").getAsString());
        assertEquals("29.13", purchase.get("value").getAsString());
        // items[1] is the second cart line; CheckOut lists both lines.
        assertEquals("Cabernet Sauvignon", purchase.getAsJsonArray("items").get(1).getAsJsonObject().get("itemName").getAsString());
        assertEquals(2, events.get("CheckOut").getAsJsonArray("items").size());
        // Firebase's purchase event is logged just before the success dialogue is shown
        assertTrue(orderDone(cart) != null);
    }
}
