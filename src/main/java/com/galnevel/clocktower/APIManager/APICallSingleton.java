/*
 * Sends every store and card-gateway request through post. post queues the request on one shared
 * background thread, sends it as a JSON POST with HttpURLConnection, parses a 2xx reply with Gson
 * and posts the outcome to the main thread. The make methods choose a path, build a body (often
 * from session, which reads the saved session ids) and name the observer that gets the parsed
 * reply. storeCall and gatewayCall differ only in how the URL is formed and which observer
 * receives failures. PENDING counts each call from submission until its observer has run, so
 * pendingCalls reaches zero only after every queued reply has been delivered.
 */
package com.galnevel.clocktower.APIManager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.galnevel.clocktower.Observers.AddressObserver;
import com.galnevel.clocktower.Observers.AppReviewObserver;
import com.galnevel.clocktower.Observers.CartDetailObserver;
import com.galnevel.clocktower.Observers.CartPriceCheckObserver;
import com.galnevel.clocktower.Observers.CartUpdateObserver;
import com.galnevel.clocktower.Observers.ErrorObserver;
import com.galnevel.clocktower.Observers.InsertOrderObserver;
import com.galnevel.clocktower.Observers.PaymentErrorObserver;
import com.galnevel.clocktower.Observers.StoreCreditObserver;
import com.galnevel.clocktower.Observers.StoreHomeObserver;
import com.galnevel.clocktower.Observers.Vantiv.VantivAccountsListObserver;
import com.galnevel.clocktower.Observers.Vantiv.VantivDeleteAccountObserver;
import com.galnevel.clocktower.Observers.Vantiv.VantivReversalObserver;
import com.galnevel.clocktower.Observers.Vantiv.VantivTransactionObserver;
import com.galnevel.clocktower.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.clocktower.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.clocktower.Pojo.Request.Cart.InsertOrderRequest;
import com.galnevel.clocktower.Pojo.Request.Login.LoginRequest;
import com.galnevel.clocktower.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.clocktower.Pojo.Request.Vantiv.VantivTransactionRequest;
import com.galnevel.clocktower.Pojo.Response.Cart.CartResponse;
import com.galnevel.clocktower.Pojo.Response.Cart.InsertOrderResponse;
import com.galnevel.clocktower.Pojo.Response.Home.StoreHomeResponse;
import com.galnevel.clocktower.Pojo.Response.Profile.AddressResponse;
import com.galnevel.clocktower.Pojo.Response.VantivApi.VantivDeleteCardResponse;
import com.galnevel.clocktower.Pojo.Response.VantivApi.VantivGetCardsResponse;
import com.galnevel.clocktower.Pojo.Response.VantivApi.VantivTransactionResponse;
import com.galnevel.clocktower.Utility.GetApi;
import com.galnevel.clocktower.Utility.SharedPrefencesSingleton;
import com.galnevel.clocktower.realmDb.RealmUitlity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Calls to the store backend and to the Vantiv card gateway. Each call runs on a background
 * thread and hands its reply to its observer on the main thread; a failed store call goes to
 * ErrorObserver, a failed gateway call to PaymentErrorObserver (with the message).
 */
public class APICallSingleton {
    private static final String TAG = "APICallSingleton";
    /**
     * Sent as appId in every body that session builds.
     */
    public static final int APP_ID = 10702;
    /**
     * One Gson instance serves all requests and replies; Gson is thread-safe, so the worker thread
     * and the callers share it.
     */
    private static final Gson GSON = new Gson();
    /**
     * A single worker thread sends requests one at a time, in the order post was called. A slow
     * call delays every call queued behind it, for up to the connect and read timeouts set in
     * post.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Raised in post before the task is queued and lowered on the main thread after the observer
     * runs, even if the observer throws.
     */
    private static final AtomicInteger PENDING = new AtomicInteger();
    /**
     * Created lazily under the class lock; it holds no state of its own, since the executor,
     * counter and Gson are static.
     */
    private static APICallSingleton instance;

    /**
     * Receives a reply, or a failure message, on the main thread.
     */
    public interface Callback<T> {
        void onResult(T result);
    }

    private APICallSingleton() {
    }

