package com.fenvivan.media.view.main.mine;

import androidx.appcompat.app.AppCompatActivity;

/**
 * About us: the app info from the server.
 */
public class AboutUsActivity extends AppCompatActivity {
}
