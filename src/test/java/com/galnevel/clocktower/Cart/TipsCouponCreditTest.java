/*
 * Drives the tip presets, the custom tip, typed and automatic coupons, and store credit on the
 * cart screen. It checks the shown total and what reaches cart/update and cart/storecredit. Preset
 * tips are worked out on screen without a request, while a custom tip goes through DialogueTips
 * and a cart/update. IS_ENTER_COUPON is a static flag, so restoreFlags sets it back to true after
 * each test.
 */
package com.galnevel.clocktower.Cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.clocktower.CartTestBase;
import com.galnevel.clocktower.R;
import com.galnevel.clocktower.Utility.AppConstants;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The driver tip, coupons and store credit, driven on the cart screen. */
public class TipsCouponCreditTest extends CartTestBase {
    @After
    public void restoreFlags() {
        AppConstants.IS_ENTER_COUPON = true;
    }

    private static String total(ActivityCartDetail cart) {
        // Returns the total text as shown, with the dollar sign, for example $38.18.
        return ((TextView) cart.findViewById(R.id.tv_total_amt)).getText().toString();
    }

    private String sent(String path, String key) {
        // Reads a key from the latest request to path as a string. It throws if no such request
        // was made, because lastRequest then gives null.
        return server.lastRequest(path).get(key).getAsString();
    }

    /** Presets recompute tip (id 7) and totals locally; the tip row opens DialogueTips; custom sends an update. */
    @Test
    public void tipsRecomputeLocallyAndCustomTipIsSent() {
        ActivityCartDetail cart = openCart();
        tap(cart, R.id.delivery_tile);
        assertEquals("20%", ((TextView) cart.findViewById(R.id.tv_tip_twenty)).getText().toString());
        // Default 15%: 26.97 + tax 2.16 + delivery 5.00 + tip 4.05
        assertEquals("$38.18", total(cart));
        // Counts updates first so the test can show that the preset tap sends none.
        int updates = server.requests("cart/update").size();
        tap(cart, R.id.tv_tip_twenty);
        // 20% of 26.97 is 5.39, so the total is 26.97 + 2.16 + 5.00 + 5.39 = 39.52.
        assertEquals("$39.52", total(cart));
        assertTrue(screenText(cart).contains("Driver Tip\n$5.39"));
        assertEquals(updates, server.requests("cart/update").size());

        customTip(cart, "3");
        // The custom amount is sent as a double, so 3 goes as 3.0. The total becomes 26.97 + 2.16
        // + 5.00 + 3.00 = 37.13.
        assertEquals("3.0", sent("cart/update", "tipForDriver"));
        assertEquals("$37.13", total(cart));
        assertTrue(screenText(cart).contains("Driver Tip\n$3.00"));

        // Once store credit is ticked, a preset shows the total with credit (39.52 - 4.00)
        cart.findViewById(R.id.cb_use_store_credit).performClick();
        tap(cart, R.id.tv_tip_twenty);
        assertEquals("$35.52", total(cart));
    }

