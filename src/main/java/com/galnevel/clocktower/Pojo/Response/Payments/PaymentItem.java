/*
 * Holds six credential strings for one payment, each stored by its own setter with no check or
 * change; the class has no getters, so the values can be read back only reflectively.
 */
package com.galnevel.clocktower.Pojo.Response.Payments;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class PaymentItem {
    private String credential1;
    private String credential2;
    private String credential3;
    private String credential4;
    private String credential5;
    private String credential6;

    public void setCredential1(String credential1) {
        this.credential1 = credential1;
    }

    public void setCredential2(String credential2) {
        this.credential2 = credential2;
    }

    /**
     * Declares two checked crypto exceptions though it only assigns the field, so every caller of
     * this and the next three setters must still catch or declare them.
     */
    public void setCredential3(String credential3) throws NoSuchPaddingException, NoSuchAlgorithmException {
        this.credential3 = credential3;
    }

    public void setCredential4(String credential4) throws NoSuchPaddingException, NoSuchAlgorithmException {
        this.credential4 = credential4;
    }

    public void setCredential5(String credential5) throws NoSuchPaddingException, NoSuchAlgorithmException {
        this.credential5 = credential5;
    }

    public void setCredential6(String credential6) throws NoSuchPaddingException, NoSuchAlgorithmException {
        this.credential6 = credential6;
    }
}
