/*
 * A single error entry of a transaction, exposing only its errorText.
 */
package com.galnevel.clocktower.Pojo.Response.AuthorizeResponse;

public class TransactionError {
    private String errorText;

    public String getErrorText() {
        return errorText;
    }
}
