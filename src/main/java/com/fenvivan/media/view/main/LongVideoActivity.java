/*
 * Shows long videos as a paged list with pull-to-refresh and load-more. page holds the last page
 * requested. onRefresh resets it to 1 and empties the adapter, and onLoadMore advances it. Both
 * send request 59, and the handler appends the reply's list to the adapter. The handler also stops
 * both refresh indicators and steps page back when a page fails, so page keeps matching the last
 * page actually loaded. initViews starts the first load itself by calling onRefresh.
 */
package com.fenvivan.media.view.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenvivan.media.R;
import com.fenvivan.media.adapter.LongVideoAdapter;
import com.fenvivan.media.base.BaseActivity;
import com.fenvivan.media.dto.LongVideoDTO;
import com.fenvivan.media.net.Api;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * The paged list of long videos; a row opens its video.
 */
public class LongVideoActivity extends BaseActivity implements OnRefreshLoadMoreListener, OnItemClickListener {

    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    private LongVideoAdapter mAdapter;
    /**
     * Last page requested, starting at 1; a failure never steps it below 1.
     */
    private int page;

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any reply to a page request ends the refresh and the load-more, a failed one too.
            if (msg.what == 59) {
                mSmartRefresh.finishRefresh();
                mSmartRefresh.finishLoadMore();
            }
            if (msg.arg1 == -1) {
                // A failed next page is asked for again by the next load-more.
                if (msg.what == 59 && page > 1) {
                    page--;
                }
                return;
            }
            switch (msg.what) {
                case 59:
                    LongVideoDTO dto = mGson.fromJson(msg.obj.toString(), LongVideoDTO.class);
                    if (dto.getRet() == 200) {
                        // Rows are appended, so only onRefresh empties the list.
                        mAdapter.addData(dto.getData().getList());
                    } else if (page > 1) {
                        // A non-200 reply for page 3 sets page back to 2, so the next load-more
                        // asks for page 3 again; a failed first page leaves page at 1.
                        page--;
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_long_video;
    }

    @Override
    protected void initViews() {
        mGson = new Gson();
        mApi = new Api(handler, this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LongVideoAdapter(null);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        onRefresh(mSmartRefresh);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Old rows are cleared before the new first page arrives, so its reply is appended to an
        // empty list.
        mAdapter.setNewInstance(null);
        mApi.getLongVideoList(59, page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        mApi.getLongVideoList(59, page);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        LongVideoDTO.DataBean.ListBean bean = (LongVideoDTO.DataBean.ListBean) adapter.getData().get(position);
        // The work id is passed on under "wid", the extra that VideoDetailActivity reads.
        startActivity(new Intent(this, VideoDetailActivity.class).putExtra("wid", bean.getWorks_id()));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
