// Stand-in for the Vantiv card gateway (a billing service): a plain JSON endpoint that keeps the
// shopper's saved cards and declines every transaction unless a test approves. A transaction reply
// carries the gateway's XML answer in transactionResponse, as the screen reads it.
package com.galnevel.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static com.galnevel.stubserver.StubServer.obj;

/**
 * Answers POST .../CreditCardAuthorization, .../CreditCardReversal, .../PaymentAccountQuery and
 * .../PaymentAccountDelete under /vantiv/ (live and test addresses alike).
 */
public class VantivStandIn implements HttpHandler {
    /** The card the store backend names as the shopper's chosen Vantiv card. */
    public static final String DEFAULT_CARD_ID = "VA-1001";

    private static class Card {
        final String id;
        final String truncatedNumber;
        int month;
        int year;

        Card(String id, String truncatedNumber, int month, int year) {
            this.id = id;
            this.truncatedNumber = truncatedNumber;
            this.month = month;
            this.year = year;
        }
    }

    private final List<Card> cards = new ArrayList<>();
    private boolean approveNext;
    private boolean avsMismatch;
    private String declineCode = "20";
    private int transactions;

    public VantivStandIn() {
        int year = Calendar.getInstance().get(Calendar.YEAR) % 100;
        cards.add(new Card(DEFAULT_CARD_ID, "************1111", 12, year + 3));
        cards.add(new Card("VA-1002", "************0005", 6, year + 2));
    }

    /**
     * Lets the next transaction through (an expired card is still declined).
     */
    public synchronized void approveNextPayment() {
        approveNext = true;
    }

    /**
     * The ExpressResponseCode of declined transactions ("20" at first; "1001"/"1002" ask for a reversal).
     */
    public synchronized void declineWith(String expressResponseCode) {
        declineCode = expressResponseCode;
    }

    /**
     * Makes transactions fail the address check (code "007").
     */
    public synchronized void setAvsMismatch(boolean mismatch) {
        avsMismatch = mismatch;
    }

    /**
     * Sets a saved card's expiry (month 1-12, two-digit year).
     */
    public synchronized void setCardExpiry(String cardId, int month, int year) {
        Card card = find(cardId);
        card.month = month;
        card.year = year;
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject request = StubServer.json(exchange);
        Object reply;
        if (path.endsWith("/CreditCardAuthorization")) {
            reply = authorize(find(StubServer.str(request, "paymentAccountID")));
        } else if (path.endsWith("/CreditCardReversal")) {
            String xml = "<CreditCardReversalResponse><Response><ExpressResponseCode>0</ExpressResponseCode>"
                    + "<ExpressResponseMessage>Success</ExpressResponseMessage><Transaction><TransactionID>"
                    + StubServer.str(request, "transactionId") + "</TransactionID></Transaction></Response></CreditCardReversalResponse>";
            reply = obj("expressResponseCode", "0", "transactionResponse", xml);
        } else if (path.endsWith("/PaymentAccountQuery")) {
            List<Object> list = new ArrayList<>();
            for (Card card : cards) {
                list.add(obj("paymentAccountID", card.id, "truncatedCardNumber", card.truncatedNumber, "defaultCard", false));
            }
            reply = obj("expressResponseCode", "0", "vantivCardList", list);
        } else if (path.endsWith("/PaymentAccountDelete")) {
            Card card = find(StubServer.str(request, "paymentAccountID"));
            cards.remove(card);
            reply = obj("expressResponseCode", card != null ? "0" : "1");
        } else {
            StubServer.send(exchange, 404, "{}");
            return;
        }
        StubServer.send(exchange, 200, StubServer.GSON.toJson(reply));
    }

    private Object authorize(Card card) {
        transactions++;
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR) % 100;
        boolean expired = card == null || card.year < thisYear || (card.year == thisYear && card.month < now.get(Calendar.MONTH) + 1);
        String code;
        // An address mismatch wins over approveNextPayment, and approveNext is cleared below
        // either way, so one approval covers one authorization attempt.
        if (avsMismatch) {
            code = "007";
        } else if (approveNext && !expired) {
            code = "0";
        } else {
            code = declineCode;
        }
        approveNext = false;
        String xml = "<CreditCardAuthorizationResponse><Response>"
                + "<ExpressResponseCode>" + code + "</ExpressResponseCode>"
                + "<ExpressResponseMessage>" + ("0".equals(code) ? "Approved" : "Declined") + "</ExpressResponseMessage>"
                + "<Transaction><TransactionID>" + (3000000 + transactions) + "</TransactionID>"
                + "<ApprovalNumber>" + ("0".equals(code) ? "00" + (5000 + transactions) : "") + "</ApprovalNumber></Transaction>"
                + (card == null ? "" : String.format(Locale.US, "<Card><ExpirationMonth>%02d</ExpirationMonth>"
                + "<ExpirationYear>%02d</ExpirationYear><CardLogo>Visa</CardLogo></Card>", card.month, card.year))
                + "<PaymentAccount><PaymentAccountID>" + (card == null ? "" : card.id) + "</PaymentAccountID></PaymentAccount>"
                + "</Response></CreditCardAuthorizationResponse>";
        return obj("expressResponseCode", code, "transactionResponse", xml, "AVSMisMatch", avsMismatch,
                "AVSCheckTitle", avsMismatch ? "Address check failed" : null,
                "AVSCheckMessage", avsMismatch ? "The billing address does not match this card. Delete the card?" : null,
                "paymentAccountID", card == null ? null : card.id);
    }

    private Card find(String id) {
        for (Card card : cards) {
            if (card.id.equals(id)) {
                return card;
            }
        }
        return null;
    }
}
