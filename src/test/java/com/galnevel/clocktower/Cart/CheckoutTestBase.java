/*
 * Helpers for the checkout tests: result clicks an opener, answers whatever screen it started with
 * RESULT_OK and the given data, then settles, without counting cart/update replies as CartUpdates
 * does.
 */
package com.galnevel.clocktower.Cart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galnevel.clocktower.CartTestBase;

/** What the checkout tests share: another screen's result, the order-success dialogue. */
abstract class CheckoutTestBase extends CartTestBase {
    /** Taps the view that opens another screen and hands back the result that screen sends. */
    static void result(ActivityCartDetail cart, int opener, Intent data) {
        cart.findViewById(opener).performClick();
        shadowOf(cart).receiveResult(shadowOf(cart).getNextStartedActivity(), Activity.RESULT_OK, data);
        settle();
    }

    static Intent payWith(int paymentType) {
        return new Intent().putExtra("from_cards_to_checkout", true).putExtra("payment_type", paymentType);
    }

    static OrderSuccessDialogue orderDone(ActivityCartDetail cart) {
        // Null until the success dialogue is shown; the cast fails if another dialogue holds the
        // "fragment_edit_ratng" tag.
        return (OrderSuccessDialogue) cart.getSupportFragmentManager().findFragmentByTag("fragment_edit_ratng");
    }
}
