package com.fenvivan.media.view.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvivan.media.R;
import com.fenvivan.media.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The user's own posts.
 */
public class CreateCenterActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    @Override
    protected int getContentView() {
        return R.layout.activity_create_center;
    }

    @Override
    protected void initViews() {
    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
    }
}
