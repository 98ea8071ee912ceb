package com.fenvivan.media.view.main;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Publish a post with pictures or a video to a topic.
 */
public class PublishActivity extends AppCompatActivity {
}
