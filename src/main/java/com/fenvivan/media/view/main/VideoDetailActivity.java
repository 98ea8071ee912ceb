package com.fenvivan.media.view.main;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A video work (the "wid" extra): its title, author and the video.
 */
public class VideoDetailActivity extends AppCompatActivity {
}
