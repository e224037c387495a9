/*
 * Checks the cart screen's order type tiles: tapping one sends a cart update with its type and
 * shows the sections that type needs. orderTypeId is 1 for pickup and curbside, told apart by
 * curbSidePickUp, 2 for delivery and 3 for shipping. Further tests cover which types the store
 * offers, reopening the cart for another type, the shipping service and the delivery provider
 * tick.
 */
package com.galnevel.clocktower.Cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.clocktower.Home.HomeActivity;
import com.galnevel.clocktower.R;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The order type tiles, the shipping service and the delivery provider. */
public class OrderTypeTest extends CartUpdates {
    @Test
    public void eachTileSendsItsTypeAndShowsItsSections() {
        ActivityCartDetail cart = openCart();
        JsonObject sent = tap(cart, R.id.delivery_tile);
        assertEquals(2, sent.get("orderTypeId").getAsInt());
        // The first delivery update sends tipForDriver -1 rather than an amount.
        assertEquals(-1, sent.get("tipForDriver").getAsFloat(), 0);
        highlighted(cart, R.id.delivery_tv);
        visible(cart, true, R.id.current_address_layout, R.id.layout_slots, R.id.tips_layout);
        visible(cart, false, R.id.store_address_layout, R.id.profile_layout, R.id.shippingservice_layout);

        assertEquals(3, tap(cart, R.id.shipping_tile).get("orderTypeId").getAsInt());
        highlighted(cart, R.id.shipping_tv);
        visible(cart, true, R.id.current_address_layout, R.id.shippingservice_layout);
        visible(cart, false, R.id.layout_slots, R.id.tips_layout, R.id.store_address_layout);

        sent = tap(cart, R.id.curbside_tile);
        assertEquals(1, sent.get("orderTypeId").getAsInt());
        assertTrue(sent.get("curbSidePickUp").getAsBoolean());
        highlighted(cart, R.id.curbside_tv);
        visible(cart, true, R.id.store_address_layout, R.id.profile_layout, R.id.layout_slots);
        visible(cart, false, R.id.current_address_layout, R.id.tips_layout);

        sent = tap(cart, R.id.pickup_tile);
        assertEquals(1, sent.get("orderTypeId").getAsInt());
        assertEquals(false, sent.get("curbSidePickUp").getAsBoolean());
        highlighted(cart, R.id.pickup_tv);
    }

    @Test
    public void aStoredTypeNoLongerOfferedFallsBackAndOneTypeHidesTheTiles() {
        // The four flags follow the tiles' order, pickup, curbside, delivery, shipping, as the
        // hidden tiles below show.
        server.store.setOrderTypesOffered(false, false, true, true);
        HomeActivity home = openHome();
        server.store.setOrderTypesOffered(true, true, true, true); // the backend still holds the pickup cart
        home.findViewById(R.id.btn_cart).performClick();
        ActivityCartDetail cart = launch(ActivityCartDetail.class, shadowOf(home).getNextStartedActivity());
        // The cart is launched by hand, so this waits for the main layout rather than for a cart
        // update.
        waitFor(() -> cart.findViewById(R.id.layout_main).getVisibility() == View.VISIBLE);
        // The cart is moved to delivery, 2, since pickup and curbside were not offered when home
        // loaded; their tiles stay hidden as well.
        assertEquals(2, server.lastRequest("cart/update").get("orderTypeId").getAsInt());
        highlighted(cart, R.id.delivery_tv);
        visible(cart, false, R.id.pickup_tile, R.id.curbside_tile);

        server.store.setOrderTypesOffered(false, false, false, true);
        ActivityCartDetail shippingOnly = openCart();
        // With a single type offered the tiles and their label are hidden and that type's address
        // section shows directly.
        visible(shippingOnly, false, R.id.tiles_layout, R.id.select_deliverytype_tv);
        visible(shippingOnly, true, R.id.current_address_layout);
    }

