/*
 * A code and text pair for a transaction message; both can be set, but there are no getters here.
 */
package com.galnevel.clocktower.Pojo.Response.AuthorizeResponse;

public class MessageTransaction {
    private String code;
    private String text;

    public void setCode(String code) {
        this.code = code;
    }

    public void setText(String text) {
        this.text = text;
    }
}