    /** Taps the tip row, which opens DialogueTips, and asks for that amount. */
    private static void customTip(ActivityCartDetail cart, String amount) {
        RecyclerView charges = cart.findViewById(R.id.charges_recyler_view);
        // Called first so the charge rows are laid out before they are searched.
        screenText(cart);
        // Only rows on screen are children; the Driver Tip row is clicked wherever it sits among
        // them.
        for (int i = 0; i < charges.getChildCount(); i++) {
            View row = charges.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_charge_name)).getText().toString().equals("Driver Tip")) {
                row.performClick();
            }
        }
        idle();
        // Other dialogues in these tests use the same fragment_edit_ratng tag, so the type is
        // asserted.
        DialogFragment tips = (DialogFragment) cart.getSupportFragmentManager().findFragmentByTag("fragment_edit_ratng");
        assertTrue(tips instanceof DialogueTips);
        ((EditText) tips.getView().findViewById(R.id.edt_tip_amount)).setText(amount);
        tips.getView().findViewById(R.id.btn_tip_ok).performClick();
        settle();
    }

    /** A store with two presets; a custom tip comes back on the custom option. */
    @Test
    public void customTipWithTwoPresets() {
        // With two presets instead of the default set, the custom amount shows on the custom
        // option as $3.00.
        server.store.setTipPercentages(10, 15);
        ActivityCartDetail cart = openCart();
        tap(cart, R.id.delivery_tile);
        customTip(cart, "3");
        assertEquals("$3.00", ((TextView) cart.findViewById(R.id.tv_tip_custom)).getText().toString());
    }

    /** Typed codes go by the add button or the keyboard; unknown ones pop the remark; cancel sends "". */
    @Test
    public void typedCouponIsAppliedRejectedAndCancelled() {
        ActivityCartDetail cart = openCart();
        EditText code = cart.findViewById(R.id.edt_coupon_code);
        // With the field empty, the add button raises the enter-a-code toast.
        tap(cart, R.id.img_add_coupon);
        assertEquals("Please enter a coupon code", ShadowToast.getTextOfLatestToast());

        code.setText("save5");
        tap(cart, R.id.img_add_coupon);
        // The code is sent as typed, in lower case, and shown in upper case as SAVE5.
        assertEquals("save5", sent("cart/update", "couponCode"));
        assertTrue(screenText(cart).contains("Applied Coupon SAVE5"));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.img_cancle_coupon).getVisibility());

        tap(cart, R.id.img_cancle_coupon);
        // Cancelling sends an empty code, and the total returns to 29.13 (26.97 plus 2.16 tax,
        // with no delivery).
        assertEquals("", sent("cart/update", "couponCode"));
        assertTrue(screenText(cart).contains("Total\n$29.13"));

        code.setText("BOGUS");
        // The keyboard's Done action applies the code the same way the add button does.
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        assertEquals("BOGUS", sent("cart/update", "couponCode"));
        DialogFragment popup = (DialogFragment) cart.getSupportFragmentManager().findFragmentByTag("fragment_edit_ratng");
        // An unknown code is still sent, and the reply's remark appears in the dialogue tagged
        // fragment_edit_ratng.
        assertEquals("Coupon BOGUS is not valid.", ((TextView) popup.getView().findViewById(R.id.tv_dialog_message)).getText().toString());
    }

    /** "find and apply" (stores without code entry) sends #APPLYBESTCOUPON and shows the best coupon. */
    @Test
    public void findAndApplyPicksTheBestCoupon() {
        // With this flag off, the screen offers find and apply instead of the code field.
        AppConstants.IS_ENTER_COUPON = false;
        ActivityCartDetail cart = openCart();
        tap(cart, R.id.tv_find_apply_code_text);
        assertEquals("#APPLYBESTCOUPON", sent("cart/update", "couponCode"));
        assertEquals("Applied Coupon SAVE5", ((TextView) cart.findViewById(R.id.tv_find_apply_code_text)).getText().toString());
        // The best coupon takes the total from 29.13 down to 23.73, a drop of 5.40.
        assertTrue(screenText(cart).contains("Total\n$23.73"));
    }

    /** Ticking store credit shows the total with credit; cancelling shows the plain one; the backend is told each time. */
    @Test
    public void storeCreditSwitchesTheTotal() {
        ActivityCartDetail cart = openCart();
        // The box label shows the credit amount, $4.00, followed by a trailing space.
        assertEquals("Use Store Credit ($4.00) ", ((TextView) cart.findViewById(R.id.cb_use_store_credit)).getText().toString());
        cart.findViewById(R.id.cb_use_store_credit).performClick();
        settle();
        // 29.13 - 4.00 = 25.13, and the backend is told storeCreditUtilize true for cart 501.
        assertEquals("$25.13", total(cart));
        assertEquals("true", sent("cart/storecredit", "storeCreditUtilize"));
        assertEquals("501", sent("cart/storecredit", "cartId"));

        tap(cart, R.id.img_cancle_storecredit);
        assertEquals("$29.13", total(cart));
        assertEquals("false", sent("cart/storecredit", "storeCreditUtilize"));
        // After cancelling, the box shows again so credit can be ticked anew.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.cb_use_store_credit).getVisibility());
    }
}