    /** A cart opened for another type than its own is updated to that type and keeps its driver tip. */
    @Test
    public void theTypeAskedForKeepsTheDriverTip() {
        ActivityCartDetail cart = openCart();
        tap(cart, R.id.delivery_tile);
        cart.findViewById(R.id.tv_tip_twenty).performClick();
        select(cart, R.id.spin_date_slots, 1);
        // 20% of the 26.97 subtotal is 5.394, sent as 5.39 with the update that the time slot
        // selection causes.
        assertEquals(5.39, updateBy(() -> select(cart, R.id.spin_time_slots, 1)).get("tipForDriver").getAsDouble(), 0.001);

        Intent pickup = new Intent(cart, ActivityCartDetail.class).putExtra("order_type", 1).putExtra("payment_type", 2);
        // The launch itself sends the update, so updateBy wraps it; the intent's order_type 1 wins
        // over the delivery type the cart held.
        JsonObject sent = updateBy(() -> launch(ActivityCartDetail.class, pickup));
        assertEquals(1, sent.get("orderTypeId").getAsInt());
        assertEquals(5.39, sent.get("tipForDriver").getAsDouble(), 0.001);
    }

    @Test
    public void aShippingServiceShowsItsCostAndGoesWithTheUpdate() {
        ActivityCartDetail cart = openCart();
        tap(cart, R.id.shipping_tile);
        Spinner services = cart.findViewById(R.id.spin_shipping_service);
        // Three entries; position 1 is sent as TWODAY, and its cost replaces the estimated
        // delivery cost.
        assertEquals(3, services.getAdapter().getCount());
        JsonObject sent = updateBy(() -> select(cart, R.id.spin_shipping_service, 1));
        assertEquals("TWODAY", sent.get("shippingServiceCode").getAsString());
        assertEquals("$16.45", ((TextView) cart.findViewById(R.id.est_delivery_cost_tv)).getText().toString());

        cart.findViewById(R.id.add_payments_layout).performClick(); // the payment screen sends back a card
        Intent payment = shadowOf(cart).getNextStartedActivity();
        updateBy(() -> shadowOf(cart).receiveResult(payment, Activity.RESULT_OK,
                new Intent().putExtra("from_cards_to_checkout", true).putExtra("payment_type", 1)));
        // Waits until the payment list has an adapter, so the card is in place before checkout.
        waitFor(() -> ((RecyclerView) cart.findViewById(R.id.payments_recylerview)).getAdapter() != null);
        server.authorizeNet.approveNextPayment();
        // A plain click rather than tap, since the order is checked by waiting for order/insert,
        // with the hold approved just before.
        cart.findViewById(R.id.btn_checkout).performClick();
        waitFor(() -> server.lastRequest("order/insert") != null);
        assertEquals("TWODAY", server.lastRequest("order/insert").get("shippingServiceCode").getAsString());
    }

    @Test
    public void tappingAProviderMovesTheTickAndSendsIt() {
        server.store.setDeliveryProviders(true);
        ActivityCartDetail cart = openCart();
        tap(cart, R.id.delivery_tile);
        visible(cart, true, R.id.ll_delivery_provider);
        assertEquals("$9.95", ((TextView) cart.findViewById(R.id.tv_fedex_cost)).getText().toString());
        assertEquals("$6.95 +Tip", ((TextView) cart.findViewById(R.id.tv_dordash_cost)).getText().toString());
        // Before any tap the doordash row holds the tick.
        ticked(cart, R.id.doordash_select_img);
        assertEquals("fedex", tap(cart, R.id.fedex_ll).get("customerDeliveryProvider").getAsString());
        ticked(cart, R.id.fedex_select_img);
        JsonObject sent = tap(cart, R.id.door_dash_ll);
        assertEquals("doordash", sent.get("customerDeliveryProvider").getAsString());
        // Choosing doordash sends tipForDriver -1, as the first delivery update did.
        assertEquals(-1, sent.get("tipForDriver").getAsFloat(), 0);
        ticked(cart, R.id.doordash_select_img);
    }

    /**
     * Compares drawable resource ids: tick on the chosen row, grey_border_circle on the other; an
     * image outside the pair expects both grey.
     */
    private static void ticked(ActivityCartDetail cart, int image) {
        for (int img : new int[]{R.id.fedex_select_img, R.id.doordash_select_img}) {
            assertEquals(img == image ? R.drawable.tick : R.drawable.grey_border_circle,
                    shadowOf(((ImageView) cart.findViewById(img)).getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * The chosen label must be white and the other three R.color.grey, so exactly one tile reads
     * as selected.
     */
    private static void highlighted(ActivityCartDetail cart, int label) {
        for (int tv : new int[]{R.id.pickup_tv, R.id.curbside_tv, R.id.delivery_tv, R.id.shipping_tv}) {
            assertEquals(tv == label ? Color.WHITE : cart.getResources().getColor(R.color.grey),
                    ((TextView) cart.findViewById(tv)).getCurrentTextColor());
        }
    }
}
