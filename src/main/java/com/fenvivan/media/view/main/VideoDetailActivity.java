/*
 * Loads one video work by the id in the "wid" extra and plays it. initViews creates mApi, hides
 * the cover once the player is prepared, and requests the details with code 58. The handler fills
 * in the title, author name, round avatar and cover, stores the author's uid, and starts the video
 * from its URL. Tapping the avatar opens that author's UserDetailActivity, passing the uid under
 * "uid".
 */
package com.fenvivan.media.view.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.fenvivan.media.R;
import com.fenvivan.media.base.BaseActivity;
import com.fenvivan.media.dto.VideoDetailDTO;
import com.fenvivan.media.net.Api;
import com.fenvivan.media.view.main.mine.UserDetailActivity;
import com.google.gson.Gson;

/**
 * A video work (the "wid" extra): its title, cover and author, and the video played from its URL.
 */
public class VideoDetailActivity extends BaseActivity {

    @BindView(R.id.videoView)
    VideoView mVideoView;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_user_head)
    ImageView mIvUserHead;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;

    /**
     * Author id taken from the detail reply; it stays null until the reply arrives, and the avatar
     * tap checks it.
     */
    private String uid;

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Failed requests leave the screen as it is, with uid still unset.
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 58:
                    VideoDetailDTO dto = mGson.fromJson(msg.obj.toString(), VideoDetailDTO.class);
                    if (dto.getRet() == 200) {
                        uid = dto.getData().getUid();
                        mTvTitle.setText(dto.getData().getTitle());
                        mTvUserName.setText(dto.getData().getNick_name());
                        Glide.with(VideoDetailActivity.this).load(dto.getData().getHead_img()).transform(new CircleCrop()).into(mIvUserHead);
                        Glide.with(VideoDetailActivity.this).load(dto.getData().getCover_img()).into(mIvCover);
                        // Calling start() straight after setVideoURI only records the request.
                        // VideoView begins playback once preparing is done, which is also when the
                        // cover is hidden.
                        mVideoView.setVideoURI(Uri.parse(dto.getData().getVideo_url()));
                        mVideoView.start();
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initViews() {
        mGson = new Gson();
        mApi = new Api(handler, this);
        // The cover stays over the player until the video is ready.
        mVideoView.setOnPreparedListener(mp -> mIvCover.setVisibility(View.GONE));
        mApi.getVideoDetail(58, getIntent().getStringExtra("wid"));
    }

    @OnClick({R.id.iv_back, R.id.iv_user_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_user_head:
                // Until the detail reply has set uid, the tap only shows a please-wait toast.
                if (!StringUtils.isEmpty(uid))
                    startActivity(new Intent(this, UserDetailActivity.class).putExtra("uid", uid));
                else ToastUtils.showShort("数据加载中，请稍后再试");
                break;
        }
    }
}
