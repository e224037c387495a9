/*
 * Sends Authorize.net requests, which callers build as JSONObject, through
 * APICallSingleton.gatewayCall. They therefore share its single background queue, its pending
 * count and its main-thread delivery. Replies are parsed with Gson into the response types and
 * handed to the Authorize observers.
 */
package com.galnevel.clocktower.AuthorizeApiManager;

import android.content.Context;

import com.galnevel.clocktower.APIManager.APICallSingleton;
import com.galnevel.clocktower.Observers.Authorize.net.AuthorizePaymentTransactionObserver;
import com.galnevel.clocktower.Observers.Authorize.net.AuthorizeProfileObserver;
import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.AuthorizeChargeTransactionResponse;
import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.AuthorizeProfileResponse;
import com.galnevel.clocktower.Pojo.Response.AuthorizeResponse.CredentialModel;
import com.galnevel.clocktower.Utility.GetApi;

import org.json.JSONObject;

/**
 * Calls to the Authorize.net gateway (GetApi.AUTHORIZE_URL): the shopper's saved customer
 * profile and authorize-only transactions. Failures go to PaymentErrorObserver.
 */
public class AuthorizeAPICallSingleton {
    private static AuthorizeAPICallSingleton instance;

    private AuthorizeAPICallSingleton() {
    }

    /**
     * The context is not used; all callers share one instance, which holds no state.
     */
    public static synchronized AuthorizeAPICallSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new AuthorizeAPICallSingleton();
        }
        return instance;
    }

    /**
     * Holds the two gateway credentials of the cart's payment item as they are given.
     */
    public static CredentialModel parseCredentialResponse(String credential1, String credential2) {
        // Copies the strings without checking or parsing them, so null inputs give null fields.
        CredentialModel model = new CredentialModel();
        model.Credential1 = credential1;
        model.Credential2 = credential2;
        return model;
    }

    /**
     * Sends the createTransactionRequest built by the screen. The gateway needs neither the cart
     * id nor the card's issuer number; they stay with the caller.
     */
    public void createPaymentTransaction(Context context, JSONObject request, int cartId, String issuerNumber) {
        // The request is sent as its JSON text to GetApi.AUTHORIZE_URL with no path added. The
        // profile call posts to the same URL, so only the JSON body tells the two calls apart.
        APICallSingleton.gatewayCall(GetApi.AUTHORIZE_URL, request.toString(), AuthorizeChargeTransactionResponse.class,
                AuthorizePaymentTransactionObserver.getSharedInstance()::updateValue);
    }

    /**
     * Sends the getCustomerProfileRequest built by the screen.
     */
    public void makeAuthorizeProfileCall(Context context, JSONObject request) {
        APICallSingleton.gatewayCall(GetApi.AUTHORIZE_URL, request.toString(), AuthorizeProfileResponse.class,
                AuthorizeProfileObserver.getSharedInstance()::updateValue);
    }
}
