package com.galnevel.clocktower.Payment;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The payment methods screen. Not part of this build: the cart only starts it for a result.
 */
public class PaymentMethodActivity extends AppCompatActivity {
}