    /**
     * The context is not used; every caller gets the same instance.
     */
    public static synchronized APICallSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new APICallSingleton();
        }
        return instance;
    }

    /**
     * The store's home response, as loaded from the backend and saved by the launcher.
     */
    public static StoreHomeResponse getStoreGetHomeResponse() {
        // Reads through RealmUitlity and makes no request, returning whatever was last saved
        // there.
        return RealmUitlity.getSavedStoreHomeResponse();
    }

    /**
     * Calls that are sent or whose reply has not been handed to its observer yet.
     */
    public static int pendingCalls() {
        return PENDING.get();
    }

    public void makeStoreHomeRequest(Context context) {
        // The body is only the session fields: appId, sessionId, storeId and userId.
        storeCall(GetApi.STORE_HOME_URL, session(context), StoreHomeResponse.class,
                StoreHomeObserver.getSharedInstance()::updateValue);
    }

    /**
     * Loads the cart. fromCheckOut is already carried by the request itself.
     */
    public void makeCardDetailRequest(Context context, CartDetailRequest request, boolean fromCheckOut, String isCheckOutCalculate) {
        // The request is turned into a JSON tree so the extra isCheckOutCalculate field can sit
        // next to its own fields; if the request already has a field of that name, addProperty
        // replaces it.
        JsonObject body = GSON.toJsonTree(request).getAsJsonObject();
        body.addProperty("isCheckOutCalculate", isCheckOutCalculate);
        storeCall(GetApi.CART_DETAIL_URL, body, CartResponse.class, CartDetailObserver.getSharedInstance()::updateValue);
    }

    /**
     * Sends the changed cart; the reply goes to CartPriceCheckObserver when sent from checkout,
     * else to CartUpdateObserver.
     */
    public void makeUpdateCartRequest(Context context, CartResponse cart, boolean fromCheckout) {
        // The whole cart object is serialized as the body, and the reply is read back as a
        // CartResponse whichever observer gets it.
        storeCall(GetApi.CART_UPDATE_URL, cart, CartResponse.class, fromCheckout
                ? CartPriceCheckObserver.getSharedInstance()::updateValue
                : CartUpdateObserver.getSharedInstance()::updateValue);
    }

    public void makeStoreCreditUtilizeRequest(Context context, boolean utilize, int cartId) {
        // session returns a fresh object each time, so adding cartId and storeCreditUtilize here
        // never carries over into other calls.
        JsonObject body = session(context);
        body.addProperty("cartId", cartId);
        body.addProperty("storeCreditUtilize", utilize);
        storeCall(GetApi.STORE_CREDIT_UTILIZE_URL, body, LoginRequest.class, StoreCreditObserver.getSharedInstance()::updateValue);
    }

    public void makeOrderInsert(Context context, InsertOrderRequest request) {
        // The order request is sent as serialized; failures go to ErrorObserver like every other
        // store call.
        storeCall(GetApi.ORDER_INSERT_URL, request, InsertOrderResponse.class, InsertOrderObserver.getSharedInstance()::updateValue);
    }

    /**
     * url is relative to GetApi.BASE_URL.
     */
    public void makeAddressUpdateDeleteInsertRequest(Context context, String url, AddressRequest request) {
        // For example, AddressEditActivity.ADDRESS_UPDATE_URL, "address/update", is posted to
        // GetApi.BASE_URL directly followed by "address/update", because storeCall joins the two
        // with no separator.
        storeCall(url, request, AddressResponse.class, AddressObserver.getSharedInstance()::updateValue);
    }

    public void makeAppReview(Context context, AppReviewRequest request) {
        storeCall(GetApi.APP_REVIEW_URL, request, AppReviewRequest.class, AppReviewObserver.getSharedInstance()::updateValue);
    }

    public void makeVantivTransaction(Context context, VantivTransactionRequest request) {
        // The gateway method name is appended to VANTIV_TRANSACTION_URL. Authorization and
        // reversal share the request and reply types and differ only in that name and the
        // observer.
        gatewayCall(GetApi.VANTIV_TRANSACTION_URL + "CreditCardAuthorization", GSON.toJson(request),
                VantivTransactionResponse.class, VantivTransactionObserver.getSharedInstance()::updateValue);
    }

    public void makeVantivReversal(Context context, VantivTransactionRequest request) {
        gatewayCall(GetApi.VANTIV_TRANSACTION_URL + "CreditCardReversal", GSON.toJson(request),
                VantivTransactionResponse.class, VantivReversalObserver.getSharedInstance()::updateValue);
    }

    /**
     * Lists the cards the shopper saved with Vantiv.
     */
    public void callVantivAddedCards(Context context) {
        // The session fields are serialized to a string here, because gatewayCall takes ready-made
        // JSON rather than an object.
        gatewayCall(GetApi.VANTIV_SERVICE_URL + "PaymentAccountQuery", GSON.toJson(session(context)),
                VantivGetCardsResponse.class, VantivAccountsListObserver.getSharedInstance()::updateValue);
    }

    public void deleteVantivCard(Context context, String paymentAccountId) {
        // paymentAccountID, with that capitalization, is added next to the session fields to name
        // the card to remove.
        JsonObject body = session(context);
        body.addProperty("paymentAccountID", paymentAccountId);
        gatewayCall(GetApi.VANTIV_SERVICE_URL + "PaymentAccountDelete", GSON.toJson(body),
                VantivDeleteCardResponse.class, VantivDeleteAccountObserver.getSharedInstance()::updateValue);
    }

    /**
     * Builds a new object on every call from SharedPrefencesSingleton, so a changed saved session
     * shows up in the next request and callers may add fields freely.
     */
    private static JsonObject session(Context context) {
        SharedPrefencesSingleton prefs = SharedPrefencesSingleton.getInstance(context);
        JsonObject body = new JsonObject();
        body.addProperty("appId", APP_ID);
        body.addProperty("sessionId", prefs.getSessionId());
        body.addProperty("storeId", prefs.getStoreId());
        body.addProperty("userId", prefs.getUserId());
        return body;
    }

    /**
     * path is joined to GetApi.BASE_URL, no Authorization header is sent, and a failure reaches
     * ErrorObserver as a message.
     */
    private static <T> void storeCall(String path, Object body, Class<T> type, Callback<T> onReply) {
        post(GetApi.BASE_URL + path, null, "application/json; charset=utf-8", GSON.toJson(body), type,
                onReply, ErrorObserver.getSharedInstance()::updateValue);
    }

    /**
     * Public so other gateway helpers, such as AuthorizeAPICallSingleton, share the same queue and
     * counter. url is used as given, json is sent unchanged, and failures go to
     * PaymentErrorObserver.
     */
    public static <T> void gatewayCall(String url, String json, Class<T> type, Callback<T> onReply) {
        post(url, null, "application/json; charset=utf-8", json, type, onReply,
                PaymentErrorObserver.getSharedInstance()::updateValue);
    }

    /**
     * POSTs body to url on the background thread and reads a 2xx reply as type with Gson. The
     * result goes to onReply, or a message to onFailure, on the main thread.
     */
    public static <T> void post(final String url, final String authorization, final String contentType, final String body,
                                final Class<T> type, final Callback<T> onReply, final Callback<String> onFailure) {
        // Counted before queuing, so pendingCalls already includes this call when post returns.
        PENDING.incrementAndGet();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                String error = null;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    // Gives up after 15 seconds trying to connect or 30 seconds waiting for data;
                    // either timeout throws and ends in the catch below.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", contentType);
                    // Set only when the caller passes a value; storeCall and gatewayCall both pass
                    // null.
                    if (authorization != null) {
                        connection.setRequestProperty("Authorization", authorization);
                    }
                    // The body is encoded as UTF-8 to match the charset in the content type.
                    // getResponseCode then waits for the status.
                    OutputStream out = connection.getOutputStream();
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                    out.close();
                    int code = connection.getResponseCode();
                    // Replies with status 400 and above carry their body on the error stream.
                    // getErrorStream can return null, which read turns into an empty string.
                    String reply = read(code < 400 ? connection.getInputStream() : connection.getErrorStream());
                    // Only 2xx replies are parsed. A 302 or a 404 leaves result null, and so does
                    // a 200 with an empty body, because Gson returns null for empty input.
                    if (code / 100 == 2) {
                        result = GSON.fromJson(reply, type);
                    }
                    // A null result counts as failure. For a 404, for example, the observer gets
                    // "Request failed (HTTP 404)" and the reply body goes only to the log.
                    if (result == null) {
                        Log.e(TAG, url + ": HTTP " + code + " " + reply);
                        error = "Request failed (HTTP " + code + ")";
                    }
                } catch (Exception e) {
                    Log.e(TAG, url + " failed", e);
                    error = "Could not reach the server";
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // Copied to final locals so the main-thread runnable can capture them.
                final T reply = result;
                final String message = error;
                // Delivering on the main looper lets observers touch views. Handler posts run in
                // order, so with one worker, observers are called in the order the calls were
                // posted.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Exactly one of the two callbacks runs; the finally lowers PENDING even
                        // if that callback throws.
                        try {
                            if (message == null) {
                                onReply.onResult(reply);
                            } else {
                                onFailure.onResult(message);
                            }
                        } finally {
                            PENDING.decrementAndGet();
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads the whole stream into memory in 4 KB chunks and decodes once at the end, so a UTF-8
     * character split across two chunks is still decoded whole. A read that throws is handled by
     * post's catch.
     */
    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
