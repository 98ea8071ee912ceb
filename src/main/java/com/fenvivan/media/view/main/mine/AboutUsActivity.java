/*
 * Requests the app info once when the activity opens, tagged 9; on a 200 reply it fills in the
 * description, contact lines and service image. A failure leaves the screen as laid out.
 */
package com.fenvivan.media.view.main.mine;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenvivan.media.R;
import com.fenvivan.media.base.BaseActivity;
import com.fenvivan.media.dto.AppInfoDataDTO;
import com.fenvivan.media.net.Api;
import com.google.gson.Gson;

/**
 * About us: the app info from the server.
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_qq)
    TextView mTvQq;

    /**
     * Created with the activity on the main thread, so its callback may set view text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only a successful request tagged 9 is read; anything else is ignored.
            if (msg.arg1 != -1 && msg.what == 9) {
                AppInfoDataDTO appInfoDataDTO = mGson.fromJson(msg.obj.toString(), AppInfoDataDTO.class);
                if (appInfoDataDTO.getRet() == 200) {
                    AppInfoDataDTO.DataBean data = appInfoDataDTO.getData();
                    mTvContent.setText(data.getApp_desc());
                    // Each contact value is shown after a fixed label.
                    mTvTime.setText("工作时间: " + data.getWork_time());
                    mTvWechat.setText("微信: " + data.getWeixin());
                    mTvEmail.setText("邮箱: " + data.getEmail());
                    mTvQq.setText("QQ: " + data.getQq());
                    // The image loads asynchronously, after the text is already set.
                    Glide.with(AboutUsActivity.this).load(data.getService_img()).into(mIvImg);
                }
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViews() {
        mGson = new Gson();
        mApi = new Api(handler, this);
        // 9 is the tag the handler matches.
        mApi.getAppInfo(9);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only back is bound to this method, so the check always passes.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
