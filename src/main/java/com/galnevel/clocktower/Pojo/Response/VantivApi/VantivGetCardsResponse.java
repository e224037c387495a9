/*
 * Pairs a response code with the saved cards; the list is null, not empty, when no cards were
 * sent.
 */
package com.galnevel.clocktower.Pojo.Response.VantivApi;

import java.util.List;

public class VantivGetCardsResponse {
    private String expressResponseCode;
    private List<VantivCardList> vantivCardList;

    public String getExpressResponseCode() {
        return expressResponseCode;
    }

    public List<VantivCardList> getVantivCardList() {
        return vantivCardList;
    }
}
