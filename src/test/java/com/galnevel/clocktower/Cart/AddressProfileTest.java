/*
 * Drives the cart screen's address and profile sections under Robolectric against the stub server.
 * Steps that change the cart go through tap or updateBy from CartUpdates, which wait until the
 * cart/update they cause is answered and shown and return its body, so each step can check both
 * what was sent and what the screen then shows. Results of the address and profile screens are fed
 * in with receiveResult on the cart's shadow, after started has checked which screen the click
 * opened.
 */
package com.galnevel.clocktower.Cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.galnevel.clocktower.Address.AddressActivity;
import com.galnevel.clocktower.Address.AddressEditActivity;
import com.galnevel.clocktower.Pojo.Response.Customer.CustomerProfileUpdateResponse;
import com.galnevel.clocktower.Profile.ProfileEditActivity;
import com.galnevel.clocktower.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The delivery or shipping address, and the pickup profile. */
public class AddressProfileTest extends CartUpdates {
    @Test
    public void addressResultsAndTheConfirmedSuggestionUpdateTheCart() {
        ActivityCartDetail cart = openCart();
        tap(cart, R.id.shipping_tile);
        visible(cart, true, R.id.address_suggestion_ll);
        // Opening shipping shows a suggested form of the current address before anything is
        // confirmed.
        assertEquals("12 Elm St, Apt 3", text(cart, R.id.tv_suggested_address));

        Intent edit = started(cart, R.id.btn_address_edit, AddressEditActivity.class);
        // The edit screen hands back address_id 11, and the cart update it causes carries
        // addressId 11.
        assertEquals(11, result(cart, edit, "address_id", 11).get("addressId").getAsInt());

        // Confirming saves the suggestion through address/update and sends a cart update; the
        // panel then hides and the suggested text becomes the shown address.
        JsonObject sent = tap(cart, R.id.btn_suggested_confirm);
        assertEquals("12 Elm St", server.lastRequest("address/update").get("address1").getAsString());
        assertEquals(11, sent.get("addressId").getAsInt());
        visible(cart, false, R.id.address_suggestion_ll);
        assertEquals("12 Elm St, Apt 3", text(cart, R.id.tv_address));

        Intent list = started(cart, R.id.current_address_layout, AddressActivity.class);
        assertTrue(list.hasExtra("order_address"));
        assertEquals(12, result(cart, list, "order_address", 12).get("addressId").getAsInt());
        assertEquals("8 Lake Road", text(cart, R.id.tv_address));
        visible(cart, false, R.id.shippingservice_layout); // nothing ships to AK
    }

    @Test
    public void anotherSuggestionIsSavedAndARemarkBlocksSlotsAndPayment() {
        ActivityCartDetail cart = openCart();
        tap(cart, R.id.shipping_tile);
        cart.findViewById(R.id.txt_suggested_more).performClick();
        idle();
        ShippingAddressChangeDialogue more = (ShippingAddressChangeDialogue) cart.getSupportFragmentManager().findFragmentByTag("fragment_edit_ratng");
        ListView suggestions = more.getView().findViewById(R.id.list_dialog_items);
        // Position 1 picks the second suggestion; its address1 reaches address/update and its full
        // form replaces the shown address.
        updateBy(() -> suggestions.performItemClick(null, 1, 1));
        assertEquals("12 Elm St N", server.lastRequest("address/update").get("address1").getAsString());
        assertEquals("12 Elm St N, Apt 3", text(cart, R.id.tv_address));

        tap(cart, R.id.delivery_tile);
        result(cart, started(cart, R.id.current_address_layout, AddressActivity.class), "order_address", 12);
        // Address 12 under delivery gets a remark for its zip, which disables the date slots and
        // leaves the payment row without a click listener.
        assertEquals("We do not deliver to 99501 yet.", text(cart, R.id.tv_address_remarks));
        assertFalse(cart.findViewById(R.id.spin_date_slots).isEnabled());
        assertFalse(cart.findViewById(R.id.add_payments_layout).hasOnClickListeners());
    }

    @Test
    public void theProfileScreensResultIsSentAndShown() {
        // Empty profile fields make the cart ask for a profile and keep payment unclickable until
        // one comes back.
        server.store.setProfile("", "", "");
        ActivityCartDetail cart = openCart();
        assertEquals(cart.getString(R.string.addprofile), text(cart, R.id.tv_change_profile));
        assertFalse(cart.findViewById(R.id.add_payments_layout).hasOnClickListeners());

        Intent profile = started(cart, R.id.profile_layout, ProfileEditActivity.class);
        CustomerProfileUpdateResponse saved = new Gson().fromJson(
                "{\"firstName\":\"Ana\",\"lastName\":\"Lopez\",\"contactNo\":\"2175550199\"}", CustomerProfileUpdateResponse.class);
        JsonObject sent = updateBy(() -> shadowOf(cart).receiveResult(profile, Activity.RESULT_OK,
                new Intent().putExtra("update_profile_response", saved)));
        assertEquals("Ana", sent.getAsJsonObject("profileInCart").get("firstName").getAsString());
        assertEquals("Ana Lopez", text(cart, R.id.tv_profile_name));
        // The 10-digit contactNo is shown grouped: "2175550199" becomes "(217) 555-0199".
        assertEquals("(217) 555-0199", text(cart, R.id.tv_profile_phone));
        assertTrue(cart.findViewById(R.id.add_payments_layout).hasOnClickListeners());
    }

    /**
     * Clicks the view, takes the next intent the cart started and checks its target class; if the
     * click started nothing the intent is null and getComponent throws.
     */
    private static Intent started(ActivityCartDetail cart, int view, Class<?> screen) {
        cart.findViewById(view).performClick();
        Intent intent = shadowOf(cart).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Answers the started screen with RESULT_OK and a single int extra under key, and returns the
     * cart update that this result causes.
     */
    private JsonObject result(ActivityCartDetail cart, Intent started, String key, int addressId) {
        return updateBy(() -> shadowOf(cart).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra(key, addressId)));
    }

    private static String text(ActivityCartDetail cart, int id) {
        return ((TextView) cart.findViewById(id)).getText().toString();
    }
}
