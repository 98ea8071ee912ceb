package com.fenvivan.media.view.main.mine;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The user's refund records.
 */
public class RefundActivity extends AppCompatActivity {
}
