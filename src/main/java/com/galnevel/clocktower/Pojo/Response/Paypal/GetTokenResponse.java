/*
 * Read-only token and token type; with no setters, both are filled reflectively.
 */
package com.galnevel.clocktower.Pojo.Response.Paypal;

public class GetTokenResponse {
    private String tokentype;
    private String token;

    public String getTokentype() {
        return tokentype;
    }

    public String getToken() {
        return token;
    }
}
