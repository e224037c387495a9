/*
 * Read-only result of a profile update: first name, last name and contact number, each null if
 * absent.
 */
package com.galnevel.clocktower.Pojo.Response.Customer;

import java.io.Serializable;

public class CustomerProfileUpdateResponse implements Serializable {
    private String firstName;
    private String lastName;
    private String contactNo;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getContactNo() {
        return contactNo;
    }
}
