/*
 * One shipping option: service code, name and preformatted total, all read-only. CartResponse
 * lists these in listShippingService and keeps a separate settable shippingServiceCode string.
 */
package com.galnevel.clocktower.Pojo.Response.Cart;

import java.io.Serializable;

public class ListShippingService implements Serializable {
    private String serviceCode;
    private String serviceName;
    private String totalDisplay;

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getTotalDisplay() {
        return totalDisplay;
    }
}
