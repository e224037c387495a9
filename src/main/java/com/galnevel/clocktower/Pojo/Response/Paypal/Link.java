/*
 * Holds one href; with no setter, it is filled reflectively.
 */
package com.galnevel.clocktower.Pojo.Response.Paypal;

public class Link {
    private String href;

    public String getHref() {
        return href;
    }
}
