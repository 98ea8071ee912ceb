package com.fenvivan.media.view.main;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A web page (the "url" extra).
 */
public class WebActivity extends AppCompatActivity {
}
