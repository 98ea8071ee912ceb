package com.fenvivan.media.view.main.home;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A post (the "post_id" extra) with its author, text and pictures.
 */
public class HomeDetailActivity extends AppCompatActivity {
}
