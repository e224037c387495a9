/*
 * First name, last name and contact number of the customer shown on a cart, all settable, with
 * getName joining the two names.
 */
package com.galnevel.clocktower.Pojo.Response.Cart;

import java.io.Serializable;

public class ProfileInCart implements Serializable {
    private String firstName;
    private String lastName;
    private String contactNo;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    /**
     * Concatenates the names with one space and no null check: firstName "A" and lastName "B" give
     * "A B", while a null lastName gives "A null".
     */
    public String getName() {
        return firstName + " " + lastName;
    }
}
