package com.fenvivan.media.view.main.mine;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenvivan.media.R;
import com.fenvivan.media.adapter.RefundCenterAdapter;
import com.fenvivan.media.base.BaseActivity;
import com.fenvivan.media.dto.RefundListDTO;
import com.fenvivan.media.net.Api;

/**
 * The user's refund records, paged: refresh reloads page 1, load-more appends the next page.
 */
public class RefundActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    private RefundCenterAdapter mAdapter;
    private int page;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what != 36) {
                return;
            }
            // Any reply ends the refresh and the load-more, a failed one too, and a failed next
            // page is asked for again by the next load-more.
            mSmartRefresh.finishRefresh();
            mSmartRefresh.finishLoadMore();
            if (msg.arg1 != -1) {
                RefundListDTO refundListDTO = mGson.fromJson(msg.obj.toString(), RefundListDTO.class);
                if (refundListDTO.getRet() == 200) {
                    mAdapter.addData(refundListDTO.getData().getData());
                    return;
                }
            }
            if (page > 1) {
                page--;
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initViews() {
        mGson = new Gson();
        mApi = new Api(handler, this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RefundCenterAdapter(null);
        mRecycleView.setAdapter(mAdapter);
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        onRefresh(mSmartRefresh);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        mApi.getRefundList(36, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mAdapter.setNewInstance(null);
        mApi.getRefundList(36, page);
    }
}
