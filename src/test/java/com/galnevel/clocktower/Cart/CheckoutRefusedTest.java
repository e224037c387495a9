/*
 * Checks every refusal of place order on the cart screen; each step changes one thing and expects
 * the next toast. refused requires that no cart/update is sent and that the button keeps its click
 * listener whenever a toast shows; when the button is already dimmed it has no listener and no
 * toast appears. The timeout test moves Robolectric's clock past five minutes so the tap sends the
 * buyer home instead of ordering.
 */
package com.galnevel.clocktower.Cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galnevel.clocktower.Home.HomeActivity;
import com.galnevel.clocktower.Pojo.Response.Customer.CustomerProfileUpdateResponse;
import com.galnevel.clocktower.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** "place order" refused with the matching toast, or after five minutes on the screen. */
public class CheckoutRefusedTest extends CheckoutTestBase {
    /** Taps "place order": nothing is sent, the toast was shown, the button still answers. */
    private void refused(ActivityCartDetail cart, String toast) {
        // Clears earlier toasts so the count and showedToast see only this tap.
        ShadowToast.reset();
        int sent = server.requests("cart/update").size();
        tap(cart, R.id.btn_checkout);
        assertEquals(sent, server.requests("cart/update").size());
        assertTrue(toast == null ? "no toast" : toast, toast == null ? ShadowToast.shownToastCount() == 0 : ShadowToast.showedToast(toast));
        View button = cart.findViewById(R.id.btn_checkout);
        // A toast means the listener must remain; no toast means the button was already without
        // one.
        assertEquals(toast != null, shadowOf(button).getOnClickListener() != null);
    }

    @Test
    public void eachMissingPieceGivesItsToastAndLeavesPlaceOrderUsable() {
        ActivityCartDetail cart = openCart();
        refused(cart, "Select pickup slots");
        result(cart, R.id.profile_layout, new Intent().putExtra("update_profile_response",
                new Gson().fromJson("{firstName:'Jamie',lastName:'Rivera',contactNo:''}", CustomerProfileUpdateResponse.class)));
        refused(cart, "Update Profile to place order");
        tap(cart, R.id.delivery_tile);
        refused(cart, "Add payment method to place order");
        // With the store closed the toast names the order type now chosen.
        server.store.setClosed(true);
        tap(cart, R.id.pickup_tile);
        refused(cart, "Currently closed for pickup.");
        tap(cart, R.id.delivery_tile);
        refused(cart, "Currently closed for delivery.");
        // An address remark, or no address at all, already dims the button: the tap does nothing
        result(cart, R.id.current_address_layout, new Intent().putExtra("order_address", 12));
        assertTrue(screenText(cart).contains("We do not deliver to 99501 yet."));
        refused(cart, null);
        tap(cart, R.id.shipping_tile);
        refused(cart, "Shipping service is currently not available. Please try again later.");
        // order_address 0 leaves the cart with no address, which dims the button again.
        result(cart, R.id.current_address_layout, new Intent().putExtra("order_address", 0));
        refused(cart, null);
    }

    /** The screen reads System.currentTimeMillis(): instrumenting it puts it on Robolectric's clock. */
    @Test
    @Config(instrumentedPackages = "com.galnevel.clocktower.Cart.ActivityCartDetail")
    public void afterFiveMinutesCheckoutTimesOutAndGoesHome() {
        ActivityCartDetail cart = openCart();
        chooseSlot(cart);
        // One second past five minutes, so the elapsed time is surely over the limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).plusSeconds(1));
        tap(cart, R.id.btn_checkout);
        assertEquals("Time out", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("order/insert"));
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Timing out both starts HomeActivity and finishes the cart, and no order is posted.
        assertTrue(cart.isFinishing());
    }
}
