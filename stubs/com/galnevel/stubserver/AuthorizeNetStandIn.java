// Stand-in for the Authorize.net card gateway (a billing service): a plain JSON endpoint that keeps
// one customer profile with its saved cards and declines every transaction unless a test approves.
package com.galnevel.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.galnevel.stubserver.StubServer.obj;

/**
 * Answers getCustomerProfileRequest and createTransactionRequest.
 */
public class AuthorizeNetStandIn implements HttpHandler {
    /** The profile the store backend names for card payments. */
    public static final String CUSTOMER_PROFILE_ID = "900100";

    private boolean approveNext;
    private boolean profileDeleted;
    private int transactions;

    /**
     * Lets the next transaction through.
     */
    public synchronized void approveNextPayment() {
        approveNext = true;
    }

    /**
     * Removes the customer profile, as when the shopper's cards were deleted at the gateway.
     */
    public synchronized void deleteProfile() {
        profileDeleted = true;
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        JsonObject request = StubServer.json(exchange);
        Object reply;
        // Unlike Authorize.net, which checks the merchantAuthentication credentials in each
        // request and rejects bad ones, this stub never reads them. It also answers any body
        // without getCustomerProfileRequest as a transaction.
        if (request.has("getCustomerProfileRequest")) {
            String profileId = StubServer.str(request.getAsJsonObject("getCustomerProfileRequest"), "customerProfileId");
            // Only profile 900100 exists here, always with the same two cards, until
            // deleteProfile; the gateway itself returns whatever cards the named profile holds.
            reply = !profileDeleted && CUSTOMER_PROFILE_ID.equals(profileId)
                    ? obj("profile", obj("customerProfileId", CUSTOMER_PROFILE_ID, "paymentProfiles", savedCards()),
                    "messages", messages("Ok", "I00001", "Successful."))
                    : obj("messages", messages("Error", "E00040", "The record cannot be found."));
        } else {
            boolean approved = approveNext;
            approveNext = false;
            transactions++;
            reply = approved
                    ? obj("transactionResponse", obj("responseCode", "1", "authCode", "A" + (10000 + transactions),
                    "transId", String.valueOf(60000000 + transactions), "refTransID", "", "accountType", "Visa",
                    "messages", Collections.singletonList(obj("code", "1", "text", "This transaction has been approved."))),
                    "messages", messages("Ok", "I00001", "Successful."))
                    : obj("transactionResponse", obj("responseCode", "2", "transId", "0",
                    "errors", Collections.singletonList(obj("errorCode", "2", "errorText", "This transaction has been declined."))),
                    "messages", messages("Error", "E00027", "The transaction was unsuccessful."));
        }
        StubServer.send(exchange, 200, StubServer.GSON.toJson(reply));
    }

    private static List<Object> savedCards() {
        List<Object> cards = new ArrayList<>();
        cards.add(obj("customerPaymentProfileId", "800201", "cvvNo", "",
                "payment", obj("creditCard", obj("cardNumber", "XXXX1111", "issuerNumber", "411111")),
                "defaultPaymentProfile", true));
        cards.add(obj("customerPaymentProfileId", "800202", "cvvNo", "",
                "payment", obj("creditCard", obj("cardNumber", "XXXX4444", "issuerNumber", "555555")),
                "defaultPaymentProfile", false));
        return cards;
    }

    private static Object messages(String resultCode, String code, String text) {
        return obj("resultCode", resultCode, "message", Collections.singletonList(obj("code", code, "text", text)));
    }
}
