/*
 * Top-level result of a charge transaction. It holds a Messages block with the overall result code
 * and texts, a refId, and a nested TransactionResponse with that transaction's codes and errors.
 * refId can be set but has no getter here.
 */
package com.galnevel.clocktower.Pojo.Response.AuthorizeResponse;

public class AuthorizeChargeTransactionResponse {
    private Messages messages;
    private String refId;
    private TransactionResponse transactionResponse;

    public Messages getMessages() {
        return messages;
    }

    public void setMessages(Messages messages) {
        this.messages = messages;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public TransactionResponse getTransactionResponse() {
        return transactionResponse;
    }

    public void setTransactionResponse(TransactionResponse transactionResponse) {
        this.transactionResponse = transactionResponse;
    }
}
