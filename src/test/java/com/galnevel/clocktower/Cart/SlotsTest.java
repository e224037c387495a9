/*
 * Picks a date and then a time in the slot spinners and checks the cart/update this sends: the
 * date label, the slot text, and the slot's start and end as UTC instants computed in the device's
 * zone. day builds the label the way the spinner shows it. assertSlot rebuilds the expected
 * instants from a day offset and whole hours. The second test repeats this for FedEx delivery,
 * which offers a different set of times.
 */
package com.galnevel.clocktower.Cart;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.galnevel.clocktower.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** A date, then a time slot, sent with the slot's UTC window and selected again. */
public class SlotsTest extends CartUpdates {
    @Test
    public void pickingADateThenATimeSendsTheSlot() {
        ActivityCartDetail cart = openCart();
        Spinner dates = cart.findViewById(R.id.spin_date_slots);
        Spinner times = cart.findViewById(R.id.spin_time_slots);
        // Index 2 is two days from today, as day(2) confirms.
        select(cart, R.id.spin_date_slots, 2);
        assertEquals(day(2), dates.getSelectedItem());
        assertEquals(5, times.getAdapter().getCount());
        assertEquals("12:00 PM - 2:00 PM", times.getAdapter().getItem(2));

        // The time choice alone sends the update. Index 2 is 12:00 PM - 2:00 PM, so the window
        // runs from hour 12 to hour 14.
        JsonObject sent = updateBy(() -> select(cart, R.id.spin_time_slots, 2));
        assertSlot(sent, 2, 12, 14);
        assertEquals("12:00 PM - 2:00 PM", sent.get("doPTimeSlot").getAsString());
        // Redrawing and idling after the update must leave both spinners on their chosen items.
        screenText(cart);
        idle();
        assertEquals(day(2), dates.getSelectedItem());
        assertEquals("12:00 PM - 2:00 PM", times.getSelectedItem());
    }

    @Test
    public void fedexDeliveryTakesTheFedexSlots() {
        server.store.setDeliveryProviders(true);
        ActivityCartDetail cart = openCart();
        tap(cart, R.id.delivery_tile);
        tap(cart, R.id.fedex_ll);
        select(cart, R.id.spin_date_slots, 1);
        Spinner times = cart.findViewById(R.id.spin_time_slots);
        assertEquals(3, times.getAdapter().getCount());
        assertSlot(updateBy(() -> select(cart, R.id.spin_time_slots, 2)), 1, 12, 17);
    }

    private static String day(int days) {
        // Formatted in Locale.US, so day and month names match whatever the device locale is.
        return LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US));
    }

    private static void assertSlot(JsonObject sent, int days, int from, int to) {
        assertEquals(day(days), sent.get("doPDate").getAsString());
        LocalDate date = LocalDate.now().plusDays(days);
        // Converts the local hour in the system zone to a UTC instant; for example, noon in a
        // UTC-5 zone becomes T17:00:00Z.
        assertEquals(date.atTime(from, 0).atZone(ZoneId.systemDefault()).toInstant().toString(), sent.get("dopUtcStartDate").getAsString());
        assertEquals(date.atTime(to, 0).atZone(ZoneId.systemDefault()).toInstant().toString(), sent.get("dopUtcEndDate").getAsString());
    }
}
