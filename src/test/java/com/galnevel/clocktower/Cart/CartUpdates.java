/*
 * Keeps tests in step with the cart screen's asynchronous cart/update round trips. An observer
 * added to the shared CartUpdateObserver for each test counts replies, and updateBy waits until
 * that count catches up with the stub server's count of cart/update requests, so a step's
 * assertions run only after its reply is shown.
 */
package com.galnevel.clocktower.Cart;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;

import com.galnevel.clocktower.CartTestBase;
import com.galnevel.clocktower.Observers.CartUpdateObserver;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;

import java.util.Observer;
import java.util.concurrent.atomic.AtomicInteger;

/** Waits for the cart update that an action sends and for its reply to be shown. */
abstract class CartUpdates extends CartTestBase {
    /**
     * Assumes one reply per cart/update request, since settleUpdates compares the two counts.
     */
    private final AtomicInteger replies = new AtomicInteger();
    // Added before the screen's observer, so it is told last: the screen's reply is posted by then
    private final Observer counter = (o, arg) -> replies.incrementAndGet();

    @Before
    public void countReplies() {
        CartUpdateObserver.getSharedInstance().addObserver(counter);
    }

    @After
    public void stopCounting() {
        // The observer instance is shared across tests, so without this an earlier test's counter
        // would keep counting.
        CartUpdateObserver.getSharedInstance().deleteObserver(counter);
    }

    /** Runs the action, waits until every update sent is answered and shown, and gives the action's update. */
    protected JsonObject updateBy(Runnable action) {
        settleUpdates();
        // Index of the first update this action sends; a follow-up update from its reply lands
        // after it, so get(sent) still returns the action's own.
        int sent = server.requests("cart/update").size();
        action.run();
        waitFor(() -> server.requests("cart/update").size() > sent);
        settleUpdates();
        return JsonParser.parseString(server.requests("cart/update").get(sent)).getAsJsonObject();
    }

    /** A bound reply may send another update (a spinner's first selection): waits for every reply. */
    private void settleUpdates() {
        // The 100 ms floor gives a reply time to send its follow-up update before equal counts are
        // taken as done: with 3 requests and 3 replies it still waits out the deadline.
        long end = System.currentTimeMillis() + 100;
        waitFor(() -> replies.get() >= server.requests("cart/update").size() && System.currentTimeMillis() > end);
    }

    protected JsonObject tap(ActivityCartDetail cart, int id) {
        return updateBy(() -> cart.findViewById(id).performClick());
    }

    /** Selects a spinner entry as a touch would and lays the screen out, which tells its listener. */
    protected static void select(ActivityCartDetail cart, int spinner, int position) {
        ((Spinner) cart.findViewById(spinner)).setSelection(position);
        screenText(cart);
        idle();
    }

    protected static void visible(ActivityCartDetail cart, boolean shown, int... ids) {
        for (int id : ids) {
            // The resource entry name is the failure message, naming the view with the wrong
            // visibility.
            assertEquals(cart.getResources().getResourceEntryName(id), shown ? View.VISIBLE : View.GONE, cart.findViewById(id).getVisibility());
        }
    }
}
