package com.fenvivan.media.view.main.cloud;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays one cloud video (the "name" and "url" extras).
 */
public class ShowVideoActivity extends AppCompatActivity {
}
