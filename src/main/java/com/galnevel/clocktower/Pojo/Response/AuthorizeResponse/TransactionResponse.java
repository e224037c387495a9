/*
 * Per-transaction part of a charge response. responseCode and errors can be read, while authCode,
 * transId, refTransID, accountType and messages only have setters. getErrors returns the stored
 * list directly, or null when none was set, so a caller testing for failure has to handle both a
 * null list and an empty one.
 */
package com.galnevel.clocktower.Pojo.Response.AuthorizeResponse;

import java.util.List;

public class TransactionResponse {
    private String responseCode;
    private String authCode;
    private String transId;
    private String refTransID;
    private String accountType;
    private List<MessageTransaction> messages;
    private List<TransactionError> errors;

    public String getResponseCode() {
        return responseCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setRefTransID(String refTransID) {
        this.refTransID = refTransID;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setMessages(List<MessageTransaction> messages) {
        this.messages = messages;
    }

    public List<TransactionError> getErrors() {
        return errors;
    }
}
