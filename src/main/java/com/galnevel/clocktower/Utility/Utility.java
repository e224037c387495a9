/*
 * Gathers static helpers the screens call directly. The progress dialog shares static state:
 * customDialogConfig binds a context, showORHideDialog builds one dialog on it and reuses it for
 * later messages, and destroyPlugins drops both, so a screen calls them in that order. Fonts load
 * from assets once and are cached by path for every later setFont or setAppFontWithType call. The
 * list builders turn server slot and service lists into spinner entries, and the analytics calls
 * only log.
 */
package com.galnevel.clocktower.Utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;

import com.galnevel.clocktower.Pojo.Response.Cart.ListDoPTimeSlot;
import com.galnevel.clocktower.Pojo.Response.Cart.ListShippingService;
import com.galnevel.clocktower.Rewards.RewardsPopUpDialogue;
import com.galnevel.impressions.SingleItemTrackRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers shared by the screens: fonts, theme colours, toasts, navigation, the progress dialog,
 * slot and service lists for the spinners, and phone number formatting.
 */
public class Utility {

    private static final String TAG = "Utility";
    public static final String SELECT = "Select";

    /**
     * Filled on first use of each path and never cleared; a font that fails to load is not stored,
     * so it is retried on the next call.
     */
    private static final Map<String, Typeface> typefaces = new HashMap<>();

    /**
     * These three hold one dialog for one context at a time and live as long as the process, which
     * is why destroyPlugins must clear them when the screen goes.
     */
    private static Context dialogContext;
    private static AlertDialog progressDialog;
    private static TextView progressMessage;

    public static void showToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the given activity with the bundle as extras, and finishes the current one when
     * finishCurrent is true.
     */
    public static void gotoActivity(Context context, Class<?> activityClass, boolean finishCurrent, Bundle bundle) {
        Intent intent = new Intent(context, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A non-activity context cannot start an activity without FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // With a non-activity context finishCurrent has no effect.
        if (finishCurrent && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Ten digits become "(123) 456-7890" in the USA and "123 456 7890" elsewhere. Anything else is
     * returned as given.
     */
    public static String formatPhoneNumber(String number) {
        // Example: "123.456.7890" strips to "1234567890", ten digits, giving "(123) 456-7890"; "+1
        // 123 456 7890" strips to eleven digits and comes back unchanged, and null comes back as
        // null.
        String digits = removeNumberFormation(number);
        if (digits.length() != 10) {
            return number;
        }
        if (AppConstants.ISUSA) {
            return "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6);
        }
        return digits.substring(0, 3) + " " + digits.substring(3, 6) + " " + digits.substring(6);
    }

    /**
     * Keeps the digits of a formatted phone number.
     */
    public static String removeNumberFormation(String number) {
        if (number == null) {
            return "";
        }
        // Removes everything except ASCII digits 0 to 9, so letters, spaces and a leading plus all
        // go.
        return number.replaceAll("[^0-9]", "");
    }

    /**
     * "Select" followed by each distinct date, in list order. No slots give an empty list.
     */
    public static List<String> getDateSlotsList(List<ListDoPTimeSlot> slots) {
        List<String> dates = new ArrayList<>();
        // Empty input gives an empty list with no "Select" entry, unlike getTimeSlotsList, which
        // always starts with it.
        if (slots == null || slots.isEmpty()) {
            return dates;
        }
        dates.add(SELECT);
        for (ListDoPTimeSlot slot : slots) {
            // Keeps the first occurrence of each date; the match is exact and case-sensitive,
            // while getTimeSlotsList compares dates ignoring case. A date spelled "Select" is
            // dropped as already present.
            if (slot.getDoPDate() != null && !dates.contains(slot.getDoPDate())) {
                dates.add(slot.getDoPDate());
            }
        }
        return dates;
    }

    /**
     * "Select" followed by the time slots of the given date, in list order.
     */
    public static List<String> getTimeSlotsList(String date, List<ListDoPTimeSlot> slots) {
        List<String> times = new ArrayList<>();
        times.add(SELECT);
        if (slots == null) {
            return times;
        }
        for (ListDoPTimeSlot slot : slots) {
            // A null date matches nothing, leaving only "Select"; a slot's null time is still
            // added.
            if (slot.getDoPDate() != null && slot.getDoPDate().equalsIgnoreCase(date)) {
                times.add(slot.getDoPSlot());
            }
        }
        return times;
    }

    /**
     * The service names, one per service and in the same order, since the screen uses the
     * spinner position as the index into the service list.
     */
    public static List<String> getShippingServicesList(List<ListShippingService> services) {
        List<String> names = new ArrayList<>();
        if (services == null) {
            return names;
        }
        for (ListShippingService service : services) {
            // Null names are added too, so position i still points at services.get(i).
            names.add(service.getServiceName());
        }
        return names;
    }

    /**
     * Sets the context that the progress dialog is shown on.
     */
    public static void customDialogConfig(Context context) {
        // Same context: the built dialog is kept. A new context first dismisses the old dialog,
        // which belongs to the previous window.
        if (dialogContext == context) {
            return;
        }
        dismissProgressDialog();
        dialogContext = context;
    }

    public static void showORHideDialog(boolean show, String message) {
        // Hiding works even with no context bound.
        if (!show) {
            dismissProgressDialog();
            return;
        }
        // Nothing shows until customDialogConfig has bound a context.
        if (dialogContext == null) {
            return;
        }
        // A finishing activity's window is going away, so no dialog is attached to it.
        if (dialogContext instanceof Activity && ((Activity) dialogContext).isFinishing()) {
            return;
        }
        // Built once per bound context; later calls only change the text.
        if (progressDialog == null) {
            LinearLayout layout = new LinearLayout(dialogContext);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            // 24 dp in pixels: at density 2.0 this is 48 px, at 1.5 it is 36.
            int padding = (int) (24 * dialogContext.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(dialogContext));
            progressMessage = new TextView(dialogContext);
            progressMessage.setPadding(padding, 0, 0, 0);
            layout.addView(progressMessage);
            // Not cancelable, so back cannot close it; only showORHideDialog(false), a new context
            // or destroyPlugins does.
            progressDialog = new AlertDialog.Builder(dialogContext)
                    .setView(layout)
                    .setCancelable(false)
                    .create();
        }
        // Null or empty text shows "Please wait...".
        progressMessage.setText(TextUtils.isEmpty(message) ? "Please wait..." : message);
        // A visible dialog just takes the new text.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared so the next show builds a fresh dialog on whatever context is bound then.
        progressDialog = null;
        progressMessage = null;
    }

    /**
     * Releases the progress dialog and the context it was bound to.
     */
    public static void destroyPlugins() {
        dismissProgressDialog();
        // Dropping the context lets the activity be collected after the screen closes; showing
        // again needs a new customDialogConfig call.
        dialogContext = null;
    }

    /**
     * Applies the font to the text view and, when given, to a second view.
     */
    public static void setFont(Context context, TextView textView, TextView otherView, String fontPath) {
        Typeface typeface = getTypeface(context, fontPath);
        // An unloadable font changes neither view.
        if (typeface == null) {
            return;
        }
        if (textView != null) {
            textView.setTypeface(typeface);
        }
        if (otherView != null) {
            otherView.setTypeface(typeface);
        }
    }

    /**
     * Applies the font to every TextView (buttons and edit texts included) inside the group.
     */
    public static void setAppFontWithType(ViewGroup viewGroup, String fontPath) {
        Typeface typeface = getTypeface(viewGroup.getContext(), fontPath);
        if (typeface != null) {
            applyTypeface(viewGroup, typeface);
        }
    }

    private static void applyTypeface(View view, Typeface typeface) {
        // Button and EditText extend TextView, so they stop the descent here; only ViewGroups are
        // walked further, depth first.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTypeface(group.getChildAt(i), typeface);
            }
        }
    }

    private static Typeface getTypeface(Context context, String fontPath) {
        Typeface typeface = typefaces.get(fontPath);
        if (typeface == null) {
            try {
                // createFromAsset throws for a missing or unreadable asset; only a successful load
                // is cached.
                typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
                typefaces.put(fontPath, typeface);
            } catch (RuntimeException e) {
                // A missing font asset leaves the default font in place
                Log.w(TAG, "Font not loaded: " + fontPath, e);
            }
        }
        return typeface;
    }

    public static void setStatusbar(Context context) {
        // setStatusBarColor exists from Lollipop on; older devices and non-activity contexts keep
        // their bar.
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            ((Activity) context).getWindow().setStatusBarColor(Color.parseColor(AppConstants.themeColor));
        }
    }

