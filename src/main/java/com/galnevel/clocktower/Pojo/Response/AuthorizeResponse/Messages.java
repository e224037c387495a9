/*
 * Status block for AuthorizeProfileResponse and AuthorizeChargeTransactionResponse: resultCode
 * holds the overall outcome and message holds the texts. getMessage returns the stored list
 * itself, or null when none was set.
 */
package com.galnevel.clocktower.Pojo.Response.AuthorizeResponse;

import java.util.List;

public class Messages {
    private List<Message> message;
    private String resultCode;

    public List<Message> getMessage() {
        return message;
    }

    public void setMessage(List<Message> message) {
        this.message = message;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }
}
