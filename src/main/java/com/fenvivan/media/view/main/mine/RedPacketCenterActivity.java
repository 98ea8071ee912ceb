package com.fenvivan.media.view.main.mine;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The red packet balance and its records.
 */
public class RedPacketCenterActivity extends AppCompatActivity {
}
