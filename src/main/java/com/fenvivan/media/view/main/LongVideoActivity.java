package com.fenvivan.media.view.main;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The paged list of long videos.
 */
public class LongVideoActivity extends AppCompatActivity {
}
