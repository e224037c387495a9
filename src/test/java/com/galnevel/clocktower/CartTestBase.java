/*
 * Gives each cart test a fresh StubServer and drives the app on Robolectric's main looper. launch
 * records every activity controller it builds. The open, tap and chooseSlot helpers act on the UI
 * and then wait, through waitFor, until background calls have been answered and their replies
 * posted back. screenText reads what the window shows. Teardown keeps a fixed order: wait for
 * pending calls, destroy the activities still alive, run what that posted, and only then stop the
 * server.
 */
package com.galnevel.clocktower;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.galnevel.clocktower.APIManager.APICallSingleton;
import com.galnevel.clocktower.Cart.ActivityCartDetail;
import com.galnevel.clocktower.Home.HomeActivity;
import com.galnevel.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-ins on a free 127.0.0.1 port, points the app's settings at them, and opens the
 * cart as the app does: HomeActivity loads the store, its cart control starts ActivityCartDetail.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CartTestBase {
    /**
     * Started before each test and stopped after it; subclasses reach the server through this
     * field.
     */
    protected StubServer server;
    /**
     * Every controller that launch builds, so teardown can destroy the activities a test left
     * open. JUnit makes a new instance for each test, so the list starts empty.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startStubs() throws Exception {
        server = new StubServer().start();
        server.pointSettingsHere();
    }

    @After
    public void stopStubs() {
        // replies still on their way would otherwise be dropped with the test's main looper
        waitFor(() -> APICallSingleton.pendingCalls() == 0);
        // Only activities still alive are torn down, so one a test already destroyed itself is
        // left alone.
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // Runs what the pause, stop and destroy calls posted to the main looper before the server
        // goes away.
        idle();
        server.stop();
    }

    /** Runs what background threads posted to the main thread until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // The 15-second limit is measured on the wall clock, since the work being waited for runs
        // on real background threads.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling comes before the first check, so a condition already met once the posted work
            // has run returns without sleeping.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // fail throws an AssertionError, which is the only way out of the loop besides the
            // condition.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                // The short pause lets background threads make progress before the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void idle() {
        // Runs the tasks already queued on the main looper; anything a background thread posts
        // afterwards waits for the next call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until every call sent so far has been answered and its reply shown. */
    protected static void settle() {
        waitFor(() -> APICallSingleton.pendingCalls() == 0);
    }

    protected static void tap(Activity cart, int view) {
        // view is a resource id looked up in this activity. If no such view exists, findViewById
        // gives null and the click throws a NullPointerException.
        cart.findViewById(view).performClick();
        settle();
    }

    /** Picks the first date and its first time, as the user does; the update comes back. */
    protected static void chooseSlot(Activity cart) {
        ((Spinner) cart.findViewById(R.id.spin_date_slots)).setSelection(1);
        // The first date sits at position 1, not 0. This idle runs the date spinner's selection
        // handling before the time spinner is set, and settle then waits for the call that the
        // time choice starts.
        idle();
        ((Spinner) cart.findViewById(R.id.spin_time_slots)).setSelection(1);
        settle();
    }

    /**
     * intent may be null, as openHome passes. The controller is recorded for teardown before setup
     * takes the activity through create, start, resume and visible.
     */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controllers.add(controller);
        return controller.setup().get();
    }

    protected HomeActivity openHome() {
        HomeActivity home = launch(HomeActivity.class, null);
        // openCart clicks the cart control next, so this waits until HomeActivity has enabled it.
        waitFor(() -> home.findViewById(R.id.btn_cart).isEnabled());
        return home;
    }

    /** Opens the cart from the home screen's cart control and waits until the cart is shown. */
    protected ActivityCartDetail openCart() {
        HomeActivity home = openHome();
        home.findViewById(R.id.btn_cart).performClick();
        // The click does not start the activity under Robolectric. The intent it sent is taken
        // from the shadow and launched by hand, so the cart gets exactly the extras the app put
        // in.
        Intent next = shadowOf(home).getNextStartedActivity();
        ActivityCartDetail cart = launch(ActivityCartDetail.class, next);
        // The cart counts as shown once layout_main turns visible.
        waitFor(() -> cart.findViewById(R.id.layout_main).getVisibility() == View.VISIBLE);
        return cart;
    }

    /** Lays the whole window out (scroll content at full height) and lists the text it shows. */
    protected static String screenText(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // An exact width of 1080 px with an unspecified height lets scrolling content measure at
        // its full height, so text below the fold is still collected.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        // A view that is invisible or gone is skipped with its whole subtree, so hidden text never
        // shows up in the result.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses count too, and empty text adds no line. Texts come
        // depth-first in child order, one per line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
