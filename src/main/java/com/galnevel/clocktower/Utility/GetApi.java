/*
 * Keeps every server address in mutable statics that callers read at request time, so reassigning
 * one redirects later requests without a rebuild.
 */
package com.galnevel.clocktower.Utility;

/**
 * Server addresses. Every one is a setting: the defaults point at this machine, and the start and
 * the tests point them at the stand-in servers.
 */
public class GetApi {

    // Store backend; the paths are relative to BASE_URL
    public static String BASE_URL = "http://127.0.0.1:8080/store/";
    /**
     * Relative paths: BASE_URL must keep its trailing slash, since resolving "cart/detail" against
     * a base without one would drop the "store" segment.
     */
    public static String STORE_HOME_URL = "home/get";
    public static String CART_DETAIL_URL = "cart/detail";
    public static String CART_UPDATE_URL = "cart/update";
    public static String STORE_CREDIT_UTILIZE_URL = "cart/storecredit";
    public static String ORDER_INSERT_URL = "order/insert";
    public static String APP_REVIEW_URL = "order/appreview";

    // Card gateway for saved customer profiles
    public static String AUTHORIZE_URL = "http://127.0.0.1:8080/authorize/";

    // PayPal: the payment goes through the live or the sandbox address (SharedPrefencesSingleton.isLive())
    public static String PAYPAL_LIVE_URL = "http://127.0.0.1:8080/paypal/";
    public static String PAYPAL_SANDBOX_URL = "http://127.0.0.1:8080/paypal/";
    /**
     * Return and cancel addresses are full URLs, not paths under a base.
     */
    public static String PAYPAL_RETURN_URL = "http://127.0.0.1:8080/paypal/return";
    public static String PAYPAL_CANCEL_URL = "http://127.0.0.1:8080/paypal/OnCancel";

    // Vantiv: the screen copies the LIVE or the TEST set into the four current addresses
    public static String VANTIV_SERVICE_LIVE_URL = "http://127.0.0.1:8080/vantiv/live/services/";
    public static String VANTIV_TRANSACTION_LIVE_URL = "http://127.0.0.1:8080/vantiv/live/transaction/";
    public static String VANTIV_REPORTS_LIVE_URL = "http://127.0.0.1:8080/vantiv/live/reports/";
    public static String VANTIV_TRANSACTION_SETUP_LIVE_URL = "http://127.0.0.1:8080/vantiv/live/setup/";

    /**
     * The TEST set matches the LIVE set field for field, so the copy into the current addresses
     * goes one address at a time.
     */
    public static String VANTIV_SERVICE_TEST_URL = "http://127.0.0.1:8080/vantiv/test/services/";
    public static String VANTIV_TRANSACTION_TEST_URL = "http://127.0.0.1:8080/vantiv/test/transaction/";
    public static String VANTIV_REPORTS_TEST_URL = "http://127.0.0.1:8080/vantiv/test/reports/";
    public static String VANTIV_TRANSACTION_SETUP_TEST_URL = "http://127.0.0.1:8080/vantiv/test/setup/";

    /**
     * These copy the TEST values when the class loads; a later change to a TEST field does not
     * reach them, so the LIVE or TEST set must be copied in again.
     */
    public static String VANTIV_SERVICE_URL = VANTIV_SERVICE_TEST_URL;
    public static String VANTIV_TRANSACTION_URL = VANTIV_TRANSACTION_TEST_URL;
    public static String VANTIV_REPORTS_URL = VANTIV_REPORTS_TEST_URL;
    public static String VANTIV_TRANSACTION_SETUP_URL = VANTIV_TRANSACTION_SETUP_TEST_URL;
}
