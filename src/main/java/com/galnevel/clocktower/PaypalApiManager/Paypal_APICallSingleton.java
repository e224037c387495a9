/*
 * Builds PayPal REST requests and sends them through APICallSingleton.post, choosing the live or
 * sandbox base URL from saved preferences on each call. getAccessTokenRequest comes first: its
 * GetTokenResponse goes to TokenObserver, and the caller builds the Authorization value for
 * PostPaymentRequest from it. The payment reply goes to PaypalPaymentObserver. Failures of either
 * call go to ErrorObserver_Paypal. The singleton keeps no state between calls, and the token
 * request is static.
 */
package com.galnevel.clocktower.PaypalApiManager;

import android.content.Context;
import android.util.Base64;

import com.galnevel.clocktower.APIManager.APICallSingleton;
import com.galnevel.clocktower.Observers.Paypal.ErrorObserver_Paypal;
import com.galnevel.clocktower.Observers.Paypal.PaypalPaymentObserver;
import com.galnevel.clocktower.Observers.Paypal.TokenObserver;
import com.galnevel.clocktower.Pojo.Response.Paypal.GetTokenResponse;
import com.galnevel.clocktower.Pojo.Response.Paypal.PaypalPaymentResponse;
import com.galnevel.clocktower.Utility.GetApi;
import com.galnevel.clocktower.Utility.SharedPrefencesSingleton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Calls to PayPal: an access token from the saved client id and secret, then a payment whose
 * approval page the screen opens. Failures go to ErrorObserver_Paypal with a message.
 */
public class Paypal_APICallSingleton {
    private static Paypal_APICallSingleton instance;

    private Paypal_APICallSingleton() {
    }

    /**
     * context is not used here; the single instance carries no fields.
     */
    public static synchronized Paypal_APICallSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new Paypal_APICallSingleton();
        }
        return instance;
    }

    private static String baseUrl(Context context) {
        // The flag is read on every request, so changing the live setting affects the next call
        // without rebuilding anything.
        return SharedPrefencesSingleton.getInstance(context).isLive() ? GetApi.PAYPAL_LIVE_URL : GetApi.PAYPAL_SANDBOX_URL;
    }

    public static void getAccessTokenRequest(Context context) {
        SharedPrefencesSingleton prefs = SharedPrefencesSingleton.getInstance(context);
        String credentials = prefs.getPaypalClientId() + ":" + prefs.getPaypalSecret();
        // Basic credentials are "id:secret" encoded as UTF-8 and then Base64; for "a:b" the header
        // is "Basic YTpi". NO_WRAP stops Base64 from adding a line break, which would corrupt the
        // header.
        String authorization = "Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // The form-encoded body asks for the client-credentials grant, so no user login is
        // involved in getting the token.
        APICallSingleton.post(baseUrl(context) + "v1/oauth2/token", authorization, "application/x-www-form-urlencoded",
                "grant_type=client_credentials", GetTokenResponse.class,
                TokenObserver.getSharedInstance()::updateValue, ErrorObserver_Paypal.getSharedInstance()::updateValue);
    }

    /**
     * Creates a payment of total USD; token is the "type token" authorization and action the
     * payment intent.
     */
    public void PostPaymentRequest(Context context, String token, String total, int storeId, String action) {
        JsonObject amount = new JsonObject();
        // The total is sent exactly as the caller formats it, for example "12.50"; no rounding or
        // validation happens here.
        amount.addProperty("total", total);
        amount.addProperty("currency", "USD");
        JsonObject transaction = new JsonObject();
        transaction.add("amount", amount);
        // The store id travels as a string in the transaction's custom field.
        transaction.addProperty("custom", String.valueOf(storeId));
        JsonArray transactions = new JsonArray();
        transactions.add(transaction);
        JsonObject payer = new JsonObject();
        payer.addProperty("payment_method", "paypal");
        JsonObject redirectUrls = new JsonObject();
        redirectUrls.addProperty("return_url", GetApi.PAYPAL_RETURN_URL);
        redirectUrls.addProperty("cancel_url", GetApi.PAYPAL_CANCEL_URL);
        JsonObject body = new JsonObject();
        // action is copied verbatim as the payment intent.
        body.addProperty("intent", action);
        body.add("payer", payer);
        body.add("transactions", transactions);
        body.add("redirect_urls", redirectUrls);
        // token is sent unchanged as the Authorization header, so the caller must supply the full
        // header value.
        APICallSingleton.post(baseUrl(context) + "v1/payments/payment", token, "application/json; charset=utf-8",
                body.toString(), PaypalPaymentResponse.class,
                PaypalPaymentObserver.getSharedInstance()::updateValue, ErrorObserver_Paypal.getSharedInstance()::updateValue);
    }
}
