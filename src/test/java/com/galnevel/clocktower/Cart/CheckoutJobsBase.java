package com.galnevel.clocktower.Cart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import com.galnevel.clocktower.APIManager.APICallSingleton;
import com.galnevel.clocktower.CartTestBase;
import com.galnevel.clocktower.R;

/** What the checkout tests share: waiting for replies, choosing a slot, another screen's result. */
abstract class CheckoutJobsBase extends CartTestBase {
    /** Idles until every call sent so far has been answered and its reply shown. */
    static void settle() {
        waitFor(() -> APICallSingleton.pendingCalls() == 0);
    }

    static void tap(ActivityCartDetail cart, int view) {
        cart.findViewById(view).performClick();
        settle();
    }

    /** Picks the first date and its first time, as the user does; the update comes back. */
    static void chooseSlot(ActivityCartDetail cart) {
        ((Spinner) cart.findViewById(R.id.spin_date_slots)).setSelection(1);
        idle();
        ((Spinner) cart.findViewById(R.id.spin_time_slots)).setSelection(1);
        settle();
    }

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
        return (OrderSuccessDialogue) cart.getSupportFragmentManager().findFragmentByTag("fragment_edit_ratng");
    }
}
