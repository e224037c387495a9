/*
 * Carries the response code string returned for a card delete.
 */
package com.galnevel.clocktower.Pojo.Response.VantivApi;

public class VantivDeleteCardResponse {
    private String expressResponseCode;

    public String getExpressResponseCode() {
        return expressResponseCode;
    }
}
