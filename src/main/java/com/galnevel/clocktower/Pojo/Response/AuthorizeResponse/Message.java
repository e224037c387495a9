/*
 * One status message; its text has a getter but no setter here.
 */
package com.galnevel.clocktower.Pojo.Response.AuthorizeResponse;

public class Message {
    private String text;

    public String getText() {
        return text;
    }
}
