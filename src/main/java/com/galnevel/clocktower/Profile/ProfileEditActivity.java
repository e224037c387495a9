package com.galnevel.clocktower.Profile;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The profile edit screen. Not part of this build: the cart only starts it for a result.
 */
public class ProfileEditActivity extends AppCompatActivity {
}
