// Stand-in for the tracking library com.galnevel.impressions (not served): only the members the
// project calls; events are sent as JSON to LibraryAPICallSingleton.TRACKING_URL.
package com.galnevel.impressions;

import java.util.List;

/**
 * The body of a tracked event: its items, a value and an order number.
 */
public class Content {
    private List<Item> items;
    private String value;
    private String orderNo;

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
