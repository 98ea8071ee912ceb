package com.fenvivan.media.view.main.mine;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settings: phone info and log out.
 */
public class SettingActivity extends AppCompatActivity {
}
