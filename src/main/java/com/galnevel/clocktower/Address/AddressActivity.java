package com.galnevel.clocktower.Address;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The address list screen. Not part of this build: the cart only starts it for a result.
 */
public class AddressActivity extends AppCompatActivity {
}
