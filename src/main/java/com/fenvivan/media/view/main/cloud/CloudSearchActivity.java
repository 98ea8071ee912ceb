package com.fenvivan.media.view.main.cloud;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvivan.media.dto.CloudSearchDTO;

/**
 * Searches the user's cloud videos in SearchVideoFragment; a selected row gets a bottom bar.
 */
public class CloudSearchActivity extends AppCompatActivity {

    public void showBottom(int position, CloudSearchDTO.DataBean.ListBean bean, boolean show) {
    }
}
