/*
 * Wraps a list of ListAddress suggestions. getListAddress returns the stored list itself, so edits
 * made through it change this object, and null means no list was set.
 */
package com.galnevel.clocktower.Pojo.Response.Cart;

import com.galnevel.clocktower.Pojo.Response.Profile.ListAddress;
import java.io.Serializable;
import java.util.List;

public class SuggestesAddressResponse implements Serializable {
    private List<ListAddress> listAddress;

    public List<ListAddress> getListAddress() {
        return listAddress;
    }

    public void setListAddress(List<ListAddress> listAddress) {
        this.listAddress = listAddress;
    }
}
