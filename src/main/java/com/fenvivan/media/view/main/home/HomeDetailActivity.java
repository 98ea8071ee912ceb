/*
 * Requests one post by id when the activity opens and fills in the header, text, counters and
 * pictures from the reply on the main-thread handler. The reply carries tag 1, the tag given to
 * getPostDetail. A failed request or a non-200 result leaves the screen unfilled.
 */
package com.fenvivan.media.view.main.home;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.gson.Gson;
import com.fenvivan.media.R;
import com.fenvivan.media.base.BaseActivity;
import com.fenvivan.media.dto.BarPostListDTO;
import com.fenvivan.media.dto.PostDetailDTO;
import com.fenvivan.media.net.Api;
import com.fenvivan.media.utils.StatusBarUtils;

/**
 * A post (the "post_id" extra) with its author, text, pictures and counts.
 */
public class HomeDetailActivity extends BaseActivity {

    @BindView(R.id.iv_user_head)
    ImageView mIvUserHead;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_vip)
    TextView mTvUserVip;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.ll_img)
    LinearLayout mLlImg;
    @BindView(R.id.tv_eye)
    TextView mTvEye;
    @BindView(R.id.tv_like)
    TextView mTvLike;

    /**
     * Created with the activity on the main thread, so it may touch the views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // An arg1 of -1 marks a failed request, and nothing is shown.
            if (msg.arg1 == -1) {
                return;
            }
            if (msg.what == 1) {
                PostDetailDTO postDetailDTO = mGson.fromJson(msg.obj.toString(), PostDetailDTO.class);
                if (postDetailDTO.getRet() == 200) {
                    // The detail uses the same bean type as the rows of the topic list.
                    BarPostListDTO.DataBean.ListBean bean = postDetailDTO.getData();
                    // The avatar is cropped to a circle.
                    Glide.with(HomeDetailActivity.this).load(bean.getUser_head_img()).transform(new CircleCrop()).into(mIvUserHead);
                    mTvUserName.setText(bean.getUser_nick_name());
                    mTvUserVip.setText(bean.getUser_level_title());
                    mTvContent.setText(bean.getTopic_post_content());
                    // Counts are shown after fixed label prefixes.
                    mTvEye.setText("浏览：" + bean.getTopic_post_looks());
                    mTvLike.setText("点赞：" + bean.getTopic_post_loves());
                    // One ImageView is appended per picture URL, in order; the request runs once
                    // per activity, so pictures are never added twice.
                    for (String url : bean.getTopic_post_imgs()) {
                        ImageView imageView = new ImageView(HomeDetailActivity.this);
                        // Keeps each picture's aspect ratio as it scales to the layout.
                        imageView.setAdjustViewBounds(true);
                        mLlImg.addView(imageView);
                        Glide.with(HomeDetailActivity.this).load(url).into(imageView);
                    }
                }
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_home_detail;
    }

    @Override
    protected void initViews() {
        BarUtils.transparentStatusBar(this);
        StatusBarUtils.setTextDark(this, false);
        mGson = new Gson();
        mApi = new Api(handler, this);
        // Only one request is sent; a missing "post_id" extra is passed on as null.
        mApi.getPostDetail(1, getIntent().getStringExtra("post_id"));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only back is bound to this method, so any call finishes the activity.
        finish();
    }
}
