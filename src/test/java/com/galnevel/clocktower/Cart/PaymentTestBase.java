/*
 * Helpers shared by the payment tests, built on CartTestBase's openCart, chooseSlot, settle and
 * stub server. choosePayment plays the payment screen's side of the round trip by feeding a result
 * intent back to the cart. cartReadyToPay chains opening the cart, choosing a slot and choosing a
 * payment. placeOrder, loadingShown and popup let a test tap checkout and read what the screen
 * shows afterwards.
 */
package com.galnevel.clocktower.Cart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.galnevel.clocktower.CartTestBase;
import com.galnevel.clocktower.Payment.PaymentMethodActivity;
import com.galnevel.clocktower.R;

import org.robolectric.shadows.ShadowDialog;

/** What the payment tests share: choosing a payment as the payment screen answers, a slot, place order. */
public abstract class PaymentTestBase extends CartTestBase {
    /** Taps "add payment" and hands back the payment screen's result for that payment type. */
    protected void choosePayment(ActivityCartDetail cart, int paymentType) {
        cart.findViewById(R.id.add_payments_layout).performClick();
        // Robolectric removes the intent from its queue when it is read, so each call must follow
        // exactly one tap. The assertion fails if anything other than PaymentMethodActivity was
        // started.
        Intent started = shadowOf(cart).getNextStartedActivity();
        assertEquals(PaymentMethodActivity.class.getName(), started.getComponent().getClassName());
        // Mirrors the extras the payment screen returns: the flag marking a return to checkout,
        // and the chosen type.
        Intent result = new Intent().putExtra("from_cards_to_checkout", true).putExtra("payment_type", paymentType);
        shadowOf(cart).receiveResult(started, Activity.RESULT_OK, result);
        settle();
        // The type must reach the backend in the latest cart/update; for example, choosing 7 makes
        // paymentTypeId 7.
        assertEquals(paymentType, server.lastRequest("cart/update").get("paymentTypeId").getAsInt());
    }

    /** Opens the cart on that payment type with a pickup slot chosen. */
    protected ActivityCartDetail cartReadyToPay(int paymentType) {
        ActivityCartDetail cart = openCart();
        chooseSlot(cart);
        choosePayment(cart, paymentType);
        return cart;
    }

    protected static void placeOrder(ActivityCartDetail cart) {
        cart.findViewById(R.id.btn_checkout).performClick();
        settle();
    }

    /** Whether the loading dialog (the one AlertDialog the screen shows) is still up. */
    protected static boolean loadingShown() {
        // Any AlertDialog still showing counts. Other dialog types and dismissed dialogs are
        // ignored, so false means none is up.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** The message of the shown popup with that tag, or null. */
    protected static String popup(ActivityCartDetail cart, String tag, String key) {
        DialogFragment shown = (DialogFragment) cart.getSupportFragmentManager().findFragmentByTag(tag);
        // Returns null when no fragment has that tag; otherwise returns the argument under key,
        // for example the "message" of "fragment_message_info".
        return shown == null ? null : shown.getArguments().getString(key);
    }
}
