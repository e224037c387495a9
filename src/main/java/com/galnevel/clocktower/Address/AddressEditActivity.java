package com.galnevel.clocktower.Address;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The address edit screen. Not part of this build: the cart only starts it for a result.
 */
public class AddressEditActivity extends AppCompatActivity {

    // Path of the address update call, relative to GetApi.BASE_URL
    public static String ADDRESS_UPDATE_URL = "address/update";
}
