/*
 * Contact details of someone other than the customer who collects the order: phone number, first
 * name and last name, all readable and writable strings. CartResponse holds this object next to
 * its someOneElsePickup flag. Nothing here checks that the flag and these details agree, and every
 * field stays null until set.
 */
package com.galnevel.clocktower.Pojo.Response.Cart;

import java.io.Serializable;

public class CartSomeOnePickUp implements Serializable {
    private String someOnePickUpContactNo;
    private String someOnePickUpFirstName;
    private String someOnePickUpLastName;

    public String getSomeOnePickUpContactNo() {
        return someOnePickUpContactNo;
    }

    public void setSomeOnePickUpContactNo(String someOnePickUpContactNo) {
        this.someOnePickUpContactNo = someOnePickUpContactNo;
    }

    public String getSomeOnePickUpFirstName() {
        return someOnePickUpFirstName;
    }

    public void setSomeOnePickUpFirstName(String someOnePickUpFirstName) {
        this.someOnePickUpFirstName = someOnePickUpFirstName;
    }

    public String getSomeOnePickUpLastName() {
        return someOnePickUpLastName;
    }

    public void setSomeOnePickUpLastName(String someOnePickUpLastName) {
        this.someOnePickUpLastName = someOnePickUpLastName;
    }
}
