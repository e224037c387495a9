/*
 * Exercises the pickup-person fields, the notes field and the gift box on the cart screen,
 * checking what each sends in cart/update and order/insert. Static AppConstants flags outlive a
 * test, so restoreFlags resets ISUSA and ISGIFTCART after each one. type appends characters one by
 * one so the input filters and text watchers run on each. checkoutExpecting pairs a checkout tap
 * with the toast it must raise.
 */
package com.galnevel.clocktower.Cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.galnevel.clocktower.CartTestBase;
import com.galnevel.clocktower.R;
import com.galnevel.clocktower.Utility.AppConstants;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Someone else picking up, the gift box and special instructions, driven on the cart screen. */
public class PickupGiftNotesTest extends CartTestBase {
    @After
    public void restoreFlags() {
        AppConstants.ISUSA = true;
        AppConstants.ISGIFTCART = false;
    }

    /** Types one character at a time, as the keyboard does, so filters and watchers see each. */
    private static void type(Activity cart, int id, String text) {
        EditText field = cart.findViewById(id);
        for (char c : text.toCharArray()) {
            // Appending to the Editable fires the watchers once per character. For example,
            // "1234567890" becomes ten edits that the formatter reshapes as they arrive.
            field.getText().append(String.valueOf(c));
        }
    }

    private static String text(Activity cart, int id) {
        return ((EditText) cart.findViewById(id)).getText().toString();
    }

    private static void checkoutExpecting(Activity cart, String toast) {
        tap(cart, R.id.btn_checkout);
        // Compares the latest toast text exactly with the expected message.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Fields show, the phone is formatted, names and bare digits are sent, missing ones stop checkout, saved ones come back. */
    @Test
    public void someoneElsePicksUp() {
        ActivityCartDetail cart = openCart();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.someone_picking).getVisibility());
        // Ticking the box reveals the details layout that holds the name and phone fields.
        cart.findViewById(R.id.check_box_someone).performClick();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.layout_someonepick_details).getVisibility());
        type(cart, R.id.someone_fname, "Ana");
        type(cart, R.id.someone_lname, "Lee");
        type(cart, R.id.someone_phoneNumber, "1234567890");
        // The US format groups ten digits as (123) 456-7890 on screen.
        assertEquals("(123) 456-7890", text(cart, R.id.someone_phoneNumber));
        chooseSlot(cart);
        // Choosing the slot sends a cart/update that carries the pickup person, with the phone as
        // bare digits.
        JsonObject someone = server.lastRequest("cart/update").getAsJsonObject("cartSomeOnePickUp");
        assertEquals("Ana", someone.get("someOnePickUpFirstName").getAsString());
        assertEquals("1234567890", someone.get("someOnePickUpContactNo").getAsString());

        ((EditText) cart.findViewById(R.id.someone_fname)).setText("");
        // Each field is cleared in turn, and checkout must stop with that field's toast. The
        // previous field is refilled first, so only one field is missing at a time.
        checkoutExpecting(cart, "Please enter First name of the person");
        type(cart, R.id.someone_fname, "Bo");
        ((EditText) cart.findViewById(R.id.someone_lname)).setText("");
        checkoutExpecting(cart, "Please enter last name of the person");
        type(cart, R.id.someone_lname, "Kim");
        ((EditText) cart.findViewById(R.id.someone_phoneNumber)).setText("");
        checkoutExpecting(cart, "Please enter phone number of the person");
        // None of the three blocked checkouts may reach order/insert.
        assertEquals(0, server.requests("order/insert").size());

        type(cart, R.id.someone_phoneNumber, "2175550199");
        tap(cart, R.id.btn_checkout);
        // With all three fields filled, checkout inserts the order and sends a cart/update
        // carrying the new person, Kim at 2175550199.
        assertEquals(1, server.requests("order/insert").size());
        someone = server.lastRequest("cart/update").getAsJsonObject("cartSomeOnePickUp");
        assertEquals("Kim", someone.get("someOnePickUpLastName").getAsString());
        assertEquals("2175550199", someone.get("someOnePickUpContactNo").getAsString());

        // The next cart fills the saved person in again
        server.store.setCartQuantity(3, 1);
        // The reopened cart shows the saved bare digits 2175550199 formatted again as (217)
        // 555-0199.
        cart = openCart();
        assertTrue(((CheckBox) cart.findViewById(R.id.check_box_someone)).isChecked());
        assertEquals("Bo", text(cart, R.id.someone_fname));
        assertEquals("(217) 555-0199", text(cart, R.id.someone_phoneNumber));
    }

    /** Outside the USA the phone is typed as "123 456 7890". */
    @Test
    public void phoneOutsideTheUsa() {
        // Set before the cart opens; restoreFlags puts it back to true afterwards.
        AppConstants.ISUSA = false;
        ActivityCartDetail cart = openCart();
        cart.findViewById(R.id.check_box_someone).performClick();
        type(cart, R.id.someone_phoneNumber, "1234567890");
        assertEquals("123 456 7890", text(cart, R.id.someone_phoneNumber));
    }

    /** Disallowed characters are dropped; notes go with updates and the order (a pickup order sends gift false). */
    @Test
    public void notesGoWithUpdatesAndTheOrder() {
        ActivityCartDetail cart = openCart();
        // The gift box stays hidden on a freshly opened cart; the gift test taps delivery before
        // it appears.
        assertEquals(View.GONE, cart.findViewById(R.id.check_box_isgift).getVisibility());
        // The accented character is one the notes filter drops, so only that character is lost and
        // "Ring twice!" remains.
        type(cart, R.id.edt_notes, "Ring twice\u00e9!");
        assertEquals("Ring twice!", text(cart, R.id.edt_notes));
        // Switching to curbside sends a cart/update, and that update carries the notes as
        // deliveryInstruction.
        tap(cart, R.id.curbside_tile);
        assertEquals("Ring twice!", server.lastRequest("cart/update").get("deliveryInstruction").getAsString());
        chooseSlot(cart);
        tap(cart, R.id.btn_checkout);
        JsonObject order = server.lastRequest("order/insert");
        // The same notes go with the order as userRemarks.
        assertEquals("Ring twice!", order.get("userRemarks").getAsString());
        assertEquals(false, order.get("gift").getAsBoolean());
    }

    /** The gift box shows for delivery and its state goes with the order. */
    @Test
    public void giftGoesWithADeliveryOrder() {
        ActivityCartDetail cart = openCart();
        tap(cart, R.id.delivery_tile);
        // Choosing delivery makes the gift box appear; the click then ticks it.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.check_box_isgift).getVisibility());
        cart.findViewById(R.id.check_box_isgift).performClick();

        // Chooses payment type 1 by hand with the same result round trip choosePayment performs,
        // because this class extends CartTestBase rather than PaymentTestBase.
        cart.findViewById(R.id.add_payments_layout).performClick();
        Intent payment = shadowOf(cart).getNextStartedActivity();
        shadowOf(cart).receiveResult(payment, Activity.RESULT_OK,
                new Intent().putExtra("from_cards_to_checkout", true).putExtra("payment_type", 1));
        settle();
        chooseSlot(cart);
        // The card payment is approved so that checkout goes on to insert the order.
        server.authorizeNet.approveNextPayment();
        tap(cart, R.id.btn_checkout);
        // The insert comes after the card payment, so the test waits for it instead of reading it
        // straight after the tap.
        waitFor(() -> server.lastRequest("order/insert") != null);
        assertEquals(true, server.lastRequest("order/insert").get("gift").getAsBoolean());
    }
}
