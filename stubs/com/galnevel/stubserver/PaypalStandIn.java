// Stand-in for PayPal (a billing service): tokens, payments and an approval page that sends the
// buyer to the cancel address unless a test approves; an approved payment comes back through the
// return page, which sends the web view on to the success page with the approval id (aid).
package com.galnevel.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static com.galnevel.stubserver.StubServer.obj;

/**
 * POST v1/oauth2/token and v1/payments/payment; GET checkoutnow?token=, return, SuccessResult and
 * OnCancel, all under /paypal/.
 */
public class PaypalStandIn implements HttpHandler {
    private final Set<String> accessTokens = new HashSet<>();
    /** Approval token -> {payment id, return address, cancel address}. */
    private final Map<String, String[]> payments = new HashMap<>();
    private boolean approveNext;
    private int count;

    /**
     * Lets the buyer approve the next payment on the approval page.
     */
    public synchronized void approveNextPayment() {
        approveNext = true;
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/paypal/";
        if (path.endsWith("/v1/oauth2/token")) {
            // Unlike PayPal, which checks the client id and secret in the Basic header and the
            // grant_type in the body, this stub accepts any Basic header of ten or more
            // characters.
            if (authorization == null || !authorization.startsWith("Basic ") || authorization.length() < 10) {
                StubServer.send(exchange, 401, "{\"error\":\"invalid_client\"}");
                return;
            }
            String token = "A21-" + (++count);
            accessTokens.add(token);
            // PayPal names these fields access_token and token_type and adds an expiry; tokens
            // here never expire.
            StubServer.send(exchange, 200, StubServer.GSON.toJson(obj("tokentype", "Bearer", "token", token)));
        } else if (path.endsWith("/v1/payments/payment")) {
            if (authorization == null || !accessTokens.contains(authorization.replaceFirst("^Bearer ", ""))) {
                StubServer.send(exchange, 401, "{\"name\":\"AUTHENTICATION_FAILURE\"}");
                return;
            }
            JsonObject redirects = StubServer.json(exchange).getAsJsonObject("redirect_urls");
            String paymentId = "PAY-" + (++count);
            String token = "EC-" + count;
            payments.put(token, new String[]{paymentId, StubServer.str(redirects, "return_url"), StubServer.str(redirects, "cancel_url")});
            StubServer.send(exchange, 201, StubServer.GSON.toJson(obj("id", paymentId, "state", "created",
                    "transactions", Collections.singletonList(obj("tranRefId", paymentId)),
                    "links", Arrays.asList(
                            obj("href", base + "v1/payments/payment/" + paymentId, "rel", "self"),
                            obj("href", base + "checkoutnow?token=" + token, "rel", "approval_url"),
                            obj("href", base + "v1/payments/payment/" + paymentId + "/execute", "rel", "execute")))));
        } else if (path.endsWith("/checkoutnow")) {
            String token = exchange.getRequestURI().getQuery().replaceFirst("^.*token=([^&]*).*$", "$1");
            String[] payment = payments.remove(token);
            if (payment == null) {
                StubServer.send(exchange, 404, "{}");
            } else if (approveNext) {
                approveNext = false;
                StubServer.redirect(exchange, payment[1] + "?paymentId=" + payment[0] + "&token=" + token + "&PayerID=PAYER" + count);
            } else {
                StubServer.redirect(exchange, payment[2] + "?token=" + token);
            }
        } else if (path.endsWith("/return")) {
            StubServer.redirect(exchange, base + "SuccessResult?aid=" + (++count));
        } else {
            StubServer.send(exchange, path.endsWith("/SuccessResult") || path.endsWith("/OnCancel") ? 200 : 404, "{}");
        }
    }
}
