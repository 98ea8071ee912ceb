/*
 * Shows a video's name and starts playing it from a URL passed in the intent.
 */
package com.fenvivan.media.view.main.cloud;

import android.net.Uri;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.fenvivan.media.R;
import com.fenvivan.media.base.BaseActivity;

/**
 * Plays one cloud video (the "name" and "url" extras).
 */
public class ShowVideoActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.videoView)
    VideoView mVideoView;

    @Override
    protected void initViews() {
        mTvName.setText(getIntent().getStringExtra("name"));
        // The "url" extra must be present, since Uri.parse needs a string.
        mVideoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        // Called straight after setting the URI; VideoView begins playback once the stream is
        // prepared.
        mVideoView.start();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_show_video;
    }
}
