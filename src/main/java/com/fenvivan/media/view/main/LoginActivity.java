package com.fenvivan.media.view.main;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Log in with phone and password.
 */
public class LoginActivity extends AppCompatActivity {
}
