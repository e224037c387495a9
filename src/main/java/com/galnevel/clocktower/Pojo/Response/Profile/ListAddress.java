/*
 * One saved address as a JSON reply maps it, read through getters only; being Serializable, it can
 * be passed whole between screens in a Bundle or an Intent extra.
 */
package com.galnevel.clocktower.Pojo.Response.Profile;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ListAddress implements Serializable {
    /**
     * Integer, so an address with no id reads as null rather than 0.
     */
    private Integer addressId;
    private String addressName;
    private String firstName;
    private String lastName;
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String zip;
    private String contactNo;
    private String remark;
    /**
     * Kept beside address1 and address2 rather than replacing them, so both the entered and the
     * suggested lines stay readable.
     */
    private String suggestedAddress1;
    private String suggestedAddress2;
    /**
     * The JSON key is a Java keyword, so Gson maps it onto defaultAddress; getDefault returns
     * false when the key is absent.
     */
    @SerializedName("default")
    private boolean defaultAddress;

    public Integer getAddressId() {
        return addressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getSuggestedAddress1() {
        return suggestedAddress1;
    }

    public String getSuggestedAddress2() {
        return suggestedAddress2;
    }

    public boolean getDefault() {
        return defaultAddress;
    }
}
