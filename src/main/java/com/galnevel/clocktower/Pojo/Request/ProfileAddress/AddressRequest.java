/*
 * Address parameters for a request, filled only through setters, with nothing read back here.
 * Unset ints and flags default to 0 and false, and unset strings to null.
 */
package com.galnevel.clocktower.Pojo.Request.ProfileAddress;

import com.google.gson.annotations.SerializedName;

public class AddressRequest {
    /**
     * A boxed Integer, unlike the other ids, so it can stay null when never set instead of
     * defaulting to 0.
     */
    private Integer addressId;
    private int appId;
    private String sessionId;
    private int storeId;
    private int userId;
    private String addressName;
    private String firstName;
    private String lastName;
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String zip;
    private String country;
    private String contactNo;
    /**
     * "default" is a Java reserved word and cannot be a field name, so the field is named
     * defaultAddress and Gson maps it back to the key "default".
     */
    @SerializedName("default")
    private boolean defaultAddress;
    private boolean isProfileUpdate;
    private String deviceId;
    private String deviceType;

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    /**
     * Named setDefault rather than setDefaultAddress; it sets the field that is written under the
     * key "default".
     */
    public void setDefault(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    /**
     * Sets isProfileUpdate, which defaults to false when this is never called.
     */
    public void setIsProfileUpdate(boolean isProfileUpdate) {
        this.isProfileUpdate = isProfileUpdate;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
