package com.fenvivan.media.view.main.bar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A topic (the "topic_id" extra) with its posts.
 */
public class BarDetailActivity extends AppCompatActivity {
}
