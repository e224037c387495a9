/*
 * Holds mutable static flags and strings that screens read directly, so a change made at runtime
 * is seen everywhere at once.
 */
package com.galnevel.clocktower.Utility;

/**
 * App-wide settings and flags read by the screens.
 */
public class AppConstants {

    // Font asset paths (under src/main/assets)
    public static final String AppFont_Regular = "fonts/Regular.ttf";
    public static final String AppFont_Semi_Bold = "fonts/SemiBold.ttf";
    public static final String AppFont_Gotham_Rounded = "fonts/GothamRounded.ttf";

    // BlueConic page / screen names
    public static final String BL_CART_ID = "Cart";
    public static final String BL_PLACE_ORDER = "PlaceOrder";

    /**
     * Parsed with Color.parseColor wherever the theme is applied, so it must stay a valid colour
     * string such as "#1565C0" or those calls throw.
     */
    public static String themeColor = "#1565C0";

    public static boolean ISUSA = true;

    // true: the coupon code is typed inline; false: "find and apply" is offered instead
    public static boolean IS_ENTER_COUPON = true;

    public static boolean ISGIFTCART = false;

    public static boolean ISDISABLEPAYMENTSELECTION = false;

    public static String versionName = "1.0";
}