    public static void setToolbarColor(View toolbar) {
        // parseColor throws IllegalArgumentException if themeColor is not a valid colour string.
        toolbar.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
    }

    public static void setBtnBackroundColorToTheme(Button button) {
        // A tint keeps the button's own background shape and only recolours it.
        ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(Color.parseColor(AppConstants.themeColor)));
    }

    /**
     * Shows the message in a popup with an OK button.
     */
    public static void showMessageInfoDialogue(String message, FragmentManager fragmentManager) {
        Bundle args = new Bundle();
        // An empty title makes RewardsPopUpDialogue hide its title view, leaving just the message.
        args.putString("title", "");
        args.putString("message", message);
        RewardsPopUpDialogue dialogue = new RewardsPopUpDialogue();
        dialogue.setArguments(args);
        // Each call adds a new popup under the same tag; earlier ones are not replaced.
        dialogue.show(fragmentManager, "fragment_message_info");
    }

    /**
     * A tracking request with the fields every event shares filled in.
     */
    public static SingleItemTrackRequest preSingleItemRequest(Context context) {
        SingleItemTrackRequest request = new SingleItemTrackRequest();
        // Only the app version is filled here; callers add the event's own fields.
        request.setAppVersion(AppConstants.versionName);
        return request;
    }

    // Facebook and BlueConic are not part of this build: their events are written to the log.

    public static void fbEventCheckout(Context context, String contentNames, Double totalValue, int numItems) {
        // The value is joined with Double's string form, so a null total prints "null".
        Log.i("FacebookEvent", "InitiatedCheckout content=" + contentNames + " value=" + totalValue + " numItems=" + numItems);
    }

    public static void fbEventPurchased(Context context, String contentNames, Double totalValue, int numItems) {
        Log.i("FacebookEvent", "Purchased content=" + contentNames + " value=" + totalValue + " numItems=" + numItems);
    }

    public static void setBlueconicPageViewValue(Context context, String pageName) {
        Log.i("BlueConicEvent", "PageView " + pageName);
    }

    public static void addBlueconicScreenName(Context context, String screenName) {
        Log.i("BlueConicEvent", "ScreenName " + screenName);
    }
}
