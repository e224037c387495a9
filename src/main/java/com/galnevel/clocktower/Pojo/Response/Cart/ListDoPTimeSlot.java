/*
 * One selectable date and time slot: display date and slot strings plus start and end date
 * strings, all read-only and never parsed. CartResponse uses this type for both listDoPTimeSlot
 * and listFedexDopTimeSlot.
 */
package com.galnevel.clocktower.Pojo.Response.Cart;

import java.io.Serializable;

public class ListDoPTimeSlot implements Serializable {
    private String doPDate;
    private String doPSlot;
    private String dSDopStartDate;
    private String dSDopEndDate;

    public String getDoPDate() {
        return doPDate;
    }

    public String getDoPSlot() {
        return doPSlot;
    }

    public String getdSDopStartDate() {
        return dSDopStartDate;
    }

    public String getdSDopEndDate() {
        return dSDopEndDate;
    }
}
