package com.fenvivan.media.view.main.mine;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenvivan.media.R;
import com.fenvivan.media.adapter.RedCenterAdapter;
import com.fenvivan.media.base.BaseActivity;
import com.fenvivan.media.dto.RedRecordDTO;
import com.fenvivan.media.net.Api;

/**
 * The red packet balance and its records.
 */
public class RedPacketCenterActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    private RedCenterAdapter mAdapter;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 != -1 && msg.what == 35) {
                RedRecordDTO redRecordDTO = mGson.fromJson(msg.obj.toString(), RedRecordDTO.class);
                if (redRecordDTO.getRet() == 200) {
                    mTvMoney.setText(redRecordDTO.getData().getBalance() + "元");
                    mAdapter.setNewInstance(redRecordDTO.getData().getList());
                }
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_red_packet_center;
    }

    @Override
    protected void initViews() {
        mGson = new Gson();
        mApi = new Api(handler, this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RedCenterAdapter(null);
        mRecycleView.setAdapter(mAdapter);
        mApi.getRedRecord(35);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
