/*
 * Holds the id of an address; the int reads 0 until filled.
 */
package com.galnevel.clocktower.Pojo.Response.Profile;

public class AddressResponse {
    private int addressId;

    public int getAddressId() {
        return addressId;
    }
}
